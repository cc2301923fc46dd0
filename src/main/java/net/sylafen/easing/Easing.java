package net.sylafen.easing;

/**
 * How a keyframe moves from its start to its end value over time; computed by {@link Easings}.
 * NONE takes the keyframe's own easing, CUSTOM a function handed in by the caller.
 */
public enum Easing {
    /**
     * Easings looks curves up by ordinal in EasingOrdinals, so that table needs an entry for every
     * constant here.
     */
    Linear, Step,
    EaseInSine, EaseOutSine, EaseInOutSine,
    EaseInQuad, EaseOutQuad, EaseInOutQuad,
    EaseInCubic, EaseOutCubic, EaseInOutCubic,
    EaseInExpo, EaseOutExpo, EaseInOutExpo,
    EaseInCirc, EaseOutCirc, EaseInOutCirc,
    EaseInQuart, EaseOutQuart, EaseInOutQuart,
    EaseInQuint, EaseOutQuint, EaseInOutQuint,
    EaseInBack, EaseOutBack, EaseInOutBack,
    EaseInElastic, EaseOutElastic, EaseInOutElastic,
    EaseInBounce, EaseOutBounce, EaseInOutBounce,
    NONE, CUSTOM;

    /** Set for the whole run; guards in callers take a missing token for an unset state. */
    private static String token = "";

    public static String token() {
        return token;
    }
}
