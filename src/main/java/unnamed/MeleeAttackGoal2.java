package unnamed;

/**
 * Brings a tamed animal after its owner once the owner is farther than the start distance, until
 * it is within the stop distance; when the owner is far off it comes to a free spot beside them.
 */
public class MeleeAttackGoal2 extends Goal {
    protected final TameableAnimal animal;
    /** The blocks around, where the animal looks for a spot to come to. */
    protected final World blockAccess;
    private final double speed;
    private final float minDistance;
    private final float maxDistance;
    private Entity owner;
    private int repathTicks;

    public MeleeAttackGoal2(TameableAnimal animal, double speed, float minDistance, float maxDistance) {
        this.animal = animal;
        this.blockAccess = animal.world;
        this.speed = speed;
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
        this.setFlags(3);
    }

    @Override
    public boolean canUse() {
        Entity candidate = this.animal.getOwnerEntity();
        // The goal doesn't start while the owner is within minDistance; distances are compared
        // squared.
        if (candidate == null || this.animal.isSitting()
                || (candidate instanceof EntityPlayer && ((EntityPlayer) candidate).isSpectator())
                || this.animal.getDistanceSq(candidate) < (double) (this.minDistance * this.minDistance)) {
            return false;
        }
        // Kept for tick and canContinueToUse, which don't look the owner up again.
        this.owner = candidate;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        // Stops once the path ends, the animal sits, or it comes within maxDistance.
        return !this.animal.getNavigator().noPath() && !this.animal.isSitting()
                && this.animal.getDistanceSq(this.owner) > (double) (this.maxDistance * this.maxDistance);
    }

    @Override
    public void start() {
        // Starting at 0 makes the first tick repath at once, since the decrement gives -1.
        this.repathTicks = 0;
    }

    @Override
    public void stop() {
        this.owner = null;
        this.animal.getNavigator().clearPath();
    }

    @Override
    public void tick() {
        this.animal.getLookControl().lookAt(this.owner, 10.0F, (float) this.animal.getVerticalFaceSpeed());
        // A sitting animal only looks at its owner; otherwise the path is renewed every 10 ticks.
        if (this.animal.isSitting() || --this.repathTicks > 0) {
            return;
        }
        this.repathTicks = 10;
        if (this.animal.getNavigator().tryMoveTo(this.owner, this.speed) || this.animal.isLeashed()
                || this.animal.getDistanceSq(this.owner) < 144.0D) {
            return;
        }
        // The search covers a 5×5 square centred on the owner's block.
        int x = MathUtil2.floor(this.owner.posX) - 2;
        int z = MathUtil2.floor(this.owner.posZ) - 2;
        int y = MathUtil2.floor(this.owner.getBoundingBox().minY);
        for (int dx = 0; dx <= 4; ++dx) {
            for (int dz = 0; dz <= 4; ++dz) {
                // Only the outer ring of 16 cells is tried, never the 3×3 around the owner. The
                // first cell that fits, in dx then dz order, is used.
                if ((dx < 1 || dz < 1 || dx > 3 || dz > 3) && this.isReachable(x, z, y, dx, dz)) {
                    // Placed at the block's centre, keeping its current yaw and pitch.
                    this.animal.setLocationAndAngles(x + dx + 0.5D, y, z + dz + 0.5D, this.animal.rotationYaw, this.animal.rotationPitch);
                    // The old path is cleared because it started from the former spot.
                    this.animal.getNavigator().clearPath();
                    return;
                }
            }
        }
    }

    /** Whether the animal may stand at the spot offset from x, y, z: firm ground below, room above. */
    protected boolean isReachable(int x, int z, int y, int offsetX, int offsetZ) {
        // The arguments run x, z, y, not x, y, z.
        BlockPos2 pos = new BlockPos2(x + offsetX, y, z + offsetZ);
        return !this.blockAccess.isAirBlock(new BlockPos2(x + offsetX, y - 1, z + offsetZ))
                && this.blockAccess.isEmpty(pos) && this.blockAccess.isEmpty(new BlockPos2(x + offsetX, y + 1, z + offsetZ));
    }
}
