/*
 * Moves a mob toward a spot near its attack target while the target stays in reach. canUse reads
 * the target, drops it if it is out of reach, and asks RandomPositionFinder for a spot near the
 * target's position, keeping it in x, y and z. start sends the navigator there once. The goal
 * lasts while a path remains and the target lives and stays in reach, and stop clears the target.
 */
package unnamed;

/**
 * Walks a mob toward its target while the target is within reach ({@link IgnitingMonster}): it
 * picks a spot on the target's side and goes there at the speed given.
 */
public class MoveToPosGoal extends Goal {
    private final MobBase mob;
    private final double speed;
    private final float maxDistance;
    private Entity target;
    private double x;
    private double y;
    private double z;

    public MoveToPosGoal(MobBase mob, double speed, float maxDistance) {
        this.mob = mob;
        this.speed = speed;
        this.maxDistance = maxDistance;
        this.setFlags(1);
    }

    @Override
    public boolean canUse() {
        this.target = this.mob.getAttackTarget();
        // Squared distances are compared, so no square root is needed: a maxDistance of 16 gives a
        // limit of 256.
        if (this.target == null || this.target.getDistanceSq(this.mob) > (double) (this.maxDistance * this.maxDistance)) {
            return false;
        }
        Vec3 spot = RandomPositionFinder.findPositionNear(this.mob, 16, 7, new Vec3(this.target.posX, this.target.posY, this.target.posZ));
        if (spot == null) {
            return false;
        }
        this.x = spot.x;
        this.y = spot.y;
        this.z = spot.z;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        // The strict < here against canUse's > means a target at exactly maxDistance (squared 256
        // for 16) lets the goal start but ends it at the first continue check.
        return !this.mob.getNavigator().noPath() && this.target.isEntityAlive()
                && this.target.getDistanceSq(this.mob) < (double) (this.maxDistance * this.maxDistance);
    }

    @Override
    public void start() {
        this.mob.getNavigator().tryMoveTo(this.x, this.y, this.z, this.speed);
    }

    @Override
    public void stop() {
        this.target = null;
    }
}
