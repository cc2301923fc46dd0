/*
 * Table from LightLayer ordinals to switch indexes: PRIMARY gives 1, SECONDARY gives 2, and other
 * ordinals give 0. A NoSuchFieldError leaves that slot at 0.
 */
package unnamed;

class EnumOrdinalMap8 {

    static final int[] ordinalMap = new int[LightLayer.values().length];

    static {
        try {
            ordinalMap[LightLayer.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[LightLayer.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
