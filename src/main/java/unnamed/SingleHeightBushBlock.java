/*
 * Bush slab whose isDouble is false, marking the single-height form.
 */
package unnamed;

public class SingleHeightBushBlock extends AbstractBushBlock
{
    @Override
    public boolean isDouble()
    {
        return false;
    }
}
