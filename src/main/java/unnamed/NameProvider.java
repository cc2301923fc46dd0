package unnamed;

import net.sylafen.item.ItemNames;

final class NameProvider implements NameProvider2 {
    @Override
    public String getName(ItemStack stack) {
        ItemNames names = ItemNames.of(stack.getItem());
        return names.getName();
    }
}
