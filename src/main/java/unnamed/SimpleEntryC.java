/*
 * SoundType whose icon is an ItemStack of the item for Blocks.ICON_BLOCK_B.
 */
package unnamed;

final class SimpleEntryC extends SoundType {

    SimpleEntryC(int id, String name) {
        super(id, name);
    }

    @Override
    public ItemStack getIconStack() {
        return new ItemStack(Item.fromBlock(Blocks.ICON_BLOCK_B));
    }
}
