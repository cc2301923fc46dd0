/*
 * Builds two lookup tables indexed by enum ordinal, giving each listed Axis constant and each
 * listed Direction2 constant a number counting up from 1, e.g. Axis.Z maps to 3 and
 * Direction2.WEST maps to 5.
 */
package unnamed;

class EnumSwitchMaps3 {
   static final int[] modeOrdinals = new int[Axis.values().length];
   static final int[] kindOrdinals = new int[Direction2.values().length];

   static {
      // Each assignment has its own try, so a constant missing at run time only leaves its slot at
      // the default 0 while the other slots still fill.
      try {
         modeOrdinals[Axis.X.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         modeOrdinals[Axis.Y.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         modeOrdinals[Axis.Z.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         kindOrdinals[Direction2.DOWN.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         kindOrdinals[Direction2.UP.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         kindOrdinals[Direction2.NORTH.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         kindOrdinals[Direction2.SOUTH.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         kindOrdinals[Direction2.WEST.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         kindOrdinals[Direction2.EAST.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
         ;
      }

   }
}
