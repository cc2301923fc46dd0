/*
 * Holds a world border as a centre, a start diameter and a target diameter, and works out the
 * diameter from the wall clock whenever it is read, so a move needs no ticking. Each setter stores
 * its value and then tells every listener, in the order they were added. The edges, the
 * containment test and the time left are all worked out from the current diameter.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * A world border: a square around a center whose diameter is set at once or moves to a target over a
 * time, with the damage and the warnings for whoever is outside. Each change is told to the listeners.
 */
public class Animator {
    /** The world reaches 30000000 blocks each way from its middle. */
    private static final double WORLD_DIAMETER = 60000000.0D;

    private final List<AnimationListener> listeners = Lists.newArrayList();
    private double centerX;
    /**
     * Holds the Z coordinate of the centre despite its name; setCenter stores its z argument here,
     * and the Z edges are measured from it.
     */
    private double centerY;
    private double startDiameter = WORLD_DIAMETER;
    private double targetDiameter = WORLD_DIAMETER;
    /**
     * The start and end time begin equal, so no move is in progress and getDiameter returns the
     * target, which is the full world width.
     */
    private long startTime = System.currentTimeMillis();
    private long endTime = this.startTime;
    private double damageAmount;
    private double damageBuffer;
    private int warningTime;
    private int warningDistance;

    public void addListener(AnimationListener listener) {
        this.listeners.add(listener);
    }

    /**
     * A block covers x to x+1, so it counts as inside when any part of it overlaps the border. For
     * example, with centre 0 and diameter 10 the edges are -5 and 5: block x=4 passes because 5 >
     * -5 and 4 < 5, while block x=-6 fails because -5 > -5 is false.
     */
    public boolean contains(BlockPos pos) {
        return pos.getX() + 1 > this.getMinX() && pos.getX() < this.getMaxX()
            && pos.getZ() + 1 > this.getMinZ() && pos.getZ() < this.getMaxZ();
    }

    public double getCenterX() {
        return this.centerX;
    }

    public double getCenterY() {
        return this.centerY;
    }

    public void setCenter(double x, double z) {
        this.centerX = x;
        this.centerY = z;
        for (AnimationListener listener : this.listeners) {
            listener.setPair(this, x, z);
        }
    }

    public double getMinX() {
        return this.getCenterX() - this.getDiameter() / 2.0D;
    }

    public double getMaxX() {
        return this.getCenterX() + this.getDiameter() / 2.0D;
    }

    public double getMinZ() {
        return this.getCenterY() - this.getDiameter() / 2.0D;
    }

    public double getMaxZ() {
        return this.getCenterY() + this.getDiameter() / 2.0D;
    }

    /** The diameter now: on its way from the start to the target while a move lasts, else the target. */
    public double getDiameter() {
        long now = System.currentTimeMillis();
        // Once the end time has been reached, or when no move was set because start and end are
        // equal, the target is returned and the division below is never done with a zero span.
        if (now >= this.endTime) {
            return this.targetDiameter;
        }
        // This is the fraction of the move done so far. For example, going from 100 to 50 over
        // 10000 ms, at 2500 ms done is 0.25 and the diameter is 100 - 50*0.25 = 87.5.
        double done = (double) (now - this.startTime) / (double) (this.endTime - this.startTime);
        return this.startDiameter + (this.targetDiameter - this.startDiameter) * done;
    }

    public double getTargetDiameter() {
        return this.targetDiameter;
    }

    public long getTimeUntilTarget() {
        return Math.max(0L, this.endTime - System.currentTimeMillis());
    }

    /**
     * Makes the start and the target equal and sets the end time to the start time, which cuts
     * short any move in progress.
     */
    public void setDiameter(double diameter) {
        this.startDiameter = diameter;
        this.targetDiameter = diameter;
        this.startTime = System.currentTimeMillis();
        this.endTime = this.startTime;
        for (AnimationListener listener : this.listeners) {
            listener.setDoubleValue(this, diameter);
        }
    }

    /**
     * With millis 0 the end time equals the start time, so getDiameter jumps straight to the
     * target.
     */
    public void setDiameterOverTime(double from, double to, long millis) {
        this.startDiameter = from;
        this.targetDiameter = to;
        this.startTime = System.currentTimeMillis();
        this.endTime = this.startTime + millis;
        for (AnimationListener listener : this.listeners) {
            listener.setRange(this, from, to, millis);
        }
    }

    public double getDamageAmount() {
        return this.damageAmount;
    }

    public void setDamageAmount(double amount) {
        this.damageAmount = amount;
        for (AnimationListener listener : this.listeners) {
            listener.recordDoubleAt(this, amount);
        }
    }

    public double getDamageBuffer() {
        return this.damageBuffer;
    }

    public void setDamageBuffer(double buffer) {
        this.damageBuffer = buffer;
        for (AnimationListener listener : this.listeners) {
            listener.recordDouble(this, buffer);
        }
    }

    public int getWarningTime() {
        return this.warningTime;
    }

    public void setWarningTime(int time) {
        this.warningTime = time;
        for (AnimationListener listener : this.listeners) {
            listener.setIntValue(this, time);
        }
    }

    public int getWarningDistance() {
        return this.warningDistance;
    }

    public void setWarningDistance(int distance) {
        this.warningDistance = distance;
        for (AnimationListener listener : this.listeners) {
            listener.recordInt(this, distance);
        }
    }
}
