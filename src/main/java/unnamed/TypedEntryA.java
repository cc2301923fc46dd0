/*
 * SoundType whose icon is one item of Blocks.ICON_BLOCK_A with GenerationStage.DEFAULT's metadata.
 */
package unnamed;

final class TypedEntryA extends SoundType {

    TypedEntryA(int id, String name) {
        super(id, name);
    }

    @Override
    public ItemStack getIconStack() {
        return new ItemStack(Item.fromBlock(Blocks.ICON_BLOCK_A), 1, GenerationStage.DEFAULT.getMetadata());
    }
}
