package unnamed;

// Maps the armour slots' ordinals to the case indices of GlowSetup's switch.
class SwitchMapHolder2 {
   /**
    * Any slot other than the four armour ones reads 0, the switch's default case.
    */
   static final int[] switchMap = new int[EquipmentSlot.values().length];

   static {
      switchMap[EquipmentSlot.HEAD.ordinal()] = 1;
      switchMap[EquipmentSlot.CHEST.ordinal()] = 2;
      switchMap[EquipmentSlot.LEGS.ordinal()] = 3;
      switchMap[EquipmentSlot.FEET.ordinal()] = 4;
   }
}
