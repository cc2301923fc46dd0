/*
 * Maps each listed Owner2 constant's ordinal to a case number from 1 to 4; any other ordinal keeps
 * 0.
 */
package unnamed;

class PatternTypeOrdinalMap {
   static final int[] ordinalMap = new int[Owner2.values().length];

   static {
      // Each store has its own try, so a constant missing at run time leaves only its slot at 0.
      try {
         ordinalMap[Owner2.FIRST.ordinal()] = 1;
      } catch (NoSuchFieldError var3) {
      }

      try {
         ordinalMap[Owner2.SECOND.ordinal()] = 2;
      } catch (NoSuchFieldError var2) {
      }

      try {
         ordinalMap[Owner2.THIRD.ordinal()] = 3;
      } catch (NoSuchFieldError var1) {
      }

      try {
         ordinalMap[Owner2.FOURTH.ordinal()] = 4;
      } catch (NoSuchFieldError var0) {
      }

   }
}
