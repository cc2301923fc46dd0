package unnamed;

class EnumOrdinalMap8 {

    static final int[] ordinalMap = new int[Kind2.values().length];

    static {
        try {
            ordinalMap[Kind2.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[Kind2.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
