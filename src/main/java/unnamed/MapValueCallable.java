/*
 * Looks up the tag stored under key in the owner compound's tags map and returns the type name for
 * that tag's id.
 */
package unnamed;

class MapValueCallable implements CallableTask {
   final String key;
   final NbtCompound owner;

   MapValueCallable(NbtCompound instance, String name) {
      this.owner = instance;
      this.key = name;
   }

   public String getName() throws Exception {
      return Tag.typeNames[((Tag)this.owner.tags.get(this.key)).getId()];
   }

   @Override
   public Object call() throws Exception {
      return this.getName();
   }
}
