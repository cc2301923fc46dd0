/*
 * Maps each Direction2 ordinal to a small switch index: EAST 1, WEST 2, SOUTH 3, NORTH 4, and 0
 * for any other constant.
 */
package unnamed;

class EnumIndexMap4 {
   static final int[] ordinalMap = new int[Direction2.values().length];

   static {
      // Each assignment is guarded so that a missing constant leaves its entry at 0 instead of
      // failing class loading.
      try {
         ordinalMap[Direction2.EAST.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[Direction2.WEST.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[Direction2.SOUTH.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[Direction2.NORTH.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

   }
}
