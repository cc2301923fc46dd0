/*
 * Named clip with separate timelines for position, rotation and scale.
 */
package net.sylafen.math.expression.keyframe;

public class AnimationClip {
    public String name;
    public Timeline positions;
    public Timeline rotations;
    public Timeline scales;
}
