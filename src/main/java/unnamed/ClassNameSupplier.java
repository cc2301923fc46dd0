package unnamed;

class ClassNameSupplier implements CallableTask {
   final EntityManager manager;

   ClassNameSupplier(EntityManager manager) {
      this.manager = manager;
   }

   public String getClassName() throws Exception {
      return this.manager.holder.entity.getClass().getCanonicalName();
   }

   @Override
   public Object call() throws Exception {
      return this.getClassName();
   }
}
