package unnamed;

/**
 * The toast area: where toasts draw themselves, with the client they draw from.
 */
public class TaskSlotPool extends GuiRenderer {
   final GameClient client;

   public TaskSlotPool(GameClient client) {
      this.client = client;
   }

   public GameClient getOwner() {
      return this.client;
   }
}
