package net.sylafen.blocks;

import unnamed.X9;
import unnamed.mF;

// Ordinal lookup tables for switches over rotations, line styles and axes
class SecondaryPatternSwitchMap {
    static final int[] axisOrdinals;
    static final int[] styleOrdinals;
    static final int[] rotationOrdinals = new int[X9.values().length];

    static {
        try {
            rotationOrdinals[X9.d.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            rotationOrdinals[X9.b.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        styleOrdinals = new int[SecondaryPatternStyle.values().length];
        try {
            styleOrdinals[SecondaryPatternStyle.LINES_X.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styleOrdinals[SecondaryPatternStyle.LINES_Z.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        axisOrdinals = new int[mF.values().length];
        try {
            axisOrdinals[mF.c.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            axisOrdinals[mF.a.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            axisOrdinals[mF.b.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
