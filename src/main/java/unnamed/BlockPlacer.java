/*
 * Places an item frame in front of a facing block when the block ahead is SLAB_WOOD, or
 * OPAQUE_SIMPLE resting on SLAB_WOOD, and hands every other case to a separate DefaultStore.
 */
package unnamed;

public class BlockPlacer extends DefaultStore {
  private final DefaultStore fallback = new DefaultStore();
  private final Holder holder;

  public BlockPlacer(Holder holder) {
    this.holder = holder;
  }

  @Override
  public ItemStack apply(BlockInfoSource info, ItemStack stack) {
    Direction facing = (Direction) info.getBlockReader().get(BaseProcessor.FACING);
    World world = info.getWorld();
    // The spawn point lies 1.125 blocks out along the facing, so a facing with X offset 1 gives x
    // + 1.125.
    double x = info.getX() + (float) facing.getOffsetX() * 1.125f;
    double y = info.getY() + (float) facing.getOffsetY() * 1.125f;
    double z = info.getZ() + (float) facing.getOffsetZ() * 1.125f;
    BlockPos2 pos = info.getTileEntity().step(facing);
    BlockBehavior block = world.getBlockState(pos).getBlock();
    // Because && binds tighter than ||, OPAQUE_SIMPLE counts only with SLAB_WOOD directly below
    // it.
    if (BlockBehavior.SLAB_WOOD.equals(block)
        || BlockBehavior.OPAQUE_SIMPLE.equals(block)
        && BlockBehavior.SLAB_WOOD.equals(world.getBlockState(pos.down()).getBlock())) {
      // One block higher when the target block itself matches, level with it otherwise
      ItemFrame entity = new ItemFrame(world, x, y + (BlockBehavior.SLAB_WOOD.equals(block) ? 1.0 : 0.0), z);
      entity.setHolder(holder);
      entity.rotation = facing.getHorizontalIndex();
      world.addEntity(entity);
      // One item is consumed per placed frame, and the same stack is returned.
      stack.subtract(1);
      return stack;
    } else {
      return fallback.dispense(info, stack);
    }
  }

  @Override
  protected void playEffect(BlockInfoSource info) {
    info.getWorld().syncWorldEvent(1000, info.getTileEntity(), 0);
  }
}
