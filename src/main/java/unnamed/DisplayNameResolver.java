package unnamed;

import net.sylafen.names.DisplayNames;

final class DisplayNameResolver implements NameProvider2
{
    @Override
    public String getName(ItemStack stack)
    {
        return DisplayNames.get(stack.getItem()).getName();
    }
}
