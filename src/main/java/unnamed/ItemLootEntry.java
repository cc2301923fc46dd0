/*
 * A weighted loot entry that produces one stack of a fixed item. apply starts from a new stack and
 * runs the loot functions in array order. Each function runs only when its own conditions pass,
 * and it receives the previous result. The stack is added only if it ends up non-empty. Weight,
 * quality and conditions are passed in by the caller; only the item travels in the name field.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSyntaxException;

import java.util.Collection;
import java.util.Random;

/**
 * A loot entry that gives one stack of an item, passed through its loot functions, each applied
 * where its own conditions hold.
 */
public class ItemLootEntry extends RandomRangeFunction {
   final Item item;
   final RandomEffect[] functions;

   public ItemLootEntry(Item item, int weight, int quality, RandomEffect[] functions, ChunkPredicate[] conditions) {
      super(weight, quality, conditions);
      this.item = item;
      this.functions = functions;
   }

   @Override
   public void apply(Collection stacks, Random random, SlotResolver context) {
      ItemStack stack = new ItemStack(this.item);
      for (RandomEffect function : this.functions) {
         // A function whose conditions fail is skipped, and the stack moves on to the next
         // function unchanged.
         if (Rules.checkAll(function.getEffects(), random, context)) {
            stack = function.applyEffect(stack, random, context);
         }
      }
      // A function may leave the stack empty; such a roll adds nothing to the output.
      if (!stack.isEmpty()) {
         stacks.add(stack);
      }
   }

   @Override
   protected void serialize(JsonObject json, JsonSerializationContext context) {
      // Writes the item's registered numeric id as text, so an item under id 5 gives "5". byName
      // reads this back through its numeric fallback.
      json.addProperty("name", String.valueOf(Item.getId(this.item)));
   }

   public static ItemLootEntry fromJson(JsonObject json, JsonDeserializationContext context, int weight, int quality, ChunkPredicate[] conditions) {
      String name = json.get("name").getAsString();
      Item item = Item.byName(name);
      if (item == null) {
         throw new JsonSyntaxException("Unknown item '" + name + "'");
      }
      // Without a functions array the entry has none, and it gives the bare stack.
      RandomEffect[] functions = json.has("functions") ? context.deserialize(json.get("functions"), RandomEffect[].class) : new RandomEffect[0];
      return new ItemLootEntry(item, weight, quality, functions, conditions);
   }
}
