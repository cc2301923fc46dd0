/*
 * Maps each WorldType ordinal to a case number for switch dispatch: SAVE, LOAD, KEYED and DATA get
 * 1 to 4, and every other constant keeps 0.
 */
package unnamed;

class WorldTypeOrdinalMapOne {
   static final int[] ordinalMap;

   static {
      ordinalMap = new int[WorldType.values().length];

      // Each entry has its own try, so a constant absent at runtime skips only that entry.
      try {
         ordinalMap[WorldType.SAVE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[WorldType.LOAD.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[WorldType.KEYED.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[WorldType.DATA.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }
   }
}
