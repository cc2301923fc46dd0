/*
 * Flower block whose isDouble always returns true, marking double-height.
 */
package unnamed;

public class DoubleHeightFlowerBlock extends VariantBlock
{
    @Override
    public boolean isDouble()
    {
        return true;
    }
}
