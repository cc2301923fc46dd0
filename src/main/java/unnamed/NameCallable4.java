/*
 * Defers reading the target of the player on the level renderer's server until call runs,
 * returning it as the task result.
 */
package unnamed;

class NameCallable4 implements CallableTask {
   final LevelRenderer levelRenderer;

   NameCallable4(LevelRenderer levelRenderer) {
      this.levelRenderer = levelRenderer;
   }

   public String fetchName() throws Exception {
      return this.levelRenderer.server.player.getTarget();
   }

   @Override
   public Object call() throws Exception {
      return this.fetchName();
   }
}
