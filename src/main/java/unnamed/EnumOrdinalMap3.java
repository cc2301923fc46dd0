/*
 * Builds a table from Direction2 ordinals to case numbers 1 to 6 for DOWN, UP, NORTH, SOUTH, WEST
 * and EAST.
 */
package unnamed;

// Maps Direction2 constants to switch case indices.
class EnumOrdinalMap3 {
   /**
    * Sized to every constant; slots left unset stay 0.
    */
   static final int[] ordinalMap = new int[Direction2.values().length];

   static {
      // Each store catches NoSuchFieldError on its own, so a missing constant leaves only its slot
      // at 0.
      try {
         ordinalMap[Direction2.DOWN.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMap[Direction2.UP.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMap[Direction2.NORTH.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMap[Direction2.SOUTH.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMap[Direction2.WEST.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMap[Direction2.EAST.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }

   }
}
