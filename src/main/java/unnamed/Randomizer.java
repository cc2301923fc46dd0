/*
 * Stores a float range, with one value for both ends or two separate bounds, and draws random ints
 * or floats from it through MathUtil2.
 */
package unnamed;

import java.util.Random;

public class Randomizer {
   final float min;
   final float max;


   public Randomizer(float minMax) {
      this.min = minMax;
      this.max = minMax;
   }

   public Randomizer(float min, float max) {
      this.min = min;
      this.max = max;
   }

   public float getMin() {
      return this.min;
   }

   public float getMax() {
      return this.max;
   }

   public int randomIntInRange(Random random) {
      // Both bounds are floored first, so min 1.7 and max 3.2 pass 1 and 3.
      return MathUtil2.randomInt(random, MathUtil2.floorFloat(this.min), MathUtil2.floorFloat(this.max));
   }

   public float randomFloatInRange(Random random) {
      return MathUtil2.randomFloat(random, this.min, this.max);
   }

   public boolean inRange(int sum) {
      // Normally inclusive at both ends: min 1 and max 3 accept 1 through 3. The alternate flag
      // instead accepts any sum that is not equal to max.
      return Flags.isAlternate()?sum != this.max:sum <= this.max && sum >= this.min;
   }
}
