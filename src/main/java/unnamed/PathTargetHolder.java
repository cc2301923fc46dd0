/*
 * Slot callback that passes its public target and origin fields, together with the slot number, to
 * BaseMover.apply.
 */
package unnamed;

final class PathTargetHolder implements SlotHandler {
   public Entity target;
   public Entity2 origin;

   private PathTargetHolder() {
   }

   @Override
   public void onSlot(BaseMover mover, int slot) {
      mover.apply(this.target, this.origin, slot);
   }

   /**
    * The marker argument is ignored; this only gives access to the private constructor.
    */
   PathTargetHolder(ReservedMarker marker) {
      this();
   }
}
