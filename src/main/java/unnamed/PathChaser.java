/*
 * Runs one entity phase that counts ticks since activation and turns the entity's yaw toward the
 * nearest attackable player found with 20 and 10 search limits. When such a player is found after
 * tick 25, it switches to ENGAGE. With no player found, it idles until tick 100, then hands off to
 * TAKEOFF, or to RETRY aimed at a player found with 150-unit limits.
 */
package unnamed;

public class PathChaser extends AbstractDamageReducer
{
    private int tickCount;
    public PathChaser(final PhaseController owner) {
        super(owner);
    }

    @Override
    public void update() {
        ++this.tickCount;
        final Entity e = this.entity.world.getNearestAttackablePlayer(this.entity.posX, this.entity.posY, this.entity.posZ, 20.0, 10.0, null, null);
        if (e != null) {
            if (this.tickCount > 25) {
                this.entity.getPhaseManager().setPhase(PhaseType.ENGAGE);
                return;
            }
            final Vec3 toTarget = new Vec3(e.posX - this.entity.posX, 0.0, e.posZ - this.entity.posZ).normalize();
            final Vec3 facing = new Vec3(MathUtil2.sin(this.entity.rotationYaw * 0.017453292F), 0.0, -MathUtil2.cos(this.entity.rotationYaw * 0.017453292F)).normalize();
            final float dot = (float)facing.dot(toTarget);
            // The 0.5 offset keeps a dead-ahead target (dot 1, acos 0) at 0.5 degrees, inside the
            // 10-degree tolerance.
            final float angle = (float)(Math.acos(dot) * 57.2957763671875) + 0.5F;
            // Turn towards the target while it is not within a few degrees of the facing direction
            if (angle < 0.0f || angle > 10.0f) {
                final double dx = e.posX - this.entity.head.posX;
                final double dz = e.posZ - this.entity.head.posZ;
                final double turn = MathUtil2.clampDouble(MathUtil2.wrapDegreesDouble(180.0 - MathUtil2.atan2(dx, dz) * 57.2957763671875 - this.entity.rotationYaw), -100.0, 100.0);
                this.entity.fallDistance *= 0.8f;
                // fallDistance acts as a yaw velocity, damped by 0.8 each turning tick. At 9
                // units, n and distance are both 10, so a clamped 100-degree turn adds 0.7. Past
                // 39 units n stays 40 while distance grows, so the gain keeps falling.
                float n = MathUtil2.sqrtDouble(dx * dx + dz * dz) + 1.0f;
                final float distance = n;
                if (n > 40.0f) {
                    n = 40.0f;
                }
                this.entity.fallDistance = (float)(this.entity.fallDistance + turn * (0.7F / n / distance));
                this.entity.rotationYaw += this.entity.fallDistance;
            }
            return;
        }
        if (this.tickCount < 100) {
            return;
        }
        final Entity nearest = this.entity.world.getNearestAttackablePlayer(this.entity.posX, this.entity.posY, this.entity.posZ, 150.0, 150.0, null, null);
        // TAKEOFF stands unless the 150-unit search finds an entity; then RETRY replaces it, aimed
        // at that position.
        this.entity.getPhaseManager().setPhase(PhaseType.TAKEOFF);
        if (nearest == null) {
            return;
        }
        this.entity.getPhaseManager().setPhase(PhaseType.RETRY);
        ((RetryTask)this.entity.getPhaseManager().getPhase(PhaseType.RETRY)).setTarget(new Vec3(nearest.posX, nearest.posY, nearest.posZ));
    }
    
    @Override
    public void activate() {
        // Restarts the 25- and 100-tick timings on each entry into this phase.
        this.tickCount = 0;
    }
    
    @Override
    public PhaseType getType() {
        return PhaseType.PATH_CHASE;
    }
}
