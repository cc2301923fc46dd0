package net.sylafen.ui;

/**
 * A position with a facing: x, y and z, and the yaw and pitch of the view there.
 */
public class Pose {
    private final double x;
    private final double y;
    private final double z;
    /**
     * Positions are doubles and angles are floats.
     */
    private final float yaw;
    private final float pitch;

    /**
     * Fixed once made, so a changed pose needs a new object.
     */
    public Pose(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public float getYaw() {
        return this.yaw;
    }

    public float getPitch() {
        return this.pitch;
    }
}
