package unnamed;

final class UpdateHandler
extends StackHandler {
    @Override
    protected ItemStack updateState(BlockInfoSource source, ItemStack stack) {
        boolean flag = Flags.isEnabled();
        if (flag) {
            return super.updateState(source, stack);
        }
        this.success = true;
        if (BlockVariant.TARGET != BlockVariant.fromItem(stack.getItem())) {
            return super.updateState(source, stack);
        }
        World world = source.getWorld();
        BlockPos2 blockPos = source.getTileEntity().offset((Direction2)source.getBlockReader().getValue(BaseProcessor.DIRECTION));
        if (!ItemDye.canGrow(stack, world, blockPos)) {
            this.success = false;
            return stack;
        }
        if (!world.remote) {
            world.playEvent(2005, blockPos, 0);
        }
        return stack;
    }
}
