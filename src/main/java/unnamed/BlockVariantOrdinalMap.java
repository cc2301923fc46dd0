/*
 * Builds a lookup table, once at class initialization, indexed by BlockKind ordinal. Code can then
 * get a variant's number from a plain int array. Each listed constant gets its own number in a
 * fixed order. A constant not listed keeps the array's default of 0, and a constant absent at run
 * time is skipped instead of making the class fail to load.
 */
package unnamed;

/**
 * Maps each BlockKind ordinal to a fixed number from 1 to 16; variants not listed map to 0.
 */
class BlockVariantOrdinalMap
{

    /**
     * Sized to the number of BlockKind constants present at load time, so any constant's ordinal
     * is a valid index; look a value up as ordinalMap[kind.ordinal()].
     */
    static final int ordinalMap[];

    static 
    {
        ordinalMap = new int[BlockKind.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError for one missing constant does
        // not stop the rest of the table being filled; the skipped entry stays 0.
        try
        {
            ordinalMap[BlockKind.WHITE.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockKind.ORANGE.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockKind.MAGENTA.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockKind.LIGHT_BLUE.ordinal()] = 4;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockKind.YELLOW.ordinal()] = 5;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockKind.LIME.ordinal()] = 6;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockKind.PINK.ordinal()] = 7;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockKind.GRAY.ordinal()] = 8;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockKind.LIGHT_GRAY.ordinal()] = 9;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockKind.CYAN.ordinal()] = 10;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockKind.PURPLE.ordinal()] = 11;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockKind.BLUE.ordinal()] = 12;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockKind.BROWN.ordinal()] = 13;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockKind.GREEN.ordinal()] = 14;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockKind.RED.ordinal()] = 15;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            // The last entry, 16; ordinals of constants after or between the listed ones still
            // read as 0.
            ordinalMap[BlockKind.BLACK.ordinal()] = 16;
        }
        catch (NoSuchFieldError ignored) { }
    }
}
