/*
 * Biome variant that removes all creature spawns and reports the ocean temperature category.
 */
package unnamed;

public class ModelPreset extends Biome {
   public ModelPreset(StyleBuilder biome$builder) {
      super(biome$builder);
      this.creatureSpawns.clear();
   }

   @Override
   public TemperatureCategory getTempCategory() {
      return TemperatureCategory.OCEAN;
   }
}
