/*
 * Reports item power from metadata and a constant signal of 1.
 */
package unnamed;

public class PoweredCondition extends Item {

   @Override
   public boolean isPowered(ItemStack stack) {
      int data = stack.getMetadata();

      // Flag on: only bit 0 decides, so 3 counts; off: only exactly 1.
      if (Flags.isActive()) {
         return (data & 1) != 0;
      }

      return data == 1;
   }

   @Override
   public int getSignal() {
      return 1;
   }
}
