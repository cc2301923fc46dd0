/*
 * Callable that reports the canonical class name of the renderer client's current screen, read at
 * call time.
 */
package unnamed;

class ClassNameSupplier implements CallableTask {
   final GameRenderer manager;

   ClassNameSupplier(GameRenderer manager) {
      this.manager = manager;
   }

   public String getClassName() throws Exception {
      return this.manager.client.screen.getClass().getCanonicalName();
   }

   @Override
   public Object call() throws Exception {
      return this.getClassName();
   }
}
