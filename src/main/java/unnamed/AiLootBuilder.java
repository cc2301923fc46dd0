package unnamed;

/** Puts together the {@link SlotResolver} that a loot table is rolled with, in the given world. */
public class AiLootBuilder {
   private final ServerWorld world;
   private float luck;

   public AiLootBuilder(ServerWorld world) {
      this.world = world;
   }

   public AiLootBuilder withLuck(float luck) {
      this.luck = luck;
      return this;
   }

   public SlotResolver build() {
      // Luck is 0 unless withLuck was called. The last three arguments are always null.
      return new SlotResolver(this.luck, this.world, this.world.getLootTableManager(), null, null, null);
   }
}
