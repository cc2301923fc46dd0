/*
 * Fills a static table indexed by Direction ordinal with UP→1, NORTH→2, SOUTH→3, WEST→4 and
 * EAST→5; constants not listed keep 0.
 */
package unnamed;

// Maps enum ordinals to the case indices of a switch statement.
class SwitchMapHolder3 {
   static final int[] switchMap = new int[Direction.values().length];

   static {
      // Each assignment has its own try, so a NoSuchFieldError for one constant leaves the other
      // entries set.
      try {
         switchMap[Direction.UP.ordinal()] = 1;
      } catch (NoSuchFieldError error) {
      }

      try {
         switchMap[Direction.NORTH.ordinal()] = 2;
      } catch (NoSuchFieldError error) {
      }

      try {
         switchMap[Direction.SOUTH.ordinal()] = 3;
      } catch (NoSuchFieldError error) {
      }

      try {
         switchMap[Direction.WEST.ordinal()] = 4;
      } catch (NoSuchFieldError error) {
      }

      try {
         switchMap[Direction.EAST.ordinal()] = 5;
      } catch (NoSuchFieldError error) {
      }
   }
}
