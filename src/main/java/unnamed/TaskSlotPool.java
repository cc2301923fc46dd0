package unnamed;

/**
 * The toast area: where toasts draw themselves, with the client they draw from.
 */
public class TaskSlotPool extends GuiRenderer {
   final GameClient client;

   public TaskSlotPool(GameClient client) {
      this.client = client;
   }

   /** The toasts shown, each with the time it was added at. */
   private final java.util.Map<Owner, Long> toasts = new java.util.LinkedHashMap<>();

   public GameClient getOwner() {
      return this.client;
   }

   /** Shows the toast, unless it is shown already. */
   public void add(Owner toast) {
      // putIfAbsent keeps the first time added, so adding a toast already shown does not restart
      // it.
      this.toasts.putIfAbsent(toast, GameClient.getSystemTime());
   }

   /** Draws the toasts one under the other at the top right of the window, and takes away those that say they are done. */
   public void drawToasts() {
      int y = 0;
      java.util.Iterator<java.util.Map.Entry<Owner, Long>> iterator = this.toasts.entrySet().iterator();
      while(iterator.hasNext()) {
         java.util.Map.Entry<Owner, Long> toast = iterator.next();
         GlStateManager.pushMatrix();
         // Each toast is drawn 160 pixels in from the right edge, 32 below the previous one still
         // shown.
         GlStateManager.translate((float)(this.client.displayWidth - 160), (float)y, 0.0F);
         Phase phase = toast.getKey().render(this, GameClient.getSystemTime() - toast.getValue());
         GlStateManager.popMatrix();
         // A finished toast is removed through the iterator, so the next one moves up into its
         // row.
         if(phase == Phase.HIDE) {
            iterator.remove();
         } else {
            y += 32;
         }
      }
   }
}
