package unnamed;

import net.sylafen.names.NameLookup;

final class ComponentNameProvider
implements NameProvider2 {
    @Override
    public String getName(ItemStack stack) {
        return NameLookup.of(stack.getItem()).getName();
    }
}
