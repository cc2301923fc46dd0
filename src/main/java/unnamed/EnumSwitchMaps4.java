/*
 * Builds two lookup tables once, at class load, that turn an enum constant's ordinal into a small
 * case number for switch statements over Category and Cell. A zero entry means no numbered case
 * applies, so a switch falls through to its default branch. Both arrays are filled in the static
 * block and not written afterward.
 */
package unnamed;

class EnumSwitchMaps4 {

        /**
         * Indexed by Cell ordinal; FIRST through SIXTH hold 1 through 6.
         */
        static final int[] ftOrdinalMap;
        /**
         * Indexed by Category ordinal; SECOND through TENTH hold 1 through 9, and any other
         * constant stays 0.
         */
        static final int[] hoOrdinalMap;

        static {
            // Sized from values() so every ordinal of the enum is a valid index.
            hoOrdinalMap = new int[Category.values().length];
            // Each assignment has its own catch, so a constant missing from the loaded enum only
            // leaves its slot at 0 instead of failing class initialization.
            try {
                EnumSwitchMaps4.hoOrdinalMap[Category.SECOND.ordinal()] = 1;
            }
            catch (NoSuchFieldError ex) {}
            try {
                EnumSwitchMaps4.hoOrdinalMap[Category.THIRD.ordinal()] = 2;
            }
            catch (NoSuchFieldError ex2) {}
            try {
                EnumSwitchMaps4.hoOrdinalMap[Category.FOURTH.ordinal()] = 3;
            }
            catch (NoSuchFieldError ex3) {}
            try {
                EnumSwitchMaps4.hoOrdinalMap[Category.FIFTH.ordinal()] = 4;
            }
            catch (NoSuchFieldError ex4) {}
            try {
                EnumSwitchMaps4.hoOrdinalMap[Category.SIXTH.ordinal()] = 5;
            }
            catch (NoSuchFieldError ex5) {}
            try {
                EnumSwitchMaps4.hoOrdinalMap[Category.SEVENTH.ordinal()] = 6;
            }
            catch (NoSuchFieldError ex6) {}
            try {
                EnumSwitchMaps4.hoOrdinalMap[Category.EIGHTH.ordinal()] = 7;
            }
            catch (NoSuchFieldError ex7) {}
            try {
                EnumSwitchMaps4.hoOrdinalMap[Category.NINTH.ordinal()] = 8;
            }
            catch (NoSuchFieldError ex8) {}
            try {
                EnumSwitchMaps4.hoOrdinalMap[Category.TENTH.ordinal()] = 9;
            }
            catch (NoSuchFieldError ex9) {}
            ftOrdinalMap = new int[Cell.values().length];
            try {
                EnumSwitchMaps4.ftOrdinalMap[Cell.FIRST.ordinal()] = 1;
            }
            catch (NoSuchFieldError ex10) {}
            try {
                EnumSwitchMaps4.ftOrdinalMap[Cell.SECOND.ordinal()] = 2;
            }
            catch (NoSuchFieldError ex11) {}
            try {
                EnumSwitchMaps4.ftOrdinalMap[Cell.THIRD.ordinal()] = 3;
            }
            catch (NoSuchFieldError ex12) {}
            try {
                EnumSwitchMaps4.ftOrdinalMap[Cell.FOURTH.ordinal()] = 4;
            }
            catch (NoSuchFieldError ex13) {}
            try {
                EnumSwitchMaps4.ftOrdinalMap[Cell.FIFTH.ordinal()] = 5;
            }
            catch (NoSuchFieldError ex14) {}
            try {
                EnumSwitchMaps4.ftOrdinalMap[Cell.SIXTH.ordinal()] = 6;
            }
            catch (NoSuchFieldError ex15) {}
        }
}
