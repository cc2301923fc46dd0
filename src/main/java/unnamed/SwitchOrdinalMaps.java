/*
 * Holds three lookup tables that turn enum constants into small case numbers for switch
 * statements.
 */
package unnamed;

class SwitchOrdinalMaps
{
    /**
     * Each array is indexed by a constant's ordinal. Constants that are not listed keep the
     * default 0.
     */
    static final int[] x9Ordinals;
    static final int[] rtOrdinals;
    static final int[] p1Ordinals;
    
    static {
        rtOrdinals = new int[Mirror2.values().length];
        // Each assignment is wrapped separately, so a constant missing from the enum at run time
        // throws NoSuchFieldError. The catch discards that error, leaves the slot at 0, and lets
        // the rest of the table fill in.
        try {
            SwitchOrdinalMaps.rtOrdinals[Mirror2.b.ordinal()] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            SwitchOrdinalMaps.rtOrdinals[Mirror2.c.ordinal()] = 2;
        }
        catch (final NoSuchFieldError noSuchFieldError2) {}
        x9Ordinals = new int[Rotation.values().length];
        try {
            SwitchOrdinalMaps.x9Ordinals[Rotation.c.ordinal()] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError3) {}
        try {
            SwitchOrdinalMaps.x9Ordinals[Rotation.d.ordinal()] = 2;
        }
        catch (final NoSuchFieldError noSuchFieldError4) {}
        try {
            SwitchOrdinalMaps.x9Ordinals[Rotation.b.ordinal()] = 3;
        }
        catch (final NoSuchFieldError noSuchFieldError5) {}
        // Ten constants, a through j, map to the cases 1 through 10 in order.
        p1Ordinals = new int[Side.values().length];
        try {
            SwitchOrdinalMaps.p1Ordinals[Side.a.ordinal()] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError6) {}
        try {
            SwitchOrdinalMaps.p1Ordinals[Side.b.ordinal()] = 2;
        }
        catch (final NoSuchFieldError noSuchFieldError7) {}
        try {
            SwitchOrdinalMaps.p1Ordinals[Side.c.ordinal()] = 3;
        }
        catch (final NoSuchFieldError noSuchFieldError8) {}
        try {
            SwitchOrdinalMaps.p1Ordinals[Side.d.ordinal()] = 4;
        }
        catch (final NoSuchFieldError noSuchFieldError9) {}
        try {
            SwitchOrdinalMaps.p1Ordinals[Side.e.ordinal()] = 5;
        }
        catch (final NoSuchFieldError noSuchFieldError10) {}
        try {
            SwitchOrdinalMaps.p1Ordinals[Side.f.ordinal()] = 6;
        }
        catch (final NoSuchFieldError noSuchFieldError11) {}
        try {
            SwitchOrdinalMaps.p1Ordinals[Side.g.ordinal()] = 7;
        }
        catch (final NoSuchFieldError noSuchFieldError12) {}
        try {
            SwitchOrdinalMaps.p1Ordinals[Side.h.ordinal()] = 8;
        }
        catch (final NoSuchFieldError noSuchFieldError13) {}
        try {
            SwitchOrdinalMaps.p1Ordinals[Side.i.ordinal()] = 9;
        }
        catch (final NoSuchFieldError noSuchFieldError14) {}
        try {
            SwitchOrdinalMaps.p1Ordinals[Side.j.ordinal()] = 10;
        }
        catch (final NoSuchFieldError noSuchFieldError15) {}
    }
}
