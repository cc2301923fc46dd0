/*
 * Maps each Direction2 ordinal to a case number, 1 to 4 for NORTH, SOUTH, WEST and EAST, while any
 * other constant stays at 0.
 */
package unnamed;

class SwitchMapping2
{
    /**
     * Sized from values().length so every ordinal is a valid index.
     */
    static final int[] enumIndex = new int[Direction2.values().length];

    static {
        // Each assignment has its own guard, so a constant missing at run time (NoSuchFieldError)
        // leaves only its own slot at 0.
        try
        {
            enumIndex[Direction2.NORTH.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
        }

        try
        {
            enumIndex[Direction2.SOUTH.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored)
        {
        }

        try
        {
            enumIndex[Direction2.WEST.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored)
        {
        }

        try
        {
            enumIndex[Direction2.EAST.ordinal()] = 4;
        }
        catch (NoSuchFieldError ignored)
        {
        }
    }
}
