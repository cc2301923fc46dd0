package unnamed;

/**
 * The bow attack of a mob that shoots ({@link EntityMover}): it walks up until it has seen its
 * target for a second within range, then holds there stepping sideways (and back when the target
 * comes too close), draws for a second while it sees the target and looses an arrow, then waits
 * attackInterval ticks before drawing again.
 */
public class StrafeTask<T extends Entity3 & EntityMover> extends Goal {
    private final T mob;
    private final double speed;
    private final int attackInterval;
    private final float maxRangeSq;
    private int attackTime = -1;
    /** Ticks the target has been in sight (above 0) or out of it (below 0). */
    private int seeTime;
    /** Ticks the bow has been drawn; -1 while it is not. */
    private int drawTicks = -1;
    private int strafeTicks = -1;
    private boolean strafeLeft;
    private boolean strafeBack;

    public StrafeTask(T mob, double speed, int attackInterval, float maxRange) {
        this.mob = mob;
        this.speed = speed;
        this.attackInterval = attackInterval;
        this.maxRangeSq = maxRange * maxRange;
        this.setFlags(3);
    }

    @Override
    public boolean canUse() {
        return this.mob.getAttackTarget() != null && this.isHoldingBow();
    }

    @Override
    public boolean canContinueToUse() {
        // It keeps running while a path is unfinished even after the target is gone, but it stops
        // as soon as the bow leaves the main hand.
        return (this.canUse() || !this.mob.getNavigator().noPath()) && this.isHoldingBow();
    }

    private boolean isHoldingBow() {
        return this.mob.getHeldItemMainhand().getItem() == Items.BOW;
    }

    @Override
    public void stop() {
        this.seeTime = 0;
        this.attackTime = -1;
        this.drawTicks = -1;
        // Clears the active state that starting a draw sets, so no draw is left behind.
        this.mob.setActive(false);
    }

    @Override
    public void tick() {
        Entity target = this.mob.getAttackTarget();
        if (target == null) {
            return;
        }
        double distanceSq = this.mob.getDistanceSq(target.posX, target.getBoundingBox().minY, target.posZ);
        boolean canSee = this.mob.getEntitySenses().canSee(target);
        // seeTime counts one way at a time: a change of sight restarts it at 0, so after n ticks
        // in sight it is n, and after n ticks out of sight it is -n.
        if (canSee != this.seeTime > 0) {
            this.seeTime = 0;
        }
        this.seeTime += canSee ? 1 : -1;

        // The target is in range and has been seen for 20 ticks (one second), so the mob stops and
        // strafes; otherwise it chases and strafing ends.
        if (distanceSq <= this.maxRangeSq && this.seeTime >= 20) {
            this.mob.getNavigator().stop();
            ++this.strafeTicks;
        } else {
            this.mob.getNavigator().tryMoveTo(target, this.speed);
            this.strafeTicks = -1;
        }

        // Every 20 strafe ticks, each direction flips with a chance of 0.3.
        if (this.strafeTicks >= 20) {
            if (this.mob.getRNG().nextFloat() < 0.3F) {
                this.strafeLeft = !this.strafeLeft;
            }
            if (this.mob.getRNG().nextFloat() < 0.3F) {
                this.strafeBack = !this.strafeBack;
            }
            this.strafeTicks = 0;
        }

        if (this.strafeTicks > -1) {
            // Squared distances: with a range of 15 (225), beyond 168.75, about 13 blocks, the mob
            // steps in, and under 56.25, 7.5 blocks, it backs off.
            if (distanceSq > this.maxRangeSq * 0.75F) {
                this.strafeBack = false;
            } else if (distanceSq < this.maxRangeSq * 0.25F) {
                this.strafeBack = true;
            }
            // One block towards (or away from) the target and one to the side.
            double dx = target.posX - this.mob.posX;
            double dz = target.posZ - this.mob.posZ;
            // The floor of 1.0E-4 avoids dividing by zero when the mob stands right on the target.
            double length = Math.max(MathUtil2.sqrt(dx * dx + dz * dz), 1.0E-4D);
            dx /= length;
            dz /= length;
            double forward = this.strafeBack ? -0.5D : 0.5D;
            double side = this.strafeLeft ? 0.5D : -0.5D;
            // Turning the unit vector (dx, dz) a quarter gives (-dz, dx), the sideways direction.
            this.mob.getMoveHelper().setWantedPosition(this.mob.posX + dx * forward - dz * side, this.mob.posY,
                    this.mob.posZ + dz * forward + dx * side, this.speed);
        }
        this.mob.getLookHelper().setLookPositionWithEntity(target, 30.0F, 30.0F);

        if (this.drawTicks >= 0) {
            // The target has been out of sight for over 60 ticks (three seconds) during a draw, so
            // the draw is given up.
            if (!canSee && this.seeTime < -60) {
                this.drawTicks = -1;
                this.mob.setActive(false);
            } else if (canSee && ++this.drawTicks >= 20) {
                this.mob.applyPower(target, getDrawPower(this.drawTicks));
                this.drawTicks = -1;
                this.mob.setActive(false);
                this.attackTime = this.attackInterval;
            }
        } else if (--this.attackTime <= 0 && this.seeTime >= -60) {
            this.drawTicks = 0;
            this.mob.setActive(true);
        }
    }

    /** How hard a bow drawn for the ticks shoots, 0 to 1: the bow's draw curve (as Chooser.getArrowVelocity). */
    static float getDrawPower(int ticks) {
        // Example: 10 ticks give f = 0.5, so (0.25 + 1) / 3 is about 0.42; 20 ticks and more give
        // 1.
        float f = ticks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }
}
