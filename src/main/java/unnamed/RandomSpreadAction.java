/*
 * Fires a Boat entity out of the source block in the facing direction, with a small random spread,
 * then takes one unit from the stack and plays a world event.
 */
package unnamed;

import java.util.Random;

final class RandomSpreadAction extends DefaultStore {
    @Override
    public ItemStack apply(BlockInfoSource source, ItemStack stack) {
        Direction2 side = source.getBlockReader().getValue(BaseProcessor.FACING);
        NoiseSource3 gamevec = BaseProcessor.getDispensePosition(source);
        // The start point is moved 0.3 along the facing from the dispense position.
        double px = gamevec.getX() + side.getOffsetX() * 0.3F;
        double py = gamevec.getY() + side.getOffsetY() * 0.3F;
        double pz = gamevec.getZ() + side.getOffsetZ() * 0.3F;
        World world = source.getWorld();
        Random random = world.random;
        // Each velocity component is the facing's unit offset plus Gaussian noise with a standard
        // deviation of 0.05. Facing east, for example, gives vx near 1 and vy and vz near 0.
        double vx = random.nextGaussian() * 0.05 + side.getOffsetX();
        double vy = random.nextGaussian() * 0.05 + side.getOffsetY();
        double vz = random.nextGaussian() * 0.05 + side.getOffsetZ();
        Boat particle = new Boat(world, px, py, pz, vx, vy, vz);
        world.addEntity(particle);
        stack.subtractPoints(1);
        return stack;
    }

    @Override
    protected void playEffect(BlockInfoSource source) {
        source.getWorld().playEvent(1018, source.getTileEntity(), 0);
    }
}
