/*
 * Turns a JSON object into a ModelElement by reading two three-component vectors, an optional
 * nested object, a map keyed by Direction and a boolean, each found under a key whose name comes
 * from decodeString. parseElement calls the helpers in a fixed order and passes their results to
 * the ModelElement constructor. The helpers share no state except the two static string arrays.
 * Many checks run only when Flags.check() or Flags.verify() give a certain answer, so which inputs
 * are rejected depends on those calls. The static initializer fills encodedStrings once when the
 * class loads, and decodeString fills decodedStrings lazily, one index at a time.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import org.lwjgl.util.vector.Vector3f;

/**
 * Implements the raw Gson JsonDeserializer interface, so deserialize returns Object; it only
 * delegates to parseElement, which holds the real result type.
 */
class ModelElementDeserializer implements JsonDeserializer {
   /**
    * Holds the 19 masked strings built by the static initializer; decodeString reaches an entry
    * through the index (count ^ 9981) & 0xFFFF, so each count argument picks one fixed slot.
    */
   private static final String[] encodedStrings;
   /**
    * Cache parallel to encodedStrings with the same 19 slots; a slot stays null until decodeString
    * first asks for that index.
    */
   private static final String[] decodedStrings;

   static {
      // Both blocks together must yield at most 19 parts, since stored indexes this array directly
      // and a twentieth part would overflow it.
      String[] strings = new String[19];
      int stored = 0;
      String data = "";
      int dataLength = data.length();
      // Only the first part of a block has its length set here; every later part reads its length
      // from the character that directly follows the previous part.
      char partLength = 5;
      int pos = -1;
      // the first block is masked with 1, the second one with 127
      int mask = 1;
      boolean lastBlock = false;

      while(true) {
         ++pos;
         // Because pos starts at -1 and is incremented first, the first part covers offsets 0 to
         // 4; after it pos becomes 5, the length character sits at 5, and the next increment
         // starts the next part at 6.
         char[] chars = data.substring(pos, pos + partLength).toCharArray();
         int j = 0;

         do {
            int key;
            // The key repeats with period 7 over the character position, so positions 0 and 7
            // share the key 25.
            switch(j % 7) {
            case 0:
               key = 25;
               break;
            case 1:
               key = 91;
               break;
            case 2:
               key = 33;
               break;
            case 3:
               key = 84;
               break;
            case 4:
               key = 40;
               break;
            case 5:
               key = 53;
               break;
            default:
               key = 65;
            }

            // Each character is XORed with the block mask combined with the position key; for the
            // first block at position 0 this is 1 ^ 25 = 24, and for the second block at position
            // 0 it is 127 ^ 25 = 102.
            chars[j] = (char)(chars[j] ^ (mask ^ key));
            ++j;
         } while(j < chars.length);

         // Interning makes each stored part a shared canonical String instance.
         strings[stored++] = new String(chars).intern();
         pos += partLength;
         // When characters remain, the character at pos is the length of the next part, and the
         // loop's increment then steps past it.
         if(pos < dataLength) {
            partLength = data.charAt(pos);
         } else {
            // The loop ends only after the second block is exhausted; running out of the first
            // block switches to the second instead.
            if(lastBlock) {
               break;
            }

            // Switching blocks resets pos to -1 so the next increment starts at offset 0, sets the
            // first part length to 7 and the mask to 127, and marks this as the last block.
            data = "";
            dataLength = data.length();
            partLength = 7;
            pos = -1;
            mask = 127;
            lastBlock = true;
         }
      }

      encodedStrings = strings;
      // The decoded cache starts with every slot null; decodeString fills each slot on first use.
      decodedStrings = new String[19];
   }

