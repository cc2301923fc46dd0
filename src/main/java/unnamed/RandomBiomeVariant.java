/*
 * A birch-variant BiomeGenerator whose carver choice is an even coin flip between the two shared
 * TreeGenerator2 instances.
 */
package unnamed;

import java.util.Random;

public class RandomBiomeVariant extends BiomeGenerator {
   public RandomBiomeVariant(StyleBuilder properties) {
      super(SurfaceBuilderType.BIRCH, properties);
   }

   @Override
   public Feature2 pickRandomCarver(Random random) {
      boolean flag = ControlFlags.isPrimarySet();
      return random.nextBoolean()?TREE_WITH_LOGS:TREE_PLAIN;
   }
}
