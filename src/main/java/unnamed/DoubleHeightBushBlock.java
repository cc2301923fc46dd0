/*
 * Bush slab whose isDouble is true, marking the double-height form.
 */
package unnamed;

public class DoubleHeightBushBlock extends AbstractBushBlock
{
    @Override
    public boolean isDouble()
    {
        return true;
    }
}
