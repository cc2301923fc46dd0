/*
 * Flower block whose isDouble always returns false, marking single-height.
 */
package unnamed;

public class SingleHeightFlowerBlock extends VariantBlock
{
    @Override
    public boolean isDouble()
    {
        return false;
    }
}
