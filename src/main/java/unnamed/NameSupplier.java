/*
 * Callable that returns the name in the held world's info, looked up each time it is called.
 */
package unnamed;

class NameSupplier implements CallableTask {
   final World world;

   NameSupplier(World world) {
      this.world = world;
   }

   public String getName() {
      return this.world.getWorldInfo().getName();
   }

   @Override
   public Object call() throws Exception {
      return this.getName();
   }
}
