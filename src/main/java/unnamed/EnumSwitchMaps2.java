/*
 * Holds lookup tables from enum ordinals to small case numbers for switch statements. Direction
 * NORTH, SOUTH and EAST map to 1 to 3, and Mirror LEFT_RIGHT and FRONT_BACK map to 1 and 2. Each
 * entry is set in its own try, so a constant missing at run time leaves only its slot at 0.
 */
package unnamed;

class EnumSwitchMaps2
{
    static final int[] resourceKindOrdinals = new int[Mirror.values().length];
    static final int[] modeOrdinals = new int[Direction.values().length];

    static
    {
        try
        {
            modeOrdinals[Direction.NORTH.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            modeOrdinals[Direction.SOUTH.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            modeOrdinals[Direction.EAST.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            resourceKindOrdinals[Mirror.LEFT_RIGHT.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            resourceKindOrdinals[Mirror.FRONT_BACK.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }
    }
}
