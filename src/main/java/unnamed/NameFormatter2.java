/*
 * Names a stack by looking up its type id in a name registry.
 */
package unnamed;

final class NameFormatter2 implements DisplayNameSource
{
    @Override
    public String getName(ItemStack stack)
    {
        return net.sylafen.names.NameRegistry.lookup(stack.getTypeId()).getName();
    }
}
