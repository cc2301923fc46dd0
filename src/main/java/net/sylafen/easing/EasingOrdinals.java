/*
 * Builds a lookup table that gives each Easing constant a fixed number from 1 to 32, indexed by
 * the constant's ordinal, so the numbers stay the same whatever order Easing declares its
 * constants in. The table is filled once when the class initializes and is read through the static
 * array. Slots whose constant is not found at run time keep the default 0.
 */
package net.sylafen.easing;

class EasingOrdinals {
    /**
     * Sized from Easing.values() so every ordinal has a slot; a constant not given a number below
     * reads 0, which no assigned entry uses.
     */
    static final int[] ordinals = new int[Easing.values().length];

    static {
        try {
            // Each assignment sits in its own try, so a NoSuchFieldError for one missing constant
            // leaves only that slot at 0 and the remaining entries are still filled.
            ordinals[Easing.Linear.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Step follows Linear; after it, each easing family takes three consecutive numbers in
            // the order in, out, in-out.
            ordinals[Easing.Step.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Sine takes 3 to 5; for example, EaseOutSine at ordinal k stores 4 in ordinals[k].
            ordinals[Easing.EaseInSine.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseOutSine.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseInOutSine.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseInQuad.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseOutQuad.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseInOutQuad.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Cubic takes 9 to 11, after Quad at 6 to 8.
            ordinals[Easing.EaseInCubic.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseOutCubic.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseInOutCubic.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseInExpo.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseOutExpo.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseInOutExpo.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseInCirc.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseOutCirc.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseInOutCirc.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Quart and Quint follow at 18 to 23.
            ordinals[Easing.EaseInQuart.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseOutQuart.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseInOutQuart.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseInQuint.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseOutQuint.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseInOutQuint.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Back, Elastic and Bounce fill 24 to 32, with EaseInOutBounce as the highest entry.
            ordinals[Easing.EaseInBack.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseOutBack.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseInOutBack.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseInElastic.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseOutElastic.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseInOutElastic.ordinal()] = 29;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseInBounce.ordinal()] = 30;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseOutBounce.ordinal()] = 31;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Easing.EaseInOutBounce.ordinal()] = 32;
        } catch (NoSuchFieldError e) {
        }
    }
}
