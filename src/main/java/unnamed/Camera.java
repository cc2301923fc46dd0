package unnamed;

/**
 * The move control of a mob: it holds the position the mob wants to reach and, each tick, turns
 * the mob toward it and pushes it there at the wanted speed.
 */
public class Camera {
    protected final Entity3 mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected double speed;
    protected boolean moving;

    /**
     * Starts at the mob's own position with moving false, so tick does nothing until a wanted
     * position is set.
     */
    public Camera(Entity3 mob) {
        this.mob = mob;
        this.wantedX = mob.posX;
        this.wantedY = mob.posY;
        this.wantedZ = mob.posZ;
    }

    public void setWantedPosition(double x, double y, double z, double speed) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.speed = speed;
        this.moving = true;
    }

    public void moveTo(double x, double y, double z, double speed) {
        this.setWantedPosition(x, y, z, speed);
    }

    public boolean hasWanted() {
        return this.moving;
    }

    public boolean isMoving() {
        return this.moving;
    }

    public boolean isActive() {
        return this.moving;
    }

    public void stop() {
        this.moving = false;
    }

    public double getWantedX() {
        return this.wantedX;
    }

    public double getWantedY() {
        return this.wantedY;
    }

    public double getWantedZ() {
        return this.wantedZ;
    }

    public double getSpeed() {
        return this.speed;
    }

    /** Turns toward the wanted position and sets the motion; stops once it is there. */
    public void tick() {
        if (!this.moving) {
            return;
        }
        double dx = this.wantedX - this.mob.posX;
        double dy = this.wantedY - this.mob.posY;
        double dz = this.wantedZ - this.mob.posZ;
        double horizontal = dx * dx + dz * dz;
        // Within 0.0005 blocks (a squared distance of about 2.5E-7) the mob counts as arrived:
        // horizontal motion is zeroed and moving is cleared.
        if (horizontal + dy * dy < 2.500000277905201E-7D) {
            this.mob.motionX = 0.0D;
            this.mob.motionZ = 0.0D;
            this.moving = false;
            return;
        }
        // atan2 measures the angle from +X; subtracting 90 turns it into yaw. E.g. a target
        // straight along +Z (dx 0, dz 1) gives 90 - 90 = 0.
        this.mob.rotationYaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        double step = this.speed * this.mob.getMoveSpeed();
        double len = Math.sqrt(horizontal);
        // With the target straight above or below, the horizontal length is 0 and the horizontal
        // motion is left as it was, never divided by zero.
        if (len > 0.0D) {
            this.mob.motionX = dx / len * step;
            this.mob.motionZ = dz / len * step;
        }
        // Jumps only from the ground, when the target is higher than the mob can step and less
        // than one block away horizontally.
        if (dy > (double) this.mob.getStepHeight() && horizontal < 1.0D && this.mob.onGround) {
            this.mob.motionY = 0.42D;
        }
    }
}
