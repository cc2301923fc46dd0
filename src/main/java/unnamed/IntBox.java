/*
 * Holds one public mutable int behind the CompoundTag2 type and can only be built from inside the
 * class.
 */
package unnamed;

class IntBox implements CompoundTag2 {
   public int value;

   private IntBox(int var1) {
      this.value = var1;
   }
}
