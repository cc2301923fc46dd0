/*
 * Defines a loot function that adds the full output of another loot table, found by id, to the
 * result collection. The table id is read from and written to a JSON property whose name is built
 * once in the static initializer.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Collection;
import java.util.Random;

public class Random2 extends RandomRangeFunction {

	protected final NamespacedId data;

	private static final String jsonKey;

	public Random2(NamespacedId resourceLocation, int count, int limit, ChunkPredicate[] conditions) {
		super(count, limit, conditions);
		this.data = resourceLocation;
	}

	@Override
	public void apply(Collection list, Random random, SlotResolver lootGathererParameters) {
		// The table is looked up at apply time, so it is resolved each time the function runs.
		LootTable lootSupplier = lootGathererParameters.getSprite().getData(this.data);
		Collection collection = lootSupplier.generate(random, lootGathererParameters);
		list.addAll(collection);
	}

	@Override
	protected void serialize(JsonObject jsonObject, JsonSerializationContext jsonSerializationContext) {
		jsonObject.addProperty(jsonKey, this.data.toString());
	}

	public static Random2 fromJson(JsonObject jsonObject, JsonDeserializationContext jsonDeserializationContext, int count, int limit, ChunkPredicate[] conditions) {
		// Reads the id under the same key that serialize writes, so the two stay symmetric.
		NamespacedId resourceLocation = new NamespacedId(JsonUtils.getString(jsonObject, jsonKey));
		return new Random2(resourceLocation, count, limit, conditions);
	}

	static {
		char key[] = "".toCharArray();
		int length = key.length;
		int nibble = 0;
		int ascii;
		// The characters are transformed in place, one index at a time, and then wrapped into the
		// key string.
		do {
			switch (nibble % 7) {
			case 0:
				ascii = 86;
				break;
			case 1:
				ascii = 114;
				break;
			case 2:
				ascii = 56;
				break;
			case 3:
				ascii = 5;
				break;
			case 4:
				ascii = 12;
				break;
			case 5:
				ascii = 62;
				break;
			default:
				ascii = 40;
			}

			key[nibble] = (char) (key[nibble] ^ (121 ^ ascii));
			++nibble;
		} while (nibble < length);

		String dye = new String(key);

		jsonKey = dye.intern();
	}
}
