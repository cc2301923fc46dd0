package unnamed;

import net.sylafen.lookup.NameRegistry;

final class NameFormatter
    implements NameProvider2
{

    NameFormatter()
    {
    }

    @Override
    public String getName(ItemStack is)
    {
        return NameRegistry.get(is.getItemKey()).getName();
    }
}