   /**
    * Reads the second vector before the first, but the constructor gets them in the other order:
    * the parseFrom result comes first, then the parseTo result.
    */
   public ModelElement parseElement(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
      JsonObject jsonobject = element.getAsJsonObject();
      boolean flag = Flags.check();
      Vector3f vector3f = this.parseTo(jsonobject);
      Vector3f vector3f1 = this.parseFrom(jsonobject);
      SampledPoint sampled = this.parseSection(jsonobject);
      Map businessObjects = this.parseVariants(context, jsonobject);
      // Starts as "key present"; if Flags.check() is false it stays that way and is passed on as
      // is, so the key's actual value is never read on that path.
      boolean flag2 = jsonobject.has(decodeString(9983, 10383));
      if(flag) {
         // With the flag set, a key that is present but not a boolean is rejected before its value
         // is read.
         if(flag2 && !JsonUtils.isBoolean2(jsonobject, decodeString(9983, 10383))) {
            throw new JsonParseException(decodeString(9972, 24108));
         }

         // With the flag set, the stored boolean is used, and a missing key defaults to true.
         flag2 = JsonUtils.getBoolean(jsonobject, decodeString(9983, 10383), true);
      }

      return new ModelElement(vector3f1, vector3f, businessObjects, sampled, flag2);
   }

   @Nullable
   private SampledPoint parseSection(JsonObject chunks) {
      boolean flag = Flags.verify();
      SampledPoint sampled = null;
      if(!chunks.has(decodeString(9980, 12599)) && !flag) {
         return sampled;
      }

      JsonObject jsonobject = JsonUtils.getJsonObject(chunks, decodeString(9980, 12599));
      Vector3f vector3f = this.parseVector(jsonobject, decodeString(9977, 5698));
      // Scales by 1/16, so a component of 8 becomes 0.5 and 16 becomes 1.0.
      vector3f.scale(0.0625F);
      Axis material = this.parseDirection(jsonobject);
      float f = this.parseAngle(jsonobject);
      // The boolean is optional and defaults to false when missing.
      boolean flag2 = JsonUtils.getBoolean(jsonobject, decodeString(9964, 20188), false);
      sampled = new SampledPoint(vector3f, material, f, flag2);
      return sampled;
   }

   /**
    * When Flags.verify() is false, only 0 and values whose MathUtil2.abs result is exactly 22.5 or
    * 45 pass. For example -22.5 passes and 30 throws, with the value placed between two decoded
    * message parts. When the flag is true, any float is returned unchanged.
    */
   private float parseAngle(JsonObject rotation) {
      boolean flag = Flags.verify();
      float f = JsonUtils.getFloat(rotation, decodeString(9969, -31597));
      if(!flag && f != 0.0F && MathUtil2.abs(f) != 22.5F && MathUtil2.abs(f) != 45.0F) {
         throw new JsonParseException(decodeString(9979, 10474) + f + decodeString(9976, -12378));
      } else {
         return f;
      }
   }

   private Axis parseDirection(JsonObject data) {
      // The string is read before the flag call, so a missing or non-string value is handled by
      // JsonUtils.getString whatever the flag says.
      String s = JsonUtils.getString(data, decodeString(9971, -12507));
      boolean flag = Flags.check();
      Axis material = Axis.fromName(s.toLowerCase(Locale.ROOT));
      // Only with the flag set does an unknown name throw; otherwise a null result from
      // Axis.fromName is returned to the caller.
      if(flag) {
         if(material == null) {
            throw new JsonParseException(decodeString(9982, -20835) + s);
         }
      }

      return material;
   }

   /**
    * Wraps parseVariantEntries and, when Flags.verify() is false, rejects an empty result, so with
    * that flag state an element must have at least one stored entry.
    */
   private Map parseVariants(JsonDeserializationContext context, JsonObject object) {
      boolean flag = Flags.verify();
      Map map = this.parseVariantEntries(context, object);
      if(!flag) {
         if(map.isEmpty()) {
            throw new JsonParseException(decodeString(9967, 17162));
         }
      }

      return map;
   }

