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
        final Entity e = this.owner.entityFinder.findNearest(this.owner, 20.0, 10.0);
        if (e != null) {
            if (this.tickCount > 25) {
                this.owner.getPhaseManager().setPhase(PhaseType.ENGAGE);
                return;
            }
            final Vec3 toTarget = new Vec3(e.posX - this.owner.posX, 0.0, e.posZ - this.owner.posZ).normalize();
            // Yaw 0 faces negative Z.
            final Vec3 facing = new Vec3(MathUtil2.sin(this.owner.yaw * 0.017453292F), 0.0, -MathUtil2.cos(this.owner.yaw * 0.017453292F)).normalize();
            final float dot = (float)facing.dot(toTarget);
            // The added half degree makes perfect alignment read 0.5, so turning stops within
            // about 9.5 degrees.
            final float angle = (float)(Math.acos(dot) * 57.2957763671875) + 0.5F;
            // Turn towards the target while it is not within a few degrees of the facing direction
            if (angle < 0.0f || angle > 10.0f) {
                final double dx = e.posX - this.owner.goal.posX;
                final double dz = e.posZ - this.owner.goal.posZ;
                final double turn = MathUtil2.clampDouble(MathUtil2.wrapDegrees(180.0 - MathUtil2.atan2(dx, dz) * 57.2957763671875 - this.owner.yaw), -100.0, 100.0);
                // fallDistance holds yaw speed across ticks and decays by 0.8 on each turning
                // tick.
                this.owner.fallDistance *= 0.8f;
                float n = MathUtil2.sqrtDouble(dx * dx + dz * dz) + 1.0f;
                final float distance = n;
                if (n > 40.0f) {
                    n = 40.0f;
                }
                // The step shrinks with distance: at 50 units n is capped at 40, giving
                // turn*0.7/40/50.
                this.owner.fallDistance = (float)(this.owner.fallDistance + turn * (0.7F / n / distance));
                this.owner.yaw += this.owner.fallDistance;
            }
            return;
        }
        if (this.tickCount < 100) {
            return;
        }
        final Entity nearest = this.owner.entityFinder.findNearest(this.owner, 150.0, 150.0);
        // TIMEOUT stands unless the 150-unit search finds an entity; then RETRY replaces it, aimed
        // at that position.
        this.owner.getPhaseManager().setPhase(PhaseType.TIMEOUT);
        if (nearest == null) {
            return;
        }
        this.owner.getPhaseManager().setPhase(PhaseType.RETRY);
        ((RetryTask)this.owner.getPhaseManager().getPhase(PhaseType.RETRY)).setTarget(new Vec3(nearest.posX, nearest.posY, nearest.posZ));
    }
    
    @Override
    public void reset() {
        this.tickCount = 0;
    }
    
    @Override
    public PhaseType getState() {
        return PhaseType.PATH_CHASE;
    }
}
