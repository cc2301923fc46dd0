/*
 * A creature that hands its spawner behaviour to a tracker it creates for itself. The tracker's
 * state is saved and loaded in the same NBT compound as the creature. Status events go to the
 * tracker instead of the base handler, and it ticks once per update after the creature's own
 * update.
 */
package unnamed;

public class TrackedMob extends Creature {
   private final MobSpawnerLogic tracker = new EntityTracker4(this);

   public TrackedMob(World world) {
      super(world);
   }

   public TrackedMob(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   public static void registerEntity(Registry2 registry) {
      registerEntity(registry, TrackedMob.class);
      // Registration also adds a KeyedTransformer as an entity data fixer, so saved data passes
      // through it.
      registry.register(DataFixTypes.ENTITY, new KeyedTransformer());
   }

   @Override
   public MobType getMobType() {
      return MobType.SPAWNER;
   }

   @Override
   public BlockState getAmbientSound() {
      return Blocks.SPAWNER.getDefaultState();
   }

   @Override
   protected void readSaveData(NbtCompound compound) {
      // The base data is read first and the tracker then reads its own keys from the same
      // compound; writing follows the same order.
      super.readSaveData(compound);
      this.tracker.readFromNbt(compound);
   }

   @Override
   protected void writeSaveData(NbtCompound compound) {
      super.writeSaveData(compound);
      this.tracker.writeToNbt(compound);
   }

   @Override
   public void handleStatus(byte id) {
      this.tracker.onEventTriggered(id);
   }

   @Override
   public void onUpdate() {
      super.onUpdate();
      this.tracker.tick();
   }
}