   /**
    * Builds an EnumMap from each entry of the nested object. Each key is turned into a Direction
    * by parseSide, and each value is deserialized through the Gson context as a Slot4. If two keys
    * resolve to the same Direction, the later entry replaces the earlier one, because EnumMap.put
    * overwrites.
    */
   private Map parseVariantEntries(JsonDeserializationContext context, JsonObject object) {
      boolean flag = Flags.check();
      Map enummap = Maps.newEnumMap(Direction.class);
      JsonObject jsonobject = JsonUtils.getJsonObject(object, decodeString(9981, -8731));
      Iterator iterator = jsonobject.entrySet().iterator();

      while(true) {
         if(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Direction direction = this.parseSide((String)entry.getKey());
            // The put and the continue run only when the flag is set; otherwise the method returns
            // right after resolving the first key, without storing it.
            if(flag) {
               enummap.put(direction, context.deserialize((JsonElement)entry.getValue(), Slot4.class));
               continue;
            }
         }

         return enummap;
      }
   }

   /**
    * Maps a key string to a Direction through Direction.fromName. With the flag set, an unknown
    * name throws, and the message ends with the name. Without it, the lookup result is returned as
    * is, even when it is null.
    */
   private Direction parseSide(String side) {
      Direction direction = Direction.fromName(side);
      boolean flag = Flags.check();
      Direction direction1;
      if(flag) {
         if(direction != null) {
            direction1 = direction;
            return direction1;
         }

         throw new JsonParseException(decodeString(9974, 21186) + side);
      }

      direction1 = direction;
      return direction1;
   }

   /**
    * Reads the vector under its own decoded key. With the flag set, each component must lie within
    * the inclusive range -16 to 32. For example, (-16, 32, 0) passes, while (0, 40, 0) throws
    * because y exceeds 32. The whole vector is appended to the error message.
    */
   private Vector3f parseFrom(JsonObject object) {
      boolean flag = Flags.check();
      Vector3f vector3f = this.parseVector(object, decodeString(9975, 12762));
      if(flag) {
         if(vector3f.x < -16.0F || vector3f.y < -16.0F || vector3f.z < -16.0F || vector3f.x > 32.0F || vector3f.y > 32.0F || vector3f.z > 32.0F) {
            throw new JsonParseException(decodeString(9973, -30515) + vector3f);
         }
      } else if(!(vector3f.x <= -16.0F)) {
         // without the flag only an x at or below -16 is accepted
         throw new JsonParseException(decodeString(9973, -30515) + vector3f);
      }

      return vector3f;
   }

   /**
    * Same range rule as parseFrom, applied to a different key and with its own error prefix; the
    * flag is read after the vector is parsed, so parse errors come first.
    */
   private Vector3f parseTo(JsonObject object) {
      Vector3f vector3f = this.parseVector(object, decodeString(9970, -10312));
      boolean flag = Flags.check();
      if(flag) {
         if(vector3f.x < -16.0F || vector3f.y < -16.0F || vector3f.z < -16.0F || vector3f.x > 32.0F || vector3f.y > 32.0F || vector3f.z > 32.0F) {
            throw new JsonParseException(decodeString(9978, -16226) + vector3f);
         }
      } else if(!(vector3f.x <= -16.0F)) {
         // without the flag only an x at or below -16 is accepted
         throw new JsonParseException(decodeString(9978, -16226) + vector3f);
      }

      return vector3f;
   }

   /**
    * Reads a JSON array under the given key and builds a Vector3f from its first three elements.
    * With the flag set, any size other than 3 throws, and the message names the key and the actual
    * size.
    */
   private Vector3f parseVector(JsonObject object, String name) {
      boolean flag = Flags.check();
      JsonArray jsonarray = JsonUtils.getJsonArray(object, name);
      int j = jsonarray.size();
      if(flag) {
         if(j != 3) {
            throw new JsonParseException(decodeString(9965, 17289) + name + decodeString(9968, -24428) + jsonarray.size());
         }
      }

      // The array is sized from the JSON length, so building the Vector3f later needs at least
      // three slots; unread slots keep their default 0.0.
      float[] afloat = new float[j];
      int i = 0;

      while(true) {
         if(i < afloat.length) {
            // Each element is read with a label made of the key name followed by its index, for
            // example the key name then 2 for the third element, so a bad element can be told
            // apart in JsonUtils errors.
            afloat[i] = JsonUtils.getFloat(jsonarray.get(i), name + "" + i + "");
            ++i;
            // With the flag set, the loop reads all elements; otherwise it stops after the first,
            // and the other components stay 0.0.
            if(flag) {
               continue;
            }
         }

         return new Vector3f(afloat[0], afloat[1], afloat[2]);
      }
   }

