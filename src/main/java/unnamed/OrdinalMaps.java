/*
 * Holds three lookup tables from enum ordinals to case numbers. Direction's first four constants
 * map to 1 to 4, Mirror2's two map to 1 and 2, and Category's five map to 1 to 5. Any constant
 * that is not set keeps 0, the default of a new int array.
 */
package unnamed;

class OrdinalMaps {
    static final int[] directionMap = new int[Direction.values().length];

    static final int[] mirrorMap = new int[Mirror2.values().length];

    static final int[] categoryMap = new int[Category.values().length];

    static
    {
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 and does not stop the later ones.
        try {
            mirrorMap[Mirror2.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) { }

        try
        {
            mirrorMap[Mirror2.SECOND.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) { }

        try
        {
            categoryMap[Category.FIRST.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) { }

        try
        {
            categoryMap[Category.SECOND.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) { }

        try
        {
            categoryMap[Category.THIRD.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) { }

        try
        {
            categoryMap[Category.FOURTH.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            categoryMap[Category.FIFTH.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) { }

        try
        {
            directionMap[Direction.FIRST.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) { }

        try
        {
            directionMap[Direction.SECOND.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) { }

        try
        {
            directionMap[Direction.THIRD.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) { }


        try
        {
            directionMap[Direction.FOURTH.ordinal()] = 4;
        }

        catch (NoSuchFieldError e) { }
    }
}
