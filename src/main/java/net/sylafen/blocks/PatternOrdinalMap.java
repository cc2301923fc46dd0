/*
 * Holds three tables that turn enum ordinals into small switch keys for PatternSlab: Rotation
 * gives 1 for counterclockwise 90 and 2 for clockwise 90, PatternStyle gives 1 for LINES_X and 2
 * for LINES_Z, and Axis gives 1 for Z, 2 for X and 3 for Y. Each array is sized to its enum's
 * constant count, and every slot left unset stays 0, which the switches send to their default
 * branch.
 */
package net.sylafen.blocks;

import unnamed.Rotation;
import unnamed.Axis;

class PatternOrdinalMap
{
    static final int[] modeOrdinalMap;
    static final int[] lineOrdinalMap;
    static final int[] shapeOrdinalMap = new int[Rotation.values().length];

    /**
     * Each entry sits in its own try, so a NoSuchFieldError for one constant leaves that slot at 0
     * without stopping class initialization.
     */
    static
    {
        try
        {
            shapeOrdinalMap[Rotation.COUNTERCLOCKWISE_90.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            shapeOrdinalMap[Rotation.CLOCKWISE_90.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        lineOrdinalMap = new int[PatternStyle.values().length];

        try
        {
            lineOrdinalMap[PatternStyle.LINES_X.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            lineOrdinalMap[PatternStyle.LINES_Z.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        modeOrdinalMap = new int[Axis.values().length];

        try
        {
            modeOrdinalMap[Axis.Z.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            modeOrdinalMap[Axis.X.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            modeOrdinalMap[Axis.Y.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }
    }
}
