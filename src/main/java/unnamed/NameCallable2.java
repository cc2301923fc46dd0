/*
 * Callable that, when run, returns the world's spawn point formatted by
 * ReportCategory.formatLocation, reading the spawn point afresh for each coordinate.
 */
package unnamed;

class NameCallable2 implements CallableTask {

   final World settings;


   NameCallable2(World settings) {
      this.settings = settings;
   }

   public String computeName() throws Exception {
      return ReportCategory.formatLocation(this.settings.getSpawnPoint().getX(), this.settings.getSpawnPoint().getY(), this.settings.getSpawnPoint().getZ());
   }

   @Override
   public Object call() throws Exception {
      return this.computeName();
   }
}
