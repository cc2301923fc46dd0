package unnamed;

/**
 * The plain dispensing behaviour: one item of the stack is thrown out of the block's face, with a
 * click and a puff of smoke. Behaviours for particular items extend it and replace {@link #apply}.
 */
public class DefaultStore implements ContainerStore {

    @Override
    public final ItemStack dispense(BlockInfoSource source, ItemStack stack) {
        ItemStack rest = this.apply(source, stack);
        this.playEffect(source);
        this.spawnSmoke(source, source.getBlockReader().getValue(BaseProcessor.FACING));
        return rest;
    }

    /** Throws one item of the stack out of the face; answers the rest. */
    protected ItemStack apply(BlockInfoSource source, ItemStack stack) {
        Direction2 facing = source.getBlockReader().getValue(BaseProcessor.FACING);
        NoiseSource3 position = BaseProcessor.getDispensePosition(source);
        // split(1) takes one item off the stack, so the stack that comes back is the rest.
        spawnItem(source.getWorld(), stack.split(1), 6, facing, position);
        return stack;
    }

    /** Drops the stack at the position, moving out along the facing at the speed, a little scattered. */
    public static void spawnItem(World world, ItemStack stack, int speed, Direction2 facing, NoiseSource3 position) {
        double y = position.getY();
        if (facing.getAxis() == Axis.Y) {
            // The drop starts lower than the dispense position: 0.125 for up or down faces,
            // 0.15625 for side faces.
            y -= 0.125D;
        } else {
            y -= 0.15625D;
        }
        DroppedItem item = new DroppedItem(world, position.getX(), y, position.getZ(), stack);
        // Speed out of the face, from 0.2 up to just under 0.3.
        double push = world.rand.nextDouble() * 0.1D + 0.2D;
        // Scatter grows with speed: at 6 each axis gets a Gaussian spread of 0.045.
        item.motionX = facing.getOffsetX() * push + world.rand.nextGaussian() * 0.0075D * speed;
        // Always starts upward at about 0.2, even out of a downward face.
        item.motionY = 0.2D + world.rand.nextGaussian() * 0.0075D * speed;
        item.motionZ = facing.getOffsetZ() * push + world.rand.nextGaussian() * 0.0075D * speed;
        world.spawnEntity(item);
    }

    /** The click of a block handing something out. */
    protected void playEffect(BlockInfoSource source) {
        source.getWorld().playEvent(1000, source.getTileEntity(), 0);
    }

    /** The smoke at the face the block hands out through. */
    protected void spawnSmoke(BlockInfoSource source, Direction2 facing) {
        // The face index goes with the event, so the smoke shows on the face used.
        source.getWorld().playEvent(2000, source.getTileEntity(), facing.getIndex());
    }
}
