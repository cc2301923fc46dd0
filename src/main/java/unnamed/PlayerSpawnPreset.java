/*
 * Biome variant with mycelium as its top block and altered per-chunk decoration counts, leaving
 * mushroom cows as its only spawn entry.
 */
package unnamed;

public class PlayerSpawnPreset extends Biome {
   public PlayerSpawnPreset(StyleBuilder biome$builder) {
      super(biome$builder);
      this.surfaceBuilder.treesPerChunk = -100;
      this.surfaceBuilder.flowersPerChunk = -100;
      this.surfaceBuilder.grassPerChunk = -100;
      this.surfaceBuilder.mushroomsPerChunk = 1;
      this.surfaceBuilder.bigMushroomsPerChunk = 1;
      this.topBlock = Blocks.MYCELIUM.getDefaultState();
      // All three spawn lists are emptied before the add below, so the cow entry is the only one
      // left.
      this.monsterSpawns.clear();
      this.creatureSpawns.clear();
      this.waterSpawns.clear();
      this.creatureSpawns.add(new ClassEntry(MushroomCow.class, 8, 4, 8));
   }
}
