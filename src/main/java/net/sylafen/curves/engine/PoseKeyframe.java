/*
 * Animates one float channel of a player model as an Event. When the event begins, it reads the
 * start value through ChannelAccessor. Each seek then writes one linearly interpolated value back
 * through the same accessor, and a single one-slot buffer serves for both the reading and the
 * writing.
 */
package net.sylafen.curves.engine;

import net.sylafen.curves.animation.ChannelAccessor;

import unnamed.PlayerModel2;

/**
 * Turns one rotation channel of a player model from the value it has when the keyframe begins to
 * the target value, evenly over the duration (milliseconds).
 */
public class PoseKeyframe extends Event {
    private final PlayerModel2 model;
    private final int channel;
    private final float[] buffer = new float[1];
    private float start;
    private float end;

    private PoseKeyframe(PlayerModel2 model, int channel, float duration) {
        this.model = model;
        this.channel = channel;
        this.duration = duration;
    }

    public static PoseKeyframe create(PlayerModel2 model, int channel, float duration) {
        return new PoseKeyframe(model, channel, duration);
    }

    public static PoseKeyframe timed(PlayerModel2 model, int channel, int duration) {
        // The int duration is widened to float milliseconds.
        return create(model, channel, duration);
    }

    public static PoseKeyframe instant(PlayerModel2 model, int channel) {
        return create(model, channel, 0.0F);
    }

    public PoseKeyframe target(float value) {
        this.end = value;
        return this;
    }

    public PoseKeyframe angle(float value) {
        return target(value);
    }

    @Override
    protected void initialize() {
        // This runs on the first render at or past the delay, so start is the channel's value at
        // that moment, not at construction. If the accessor reports no values, start takes end,
        // and the keyframe stays at its target throughout.
        start = (ChannelAccessor.INSTANCE.readValues(model, channel, buffer) > 0) ? buffer[0] : end;
    }

    @Override
    protected void seek(float position) {
        // The value is linear in position. For example, start 0, end -0.9, duration 400 and
        // position 100 give -0.225. A zero or negative duration writes end at once, which avoids
        // dividing by zero for instant keyframes.
        buffer[0] = (duration <= 0.0F) ? end : start + (end - start) * (position / duration);
        ChannelAccessor.INSTANCE.writeValues(model, channel, buffer);
    }
}
