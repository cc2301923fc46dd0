/*
 * Runs as a goal through canUse, start, tick, canContinueToUse and stop, which share the chosen
 * spot and a tick count. canUse finds the spot once, start sets a time limit and a path, tick
 * seats the animal only while it is at the spot, and stop makes it stand again.
 */
package unnamed;

/**
 * Sends a tamed animal that is not told to sit, now and then, to a warm spot close by (a block
 * that gives light, with room on top), where it sits a while.
 */
public class SeekTargetTask2 extends Goal {
    private final TameableAnimal animal;
    private final double speed;
    private BlockPos2 spot;
    private int ticks;
    private int limit;

    public SeekTargetTask2(TameableAnimal animal, double speed) {
        this.animal = animal;
        this.speed = speed;
        this.setFlags(5);
    }

    @Override
    public boolean canUse() {
        // Only one check in 200 goes on to the scan, which looks at 3 × 17 × 17 = 867 blocks.
        if (!this.animal.isTamed() || this.animal.isSitting() || this.animal.getRandom().nextInt(200) != 0) {
            return false;
        }
        this.spot = this.findSpot();
        return this.spot != null;
    }

    @Override
    public boolean canContinueToUse() {
        // Ends when the time runs out, the animal is in water or the spot no longer gives light.
        return this.ticks < this.limit && !this.animal.isInWater()
                && this.animal.world.getBlockState(this.spot).getLightValue() > 0;
    }

    @Override
    public void start() {
        this.ticks = 0;
        // The time limit is 300 to 599 ticks, since nextInt(300) gives 0 to 299.
        this.limit = 300 + this.animal.getRandom().nextInt(300);
        this.animal.getNavigator().tryMoveTo(this.spot.getX() + 0.5D, this.spot.getY() + 1, this.spot.getZ() + 0.5D, this.speed);
    }

    @Override
    public void stop() {
        this.animal.setSitting(false);
    }

    @Override
    public void tick() {
        ++this.ticks;
        // A squared distance of at most 1.0 means within one block of the middle of the spot's top
        // face.
        boolean there = this.animal.getDistanceSq(this.spot.getX() + 0.5D, this.spot.getY() + 1, this.spot.getZ() + 0.5D) <= 1.0D;
        this.animal.setSitting(there);
        // While the animal is away from the spot, its path is asked for again every 40 ticks.
        if (!there && this.ticks % 40 == 0) {
            this.animal.getNavigator().tryMoveTo(this.spot.getX() + 0.5D, this.spot.getY() + 1, this.spot.getZ() + 0.5D, this.speed);
        }
    }

    private BlockPos2 findSpot() {
        int x = MathUtil2.floor(this.animal.posX);
        int y = MathUtil2.floor(this.animal.posY);
        int z = MathUtil2.floor(this.animal.posZ);
        // The layer below comes first and the first match is taken, so the spot found need not be
        // the nearest.
        for (int dy = -1; dy <= 1; ++dy) {
            for (int dx = -8; dx <= 8; ++dx) {
                for (int dz = -8; dz <= 8; ++dz) {
                    BlockPos2 pos = new BlockPos2(x + dx, y + dy, z + dz);
                    if (this.animal.world.getBlockState(pos).getLightValue() > 0
                            && this.animal.world.isAirBlock(new BlockPos2(x + dx, y + dy + 1, z + dz))) {
                        return pos;
                    }
                }
            }
        }
        // A null spot makes canUse answer false.
        return null;
    }
}
