/*
 * Registers a JSON serializer for ActionLogger under an id built at class load. Reading returns an
 * ActionLogger holding only the supplied predicates, and writing adds nothing.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

  public class EntitySerializer extends BaseSerializer<ActionLogger> {

 	private static final String name;

 	static {
 		char[] chars = "".toCharArray();
 		for (int index = 0; index < chars.length; index++) {
 			int mask;
 			switch (index % 7) {
 				case 0:
 					mask = 15;
 					break;
 				case 1:
 					mask = 117;
 					break;
 				case 2:
 					mask = 74;
 					break;
 				case 3:
 					mask = 82;
 					break;
 				case 4:
 					mask = 36;
 					break;
 				case 5:
 					mask = 83;
 					break;
 				default:
 					mask = 70;
 					break;
 			}
 			// Each char is XORed with 108 combined with a mask that repeats every 7 positions, so
 			// position 8 uses the same mask as position 1.
 			chars[index] = (char) (chars[index] ^ (108 ^ mask));
 		}
 		name = new String(chars).intern();
 	}

 	protected EntitySerializer() {
 		super(new NamespacedId(name), ActionLogger.class);
 	}

 	@Override
 	public ActionLogger deserialize(JsonObject json, JsonDeserializationContext context, ChunkPredicate[] predicates) {
 		return new ActionLogger(predicates);
 	}

 	/**
 	 * Leaves parentObject untouched, which matches deserialize reading no fields back.
 	 */
 	@Override
 	public void serialize(JsonObject parentObject, ActionLogger instance, JsonSerializationContext conditions) {}
   }
