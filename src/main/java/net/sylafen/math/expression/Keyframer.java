/*
 * Contract for setting values over a number of steps, with optional easing data, and for fetching
 * and positioning an Animatable's tracks.
 */
package net.sylafen.math.expression;

import net.sylafen.event.extra.ExtraDataHolder;
import net.sylafen.game.config.Config;

public interface Keyframer {
    default void setValue(Object value, Integer steps) {
        setValueWithEasing(value, steps, null);
    }

    void setValueWithEasing(Object value, Integer ticks, ExtraDataHolder holder);

    Config getTrack(String track, Animatable animatable);

    void setTrackTime(Animatable animatable, double time);
}
