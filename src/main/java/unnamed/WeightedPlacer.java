/*
 * Random-range function that only passes its min, max and conditions to RandomRangeFunction; apply
 * and serialize do nothing.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Collection;
import java.util.Random;

public class WeightedPlacer extends RandomRangeFunction {
   public WeightedPlacer(int min, int max, ChunkPredicate[] conditions) {
      super(min, max, conditions);
   }

   @Override
   public void apply(Collection items, Random random, SlotResolver resolver) {
   }

   @Override
   protected void serialize(JsonObject json, JsonSerializationContext context) {
   }

   /**
    * Builds an instance from bounds and conditions already parsed by the caller; the JSON object
    * itself is not read.
    */
   public static WeightedPlacer fromJson(JsonObject json, JsonDeserializationContext context, int min, int max, ChunkPredicate[] conditions) {
      return new WeightedPlacer(min, max, conditions);
   }
}
