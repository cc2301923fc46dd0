/*
 * SoundType whose icon is a new ItemStack of Items.ICON_ITEM.
 */
package unnamed;

final class TypedEntryB extends SoundType {

    TypedEntryB(int id, String name) {
        super(id, name);
    }

    @Override
    public ItemStack getIconStack() {
        return new ItemStack(Items.ICON_ITEM);
    }
}
