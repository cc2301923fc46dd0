/*
 * Builds three static tables that map enum ordinals to small switch keys: rotations
 * (counter-clockwise 1, clockwise 2), the X and Z line styles (1, 2) and axes (Z 1, X 2, Y 3).
 * Constants that are not listed keep Java's default value of zero.
 */
package net.sylafen.blocks;

import unnamed.Rotation;
import unnamed.Axis;

// Ordinal lookup tables for switches over rotations, line styles and axes
class SecondaryPatternSwitchMap {
    static final int[] axisOrdinals;
    static final int[] styleOrdinals;
    static final int[] rotationOrdinals = new int[Rotation.values().length];

    static {
        // Each assignment catches NoSuchFieldError, so a constant missing from the enum at run
        // time leaves its slot at zero instead of failing class initialisation.
        try {
            rotationOrdinals[Rotation.COUNTERCLOCKWISE_90.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            rotationOrdinals[Rotation.CLOCKWISE_90.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The table is sized from PatternStyle.values(), so it has one slot per style even though
        // only two slots are set.
        styleOrdinals = new int[PatternStyle.values().length];
        try {
            styleOrdinals[PatternStyle.LINES_X.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styleOrdinals[PatternStyle.LINES_Z.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        axisOrdinals = new int[Axis.values().length];
        try {
            axisOrdinals[Axis.Z.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            axisOrdinals[Axis.X.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            axisOrdinals[Axis.Y.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
