package unnamed;

/** The item of a block: held, it stands for the block and places it (BlockPlacerItem), and its damage picks the block's variant. */
public class TileHolder extends BlockPlacerItem {
    private final Block block;

    public TileHolder(Block block) {
        super(block);
        this.block = block;
    }

    public Block getBlock() {
        return this.block;
    }

    /** Whether the block may be placed from the side of pos: at pos where its block can be replaced, else on the side's neighbour (as useOn places it). */
    public boolean canPlaceOn(World world, BlockPos2 pos, Direction side, EntityPlayer player, ItemStack stack) {
        // Places at pos itself when its block is replaceable; otherwise places on the neighbour
        // across the clicked side.
        BlockPos2 target = world.getBlockState(pos).getBlock().isReplaceable((BlockAccess) world, pos) ? pos : pos.step(Direction2.of(side));
        return world.mayPlace(this.block, target, false, side, null);
    }

    /** The block meta that an item of the given damage places; plain block items place meta 0. */
    public int getMetadata(int damage) {
        // Every damage value maps to meta 0.
        return 0;
    }

    /** The block's translation key. */
    public String getDescription() {
        return this.block.getTranslationKey();
    }

    @Override
    public String getTranslationKey(ItemStack stack) {
        // The same key for every stack; the damage is not looked at.
        return this.getDescription();
    }

    /** The block tells what the stack carries. */
    @Override
    public void addInformation(ItemStack stack, @javax.annotation.Nullable World world, java.util.List tooltip, Activatable flags) {
        this.block.addInformation(stack, world, tooltip, flags);
    }
}
