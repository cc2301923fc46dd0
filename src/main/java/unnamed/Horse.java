package unnamed;

import javax.annotation.Nullable;

/**
 * A summoned flier: it charges at its target, stays bound near the spot it was summoned at, may
 * follow a leader's target, and dies when its limited life runs out.
 */
public class Horse extends MobBase {
    /** The mob that summoned it, whose target it takes. */
    @Nullable
    public Entity3 leader;
    /** The same move control as moveControl, under the name some goals use. */
    public Camera mover = this.moveControl;
    private boolean charging;
    private boolean limitedLife;
    private int lifeTicks;

    public Horse(World world) {
        super(world);
        this.isImmuneToFire = true;
        // The chasing control replaces the default; mover is set again below, or it would keep the
        // control assigned before.
        this.moveControl = new ChaseEntityTask(this, this);
        this.mover = this.moveControl;
    }

    @Override
    protected void registerGoals() {
        // Lower number runs first: charging (4) outranks wandering (8).
        this.goalSelector.addGoal(4, new MoveToTargetGoal(this));
        this.goalSelector.addGoal(8, new RandomWanderGoal(this));
        this.targetSelector.addGoal(2, new TargetGoal2(this, this));
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Once the countdown runs out, it takes 1 damage every 20 ticks until it dies.
        if (this.limitedLife && --this.lifeTicks <= 0) {
            this.lifeTicks = 20;
            this.damageEntity(1.0F);
        }
    }

    public boolean isCharging() {
        return this.charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    @Nullable
    public Entity3 getOwner() {
        return this.leader;
    }

    public void setOwner(Entity3 owner) {
        this.leader = owner;
    }

    /** Binds it to stay near pos. */
    public void setBoundOrigin(BlockPos pos) {
        // Home is pos, with a radius of 16.
        this.setHomePosAndDistance(new BlockPos2(pos), 16);
    }

    public void setLimitedLife(int ticks) {
        this.limitedLife = true;
        this.lifeTicks = ticks;
    }

    /** Puts it in the middle of the block at pos, turned to the yaw and pitch. */
    public void moveTo(BlockPos pos, float yaw, float pitch) {
        // Centred on x and z; y is the block's bottom.
        this.setPosition(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
        this.rotationYaw = yaw;
        this.rotationPitch = pitch;
    }
}
