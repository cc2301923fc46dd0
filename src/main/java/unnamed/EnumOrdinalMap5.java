/*
 * Maps ArmPose ordinals to the codes 1 to 4 in a static initializer. Any constant not listed keeps
 * the default 0, and a missing constant is skipped by its catch.
 */
package unnamed;

class EnumOrdinalMap5 {
   /**
    * Sized to the current ArmPose count, so every ordinal has a slot.
    */
   static final int[] ordinalMap = new int[ArmPose.values().length];

   static {
      try {
         ordinalMap[ArmPose.NONE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[ArmPose.ITEM.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[ArmPose.SWORD.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[ArmPose.BLOCK.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

   }
}
