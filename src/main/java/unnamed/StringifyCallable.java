package unnamed;

class StringifyCallable implements CallableTask {
   final Entity4 owner;

   StringifyCallable(Entity4 owner) {
      this.owner = owner;
   }

   /**
    * Throws if getValue returns null.
    */
   public String toText() throws Exception {
      return owner.getValue().toString();
   }

   @Override
   public Object call() throws Exception {
      return toText();
   }
}
