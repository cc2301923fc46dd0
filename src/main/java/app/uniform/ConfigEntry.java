/*
 * Maps each ResourceUtil constant's ordinal to a small code, 1 for BOOL through 6 for VEC4, in a
 * table filled once when the class loads.
 */
package app.uniform;

class ConfigEntry {
    /**
     * Sized by the enum's constant count, so any constant not assigned below keeps code 0.
     */
    static final int[] ordinalCodes = new int[ResourceUtil.values().length];

    static {
        // Swallowing NoSuchFieldError means a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            ordinalCodes[ResourceUtil.BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            ordinalCodes[ResourceUtil.INT.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError1) {
        }
        try {
            ordinalCodes[ResourceUtil.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError localNoSuchFieldError2) {
        }
        try {
            ordinalCodes[ResourceUtil.VEC2.ordinal()] = 4;
        } catch (NoSuchFieldError localNoSuchFieldError3) {
        }
        try {
            ordinalCodes[ResourceUtil.VEC3.ordinal()] = 5;
        } catch (NoSuchFieldError localNoSuchFieldError4) {
        }
        try {
            ordinalCodes[ResourceUtil.VEC4.ordinal()] = 6;
        } catch (NoSuchFieldError localNoSuchFieldError5) {
        }
    }
}
