/*
 * Biome variant with end stone as both top and filler block and an empty decorator, keeping one
 * teleporting-mob monster entry as its only spawn.
 */
package unnamed;

public class TileEntityPreset extends Biome {
   public TileEntityPreset(StyleBuilder biome$builder) {
      super(biome$builder);
      this.monsterSpawns.clear();
      this.creatureSpawns.clear();
      this.waterSpawns.clear();
      // All four lists are cleared first, so the single monster entry added next is the only
      // spawn.
      this.ambientSpawns.clear();
      this.monsterSpawns.add(new ClassEntry(TeleportingMob.class, 10, 4, 4));
      this.topBlock = Blocks.END_STONE.getDefaultState();
      this.fillerBlock = Blocks.END_STONE.getDefaultState();
      this.surfaceBuilder = new EmptyDecorator();
   }

   @Override
   public int getTemperatureColor(float height) {
      // Returns a fixed 0 whatever height is passed.
      return 0;
   }
}
