/*
 * Reads typed values out of Gson trees and parses JSON text with a chosen strictness. Most getters
 * come in three layers. The first takes the element itself, checks its kind and converts it. The
 * second takes an object and member name, checks presence and delegates to the first. The third
 * returns the caller's fallback when the member is absent. Failures raise JsonSyntaxException
 * built from the member name, fixed message pieces fetched through decrypt, and the summary from
 * describe. Those pieces sit in a masked table that the static initializer fills once and decrypt
 * unmasks on demand, caching each result.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

public class JsonUtils {

   /**
    * Masked message entries produced by the static initializer and read-only afterwards. decrypt
    * reads them by index, and the ids used in this class map onto indices 0 to 23, each exactly
    * once.
    */
   private static final String[] strings;
   /**
    * Parallel to strings: a slot stays null until decrypt first unmasks that index, then holds the
    * final text for every later call.
    */
   private static final String[] cache;

   // Splits the two encoded blobs into length-prefixed chunks and unmasks each chunk.
   static {
      String[] decoded = new String[24];
      int count = 0;
      String blob = "";
      int blobLength = blob.length();
      // Only the first chunk of each blob has a fixed length; every later chunk takes its length
      // from the char stored just before it.
      int chunkLength = 14;
      // Starting at -1 lets the increment at the top of the loop land on 0 for the first chunk; on
      // later passes the same increment steps over the length char.
      int offset = -1;
      int key = 10;
      boolean secondBlob = false;
      while (true) {
         offset++;
         char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
         for (int i = 0; i < chars.length; i++) {
            int mask;
            // The mask repeats every 7 positions within a chunk and is combined with the per-blob
            // key. Applying the same XOR again would restore the stored form, so this step both
            // masks and unmasks.
            switch (i % 7) {
               case 0: mask = 89; break;
               case 1: mask = 12; break;
               case 2: mask = 78; break;
               case 3: mask = 69; break;
               case 4: mask = 84; break;
               case 5: mask = 85; break;
               default: mask = 7; break;
            }
            chars[i] = (char) (chars[i] ^ (key ^ mask));
         }
         // Entries are appended in chunk order, so the position in decoded is the index that
         // decrypt later computes.
         decoded[count++] = new String(chars).intern();
         // Move past the chunk just read; if that is still inside the blob, the char there is the
         // next chunk's length and is skipped by the next increment.
         if ((offset += chunkLength) < blobLength) {
            chunkLength = blob.charAt(offset);
            continue;
         }
         // The first time a blob runs out, the loop restarts once on the second blob with its own
         // first length and key; running out a second time ends it.
         if (secondBlob) {
            break;
         }
         secondBlob = true;
         blob = "";
         blobLength = blob.length();
         chunkLength = 21;
         offset = -1;
         key = 47;
      }
      strings = decoded;
      // Same size as the table, so any index valid for strings is also a valid cache slot.
      cache = new String[24];
   }

   /**
    * True only when the member exists, is a primitive and holds a JSON string: "5" passes, the
    * number 5 does not, and a missing member or null object gives false instead of throwing.
    */
   public static boolean isString2(JsonObject object, String memberName) {
      return !isJsonPrimitive2(object, memberName)?false:object.getAsJsonPrimitive(memberName).isString();
   }

   /**
    * member must not be Java null, since it is dereferenced directly; only a JsonNull element
    * safely yields false.
    */
   public static boolean isJsonString(JsonElement member) {
      return !member.isJsonPrimitive()?false:member.getAsJsonPrimitive().isString();
   }

   public static boolean isJsonNumber(JsonElement member) {
      return !member.isJsonPrimitive()?false:member.getAsJsonPrimitive().isNumber();
   }

   public static boolean isBoolean2(JsonObject object, String memberName) {
      return !isJsonPrimitive2(object, memberName)?false:object.getAsJsonPrimitive(memberName).isBoolean();
   }

   /**
    * Goes through hasNonNull, so a null object or absent member returns false rather than
    * throwing.
    */
   public static boolean isJsonArray2(JsonObject object, String memberName) {
      return !hasNonNull(object, memberName)?false:object.get(memberName).isJsonArray();
   }

   public static boolean isJsonPrimitive2(JsonObject object, String memberName) {
      return !hasNonNull(object, memberName)?false:object.get(memberName).isJsonPrimitive();
   }

   /**
    * True when the object is non-null and holds the member at all. A member written as JSON null
    * is stored as a JsonNull element, so get returns that element and this still returns true. The
    * kind checks in the callers then reject it.
    */
   public static boolean hasNonNull(JsonObject object, String memberName) {
      return object == null?false:object.get(memberName) != null;
   }

   /**
    * Any primitive is accepted, so numbers and booleans come back as their text: 5 gives "5" and
    * true gives "true". Arrays, objects and JsonNull throw with the member name and a short
    * description of what was found.
    */
   public static String getString(JsonElement member, String memberName) {
      if(member.isJsonPrimitive()) {
         return member.getAsString();
      } else {
         throw new JsonSyntaxException(decrypt(-104, -30185) + memberName + decrypt(-102, 4277) + describe(member));
      }
   }

   /**
    * The presence check lets a missing member get its own message, separate from the wrong-kind
    * message raised by the element form.
    */
   public static String getString(JsonObject object, String memberName) {
      if(object.has(memberName)) {
         JsonElement jsonelement = object.get(memberName);
         return getString(jsonelement, memberName);
      } else {
         throw new JsonSyntaxException(decrypt(-122, -24070) + memberName + decrypt(-98, 9493));
      }
   }

   /**
    * Only absence selects the fallback. With {"a":null}, getString(obj, "a", "x") still throws,
    * because the JsonNull member is present but not a primitive.
    */
   public static String getString(JsonObject object, String memberName, String fallback) {
      return object.has(memberName)?getString(object.get(memberName), memberName):fallback;
   }

   /**
    * The primitive's text is looked up with Item.byName, and a null lookup counts as unknown. The
    * raw text goes into the error message, while non-primitives are rejected before any lookup.
    */
   public static Item getEnum(JsonElement member, String memberName) {
      if(member.isJsonPrimitive()) {
         String s = member.getAsString();
         Item item = Item.byName(s);
         if(item != null) {
            return item;
         } else {
            throw new JsonSyntaxException(decrypt(-104, -30185) + memberName + decrypt(-119, 2910) + s + "");
         }
      } else {
         throw new JsonSyntaxException(decrypt(-104, -30185) + memberName + decrypt(-97, -18470) + describe(member));
      }
   }

   public static Item getEnum(JsonObject object, String memberName) {
      if(object.has(memberName)) {
         JsonElement jsonelement = object.get(memberName);
         return getEnum(jsonelement, memberName);
      } else {
         throw new JsonSyntaxException(decrypt(-122, -24070) + memberName + decrypt(-126, -4697));
      }
   }

   /**
    * Only the kind is checked here, not that the primitive is a boolean. A string or number
    * primitive is converted by Gson's getAsBoolean, which parses string text like
    * Boolean.parseBoolean, so "yes" reads as false rather than failing.
    */
   public static boolean getBoolean(JsonElement instance, String name) {
      if(instance.isJsonPrimitive()) {
         return instance.getAsBoolean();
      } else {
         throw new JsonSyntaxException(decrypt(-104, -30185) + name + decrypt(-127, 10887) + describe(instance));
      }
   }

   public static boolean getBoolean(JsonObject object, String name) {
      if(object.has(name)) {
         return getBoolean(object.get(name), name);
      } else {
         throw new JsonSyntaxException(decrypt(-122, -24070) + name + decrypt(-118, 28330));
      }
   }

   /**
    * As with the other fallback forms, a present member of the wrong kind or JSON null still
    * throws instead of returning fallback.
    */
   public static boolean getBoolean(JsonObject object, String memberName, boolean fallback) {
      return object.has(memberName)?getBoolean(object.get(memberName), memberName):fallback;
   }

   /**
    * Unlike getString, this demands a number primitive, so the string "1.5" is rejected even
    * though it could be parsed.
    */
   public static float getFloat(JsonElement member, String memberName) {
      if(member.isJsonPrimitive() && member.getAsJsonPrimitive().isNumber()) {
         return member.getAsFloat();
      } else {
         throw new JsonSyntaxException(decrypt(-104, -30185) + memberName + decrypt(-123, -7261) + describe(member));
      }
   }

   public static float getFloat(JsonObject object, String memberName) {
      if(object.has(memberName)) {
         JsonElement jsonelement = object.get(memberName);
         return getFloat(jsonelement, memberName);
      } else {
         throw new JsonSyntaxException(decrypt(-122, -24070) + memberName + decrypt(-114, -16385));
      }
   }

   public static float getFloat(JsonObject object, String memberName, float fallback) {
      return object.has(memberName)?getFloat(object.get(memberName), memberName):fallback;
   }

   /**
    * Checks only that the primitive is a number, not that it is integral. A value such as 2.7 is
    * not rejected but narrowed by Gson's number conversion.
    */
   public static int getInt(JsonElement member, String memberName) {
      if(member.isJsonPrimitive() && member.getAsJsonPrimitive().isNumber()) {
         return member.getAsInt();
      } else {
         throw new JsonSyntaxException(decrypt(-104, -30185) + memberName + decrypt(-128, 24543) + describe(member));
      }
   }

   public static int getInt(JsonObject object, String memberName) {
      if(object.has(memberName)) {
         JsonElement jsonelement = object.get(memberName);
         return getInt(jsonelement, memberName);
      } else {
         throw new JsonSyntaxException(decrypt(-122, -24070) + memberName + decrypt(-124, 20004));
      }
   }

   /**
    * Absence alone selects fallback; a non-numeric present member still throws.
    */
   public static int getInt(JsonObject object, String memberName, int fallback) {
      return object.has(memberName)?getInt(object.get(memberName), memberName):fallback;
   }

   /** The array of length numbers as ints; null when there is no element. */
   @Nullable
   public static int[] getIntArray(@Nullable JsonElement element, int length) {
      // Reuses the float path, so the null and exact-length rules are the same. The values pass
      // through float, so integers above 2^24 may not survive exactly: 16777217 reads back as
      // 16777216.
      float[] values = getFloatArray(element, length);
      if(values == null) {
         return null;
      }
      int[] ints = new int[length];
      for(int i = 0; i < length; ++i) {
         // The cast truncates toward zero: 2.9 becomes 2 and -1.5 becomes -1.
         ints[i] = (int)values[i];
      }
      return ints;
   }

   /** The array of length numbers; null when there is no element. */
   @Nullable
   public static float[] getFloatArray(@Nullable JsonElement element, int length) {
      // Java null and a JSON null element both mean absent here, which is what lets
      // getFloatArrayOr return its fallback.
      if(element == null || element.isJsonNull()) {
         return null;
      }
      // A non-array element makes Gson's getAsJsonArray throw IllegalStateException, not the
      // JsonSyntaxException used by the getters above.
      JsonArray array = element.getAsJsonArray();
      // The length must match exactly. With length 3 and the input [1,2], the message reads
      // "Expected 3 values, found 2: [1,2]". A length of 0 with an empty array yields an empty
      // result.
      if(array.size() != length) {
         throw new JsonParseException("Expected " + length + " values, found " + array.size() + ": " + array);
      }
      float[] values = new float[length];
      for(int i = 0; i < length; ++i) {
         // Entries are not checked for being numbers; each is converted by Gson's getAsFloat,
         // which also parses numeric string primitives.
         values[i] = array.get(i).getAsFloat();
      }
      return values;
   }

   /**
    * The fallback covers only an absent or JSON-null element; a wrong size or non-array element
    * still throws from getFloatArray.
    */
   public static float[] getFloatArrayOr(@Nullable JsonElement element, int length, float[] fallback) {
      float[] values = getFloatArray(element, length);
      return values != null ? values : fallback;
   }

   /**
    * Only a JSON object passes. The element is returned as Gson's own object, and no copy is made
    * here.
    */
   public static JsonObject getJsonObject(JsonElement member, String memberName) {
      if(member.isJsonObject()) {
         return member.getAsJsonObject();
      } else {
         throw new JsonSyntaxException(decrypt(-104, -30185) + memberName + decrypt(-117, -29080) + describe(member));
      }
   }

   public static JsonObject getJsonObject(JsonObject object, String memberName) {
      if(object.has(memberName)) {
         JsonElement jsonelement = object.get(memberName);
         return getJsonObject(jsonelement, memberName);
      } else {
         throw new JsonSyntaxException(decrypt(-122, -24070) + memberName + decrypt(-115, 20000));
      }
   }

   public static JsonObject getJsonObject(JsonObject object, String memberName, JsonObject fallback) {
      return object.has(memberName)?getJsonObject(object.get(memberName), memberName):fallback;
   }

   /**
    * Only a JSON array passes; any other kind throws with the member name and a description of the
    * element.
    */
   public static JsonArray getJsonArray(JsonElement member, String memberName) {
      if(member.isJsonArray()) {
         return member.getAsJsonArray();
      } else {
         throw new JsonSyntaxException(decrypt(-104, -30185) + memberName + decrypt(-100, -11590) + describe(member));
      }
   }

   public static JsonArray getJsonArray(JsonObject object, String memberName) {
      if(object.has(memberName)) {
         JsonElement jsonelement = object.get(memberName);
         return getJsonArray(jsonelement, memberName);
      } else {
         throw new JsonSyntaxException(decrypt(-122, -24070) + memberName + decrypt(-120, 19672));
      }
   }

   /**
    * The fallback may be null, so callers of this form must be ready for a null result when the
    * member is absent.
    */
   public static JsonArray getJsonArray(JsonObject object, String memberName, @Nullable JsonArray fallback) {
      return object.has(memberName)?getJsonArray(object.get(memberName), memberName):fallback;
   }

   /**
    * Only Java null is refused, reusing the prefix of the missing-member messages. A JsonNull
    * element is handed to the context, so what it becomes depends on the deserializer registered
    * for clazz.
    */
   public static Object deserialize(@Nullable JsonElement element, String name, JsonDeserializationContext context, Class clazz) {
      if(element != null) {
         return context.deserialize(element, clazz);
      } else {
         throw new JsonSyntaxException(decrypt(-122, -24070) + name);
      }
   }

   /**
    * Checks presence first so an absent member fails here; the delegate's null check then covers
    * callers that pass an element directly.
    */
   public static Object deserialize(JsonObject object, String name, JsonDeserializationContext context, Class clazz) {
      if(object.has(name)) {
         JsonElement jsonelement = object.get(name);
         return deserialize(jsonelement, name, context, clazz);
      } else {
         throw new JsonSyntaxException(decrypt(-122, -24070) + name);
      }
   }

   /**
    * The fallback is returned as given when the member is absent, without passing through the
    * context.
    */
   public static Object deserializeOrDefault(JsonObject object, String name, Object fallback, JsonDeserializationContext context, Class clazz) {
      return object.has(name)?deserialize(object.get(name), name, context, clazz):fallback;
   }

   /**
    * Builds the text used in wrong-kind messages: a kind prefix from the string table followed by
    * the element's text shortened by abbreviateMiddle to a target length of 10.
    */
   public static String describe(JsonElement element) {
      // Computed before the null checks because String.valueOf turns a null element into "null"
      // instead of throwing. Long array or object text keeps only its two ends around the marker.
      String s = StringUtils.abbreviateMiddle(String.valueOf(element), decrypt(-121, 4003), 10);
      if(element == null) {
         return decrypt(-116, 13663);
      } else if(element.isJsonNull()) {
         return decrypt(-125, -26217);
      } else if(element.isJsonArray()) {
         return decrypt(-103, 8757) + s + "";
      } else if(element.isJsonObject()) {
         return decrypt(-101, 23158) + s + "";
      } else if(element.isJsonPrimitive()) {
         JsonPrimitive jsonprimitive = element.getAsJsonPrimitive();
         // Numbers and booleans get their own prefixes, while a string primitive is returned as
         // the bare shortened text with no prefix.
         return jsonprimitive.isNumber()?decrypt(-113, 6326) + s + "":(jsonprimitive.isBoolean()?decrypt(-99, 14016) + s + "":s);
      } else {
         return s;
      }
   }

   @Nullable
   public static Object fromJson(Gson gson, Reader json, Class classOfT, boolean lenient) {
      try {
         JsonReader jsonreader = new JsonReader(json);
         // When lenient is true, JsonReader accepts relaxed syntax such as unquoted names or
         // single-quoted strings; false keeps strict parsing.
         jsonreader.setLenient(lenient);
         return gson.getAdapter(classOfT).read(jsonreader);
      } catch (IOException ioexception) {
         // Only IOException is wrapped, as a JsonParseException; syntax and type errors raised by
         // the adapter propagate unchanged.
         throw new JsonParseException(ioexception);
      }
   }

   @Nullable
   public static Object fromJson(Gson gsonIn, Reader jsonIn, Type typeOfT, boolean lenient) {
      try {
         JsonReader jsonreader = new JsonReader(jsonIn);
         jsonreader.setLenient(lenient);
         // Going through TypeToken keeps generic arguments, so a Type such as a parameterized List
         // selects an adapter for its element type, which the Class overload cannot.
         return gsonIn.getAdapter(TypeToken.get(typeOfT)).read(jsonreader);
      } catch (IOException ioexception) {
         throw new JsonParseException(ioexception);
      }
   }

   @Nullable
   public static Object fromJson(Gson gsonIn, String jsonIn, Type typeOfT, boolean lenient) {
      // Wraps the text in a StringReader, so the caller has no reader to close.
      return fromJson(gsonIn, new StringReader(jsonIn), typeOfT, lenient);
   }

   @Nullable
   public static Object fromJson(Gson gsonIn, String jsonIn, Class classOfT, boolean lenient) {
      return fromJson(gsonIn, new StringReader(jsonIn), classOfT, lenient);
   }

   @Nullable
   public static Object fromJson(Gson gson, Reader json, Type type) {
      // The shorter overloads all fix lenient to false, giving strict parsing.
      return fromJson(gson, json, type, false);
   }

   @Nullable
   public static Object fromJson(Gson gson, String json, Type type) {
      return fromJson(gson, json, type, false);
   }

   @Nullable
   public static Object fromJson(Gson gson, Reader json, Class type) {
      return fromJson(gson, json, type, false);
   }

   @Nullable
   public static Object fromJson(Gson gson, String json, Class type) {
      return fromJson(gson, json, type, false);
   }

   // Lazily unmasks an entry of the string table and caches the result.
   private static String decrypt(int id, int seed) {
      // Turns the id into a table index. For example, -104 is 0xFFFFFF98, and XOR with 0xFFFFFF8C
      // gives 0x14, so index 20. The mask keeps the result within 16 bits.
      int index = (id ^ 0xffffff8c) & 0xffff;
      // The seed matters only on the first call for an index; afterwards the cached text is
      // returned whatever seed is passed. In this class each id is always paired with the same
      // seed.
      if (cache[index] == null) {
         char[] chars = strings[index].toCharArray();
         int shift;
         // The first stored char, still masked, picks shift from the fixed table. Only its low 8
         // bits count, and any value not listed falls to the default.
         switch (chars[0] & 0xff) {
            case 0: shift = 242; break;
            case 1: shift = 103; break;
            case 2: shift = 138; break;
            case 3: shift = 17; break;
            case 4: shift = 25; break;
            case 5: shift = 176; break;
            case 6: shift = 137; break;
            case 7: shift = 237; break;
            case 8: shift = 213; break;
            case 9: shift = 190; break;
            case 10: shift = 27; break;
            case 11: shift = 86; break;
            case 12: shift = 149; break;
            case 13: shift = 35; break;
            case 14: shift = 91; break;
            case 15: shift = 88; break;
            case 16: shift = 43; break;
            case 17: shift = 227; break;
            case 18: shift = 105; break;
            case 19: shift = 183; break;
            case 20: shift = 95; break;
            case 21: shift = 97; break;
            case 22: shift = 109; break;
            case 23: shift = 170; break;
            case 24: shift = 171; break;
            case 25: shift = 252; break;
            case 26: shift = 77; break;
            case 27: shift = 39; break;
            case 28: shift = 31; break;
            case 29: shift = 185; break;
            case 30: shift = 9; break;
            case 31: shift = 10; break;
            case 32: shift = 67; break;
            case 33: shift = 116; break;
            case 34: shift = 163; break;
            case 35: shift = 20; break;
            case 36: shift = 230; break;
            case 37: shift = 55; break;
            case 38: shift = 166; break;
            case 39: shift = 92; break;
            case 40: shift = 136; break;
            case 41: shift = 211; break;
            case 42: shift = 58; break;
            case 43: shift = 216; break;
            case 44: shift = 143; break;
            case 45: shift = 73; break;
            case 46: shift = 114; break;
            case 47: shift = 145; break;
            case 48: shift = 99; break;
            case 49: shift = 90; break;
            case 50: shift = 63; break;
            case 51: shift = 4; break;
            case 52: shift = 203; break;
            case 53: shift = 188; break;
            case 54: shift = 30; break;
            case 55: shift = 11; break;
            case 56: shift = 196; break;
            case 57: shift = 111; break;
            case 58: shift = 160; break;
            case 59: shift = 40; break;
            case 60: shift = 165; break;
            case 61: shift = 69; break;
            case 62: shift = 12; break;
            case 63: shift = 70; break;
            case 64: shift = 209; break;
            case 65: shift = 172; break;
            case 66: shift = 37; break;
            case 67: shift = 8; break;
            case 68: shift = 253; break;
            case 69: shift = 198; break;
            case 70: shift = 21; break;
            case 71: shift = 104; break;
            case 72: shift = 228; break;
            case 73: shift = 32; break;
            case 74: shift = 177; break;
            case 75: shift = 118; break;
            case 76: shift = 16; break;
            case 77: shift = 202; break;
            case 78: shift = 192; break;
            case 79: shift = 84; break;
            case 80: shift = 78; break;
            case 81: shift = 225; break;
            case 82: shift = 52; break;
            case 83: shift = 146; break;
            case 84: shift = 6; break;
            case 85: shift = 24; break;
            case 86: shift = 210; break;
            case 87: shift = 112; break;
            case 88: shift = 231; break;
            case 89: shift = 157; break;
            case 90: shift = 47; break;
            case 91: shift = 195; break;
            case 92: shift = 57; break;
            case 93: shift = 187; break;
            case 94: shift = 247; break;
            case 95: shift = 89; break;
            case 96: shift = 206; break;
            case 97: shift = 250; break;
            case 98: shift = 229; break;
            case 99: shift = 53; break;
            case 100: shift = 220; break;
            case 101: shift = 108; break;
            case 102: shift = 49; break;
            case 103: shift = 245; break;
            case 104: shift = 71; break;
            case 105: shift = 75; break;
            case 106: shift = 189; break;
            case 107: shift = 179; break;
            case 108: shift = 87; break;
            case 109: shift = 181; break;
            case 110: shift = 212; break;
            case 111: shift = 168; break;
            case 112: shift = 248; break;
            case 113: shift = 162; break;
            case 114: shift = 218; break;
            case 115: shift = 65; break;
            case 116: shift = 133; break;
            case 117: shift = 151; break;
            case 118: shift = 130; break;
            case 119: shift = 85; break;
            case 120: shift = 144; break;
            case 121: shift = 161; break;
            case 122: shift = 123; break;
            case 123: shift = 45; break;
            case 124: shift = 110; break;
            case 125: shift = 46; break;
            case 126: shift = 158; break;
            case 127: shift = 194; break;
            case 128: shift = 98; break;
            case 129: shift = 106; break;
            case 130: shift = 221; break;
            case 131: shift = 38; break;
            case 132: shift = 127; break;
            case 133: shift = 125; break;
            case 134: shift = 207; break;
            case 135: shift = 79; break;
            case 136: shift = 0; break;
            case 137: shift = 238; break;
            case 138: shift = 48; break;
            case 139: shift = 174; break;
            case 140: shift = 243; break;
            case 141: shift = 100; break;
            case 142: shift = 135; break;
            case 143: shift = 119; break;
            case 144: shift = 164; break;
            case 145: shift = 156; break;
            case 146: shift = 239; break;
            case 147: shift = 64; break;
            case 148: shift = 19; break;
            case 149: shift = 28; break;
            case 150: shift = 22; break;
            case 151: shift = 167; break;
            case 152: shift = 255; break;
            case 153: shift = 72; break;
            case 154: shift = 74; break;
            case 155: shift = 60; break;
            case 156: shift = 107; break;
            case 157: shift = 224; break;
            case 158: shift = 33; break;
            case 159: shift = 208; break;
            case 160: shift = 50; break;
            case 161: shift = 29; break;
            case 162: shift = 15; break;
            case 163: shift = 251; break;
            case 164: shift = 234; break;
            case 165: shift = 18; break;
            case 166: shift = 186; break;
            case 167: shift = 44; break;
            case 168: shift = 159; break;
            case 169: shift = 23; break;
            case 170: shift = 222; break;
            case 171: shift = 2; break;
            case 172: shift = 102; break;
            case 173: shift = 120; break;
            case 174: shift = 134; break;
            case 175: shift = 96; break;
            case 176: shift = 152; break;
            case 177: shift = 182; break;
            case 178: shift = 117; break;
            case 179: shift = 244; break;
            case 180: shift = 180; break;
            case 181: shift = 14; break;
            case 182: shift = 226; break;
            case 183: shift = 80; break;
            case 184: shift = 13; break;
            case 185: shift = 101; break;
            case 186: shift = 219; break;
            case 187: shift = 254; break;
            case 188: shift = 122; break;
            case 189: shift = 5; break;
            case 190: shift = 115; break;
            case 191: shift = 246; break;
            case 192: shift = 56; break;
            case 193: shift = 153; break;
            case 194: shift = 129; break;
            case 195: shift = 193; break;
            case 196: shift = 66; break;
            case 197: shift = 59; break;
            case 198: shift = 7; break;
            case 199: shift = 61; break;
            case 200: shift = 241; break;
            case 201: shift = 141; break;
            case 202: shift = 240; break;
            case 203: shift = 197; break;
            case 204: shift = 81; break;
            case 205: shift = 82; break;
            case 206: shift = 217; break;
            case 207: shift = 148; break;
            case 208: shift = 140; break;
            case 209: shift = 205; break;
            case 210: shift = 184; break;
            case 211: shift = 54; break;
            case 212: shift = 132; break;
            case 213: shift = 128; break;
            case 214: shift = 235; break;
            case 215: shift = 232; break;
            case 216: shift = 249; break;
            case 217: shift = 41; break;
            case 218: shift = 113; break;
            case 219: shift = 169; break;
            case 220: shift = 94; break;
            case 221: shift = 199; break;
            case 222: shift = 83; break;
            case 223: shift = 236; break;
            case 224: shift = 34; break;
            case 225: shift = 131; break;
            case 226: shift = 204; break;
            case 227: shift = 139; break;
            case 228: shift = 76; break;
            case 229: shift = 214; break;
            case 230: shift = 154; break;
            case 231: shift = 215; break;
            case 232: shift = 173; break;
            case 233: shift = 93; break;
            case 234: shift = 36; break;
            case 235: shift = 155; break;
            case 236: shift = 147; break;
            case 237: shift = 42; break;
            case 238: shift = 62; break;
            case 239: shift = 142; break;
            case 240: shift = 200; break;
            case 241: shift = 26; break;
            case 242: shift = 191; break;
            case 243: shift = 233; break;
            case 244: shift = 150; break;
            case 245: shift = 126; break;
            case 246: shift = 223; break;
            case 247: shift = 1; break;
            case 248: shift = 201; break;
            case 249: shift = 3; break;
            case 250: shift = 121; break;
            case 251: shift = 51; break;
            case 252: shift = 175; break;
            case 253: shift = 68; break;
            case 254: shift = 124; break;
            default: shift = 178; break;
         }
         // Both starting keys are one byte of the seed minus shift, wrapped into 0 to 255. For a
         // seed ending in 0x0105 with shift 3, evenKey is 5 - 3 = 2 and oddKey is 1 - 3 + 256 =
         // 254.
         int evenKey = (seed & 0xff) - shift;
         if (evenKey < 0) {
            evenKey += 256;
         }
         int oddKey = ((seed & 0xffff) >>> 8) - shift;
         if (oddKey < 0) {
            oddKey += 256;
         }
         // Even and odd positions use separate keys, and each key is updated after every use.
         // Because of this, unmasking must run front to back.
         for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
               chars[i] = (char) (chars[i] ^ evenKey);
               // The key is rotated right by 3 within 8 bits, so 0x01 becomes 0x20, and is then
               // XORed with the char just unmasked. Each result therefore depends on all earlier
               // chars of the same parity.
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
               chars[i] = (char) (chars[i] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
         }
         // The interned result fills the slot, so later calls skip the work and return this same
         // instance.
         cache[index] = new String(chars).intern();
      }
      return cache[index];
   }
}
