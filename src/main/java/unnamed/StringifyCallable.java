/*
 * Lets a callable task report the text form of whatever the owning entity rides, running toText
 * when called.
 */
package unnamed;

class StringifyCallable implements CallableTask {
   final Entity2 owner;

   StringifyCallable(Entity2 owner) {
      this.owner = owner;
   }

   /**
    * Throws if the entity rides nothing.
    */
   public String toText() throws Exception {
      return owner.getRidingEntity().toString();
   }

   @Override
   public Object call() throws Exception {
      return toText();
   }
}
