/*
 * Names an item stack by the display name from its item's ItemInfo.
 */
package unnamed;

final class ContainerNameResolver implements NameProvider2
{
    @Override
    public String getName(ItemStack stack)
    {
        return net.sylafen.blocks.ItemInfo.of(stack.getItem()).getDisplayName();
    }
}
