/*
 * Wraps a PlayerSettings as a callable task whose call() returns the settings' name, passed
 * through String.valueOf.
 */
package unnamed;

class EntityNameSupplier implements CallableTask {
   final PlayerSettings settings;

   EntityNameSupplier(PlayerSettings settings) {
      this.settings = settings;
   }

   public String getName() throws Exception {
      return String.valueOf(this.settings.getName());
   }

   @Override
   public Object call() throws Exception {
      return this.getName();
   }
}
