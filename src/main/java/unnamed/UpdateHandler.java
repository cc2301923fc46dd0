/*
 * Handles a stack whose metadata maps to BlockKind.WHITE by trying ItemDye.canGrow at a
 * neighbouring position; other stacks go to OptionalSkill.apply.
 */
package unnamed;

final class UpdateHandler
extends OptionalSkill {
    @Override
    protected ItemStack apply(BlockInfoSource source, ItemStack stack) {
        boolean flag = Flags.isDisabled();
        if (flag) {
            return super.apply(source, stack);
        }
        this.successful = true;
        if (BlockKind.WHITE != BlockKind.fromMeta(stack.getMetadata())) {
            return super.apply(source, stack);
        }
        World world = source.getWorld();
        // The target is the tile entity position offset by the direction stored in the block's
        // DIRECTION property.
        BlockPos2 blockPos = source.getTileEntity().offset(source.getBlockReader().getValue(BaseProcessor.DIRECTION));
        if (!ItemDye.canGrow(stack, world, blockPos)) {
            // A failed grow attempt marks the action unsuccessful but still returns the same
            // stack.
            this.successful = false;
            return stack;
        }
        if (!world.remote) {
            world.playEvent(2005, blockPos, 0);
        }
        return stack;
    }
}
