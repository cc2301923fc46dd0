package unnamed;

/**
 * A mob that may be bound to a home: a position and the distance it keeps within. It is
 * {@link Entity3} with that bound.
 */
public class MobBase extends Entity3 {
    private BlockPos2 homePos = BlockPos2.ZERO2;
    /**
     * -1 means unbound; any negative distance counts as no home (see hasTargetRange).
     */
    private float maxHomeDistance = -1.0F;
    private int fireTicks;

    public MobBase(World world) {
        super(world);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (this.fireTicks > 0) {
            --this.fireTicks;
        }
    }

    /** Binds the mob to stay within distance blocks of pos; a negative distance unbinds it. */
    public void setHomePosAndDistance(BlockPos2 pos, int distance) {
        this.homePos = pos;
        this.maxHomeDistance = (float) distance;
    }

    /** Frees the mob from its home bound. */
    public void detachHome() {
        this.setHomePosAndDistance(BlockPos2.ZERO2, -1);
    }

    /** The spot the mob is bound near; null while it has no home bound. */
    @javax.annotation.Nullable
    public BlockPos2 getHomePos() {
        // The position is shown only while bound. getMoveVector returns the stored one either way,
        // ZERO2 once detached.
        return this.hasTargetRange() ? this.homePos : null;
    }

    public BlockPos2 getMoveVector() {
        return this.homePos;
    }

    public float getTargetRange() {
        return this.maxHomeDistance;
    }

    public boolean hasTargetRange() {
        return this.maxHomeDistance >= 0.0F;
    }

    /** Whether pos lies within the home bound; always so when the mob has none. */
    public boolean isWithinRange(BlockPos2 pos) {
        // Squared distances are compared so no root is taken. The test is strict, so a pos exactly
        // at the bound distance is outside.
        return !this.hasTargetRange()
                || this.homePos.distanceSq(pos.getX(), pos.getY(), pos.getZ()) < (double) (this.maxHomeDistance * this.maxHomeDistance);
    }

    /** Whether the mob itself stands within its home bound. */
    public boolean isInRange() {
        return this.isWithinRange(new BlockPos2(this));
    }

    /** How much the mob likes to stand at pos: the weight its wander search picks by; below zero it shuns pos. */
    public float getBrightness(BlockPos pos) {
        return 0.0F;
    }

    public double distanceSq(BlockPos pos) {
        // The 0.5 offsets measure to the block's centre, not its corner.
        return this.getDistanceSq(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
    }

    public double distanceSqTo(BlockPos pos) {
        return this.distanceSq(pos);
    }

    public ItemStack getEquipment(EquipmentSlot slot) {
        return this.getItemInSlot(slot);
    }

    public int getHorizontalFaceSpeed() {
        // The cast truncates toward zero, so 9.9 gives 9.
        return (int) this.getYawSpeed();
    }

    public int getVerticalFaceSpeed() {
        return (int) this.getPitchSpeed();
    }

    public void setFire(int seconds) {
        // Seconds become ticks at 20 per second. The longer burn is kept, so with 100 ticks left,
        // setFire(3) (60 ticks) changes nothing.
        this.fireTicks = Math.max(this.fireTicks, seconds * 20);
    }

    public boolean isBurning() {
        // A fire-immune mob never counts as burning, even while its fire ticks count down.
        return this.fireTicks > 0 && !this.isImmuneToFire;
    }

    public void swingArm(EnumHand hand) {
        this.swingingHand = hand;
        // A new swing starts only when none is running or the current one is past halfway; an
        // early repeat keeps the running swing.
        if (this.swingTicks < 0 || this.swingTicks >= SWING_TICKS / 2) {
            this.swingTicks = 0;
        }
    }
}
