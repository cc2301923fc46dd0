/*
 * Keeps one pending look target for a mob. Every setLookPosition, lookAt and setLookAt overload
 * stores the point and the two turning speeds and raises the looking flag. The entity overloads
 * all aim at that entity's eye height. tick uses the flag up, so a target turns the mob for one
 * tick only unless a caller sets it again before the next. Each angle moves through turn, which
 * wraps the difference and caps it at the speed.
 */
package unnamed;

/**
 * Where a mob looks: each tick it turns the mob's yaw and pitch toward the point it was told to
 * look at, by no more than the given speeds.
 */
public class LookControl {
    private final Entity3 mob;
    private float yawSpeed;
    private float pitchSpeed;
    private boolean looking;
    private double lookX;
    private double lookY;
    private double lookZ;

    public LookControl(Entity3 mob) {
        this.mob = mob;
    }

    public void setLookPosition(double x, double y, double z, float yawSpeed, float pitchSpeed) {
        this.lookX = x;
        this.lookY = y;
        this.lookZ = z;
        this.yawSpeed = yawSpeed;
        this.pitchSpeed = pitchSpeed;
        this.looking = true;
    }

    public void lookAt(double x, double y, double z, float yawSpeed, float pitchSpeed) {
        this.setLookPosition(x, y, z, yawSpeed, pitchSpeed);
    }

    /** Looks at the eyes of the entity. */
    public void setLookPositionWithEntity(Entity2 entity, float yawSpeed, float pitchSpeed) {
        this.setLookPosition(entity.posX, entity.posY + entity.getEyeHeight(), entity.posZ, yawSpeed, pitchSpeed);
    }

    public void setLookPosition(Entity2 entity, float yawSpeed, float pitchSpeed) {
        this.setLookPositionWithEntity(entity, yawSpeed, pitchSpeed);
    }

    public void lookAt(Entity2 entity, float yawSpeed, float pitchSpeed) {
        this.setLookPositionWithEntity(entity, yawSpeed, pitchSpeed);
    }

    public void setLookAt(Entity2 entity, float yawSpeed, float pitchSpeed) {
        this.setLookPositionWithEntity(entity, yawSpeed, pitchSpeed);
    }

    public boolean isLooking() {
        return this.looking;
    }

    public void tick() {
        if (!this.looking) {
            return;
        }
        // The flag is cleared before turning, so the mob stops turning once callers stop setting a
        // target each tick.
        this.looking = false;
        double dx = this.lookX - this.mob.posX;
        double dy = this.lookY - (this.mob.posY + this.mob.getEyeHeight());
        double dz = this.lookZ - this.mob.posZ;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // atan2 measures from the +X axis, and subtracting 90 shifts that to this yaw. For
        // example, dx 0 and dz 1 gives atan2 90, so yaw is 0.
        float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, horizontal) * (180.0D / Math.PI));
        this.mob.rotationYaw = turn(this.mob.rotationYaw, yaw, this.yawSpeed);
        this.mob.rotationPitch = turn(this.mob.rotationPitch, pitch, this.pitchSpeed);
    }

    /** From toward to, by at most max degrees, the short way round. */
    static float turn(float from, float to, float max) {
        float diff = to - from;
        while (diff < -180.0F) {
            diff += 360.0F;
        }
        while (diff >= 180.0F) {
            diff -= 360.0F;
        }
        // Example: turning from 170 to -170 gives a diff of -340, which wraps to 20. With max 10,
        // the result is 180.
        diff = Math.max(-max, Math.min(max, diff));
        return from + diff;
    }
}
