/*
 * Names a stack by the Cell found at its metadata plus four.
 */
package unnamed;

final class ComponentNameFormatter implements NameProvider2
{
    @Override
    public String getName(ItemStack stack)
    {
        return Cell.fromMeta(stack.getMetadata() + 4).getName();
    }
}
