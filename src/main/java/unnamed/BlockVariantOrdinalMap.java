package unnamed;

/**
 * Maps each BlockVariant ordinal to a fixed number from 1 to 16; variants not listed map to 0.
 */
class BlockVariantOrdinalMap
{

    static final int ordinalMap[];

    static 
    {
        // Sized from values() so every current ordinal is a valid index.
        ordinalMap = new int[BlockVariant.values().length];
        // Each assignment has its own try so that a constant missing at run time raises
        // NoSuchFieldError only for that entry, leaving the rest filled.
        try
        {
            ordinalMap[BlockVariant.FIRST.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockVariant.SECOND.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockVariant.THIRD.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockVariant.FOURTH.ordinal()] = 4;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockVariant.FIFTH.ordinal()] = 5;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockVariant.SIXTH.ordinal()] = 6;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockVariant.SEVENTH.ordinal()] = 7;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockVariant.EIGHTH.ordinal()] = 8;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockVariant.NINTH.ordinal()] = 9;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockVariant.TENTH.ordinal()] = 10;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockVariant.ELEVENTH.ordinal()] = 11;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockVariant.TWELFTH.ordinal()] = 12;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockVariant.THIRTEENTH.ordinal()] = 13;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockVariant.FOURTEENTH.ordinal()] = 14;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockVariant.FIFTEENTH.ordinal()] = 15;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinalMap[BlockVariant.SIXTEENTH.ordinal()] = 16;
        }
        catch (NoSuchFieldError ignored) { }
    }
}
