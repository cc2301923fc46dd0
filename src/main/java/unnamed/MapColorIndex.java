/*
 * Builds three lookup tables, indexed by the ordinals of Directions, Direction2 and Material
 * constants, that turn selected constants into case numbers counting up from 1, while every other
 * slot stays 0. All three are filled once in the static initializer and are not written again in
 * this class.
 */
package unnamed;

class MapColorIndex
{
    static final int[] categoryOrdinals;
    static final int[] kindOrdinals;
    static final int[] directionOrdinals;
    
    static {
        // Sized by values().length so every constant has a slot, and any constant not assigned
        // below keeps the default 0.
        directionOrdinals = new int[Directions.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 while the rest are still filled.
        try {
            MapColorIndex.directionOrdinals[Directions.a.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            MapColorIndex.directionOrdinals[Directions.b.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // Numbers follow the assignment order, not the ordinal order: c, f, d, e, b and a get 1
        // through 6 in that order.
        kindOrdinals = new int[Direction2.values().length];
        try {
            MapColorIndex.kindOrdinals[Direction2.c.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            MapColorIndex.kindOrdinals[Direction2.f.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            MapColorIndex.kindOrdinals[Direction2.d.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            MapColorIndex.kindOrdinals[Direction2.e.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            MapColorIndex.kindOrdinals[Direction2.b.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            MapColorIndex.kindOrdinals[Direction2.a.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // Material.a, b and c get 1, 2 and 3, in assignment order.
        categoryOrdinals = new int[Material.values().length];
        try {
            MapColorIndex.categoryOrdinals[Material.a.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            MapColorIndex.categoryOrdinals[Material.b.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            MapColorIndex.categoryOrdinals[Material.c.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
    }
}
