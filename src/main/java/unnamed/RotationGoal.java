package unnamed;

/**
 * The move control of a hopping mob: it turns the mob toward the yaw it was given and, while
 * told to move, hops forward from the ground now and then, more often when aggressive.
 */
public class RotationGoal extends Camera {
    private float targetYaw;
    private int jumpDelay;
    private boolean aggressive;

    public RotationGoal(Entity3 mob) {
        super(mob);
        this.targetYaw = mob.rotationYaw;
    }

    public void setTargetRotation(float yaw, boolean aggressive) {
        this.targetYaw = yaw;
        this.aggressive = aggressive;
    }

    /** Moves on at the speed from the next tick. */
    public void setSpeedScale(double speed) {
        this.speed = speed;
        this.moving = true;
    }

    @Override
    public void tick() {
        // Turns at most 90 degrees a tick toward the target yaw, even when not moving.
        this.mob.rotationYaw = LookControl.turn(this.mob.rotationYaw, this.targetYaw, 90.0F);
        if (!this.moving) {
            return;
        }
        // A move order lasts one tick, so setSpeedScale must be called each tick to keep hopping.
        this.moving = false;
        if (!this.mob.onGround) {
            return;
        }
        // While it waits, the mob is held still on the ground between hops.
        if (this.jumpDelay-- > 0) {
            this.mob.motionX = 0.0D;
            this.mob.motionZ = 0.0D;
            return;
        }
        // Slimes use their own delay; other mobs wait 10 to 29 ticks.
        this.jumpDelay = this.mob instanceof Slime ? ((Slime) this.mob).getJumpDelay() : this.mob.getRandom().nextInt(20) + 10;
        if (this.aggressive) {
            // Aggressive hops come about three times as often: 29 becomes 9.
            this.jumpDelay /= 3;
        }
        double yaw = Math.toRadians(this.mob.rotationYaw);
        double step = this.speed * this.mob.getMoveSpeed();
        // Yaw 0 moves along +z; the motion is -sin and +cos of the yaw.
        this.mob.motionX = -Math.sin(yaw) * step;
        this.mob.motionZ = Math.cos(yaw) * step;
        this.mob.jump();
    }
}
