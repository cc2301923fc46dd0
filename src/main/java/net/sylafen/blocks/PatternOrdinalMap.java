package net.sylafen.blocks;

import unnamed.X9;
import unnamed.mF;

class PatternOrdinalMap
{
    static final int[] modeOrdinalMap;
    static final int[] lineOrdinalMap;
    static final int[] shapeOrdinalMap = new int[X9.values().length];

    static
    {
        try
        {
            shapeOrdinalMap[X9.d.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            shapeOrdinalMap[X9.b.ordinal()] = 2;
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

        modeOrdinalMap = new int[mF.values().length];

        try
        {
            modeOrdinalMap[mF.c.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            modeOrdinalMap[mF.a.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }

        try
        {
            modeOrdinalMap[mF.b.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored)
        {
            ;
        }
    }
}
