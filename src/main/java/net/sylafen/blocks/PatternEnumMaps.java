/*
 * Builds three lookup tables that turn enum ordinals into small, dense case keys for the switches
 * in PatternBlock4 and PatternSlabBlock. Any constant not listed maps to 0.
 */
package net.sylafen.blocks;

import unnamed.Axis;
import unnamed.Rotation;

class PatternEnumMaps
{
    static final int[] axisOrdinals;
    static final int[] patternOrdinals;
    /**
     * Each table is sized to its enum's value count, so every ordinal indexes in range. Slots left
     * unset stay 0, which the switches treat as their default.
     */
    static final int[] rotationOrdinals = new int[Rotation.values().length];

    static
    {
        // Each entry has its own try, so a constant missing at link time raises NoSuchFieldError
        // for that entry only. Its slot stays 0 and the rest of the table is still filled.
        try
        {
            rotationOrdinals[Rotation.COUNTERCLOCKWISE_90.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            rotationOrdinals[Rotation.CLOCKWISE_90.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        patternOrdinals = new int[PatternStyle.values().length];

        try
        {
            patternOrdinals[PatternStyle.LINES_X.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            patternOrdinals[PatternStyle.LINES_Z.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        axisOrdinals = new int[Axis.values().length];

        try
        {
            axisOrdinals[Axis.Z.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            axisOrdinals[Axis.X.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            axisOrdinals[Axis.Y.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }
    }
}
