package unnamed;

/**
 * Maps enum ordinals to switch case numbers; a slot left at 0 matches no case.
 */
class EnumSwitchMaps3 {
   static final int[] modeOrdinals = new int[Material.values().length];
   static final int[] kindOrdinals = new int[Direction2.values().length];

   static {
      // Each entry sits in its own try, so a constant missing at runtime only leaves its own slot
      // at 0 instead of failing the class initializer.
      try {
         modeOrdinals[Material.a.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         modeOrdinals[Material.b.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         modeOrdinals[Material.c.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         kindOrdinals[Direction2.a.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         kindOrdinals[Direction2.b.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         kindOrdinals[Direction2.c.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         kindOrdinals[Direction2.d.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         kindOrdinals[Direction2.e.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         kindOrdinals[Direction2.f.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
         ;
      }

   }
}
