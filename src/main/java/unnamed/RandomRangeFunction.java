/*
 * Holds a base value, a per-level increment and conditions for subclasses that change a collection
 * of stacks and write themselves to JSON.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Collection;
import java.util.Random;

public abstract class RandomRangeFunction {
   protected final int baseValue;
   protected final int perLevelValue;
   protected final ChunkPredicate[] conditions;

   protected RandomRangeFunction(int value, int perLevel, ChunkPredicate[] conditions) {
      this.baseValue = value;
      this.perLevelValue = perLevel;
      this.conditions = conditions;
   }

   /**
    * Floors base + level × perLevel and clamps it at 0: base 1, perLevel 2, level 1.5 gives 4;
    * base -3, perLevel 1, level 1 gives 0.
    */
   public int calculateValue(float level) {
      return Math.max(MathUtil2.floorFloat((float)this.baseValue + level * (float)this.perLevelValue), 0);
   }

   public abstract void apply(Collection stacks, Random random, SlotResolver context);

   protected abstract void serialize(JsonObject json, JsonSerializationContext context);
}