   /**
    * Entry point that Gson calls for a registered type; the type argument is passed along but not
    * used by parseElement.
    */
   public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
      return this.parseElement(element, type, context);
   }

   private static JsonParseException unwrap(JsonParseException e) {
      return e;
   }

   /**
    * Returns the plain text for one slot, decoding it on first request and caching it for later
    * calls. The count selects the slot and the salt supplies the two starting keys, so every call
    * site pairs a fixed count with a fixed salt.
    */
   private static String decodeString(int count, int salt) {
      int mixed = count ^ 9981;
      // XOR with 9981 and a 16-bit mask give the slot. For example, count 9983 gives 2, and count
      // 9964 gives 17; both are below 19.
      int index = mixed & '\uffff';
      // Decoding happens once per slot; later calls skip straight to the cached interned string.
      if(ModelElementDeserializer.decodedStrings[index] == null) {
         char[] chars = encodedStrings[index].toCharArray();
         // The low eight bits of the first stored character pick a seed from the 256-way switch;
         // cases 0 to 254 are listed and the default covers 255.
         int selector = chars[0] & 255;
         int tableValue;
         switch(selector) {
         case 0:
            tableValue = 173;
            break;
         case 1:
            tableValue = 212;
            break;
         case 2:
            tableValue = 220;
            break;
         case 3:
            tableValue = 21;
            break;
         case 4:
            tableValue = 76;
            break;
         case 5:
            tableValue = 155;
            break;
         case 6:
            tableValue = 70;
            break;
         case 7:
            tableValue = 145;
            break;
         case 8:
            tableValue = 192;
            break;
         case 9:
            tableValue = 253;
            break;
         case 10:
            tableValue = 190;
            break;
         case 11:
            tableValue = 12;
            break;
         case 12:
            tableValue = 232;
            break;
         case 13:
            tableValue = 250;
            break;
         case 14:
            tableValue = 88;
            break;
         case 15:
            tableValue = 226;
            break;
         case 16:
            tableValue = 188;
            break;
         case 17:
            tableValue = 130;
            break;
         case 18:
            tableValue = 215;
            break;
         case 19:
            tableValue = 97;
            break;
         case 20:
            tableValue = 166;
            break;
         case 21:
            tableValue = 61;
            break;
         case 22:
            tableValue = 203;
            break;
         case 23:
            tableValue = 43;
            break;
         case 24:
            tableValue = 205;
            break;
         case 25:
            tableValue = 143;
            break;
         case 26:
            tableValue = 72;
            break;
         case 27:
            tableValue = 123;
            break;
         case 28:
            tableValue = 25;
            break;
         case 29:
            tableValue = 233;
            break;
         case 30:
            tableValue = 62;
            break;
         case 31:
            tableValue = 225;
            break;
         case 32:
            tableValue = 240;
            break;
         case 33:
            tableValue = 165;
            break;
         case 34:
            tableValue = 137;
            break;
         case 35:
            tableValue = 106;
            break;
         case 36:
            tableValue = 17;
            break;
         case 37:
            tableValue = 40;
            break;
         case 38:
            tableValue = 41;
            break;
         case 39:
            tableValue = 237;
            break;
         case 40:
            tableValue = 157;
            break;
         case 41:
            tableValue = 229;
            break;
         case 42:
            tableValue = 111;
            break;
         case 43:
            tableValue = 108;
            break;
         case 44:
            tableValue = 187;
            break;
         case 45:
            tableValue = 216;
            break;
         case 46:
            tableValue = 2;
            break;
         case 47:
            tableValue = 103;
            break;
         case 48:
            tableValue = 11;
            break;
         case 49:
            tableValue = 95;
            break;
         case 50:
            tableValue = 251;
            break;
         case 51:
            tableValue = 32;
            break;
         case 52:
            tableValue = 171;
            break;
         case 53:
            tableValue = 101;
            break;
         case 54:
            tableValue = 10;
            break;
         case 55:
            tableValue = 58;
            break;
         case 56:
            tableValue = 55;
            break;
         case 57:
            tableValue = 115;
            break;
         case 58:
            tableValue = 23;
            break;
         case 59:
            tableValue = 77;
            break;
         case 60:
            tableValue = 110;
            break;
         case 61:
            tableValue = 71;
            break;
         case 62:
            tableValue = 69;
            break;
         case 63:
            tableValue = 176;
            break;
         case 64:
            tableValue = 182;
            break;
         case 65:
            tableValue = 244;
            break;
         case 66:
            tableValue = 102;
            break;
         case 67:
            tableValue = 105;
            break;
         case 68:
            tableValue = 211;
            break;
         case 69:
            tableValue = 124;
            break;
         case 70:
            tableValue = 241;
            break;
         case 71:
            tableValue = 104;
            break;
         case 72:
            tableValue = 213;
            break;
         case 73:
            tableValue = 96;
            break;
         case 74:
            tableValue = 54;
            break;
         case 75:
            tableValue = 193;
            break;
         case 76:
            tableValue = 142;
            break;
         case 77:
            tableValue = 51;
            break;
         case 78:
            tableValue = 181;
            break;
         case 79:
            tableValue = 163;
            break;
         case 80:
            tableValue = 170;
            break;
         case 81:
            tableValue = 228;
            break;
         case 82:
            tableValue = 224;
            break;
         case 83:
            tableValue = 131;
            break;
         case 84:
            tableValue = 199;
            break;
         case 85:
            tableValue = 153;
            break;
         case 86:
            tableValue = 189;
            break;
         case 87:
            tableValue = 60;
            break;
         case 88:
            tableValue = 117;
            break;
         case 89:
            tableValue = 122;
            break;
         case 90:
            tableValue = 177;
            break;
         case 91:
            tableValue = 151;
            break;
         case 92:
            tableValue = 50;
            break;
         case 93:
            tableValue = 119;
            break;
         case 94:
            tableValue = 6;
            break;
         case 95:
            tableValue = 18;
            break;
         case 96:
            tableValue = 118;
            break;
         case 97:
            tableValue = 92;
            break;
         case 98:
            tableValue = 98;
            break;
         case 99:
            tableValue = 154;
            break;
         case 100:
            tableValue = 36;
            break;
         case 101:
            tableValue = 218;
            break;
         case 102:
            tableValue = 5;
            break;
         case 103:
            tableValue = 175;
            break;
         case 104:
            tableValue = 235;
            break;
         case 105:
            tableValue = 164;
            break;
         case 106:
            tableValue = 31;
            break;
         case 107:
            tableValue = 67;
            break;
         case 108:
            tableValue = 159;
            break;
         case 109:
            tableValue = 136;
            break;
         case 110:
            tableValue = 47;
            break;
         case 111:
            tableValue = 113;
            break;
         case 112:
            tableValue = 247;
            break;
         case 113:
            tableValue = 84;
            break;
         case 114:
            tableValue = 209;
            break;
         case 115:
            tableValue = 234;
            break;
         case 116:
            tableValue = 191;
            break;
         case 117:
            tableValue = 200;
            break;
         case 118:
            tableValue = 35;
            break;
         case 119:
            tableValue = 254;
            break;
         case 120:
            tableValue = 80;
            break;
         case 121:
            tableValue = 22;
            break;
         case 122:
            tableValue = 63;
            break;
         case 123:
            tableValue = 150;
            break;
         case 124:
            tableValue = 161;
            break;
         case 125:
            tableValue = 44;
            break;
         case 126:
            tableValue = 112;
            break;
         case 127:
            tableValue = 7;
            break;
         case 128:
            tableValue = 243;
            break;
         case 129:
            tableValue = 195;
            break;
         case 130:
            tableValue = 28;
            break;
         case 131:
            tableValue = 68;
            break;
         case 132:
            tableValue = 179;
            break;
         case 133:
            tableValue = 146;
            break;
         case 134:
            tableValue = 221;
            break;
         case 135:
            tableValue = 194;
            break;
         case 136:
            tableValue = 125;
            break;
         case 137:
            tableValue = 83;
            break;
         case 138:
            tableValue = 91;
            break;
         case 139:
            tableValue = 152;
            break;
         case 140:
            tableValue = 20;
            break;
         case 141:
            tableValue = 245;
            break;
         case 142:
            tableValue = 207;
            break;
         case 143:
            tableValue = 3;
            break;
         case 144:
            tableValue = 78;
            break;
         case 145:
            tableValue = 73;
            break;
         case 146:
            tableValue = 66;
            break;
         case 147:
            tableValue = 114;
            break;
         case 148:
            tableValue = 1;
            break;
         case 149:
            tableValue = 16;
            break;
         case 150:
            tableValue = 57;
            break;
         case 151:
            tableValue = 160;
            break;
         case 152:
            tableValue = 99;
            break;
         case 153:
            tableValue = 94;
            break;
         case 154:
            tableValue = 140;
            break;
         case 155:
            tableValue = 204;
            break;
         case 156:
            tableValue = 156;
            break;
         case 157:
            tableValue = 79;
            break;
         case 158:
            tableValue = 144;
            break;
         case 159:
            tableValue = 24;
            break;
         case 160:
            tableValue = 93;
            break;
         case 161:
            tableValue = 148;
            break;
         case 162:
            tableValue = 174;
            break;
         case 163:
            tableValue = 82;
            break;
         case 164:
            tableValue = 26;
            break;
         case 165:
            tableValue = 37;
            break;
         case 166:
            tableValue = 38;
            break;
         case 167:
            tableValue = 167;
            break;
         case 168:
            tableValue = 129;
            break;
         case 169:
            tableValue = 168;
            break;
         case 170:
            tableValue = 210;
            break;
         case 171:
            tableValue = 81;
            break;
         case 172:
            tableValue = 184;
            break;
         case 173:
            tableValue = 172;
            break;
         case 174:
            tableValue = 86;
            break;
         case 175:
            tableValue = 64;
            break;
         case 176:
            tableValue = 180;
            break;
         case 177:
            tableValue = 219;
            break;
         case 178:
            tableValue = 147;
            break;
         case 179:
            tableValue = 42;
            break;
         case 180:
            tableValue = 141;
            break;
         case 181:
            tableValue = 75;
            break;
         case 182:
            tableValue = 126;
            break;
         case 183:
            tableValue = 121;
            break;
         case 184:
            tableValue = 135;
            break;
         case 185:
            tableValue = 201;
            break;
         case 186:
            tableValue = 238;
            break;
         case 187:
            tableValue = 252;
            break;
         case 188:
            tableValue = 223;
            break;
         case 189:
            tableValue = 107;
            break;
         case 190:
            tableValue = 15;
            break;
         case 191:
            tableValue = 206;
            break;
         case 192:
            tableValue = 242;
            break;
         case 193:
            tableValue = 89;
            break;
         case 194:
            tableValue = 222;
            break;
         case 195:
            tableValue = 186;
            break;
         case 196:
            tableValue = 100;
            break;
         case 197:
            tableValue = 4;
            break;
         case 198:
            tableValue = 34;
            break;
         case 199:
            tableValue = 39;
            break;
         case 200:
            tableValue = 185;
            break;
         case 201:
            tableValue = 134;
            break;
         case 202:
            tableValue = 246;
            break;
         case 203:
            tableValue = 56;
            break;
         case 204:
            tableValue = 13;
            break;
         case 205:
            tableValue = 74;
            break;
         case 206:
            tableValue = 109;
            break;
         case 207:
            tableValue = 53;
            break;
         case 208:
            tableValue = 90;
            break;
         case 209:
            tableValue = 52;
            break;
         case 210:
            tableValue = 138;
            break;
         case 211:
            tableValue = 149;
            break;
         case 212:
            tableValue = 214;
            break;
         case 213:
            tableValue = 46;
            break;
         case 214:
            tableValue = 249;
            break;
         case 215:
            tableValue = 133;
            break;
         case 216:
            tableValue = 183;
            break;
         case 217:
            tableValue = 196;
            break;
         case 218:
            tableValue = 19;
            break;
         case 219:
            tableValue = 236;
            break;
         case 220:
            tableValue = 202;
            break;
         case 221:
            tableValue = 208;
            break;
         case 222:
            tableValue = 9;
            break;
         case 223:
            tableValue = 169;
            break;
         case 224:
            tableValue = 217;
            break;
         case 225:
            tableValue = 87;
            break;
         case 226:
            tableValue = 8;
            break;
         case 227:
            tableValue = 127;
            break;
         case 228:
            tableValue = 33;
            break;
         case 229:
            tableValue = 27;
            break;
         case 230:
            tableValue = 178;
            break;
         case 231:
            tableValue = 45;
            break;
         case 232:
            tableValue = 29;
            break;
         case 233:
            tableValue = 48;
            break;
         case 234:
            tableValue = 139;
            break;
         case 235:
            tableValue = 0;
            break;
         case 236:
            tableValue = 197;
            break;
         case 237:
            tableValue = 248;
            break;
         case 238:
            tableValue = 14;
            break;
         case 239:
            tableValue = 30;
            break;
         case 240:
            tableValue = 49;
            break;
         case 241:
            tableValue = 85;
            break;
         case 242:
            tableValue = 255;
            break;
         case 243:
            tableValue = 120;
            break;
         case 244:
            tableValue = 59;
            break;
         case 245:
            tableValue = 162;
            break;
         case 246:
            tableValue = 198;
            break;
         case 247:
            tableValue = 132;
            break;
         case 248:
            tableValue = 128;
            break;
         case 249:
            tableValue = 239;
            break;
         case 250:
            tableValue = 65;
            break;
         case 251:
            tableValue = 230;
            break;
         case 252:
            tableValue = 116;
            break;
         case 253:
            tableValue = 158;
            break;
         case 254:
            tableValue = 231;
            break;
         default:
            tableValue = 227;
         }

         int seed = tableValue;
         // The even-position key is the salt's low byte minus the seed, wrapped into 0 to 255. For
         // salt 10383 (0x288F) the low byte is 143, so a seed of 200 gives 143 - 200 + 256 = 199.
         int evenKey = (salt & 255) - seed;
         if(evenKey < 0) {
            evenKey += 256;
         }

         // The odd-position key uses the second byte of the salt's low 16 bits; for 10383 that
         // byte is 40 (0x28), then the seed is subtracted and the result wrapped the same way.
         int oddKey = ((salt & '\uffff') >>> 8) - seed;
         if(oddKey < 0) {
            oddKey += 256;
         }

         // Even and odd positions keep separate running keys. After each character is XORed, its
         // key is rotated right by 3 within eight bits and mixed with the character just written.
         // For example, a key of 1 rotates to 32 before that mix. So each output depends on the
         // earlier outputs of the same parity, and the first character, already used to pick the
         // seed, is also transformed.
         for(int pos = 0; pos < chars.length; ++pos) {
            int parity = pos % 2;
            int target = pos;
            char current = chars[pos];
            if(parity == 0) {
               chars[target] = (char)(current ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 255;
            } else {
               chars[target] = (char)(current ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 255;
            }
         }

         // Interning the decoded text lets every call for the same slot return the same String
         // instance.
         ModelElementDeserializer.decodedStrings[index] = new String(chars).intern();
      }

      return ModelElementDeserializer.decodedStrings[index];
   }
}
