/*
 * Makes the gazer look at the closest player within range, setting its gazing flag while the goal
 * runs. canUse stores that player in target, which tick and canContinueToUse then read until stop
 * clears it. In strict mode a run also ends after a random 40 to 79 calls of tick, or when the
 * player leaves the range or fails canSeeTarget.
 */
package unnamed;

public class TargetChaseGoal extends EntityGoal {

    private final GazerEntity owner;
    private EntityPlayer target;
    private final World navigator;
    private final float range;
    private int cooldown;

    public TargetChaseGoal(GazerEntity mob, float range) {
        this.owner = mob;
        this.navigator = mob.world;
        this.range = range;
        this.setFlags(2);
    }

    @Override
    public boolean canUse() {
        boolean lenient = Flags.isLenient();
        this.target = this.navigator.getClosestPlayer(this.owner, this.range);
        return lenient ? this.target != null && this.canSeeTarget(this.target)
                : this.target != null && this.canSeeTarget(this.target);
    }

    @Override
    public boolean canContinueToUse() {
        if (!Flags.isStrict()) {
            // Outside strict mode the goal keeps running until the player dies, whatever the
            // distance or the timer.
            return this.target.isAlive();
        }
        // Squared distance is compared with range squared: a range of 8 ends the goal beyond 64.
        if (!this.target.isAlive() || this.owner.getDistanceSq(this.target) > this.range * this.range) {
            return false;
        }
        return this.cooldown > 0 && this.canSeeTarget(this.target);
    }

    @Override
    public void start() {
        this.owner.setGazing(true);
        // nextInt(40) gives 0 to 39, so the timer starts between 40 and 79.
        this.cooldown = 40 + this.owner.getRandom().nextInt(40);
    }

    @Override
    public void stop() {
        this.owner.setGazing(false);
        this.target = null;
    }

    @Override
    public void tick() {
        this.owner.getLookControl().lookAt(this.target.posX, this.target.posY + this.target.getEyeHeight(), this.target.posZ, 10.0F, this.owner.getVerticalFaceSpeed());
        // The timer only counts down here, and canContinueToUse in strict mode reads it.
        --this.cooldown;
    }

    /**
     * Despite its name this checks no line of sight. In strict mode it passes if a tamed owner
     * sees a bone in either hand, or if either held stack is a breeding item.
     */
    private boolean canSeeTarget(EntityPlayer player) {
        EnumHand[] hands = EnumHand.values();
        boolean strict = Flags.isStrict();

        for (EnumHand hand : hands) {
            ItemStack stack = player.getHeldItem(hand);
            // without strict checks only the owner's tamed state decides, on the first hand
            if (!strict) {
                return this.owner.isTamed();
            }
            if (this.owner.isTamed() && stack.getItem() == Items.BONE) {
                return true;
            }
            if (this.owner.isBreedingItem(stack)) {
                return true;
            }
        }

        return false;
    }

}
