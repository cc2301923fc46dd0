/*
 * Builds two lookup tables, indexed by enum ordinal, that turn Material and Facing constants into
 * small case numbers starting at 1, while any unassigned ordinal stays 0. Each assignment has its
 * own try, so a constant missing at run time (NoSuchFieldError) leaves only its slot at 0 and does
 * not stop class initialization.
 */
package unnamed;

class EnumSwitchMaps6
{
    static final int[] modeOrdinals;
    static final int[] typeOrdinals;
    
    static {
        // Sized from values().length so every ordinal is a valid index; SOLID, LIQUID and GAS
        // become 1, 2 and 3.
        modeOrdinals = new int[Material.values().length];
        try {
            modeOrdinals[Material.SOLID.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {

        }
        try {
            modeOrdinals[Material.LIQUID.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {

        }
        try {      
            modeOrdinals[Material.GAS.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        // Same scheme for Facing: NORTH to WEST become 1 to 4, so
        // typeOrdinals[Facing.EAST.ordinal()] is 3.
        typeOrdinals = new int[Facing.values().length];
        try {
            typeOrdinals[Facing.NORTH.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        
        try {
            typeOrdinals[Facing.SOUTH.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        
        try {
            typeOrdinals[Facing.EAST.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        
        try {
            typeOrdinals[Facing.WEST.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
    }
}
