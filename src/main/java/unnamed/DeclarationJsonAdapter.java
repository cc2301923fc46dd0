/*
 * Converts Declaration objects to and from JSON for Gson, acting as both deserializer and
 * serializer. deserialize reads optional boolean flags, a modifier, a name and two nested objects,
 * each holding a kind name and a value, and builds the nested parts only when the kind is
 * recognized and allowed; serialize writes the non-null fields back in the same shape. Every JSON
 * property name comes from decodeString, which decodes entries of the table built once by the
 * static initializer and caches them. Both directions call decodeString with identical argument
 * pairs per property, which is what lets serialize's output read back through deserialize.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

/**
 * Holds no instance fields; the only state is the two static string tables, written by the static
 * initializer and by decodeString's cache, so one instance can serve both Gson directions.
 */
public class DeclarationJsonAdapter implements JsonDeserializer<Declaration>, JsonSerializer<Declaration> {
    /**
     * Builds a Declaration from a JSON object, returning null for any other element such as an
     * array, primitive or JSON null. Each property is optional: an absent key leaves the matching
     * field as the Declaration constructor set it, so partial objects are accepted. The two nested
     * properties are read last, and a missing, unknown or disallowed kind drops that nested value
     * silently instead of throwing.
     */
    @Nullable
    @Override
    public Declaration deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (!json.isJsonObject()) return null;
        final Declaration declaration = new Declaration();
        final JsonObject jsonObject = json.getAsJsonObject();
        if (jsonObject == null) return null;
        // The same decodeString pair names this property here and in serialize; changing the pair
        // on only one side means written JSON no longer reads back. Gson's getAsBoolean throws
        // when the value cannot be read as a boolean, for example a nested object.
        if (jsonObject.has(decodeString(-25530, -4099))) declaration.exported = jsonObject.get(decodeString(-25530, -4099)).getAsBoolean();
        if (jsonObject.has(decodeString(-25533, -12525))) declaration.nullable = jsonObject.get(decodeString(-25533, -12525)).getAsBoolean();
        if (jsonObject.has(decodeString(-25526, -2113))) declaration.varargs = jsonObject.get(decodeString(-25526, -2113)).getAsBoolean();
        if (jsonObject.has(decodeString(-25529, 11621))) declaration.synthetic = jsonObject.get(decodeString(-25529, 11621)).getAsBoolean();
        if (jsonObject.has(decodeString(-25534, 26953))) declaration.deprecated = jsonObject.get(decodeString(-25534, 26953)).getAsBoolean();
        // The modifier is handed to the context, so its JSON form is whatever Gson adapter is
        // registered for ChatFormat, not something decided here.
        if (jsonObject.has(decodeString(-25531, 4108))) declaration.modifier = context.deserialize(jsonObject.get(decodeString(-25531, 4108)), ChatFormat.class);
        // getAsString also returns number and boolean primitives as their text, so a numeric 5 is
        // stored as the name "5".
        if (jsonObject.has(decodeString(-25532, -10279))) declaration.name = jsonObject.get(decodeString(-25532, -10279)).getAsString();
        // The nested object carries a kind under one inner key and a plain string value under
        // another; both inner keys use the same decodeString pairs as the bounds block below.
        if (jsonObject.has(decodeString(-25535, 5750))) {
            JsonObject annotation = jsonObject.getAsJsonObject(decodeString(-25535, 5750));
            if (annotation != null) {
                // getAsJsonPrimitive yields null when the inner key is absent, which the ternary
                // turns into a null kind instead of a NullPointerException.
                JsonPrimitive defJsonPrimitive = annotation.getAsJsonPrimitive(decodeString(-25527, -7892));
                // byName is only called when a kind is present; a null result from it is treated
                // exactly like a missing kind.
                final ValueKind defKind = defJsonPrimitive == null ? null : ValueKind.byName(defJsonPrimitive.getAsString());
                JsonPrimitive defValJsonPrimitive = annotation.getAsJsonPrimitive(decodeString(-25536, -17971));
                final String defValue = defValJsonPrimitive == null ? null : defValJsonPrimitive.getAsString();
                // All three conditions must hold: a known kind with no value, or a value whose
                // kind fails isAllowed, leaves annotations unset instead of storing a half-built
                // TaggedValue.
                if (defKind != null && defValue != null && defKind.isAllowed()) declaration.annotations = new TaggedValue(defKind, defValue);
            }
        }
        // Read last, so an early return from inside this block skips no other property.
        if (jsonObject.has(decodeString(-25528, -13477))) {
            JsonObject bounds = jsonObject.getAsJsonObject(decodeString(-25528, -13477));
            // Returning here is equivalent to leaving bounds unset, because every other property
            // has already been read.
            if (bounds == null) return declaration;
            JsonPrimitive defJsonPrimitive = bounds.getAsJsonPrimitive(decodeString(-25527, -7892));
            final ModeKind defKind = defJsonPrimitive == null ? null : ModeKind.byName(defJsonPrimitive.getAsString());
            // Unlike the annotation value, this value is a structured object decoded by the
            // context as Packet2; when the inner value key is absent, bounds.get returns null,
            // Gson's context yields null for it, and the check below keeps bounds unset.
            final Packet2 defValue = context.deserialize(bounds.get(decodeString(-25536, -17971)), Packet2.class);
            // Same three-way rule as for annotations, with ModeKind supplying the allowed check.
            if (defKind != null && defValue != null && defKind.isAllowed()) declaration.bounds = new Bounds(defKind, defValue);
        }
        return declaration;
    }

    /**
     * Writes a Declaration as a JSON object mirroring what deserialize reads, or returns null
     * without building anything when isDefault reports true. Only non-null fields become
     * properties, so a field left null becomes an absent key and reads back as the constructor's
     * value. src must be non-null, since isDefault is called on it first.
     */
    @Nullable
    @Override
    public JsonElement serialize(Declaration src, Type typeOfSrc, JsonSerializationContext context) {
        if (src.isDefault()) return null;
        final JsonObject object = new JsonObject();
        // The null checks work because the flag fields are references: null means unset and is
        // kept distinct from an explicit false.
        if (src.exported != null) object.addProperty(decodeString(-25530, -4099), src.exported);
        if (src.nullable != null) object.addProperty(decodeString(-25533, -12525), src.nullable);
        if (src.varargs != null) object.addProperty(decodeString(-25526, -2113), src.varargs);
        if (src.synthetic != null) object.addProperty(decodeString(-25529, 11621), src.synthetic);
        if (src.deprecated != null) object.addProperty(decodeString(-25534, 26953), src.deprecated);
        if (src.modifier != null) object.add(decodeString(-25531, 4108), context.serialize(src.modifier));
        // A String passed through the context comes out as a JSON string primitive, matching the
        // getAsString read in deserialize.
        if (src.name != null) object.add(decodeString(-25532, -10279), context.serialize(src.name));
        if (src.annotations != null) {
            final JsonObject annotation = new JsonObject();
            // The kind is written with getName and read back with byName, so the two must agree
            // for a round trip; the value is written as a plain string, matching the getAsString
            // read.
            annotation.addProperty(decodeString(-25527, -7892), src.annotations.getKind().getName());
            annotation.addProperty(decodeString(-25536, -17971), src.annotations.getValue());
            object.add(decodeString(-25535, 5750), annotation);
        }
        if (src.bounds != null) {
            final JsonObject bounds = new JsonObject();
            bounds.addProperty(decodeString(-25527, -7892), src.bounds.getKind().getName());
            // The value goes through the context, the mirror of the Packet2 decoding in
            // deserialize.
            bounds.add(decodeString(-25536, -17971), context.serialize(src.bounds.getValue()));
            object.add(decodeString(-25528, -13477), bounds);
        }
        return object;
    }

    /**
     * One entry per packed chunk, filled in unpack order by the static initializer; decodeString
     * indexes it directly by slot.
     */
    private static final String[] encodedStrings;

    /**
     * Lazily filled cache parallel to encodedStrings: slot i holds the decoded form of
     * encodedStrings[i] once decodeString has asked for it, and null before that.
     */
    private static final String[] decodedStrings;

    // Unpacks the encoded strings: two packed blocks, each split into length-prefixed chunks
    static {
        // Eleven slots cover the chunks of both blocks together; more chunks than that would
        // overflow the array while the class initializes.
        String[] strings = new String[11];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // The first chunk's length is set here instead of being read from the data; each later
        // length is the value of the prefix char that precedes its chunk.
        int chunkLength = 5;
        // Starts at -1 because the loop increments offset before each substring, which steps past
        // a length prefix; the first chunk has no prefix, so -1 plus 1 lands on index 0.
        int offset = -1;
        int key = 55;
        boolean secondBlock = false;
        // Runs once per chunk; the only exit is the break taken after the second block is
        // exhausted.
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int j = 0;
            do {
                int mask;
                // The mask cycles with period seven over positions in the chunk, so position 9
                // uses the same mask as position 2; it is combined with the block key, so the two
                // blocks XOR their chars with different sets of seven values.
                switch (j % 7) {
                case 0:
                    mask = 117;
                    break;
                case 1:
                    mask = 26;
                    break;
                case 2:
                    mask = 106;
                    break;
                case 3:
                    mask = 48;
                    break;
                case 4:
                    mask = 121;
                    break;
                case 5:
                    mask = 41;
                    break;
                default:
                    mask = 52;
                }
                // XOR with the same value is its own inverse, so this one step serves for both
                // packing and unpacking.
                chars[j] = (char) (chars[j] ^ (key ^ mask));
                j++;
            } while (j < chars.length);
            // Interned so equal strings share one instance; count advances in step with the order
            // the chunks appear in the data.
            strings[count++] = new String(chars).intern();
            // Moves past the chunk just read; if data remains, the char found there is the next
            // chunk's length, and the increment at the top of the loop then skips over that char.
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            // When the first block runs out, its state is reset for the second block with its own
            // first length, key and starting offset; running out of the second block ends the
            // loop.
            if (secondBlock) break;
            packed = "";
            packedLength = packed.length();
            chunkLength = 6;
            offset = -1;
            key = 61;
            secondBlock = true;
        }
        encodedStrings = strings;
        // The cache starts all null and is filled on demand by decodeString.
        decodedStrings = new String[11];
    }

    /**
     * Returns the text for one slot, decoding it at most once from encodedStrings and serving
     * later calls from decodedStrings. seed selects the slot and key feeds the cipher, so every
     * call site must pass the exact pair the property is stored under. Because the cache is
     * indexed by slot alone, once a slot is filled the key argument of later calls has no effect
     * on the result.
     */
    private static String decodeString(int seed, int key) {
        // Only the low 16 bits of seed XOR 40000 matter, and the result must fall below eleven or
        // the array access throws; for example, a seed whose XOR with 40000 has low bits 0x0003
        // reads slot 3.
        int index = seed ^ 40000;
        index &= 0xFFFF;
        if (decodedStrings[index] == null) {
            char[] xorArray = encodedStrings[index].toCharArray();
            int rot;
            // The low byte of the first encoded char picks one of 256 table entries; it is read
            // before the loop below overwrites xorArray[0], so the choice depends on the stored
            // form, not the decoded one.
            switch (xorArray[0] & 0xFF) {
            case 0:
                rot = 214;
                break;
            case 1:
                rot = 106;
                break;
            case 2:
                rot = 189;
                break;
            case 3:
                rot = 235;
                break;
            case 4:
                rot = 139;
                break;
            case 5:
                rot = 141;
                break;
            case 6:
                rot = 61;
                break;
            case 7:
                rot = 160;
                break;
            case 8:
                rot = 55;
                break;
            case 9:
                rot = 123;
                break;
            case 10:
                rot = 223;
                break;
            case 11:
                rot = 242;
                break;
            case 12:
                rot = 182;
                break;
            case 13:
                rot = 246;
                break;
            case 14:
                rot = 215;
                break;
            case 15:
                rot = 255;
                break;
            case 16:
                rot = 57;
                break;
            case 17:
                rot = 248;
                break;
            case 18:
                rot = 64;
                break;
            case 19:
                rot = 23;
                break;
            case 20:
                rot = 67;
                break;
            case 21:
                rot = 238;
                break;
            case 22:
                rot = 172;
                break;
            case 23:
                rot = 225;
                break;
            case 24:
                rot = 131;
                break;
            case 25:
                rot = 98;
                break;
            case 26:
                rot = 107;
                break;
            case 27:
                rot = 196;
                break;
            case 28:
                rot = 152;
                break;
            case 29:
                rot = 163;
                break;
            case 30:
                rot = 30;
                break;
            case 31:
                rot = 127;
                break;
            case 32:
                rot = 48;
                break;
            case 33:
                rot = 222;
                break;
            case 34:
                rot = 252;
                break;
            case 35:
                rot = 18;
                break;
            case 36:
                rot = 108;
                break;
            case 37:
                rot = 59;
                break;
            case 38:
                rot = 105;
                break;
            case 39:
                rot = 254;
                break;
            case 40:
                rot = 17;
                break;
            case 41:
                rot = 237;
                break;
            case 42:
                rot = 150;
                break;
            case 43:
                rot = 75;
                break;
            case 44:
                rot = 58;
                break;
            case 45:
                rot = 149;
                break;
            case 46:
                rot = 40;
                break;
            case 47:
                rot = 31;
                break;
            case 48:
                rot = 136;
                break;
            case 49:
                rot = 175;
                break;
            case 50:
                rot = 20;
                break;
            case 51:
                rot = 208;
                break;
            case 52:
                rot = 9;
                break;
            case 53:
                rot = 137;
                break;
            case 54:
                rot = 78;
                break;
            case 55:
                rot = 71;
                break;
            case 56:
                rot = 148;
                break;
            case 57:
                rot = 151;
                break;
            case 58:
                rot = 207;
                break;
            case 59:
                rot = 12;
                break;
            case 60:
                rot = 168;
                break;
            case 61:
                rot = 122;
                break;
            case 62:
                rot = 36;
                break;
            case 63:
                rot = 241;
                break;
            case 64:
                rot = 77;
                break;
            case 65:
                rot = 243;
                break;
            case 66:
                rot = 113;
                break;
            case 67:
                rot = 213;
                break;
            case 68:
                rot = 125;
                break;
            case 69:
                rot = 121;
                break;
            case 70:
                rot = 28;
                break;
            case 71:
                rot = 194;
                break;
            case 72:
                rot = 200;
                break;
            case 73:
                rot = 226;
                break;
            case 74:
                rot = 198;
                break;
            case 75:
                rot = 21;
                break;
            case 76:
                rot = 109;
                break;
            case 77:
                rot = 245;
                break;
            case 78:
                rot = 104;
                break;
            case 79:
                rot = 229;
                break;
            case 80:
                rot = 167;
                break;
            case 81:
                rot = 153;
                break;
            case 82:
                rot = 132;
                break;
            case 83:
                rot = 179;
                break;
            case 84:
                rot = 90;
                break;
            case 85:
                rot = 157;
                break;
            case 86:
                rot = 93;
                break;
            case 87:
                rot = 220;
                break;
            case 88:
                rot = 154;
                break;
            case 89:
                rot = 83;
                break;
            case 90:
                rot = 133;
                break;
            case 91:
                rot = 11;
                break;
            case 92:
                rot = 15;
                break;
            case 93:
                rot = 5;
                break;
            case 94:
                rot = 199;
                break;
            case 95:
                rot = 251;
                break;
            case 96:
                rot = 99;
                break;
            case 97:
                rot = 50;
                break;
            case 98:
                rot = 227;
                break;
            case 99:
                rot = 56;
                break;
            case 100:
                rot = 66;
                break;
            case 101:
                rot = 1;
                break;
            case 102:
                rot = 37;
                break;
            case 103:
                rot = 14;
                break;
            case 104:
                rot = 249;
                break;
            case 105:
                rot = 6;
                break;
            case 106:
                rot = 146;
                break;
            case 107:
                rot = 101;
                break;
            case 108:
                rot = 126;
                break;
            case 109:
                rot = 239;
                break;
            case 110:
                rot = 156;
                break;
            case 111:
                rot = 193;
                break;
            case 112:
                rot = 96;
                break;
            case 113:
                rot = 80;
                break;
            case 114:
                rot = 102;
                break;
            case 115:
                rot = 82;
                break;
            case 116:
                rot = 171;
                break;
            case 117:
                rot = 72;
                break;
            case 118:
                rot = 117;
                break;
            case 119:
                rot = 38;
                break;
            case 120:
                rot = 240;
                break;
            case 121:
                rot = 52;
                break;
            case 122:
                rot = 181;
                break;
            case 123:
                rot = 4;
                break;
            case 124:
                rot = 95;
                break;
            case 125:
                rot = 183;
                break;
            case 126:
                rot = 185;
                break;
            case 127:
                rot = 103;
                break;
            case 128:
                rot = 68;
                break;
            case 129:
                rot = 230;
                break;
            case 130:
                rot = 13;
                break;
            case 131:
                rot = 51;
                break;
            case 132:
                rot = 45;
                break;
            case 133:
                rot = 177;
                break;
            case 134:
                rot = 162;
                break;
            case 135:
                rot = 92;
                break;
            case 136:
                rot = 29;
                break;
            case 137:
                rot = 155;
                break;
            case 138:
                rot = 206;
                break;
            case 139:
                rot = 118;
                break;
            case 140:
                rot = 41;
                break;
            case 141:
                rot = 112;
                break;
            case 142:
                rot = 187;
                break;
            case 143:
                rot = 176;
                break;
            case 144:
                rot = 170;
                break;
            case 145:
                rot = 27;
                break;
            case 146:
                rot = 191;
                break;
            case 147:
                rot = 158;
                break;
            case 148:
                rot = 111;
                break;
            case 149:
                rot = 43;
                break;
            case 150:
                rot = 166;
                break;
            case 151:
                rot = 32;
                break;
            case 152:
                rot = 87;
                break;
            case 153:
                rot = 221;
                break;
            case 154:
                rot = 119;
                break;
            case 155:
                rot = 174;
                break;
            case 156:
                rot = 44;
                break;
            case 157:
                rot = 250;
                break;
            case 158:
                rot = 120;
                break;
            case 159:
                rot = 211;
                break;
            case 160:
                rot = 161;
                break;
            case 161:
                rot = 232;
                break;
            case 162:
                rot = 247;
                break;
            case 163:
                rot = 39;
                break;
            case 164:
                rot = 26;
                break;
            case 165:
                rot = 253;
                break;
            case 166:
                rot = 130;
                break;
            case 167:
                rot = 147;
                break;
            case 168:
                rot = 134;
                break;
            case 169:
                rot = 76;
                break;
            case 170:
                rot = 8;
                break;
            case 171:
                rot = 62;
                break;
            case 172:
                rot = 233;
                break;
            case 173:
                rot = 135;
                break;
            case 174:
                rot = 205;
                break;
            case 175:
                rot = 197;
                break;
            case 176:
                rot = 24;
                break;
            case 177:
                rot = 115;
                break;
            case 178:
                rot = 7;
                break;
            case 179:
                rot = 89;
                break;
            case 180:
                rot = 116;
                break;
            case 181:
                rot = 164;
                break;
            case 182:
                rot = 124;
                break;
            case 183:
                rot = 34;
                break;
            case 184:
                rot = 201;
                break;
            case 185:
                rot = 231;
                break;
            case 186:
                rot = 234;
                break;
            case 187:
                rot = 128;
                break;
            case 188:
                rot = 49;
                break;
            case 189:
                rot = 74;
                break;
            case 190:
                rot = 65;
                break;
            case 191:
                rot = 22;
                break;
            case 192:
                rot = 73;
                break;
            case 193:
                rot = 88;
                break;
            case 194:
                rot = 192;
                break;
            case 195:
                rot = 188;
                break;
            case 196:
                rot = 186;
                break;
            case 197:
                rot = 217;
                break;
            case 198:
                rot = 236;
                break;
            case 199:
                rot = 46;
                break;
            case 200:
                rot = 144;
                break;
            case 201:
                rot = 145;
                break;
            case 202:
                rot = 110;
                break;
            case 203:
                rot = 184;
                break;
            case 204:
                rot = 63;
                break;
            case 205:
                rot = 204;
                break;
            case 206:
                rot = 79;
                break;
            case 207:
                rot = 140;
                break;
            case 208:
                rot = 165;
                break;
            case 209:
                rot = 228;
                break;
            case 210:
                rot = 35;
                break;
            case 211:
                rot = 169;
                break;
            case 212:
                rot = 219;
                break;
            case 213:
                rot = 42;
                break;
            case 214:
                rot = 159;
                break;
            case 215:
                rot = 142;
                break;
            case 216:
                rot = 85;
                break;
            case 217:
                rot = 16;
                break;
            case 218:
                rot = 94;
                break;
            case 219:
                rot = 84;
                break;
            case 220:
                rot = 54;
                break;
            case 221:
                rot = 244;
                break;
            case 222:
                rot = 195;
                break;
            case 223:
                rot = 2;
                break;
            case 224:
                rot = 173;
                break;
            case 225:
                rot = 100;
                break;
            case 226:
                rot = 114;
                break;
            case 227:
                rot = 203;
                break;
            case 228:
                rot = 91;
                break;
            case 229:
                rot = 3;
                break;
            case 230:
                rot = 180;
                break;
            case 231:
                rot = 210;
                break;
            case 232:
                rot = 47;
                break;
            case 233:
                rot = 212;
                break;
            case 234:
                rot = 0;
                break;
            case 235:
                rot = 209;
                break;
            case 236:
                rot = 81;
                break;
            case 237:
                rot = 53;
                break;
            case 238:
                rot = 10;
                break;
            case 239:
                rot = 216;
                break;
            case 240:
                rot = 224;
                break;
            case 241:
                rot = 190;
                break;
            case 242:
                rot = 97;
                break;
            case 243:
                rot = 129;
                break;
            case 244:
                rot = 143;
                break;
            case 245:
                rot = 25;
                break;
            case 246:
                rot = 60;
                break;
            case 247:
                rot = 33;
                break;
            case 248:
                rot = 19;
                break;
            case 249:
                rot = 178;
                break;
            case 250:
                rot = 69;
                break;
            case 251:
                rot = 202;
                break;
            case 252:
                rot = 70;
                break;
            case 253:
                rot = 138;
                break;
            case 254:
                rot = 86;
                break;
            default:
                rot = 218;
            }

            // Splits the low 16 bits of key into two bytes and subtracts rot from each modulo 256;
            // for example, a low byte of 10 with rot 30 gives -20, which the correction turns into
            // 236.
            int pos1 = (key & 0xFF) - rot;
            if (pos1 < 0) pos1 += 256;
            // pos2 takes the upper byte of those 16 bits; any bits above them, including the sign
            // of a negative key, are removed by the mask.
            int pos2 = ((key & 65535) >>> 8) - rot;
            if (pos2 < 0) pos2 += 256;
            // Even and odd positions run as two independent streams, each with its own running
            // byte, pos1 and pos2.
            for (int i = 0; i < xorArray.length; i++) {
                if (i % 2 == 0) {
                    xorArray[i] ^= pos1;
                    // After each char, the stream's byte is rotated right by three within eight
                    // bits and XORed with the char just decoded; for example, pos1 9 and decoded
                    // 'A' (65) give (1 | 288) ^ 65 = 352, masked to 96. Every char therefore
                    // depends on all earlier chars of the same parity, so one wrong char corrupts
                    // the rest of its stream.
                    pos1 = (((pos1 >>> 3) | (pos1 << 5)) ^ xorArray[i]) & 255;
                    continue;
                }
                xorArray[i] ^= pos2;
                pos2 = (((pos2 >>> 3) | (pos2 << 5)) ^ xorArray[i]) & 255;
            }

            // Interned and stored so later calls for the same slot skip the decoding entirely.
            decodedStrings[index] = new String(xorArray).intern();
        }

        // Returns the cached text, whether it was decoded in this call or an earlier one.
        return decodedStrings[index];
    }
}
