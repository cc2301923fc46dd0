/*
 * Builds, once at class load, a table from each OreType constant's ordinal to a fixed case number
 * from 1 to 22; constants not listed keep the default 0. Each assignment sits in its own try so
 * that, if a named constant is absent from the OreType loaded at run time, the NoSuchFieldError is
 * swallowed, that slot stays 0, and the remaining entries are still filled. Lookups go through
 * ordinal(), so the numbers stay stable even if the enum's declaration order changes.
 */
package unnamed;

class OreTypeOrdinalMap {
   /**
    * Sized from values(), so every ordinal of the loaded enum is a valid index.
    */
   static final int[] oreOrdinalMap = new int[OreType.values().length];

   static {
      try {
         // Example lookup: oreOrdinalMap[OreType.BASE.ordinal()] is 1 whatever BASE's own ordinal
         // is.
         oreOrdinalMap[OreType.BASE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.BASE_1.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.BASE_2.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.BASE_3.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.BASE_4.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         // Numbers continue in a fixed sequence independent of ordinals; ETAIN_2 below, for
         // instance, always maps to 11.
         oreOrdinalMap[OreType.CUIVRE.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.BRONZE.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.KOBALTE.ordinal()] = 8;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.ETAIN.ordinal()] = 9;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.ETAIN_1.ordinal()] = 10;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.ETAIN_2.ordinal()] = 11;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.ETAIN_3.ordinal()] = 12;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.METEOR.ordinal()] = 13;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.METEOR_1.ordinal()] = 14;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.METEOR_2.ordinal()] = 15;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.METEOR_3.ordinal()] = 16;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.FARMITE.ordinal()] = 17;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.NINJA.ordinal()] = 18;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.ASTRITE.ordinal()] = 19;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.HORITE.ordinal()] = 20;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         oreOrdinalMap[OreType.ROKSITE.ordinal()] = 21;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         // FALKORITE takes the last number, 22; a constant added to OreType without a block here
         // maps to 0.
         oreOrdinalMap[OreType.FALKORITE.ordinal()] = 22;
      } catch (NoSuchFieldError ignored) {
      }

   }
}
