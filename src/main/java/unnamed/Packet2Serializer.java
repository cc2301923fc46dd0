/*
 * Converts trees of Packet2 objects to and from JSON through one shared Gson instance. That
 * instance routes every Packet2 subtype to this class, Declaration to DeclarationJsonAdapter and
 * enums to EnumTypeAdapterFactory. Reading dispatches on which known key a JSON object holds,
 * recurses into argument and child arrays, and then reads the object's Declaration from the same
 * JSON. Writing mirrors this by putting the declaration's fields, the children and the subtype's
 * keys into one object. Every key and error text comes from decodeString, which lazily fills a
 * static cache from the table built in the static initializer, and a Flags check selects the
 * branch each direction takes.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Implements Gson's raw JsonSerializer and JsonDeserializer interfaces. The interface methods at
 * the end only cast and forward to writePacket and parsePacket, and the instance registered in the
 * static block is the one Gson calls for each Packet2 subtype.
 */
public class Packet2Serializer implements JsonDeserializer, JsonSerializer {

    /**
     * Built once in the static block and shared by toJson, fromJson and fromJsonLenient; the
     * adapters registered on it decide how nested Declaration and enum values are handled.
     */
    private static final Gson gson;
    /**
     * Holds the 16-slot table built by the static initializer, one slot per token in the order the
     * tokens are read; decodeString reads a slot only on the first request for it.
     */
    private static final String[] strings;
    /**
     * Parallel to strings and also of size 16. A slot stays null until decodeString first resolves
     * it, and from then on the stored value is returned without any further work.
     */
    private static final String[] cache;

    static {
        // Each pass of the loop below turns one token into a table entry and index counts the
        // entries written, so the encoded data can yield at most 16 tokens before the array
        // overflows.
        String[] table = new String[16];
        int index = 0;
        String encoded = "";
        int encodedLength = encoded.length();
        // shift holds the length of the next token. The first length comes from this constant, and
        // each later one comes from the character that follows the previous token in the encoded
        // text.
        int shift = 9;
        int pos = -1;
        int xorBase = 68;
        boolean secondPart = false;

        while (true) {
            // Extract and decrypt current token
            pos++;
            // pos starts at -1, so this increment lands on 0 for the first token, and on later
            // passes it steps over the length character. With an initial length of 9, the first
            // token spans positions 0 to 8, position 9 gives the next length, and that token
            // begins at 10.
            String chunk = encoded.substring(pos, pos + shift);
            char[] chars = chunk.toCharArray();

            // The first character is always decrypted, even for an empty chunk
            int i = 0;
            do {
                int keyBase;
                // The XOR key cycles with a period of 7 over the token's character positions, and
                // positions 1 and 2 share the same base value.
                switch (i % 7) {
                    case 0:
                        keyBase = 24;
                        break;
                    case 1:
                    case 2:
                        keyBase = 57;
                        break;
                    case 3:
                        keyBase = 117;
                        break;
                    case 4:
                        keyBase = 49;
                        break;
                    case 5:
                        keyBase = 42;
                        break;
                    default:
                        keyBase = 26;
                        break;
                }
                // Each character is XORed with both the per-block base and the positional base. In
                // the first block, position 0 uses 68 ^ 24 = 92; in the second block, with base
                // 17, it uses 17 ^ 24 = 9.
                chars[i] = (char) (chars[i] ^ (xorBase ^ keyBase));
                i++;
            } while (i < chars.length);

            // Interning means equal tokens share one String instance.
            table[index++] = new String(chars).intern();

            // More data available?
            pos += shift;
            // After the token is skipped, pos points at the character that carries the next
            // token's length; reading it as a char gives its numeric code as the new shift.
            if (pos < encodedLength) {
                shift = encoded.charAt(pos);
                continue;
            }

            // Two blocks are processed in sequence. The flag set when switching makes the end of
            // the second block stop the loop instead of restarting it.
            if (secondPart) {
                break;
            }

            // Continue with the second block of encrypted data
            encoded = "";
            encodedLength = encoded.length();
            shift = 55;
            pos = -1;
            xorBase = 17;
            secondPart = true;
        }

        // Both arrays are assigned before the Gson instance is built, so every later decodeString
        // call made while parsing or writing finds them in place.
        strings = table;
        cache = new String[16];
        GsonBuilder builder = new GsonBuilder();
        // A type hierarchy adapter matches Packet2 and every subclass, which is why writePacket
        // and parsePacket receive concrete subtypes and must dispatch on them themselves.
        builder.registerTypeHierarchyAdapter(Packet2.class, new Packet2Serializer());
        // This adapter serves the context.serialize call in copyProperties and the
        // context.deserialize call in parsePacket, so the JSON form of a packet's Declaration is
        // whatever it reads and writes.
        builder.registerTypeHierarchyAdapter(Declaration.class, new DeclarationJsonAdapter());
        builder.registerTypeAdapterFactory(new EnumTypeAdapterFactory());
        // Created once and reused, so all static conversions share these registrations.
        gson = builder.create();
    }

    /**
     * Turns a JSON element into a Packet2 tree. The type argument is never inspected; it is only
     * handed down to the recursive calls. Each key is fetched from a fixed table slot, so the same
     * slot names the same key on both the reading and the writing side.
     */
    public Packet2 parsePacket(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // The dispatch below depends on this flag. When it is true, primitives and objects are
        // handled directly and arrays fall through to the merging loop. When it is false, only the
        // match test below applies.
        boolean instrumented = Flags.isEnabled();
        boolean matches;

        if (instrumented) {
            // A bare JSON value becomes an ErrorWithMessage that holds its string form. Primitive
            // call arguments also arrive in this form before the argument loop unwraps them.
            if (json.isJsonPrimitive()) {
                return new ErrorWithMessage(json.getAsString());
            }

            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                Packet2 result;

                // The key checks run in a fixed order and the first key present wins. An object
                // that carries both the message key and the function key is therefore read as
                // ErrorWithMessage, and the other key is ignored.
                if (object.has(decodeString(26456, 22658))) {
                    result = new ErrorWithMessage(object.get(decodeString(26456, 22658)).getAsString());
                } else if (object.has(decodeString(26458, -25374))) {
                    String fnName = object.get(decodeString(26458, -25374)).getAsString();

                    // The argument array is optional, and without it the call gets an empty array.
                    // writePacket omits the key when arguments are null or empty, so that output
                    // reads back the same way.
                    if (object.has(decodeString(26454, 9355))) {
                        JsonArray args = object.getAsJsonArray(decodeString(26454, 9355));
                        // Sized from the JSON array, so argument positions are kept one to one.
                        Object[] deserialized = new Object[args.size()];

                        for (int i = 0; i < deserialized.length; ++i) {
                            deserialized[i] = this.parsePacket(args.get(i), type, context);
                            // After recursion, a JSON string argument such as "abc" comes back as
                            // an ErrorWithMessage. If that packet passes the test below, the
                            // argument slot holds the String "abc" instead of a packet; otherwise
                            // the packet stays.
                            if (deserialized[i] instanceof ErrorWithMessage) {
                                ErrorWithMessage errorValue = (ErrorWithMessage) deserialized[i];

                                // A bare value without declaration or children is stored as its message
                                if (errorValue.getDeclaration().isDefault() && errorValue.getChildren().isEmpty()) {
                                    deserialized[i] = errorValue.getMessage();
                                }
                            }
                        }

                        // The argument array is passed to the constructor in JSON order, mixing
                        // unwrapped strings and nested packets.
                        result = new CallExpression2(fnName, deserialized);
                    } else {
                        result = new CallExpression2(fnName, new Object[0]);
                    }
                } else if (object.has(decodeString(26461, 20832))) {
                    // The name data lives in a nested object under its own key, unlike the
                    // single-key kinds further down.
                    JsonObject nameObject = object.getAsJsonObject(decodeString(26461, 20832));

                    // Both the slot 9 key and the slot 0 key are required inside the nested
                    // object. If either is missing, the whole parse aborts with a
                    // JsonParseException instead of producing a partial name.
                    if (!nameObject.has(decodeString(26460, 19498)) || !nameObject.has(decodeString(26453, -11729))) {
                        throw new JsonParseException(decodeString(26459, -28124));
                    }

                    NameExpression namedPacket = new NameExpression(JsonUtils.getString(nameObject, decodeString(26460, 19498)), JsonUtils.getString(nameObject, decodeString(26453, -11729)));

                    // The third key is optional. When it is absent, setValue is never called and
                    // the NameExpression keeps whatever value its constructor gave it.
                    if (nameObject.has(decodeString(26463, 6174))) {
                        namedPacket.setValue(JsonUtils.getString(nameObject, decodeString(26463, 6174)));
                    }

                    result = namedPacket;
                } else if (object.has(decodeString(26462, -20351))) {
                    // Expression packets and reference packets each need only one string key,
                    // which JsonUtils.getString reads from the top-level object rather than from a
                    // nested one.
                    result = new CallExpression(JsonUtils.getString(object, decodeString(26462, -20351)));
                } else if (object.has(decodeString(26451, -296))) {
                    result = new ReferenceExpression(JsonUtils.getString(object, decodeString(26451, -296)));
                } else {
                    // An object with none of the recognised keys is rejected, and the offending
                    // JSON is placed between two table strings in the message. The same message is
                    // built again below for elements that fail the match test.
                    throw new JsonParseException(decodeString(26449, -8556) + json + decodeString(26448, -11154));
                }

                // Children apply to every packet kind read above, so they are handled once, after
                // the type-specific branch.
                if (object.has(decodeString(26455, -13886))) {
                    JsonArray array = object.getAsJsonArray(decodeString(26455, -13886));

                    // A children key holding an empty array is an error, so a writer must omit the
                    // key rather than write []. writePacket does this by checking isEmpty before
                    // adding the key.
                    if (array.size() <= 0) {
                        throw new JsonParseException(decodeString(26450, 25144));
                    }

                    // Children are parsed recursively and appended in array order, so their order
                    // survives a write and a re-read.
                    for (int i = 0; i < array.size(); ++i) {
                        result.appendChild(this.parsePacket(array.get(i), type, context));
                    }
                }

                // The Declaration is read from the same JSON object as the packet, through the
                // context and therefore through DeclarationJsonAdapter. This matches
                // copyProperties, which writes the declaration's fields flat into the packet's
                // object. The step runs for every object branch, after the children are attached.
                result.setDeclaration((Declaration) context.deserialize(json, Declaration.class));
                return result;
            }

            // Objects have already returned above. Here only arrays pass the test; any other
            // element fails the check below.
            matches = json.isJsonArray();
        } else {
            matches = json.isJsonPrimitive();
        }

        // This check is reached with the flag on for anything that is neither a primitive nor an
        // object, and with the flag off for every element. A failed check throws the same message
        // as an unrecognised object.
        if (!matches) {
            throw new JsonParseException(decodeString(26449, -8556) + json + decodeString(26448, -11154));
        }

        Packet2 result = null;
        // With the flag on, the elements of an array are merged into one tree: the first parsed
        // packet becomes the root and each later one is appended as its child. An empty array
        // leaves result null, and null is returned.
        Iterator<JsonElement> iterator = json.getAsJsonArray().iterator();

        while (iterator.hasNext()) {
            JsonElement child = iterator.next();
            // Each element's runtime class is passed as the type, which has no effect because
            // parsePacket only forwards that argument.
            Packet2 parsed = this.parsePacket(child, child.getClass(), context);

            if (!instrumented) {
                return result;
            }

            if (result == null) {
                result = parsed;
            } else {
                result.appendChild(parsed);
            }
        }

        return result;
    }

    /**
     * Writes a Declaration into an existing packet object. The declaration is serialized through
     * the context and its top-level entries are copied, so its fields sit beside the packet's own
     * keys rather than under a key of their own.
     */
    private void copyProperties(Declaration decProps, JsonObject obj, JsonSerializationContext context) {
        // When Flags.isRestricted() is true, only the first entry of the serialized declaration is
        // copied, because the loop breaks after one add. When it is false, every entry is copied,
        // and a serialized form that is not a JSON object is skipped entirely.
        boolean instrumented = Flags.isRestricted();
        JsonElement props = context.serialize(decProps);

        if (!instrumented && !props.isJsonObject()) {
            return;
        }

        JsonObject propsObject = (JsonObject) props;
        Iterator<Map.Entry<String, JsonElement>> iterator = propsObject.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> entry = iterator.next();

            // JsonObject.add replaces an existing key, and writePacket adds its own keys after
            // this call. A packet key with the same name as a declaration field therefore wins.
            obj.add(entry.getKey(), entry.getValue());
            if (instrumented) {
                break;
            }
        }
    }

    /**
     * Builds one JSON object per packet and recurses for children and for packet-valued arguments.
     * The layout of the output is what parsePacket's object branch reads back.
     */
    public JsonElement writePacket(Packet2 packet, Type type, JsonSerializationContext context) {
        boolean instrumented = Flags.isEnabled();
        JsonObject result = new JsonObject();

        // With the flag off, this branch never returns JSON: every call through it ends in an
        // exception.
        if (!instrumented) {
            if (packet.getDeclaration().isDefault()) {
                result.addProperty(decodeString(26451, -296), ((ReferenceExpression) packet).getReference());
            }

            throw new IllegalArgumentException(decodeString(26452, -20215) + packet + decodeString(26457, 17257));
        }

        // A default declaration is left out altogether, so parsing such an object hands
        // DeclarationJsonAdapter an object that holds only packet keys.
        if (!packet.getDeclaration().isDefault()) {
            this.copyProperties(packet.getDeclaration(), result, context);
        }

        // The key must be omitted for an empty child list, because parsePacket rejects a children
        // array of size 0.
        if (!packet.getChildren().isEmpty()) {
            JsonArray array = new JsonArray();
            Iterator<Packet2> iterator = packet.getChildren().iterator();

            while (iterator.hasNext()) {
                Packet2 child = iterator.next();

                // Each child is written with its runtime class as the type; writePacket ignores
                // the type argument, just as parsePacket does.
                array.add(this.writePacket(child, child.getClass(), context));
            }

            result.add(decodeString(26455, -13886), array);
        }

        // The instanceof checks are tried in this order and each one returns, so only one
        // subtype's keys are written. A packet that matches none of them still reaches the
        // exception at the end, after its declaration and children have been built.
        if (packet instanceof ErrorWithMessage) {
            result.addProperty(decodeString(26456, 22658), ((ErrorWithMessage) packet).getMessage());
            return result;
        }

        if (packet instanceof CallExpression2) {
            CallExpression2 cb = (CallExpression2) packet;

            result.addProperty(decodeString(26458, -25374), cb.getFunctionName());
            // A null argument array and an empty one both omit the key, and both read back as an
            // empty array.
            if (cb.getArguments() != null && cb.getArguments().length > 0) {
                JsonArray array = new JsonArray();
                Object[] args = cb.getArguments();

                // Packet arguments are written as nested objects, and every other value becomes a
                // string via String.valueOf. An Integer 5 is written as "5" and a null argument as
                // "null", so reading the output back does not recover the original Java types.
                for (Object o : args) {
                    if (o instanceof Packet2) {
                        array.add(this.writePacket((Packet2) o, o.getClass(), context));
                    } else {
                        array.add(new JsonPrimitive(String.valueOf(o)));
                    }
                }

                result.add(decodeString(26454, 9355), array);
            }

            return result;
        }

        // The name data is nested in its own object under a key, mirroring the shape parsePacket
        // requires. Name and qualifier are always written, so reading this output back passes the
        // presence check.
        if (packet instanceof NameExpression) {
            NameExpression ne = (NameExpression) packet;
            JsonObject namePart = new JsonObject();

            namePart.addProperty(decodeString(26460, 19498), ne.getName());
            namePart.addProperty(decodeString(26453, -11729), ne.getQualifier());
            // Gson's addProperty stores a null string as JSON null, so the optional third key is
            // written even when the NameExpression has no value.
            namePart.addProperty(decodeString(26463, 6174), ne.getValue());
            result.add(decodeString(26461, 20832), namePart);
            return result;
        }

        // Call expressions and references each carry a single string under their own key,
        // mirroring the one-key branches of parsePacket.
        if (packet instanceof CallExpression) {
            CallExpression ce = (CallExpression) packet;

            result.addProperty(decodeString(26462, -20351), ce.getExpression());
            return result;
        }

        if (packet instanceof ReferenceExpression) {
            result.addProperty(decodeString(26451, -296), ((ReferenceExpression) packet).getReference());
            return result;
        }

        // Reached only by a Packet2 subtype outside the five handled above. The message places the
        // packet's toString between two table strings.
        throw new IllegalArgumentException(decodeString(26452, -20215) + packet + decodeString(26457, 17257));
    }

    /**
     * Serializes through the shared Gson, whose hierarchy adapter sends the packet to serialize
     * and from there to writePacket.
     */
    public static String toJson(Packet2 packet) {
        return Packet2Serializer.gson.toJson(packet);
    }

    @Nullable
    public static Packet2 fromJson(String json) {
        // Goes through JsonUtils.fromJson with Packet2.class, so the hierarchy adapter invokes
        // deserialize and then parsePacket. Passing false as the last argument is the only
        // difference from fromJsonLenient. The result may be null, as the annotation declares.
        return (Packet2) JsonUtils.fromJson(Packet2Serializer.gson, json, Packet2.class, false);
    }

    @Nullable
    public static Packet2 fromJsonLenient(String json) {
        // Identical to fromJson except that it passes true as the last argument of
        // JsonUtils.fromJson.
        return (Packet2) JsonUtils.fromJson(Packet2Serializer.gson, json, Packet2.class, true);
    }

    /**
     * Gson's entry point for writing. The raw interface supplies an Object, which is cast to
     * Packet2; the way the adapter is registered means only Packet2 values reach this method.
     */
    public JsonElement serialize(Object object, Type type, JsonSerializationContext context) {
        return this.writePacket((Packet2) object, type, context);
    }

    /**
     * Gson's entry point for reading. It returns parsePacket's result directly, including null for
     * an empty array.
     */
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        return this.parsePacket(json, type, context);
    }

    // Decrypts the table entry selected by id with the given mask and caches the result
    private static String decodeString(int id, int mask) {
        // The id selects the table slot by an XOR with a fixed constant: 26453 gives slot 0 and
        // 26456 gives slot 13. The sixteen ids used in this class map one to one onto slots 0 to
        // 15.
        int index = id ^ 26453;
        // Keeps the index within 16 bits. The ids used here already give indexes below 16, so this
        // step leaves them unchanged.
        index &= '\uffff';

        // The cache is keyed by slot alone, so the mask matters only on the first call for a slot;
        // later calls return the stored string whatever mask they pass. Each id in this class is
        // always paired with the same mask.
        if (cache[index] == null) {
            char[] chars = strings[index].toCharArray();
            int key = 16;

            // The starting key is chosen from the low byte of the entry's first character, so the
            // entry must not be empty. A low byte of 255 has no case and keeps the initial value
            // of 16.
            switch (chars[0] & 255) {
                case 0:
                    key = 153;
                    break;
                case 1:
                    key = 32;
                    break;
                case 2:
                    key = 215;
                    break;
                case 3:
                    key = 78;
                    break;
                case 4:
                    key = 170;
                    break;
                case 5:
                    key = 222;
                    break;
                case 6:
                    key = 66;
                    break;
                case 7:
                    key = 77;
                    break;
                case 8:
                    key = 169;
                    break;
                case 9:
                    key = 234;
                    break;
                case 10:
                    key = 70;
                    break;
                case 11:
                    key = 235;
                    break;
                case 12:
                    key = 55;
                    break;
                case 13:
                    key = 112;
                    break;
                case 14:
                    key = 114;
                    break;
                case 15:
                    key = 57;
                    break;
                case 16:
                    key = 182;
                    break;
                case 17:
                    key = 54;
                    break;
                case 18:
                    key = 60;
                    break;
                case 19:
                    key = 125;
                    break;
                case 20:
                    key = 68;
                    break;
                case 21:
                    key = 162;
                    break;
                case 22:
                    key = 7;
                    break;
                case 23:
                    key = 62;
                    break;
                case 24:
                    key = 36;
                    break;
                case 25:
                    key = 223;
                    break;
                case 26:
                    key = 198;
                    break;
                case 27:
                    key = 139;
                    break;
                case 28:
                    key = 135;
                    break;
                case 29:
                    key = 163;
                    break;
                case 30:
                    key = 43;
                    break;
                case 31:
                    key = 197;
                    break;
                case 32:
                    key = 192;
                    break;
                case 33:
                    key = 56;
                    break;
                case 34:
                    key = 195;
                    break;
                case 35:
                    key = 160;
                    break;
                case 36:
                    key = 48;
                    break;
                case 37:
                    key = 145;
                    break;
                case 38:
                    key = 33;
                    break;
                case 39:
                    key = 183;
                    break;
                case 40:
                    key = 117;
                    break;
                case 41:
                    key = 88;
                    break;
                case 42:
                    key = 143;
                    break;
                case 43:
                    key = 9;
                    break;
                case 44:
                    key = 168;
                    break;
                case 45:
                    key = 5;
                    break;
                case 46:
                    key = 81;
                    break;
                case 47:
                    key = 29;
                    break;
                case 48:
                    key = 22;
                    break;
                case 49:
                    key = 10;
                    break;
                case 50:
                    key = 15;
                    break;
                case 51:
                    key = 108;
                    break;
                case 52:
                    key = 230;
                    break;
                case 53:
                    key = 87;
                    break;
                case 54:
                    key = 231;
                    break;
                case 55:
                    key = 24;
                    break;
                case 56:
                    key = 11;
                    break;
                case 57:
                    key = 18;
                    break;
                case 58:
                    key = 151;
                    break;
                case 59:
                    key = 2;
                    break;
                case 60:
                    key = 128;
                    break;
                case 61:
                    key = 211;
                    break;
                case 62:
                    key = 217;
                    break;
                case 63:
                    key = 181;
                    break;
                case 64:
                    key = 124;
                    break;
                case 65:
                    key = 185;
                    break;
                case 66:
                    key = 254;
                    break;
                case 67:
                    key = 100;
                    break;
                case 68:
                    key = 156;
                    break;
                case 69:
                    key = 216;
                    break;
                case 70:
                    key = 59;
                    break;
                case 71:
                    key = 90;
                    break;
                case 72:
                    key = 202;
                    break;
                case 73:
                    key = 39;
                    break;
                case 74:
                    key = 44;
                    break;
                case 75:
                    key = 8;
                    break;
                case 76:
                    key = 184;
                    break;
                case 77:
                    key = 23;
                    break;
                case 78:
                    key = 122;
                    break;
                case 79:
                    key = 176;
                    break;
                case 80:
                    key = 130;
                    break;
                case 81:
                    key = 71;
                    break;
                case 82:
                    key = 209;
                    break;
                case 83:
                    key = 146;
                    break;
                case 84:
                    key = 242;
                    break;
                case 85:
                    key = 3;
                    break;
                case 86:
                    key = 116;
                    break;
                case 87:
                    key = 104;
                    break;
                case 88:
                    key = 35;
                    break;
                case 89:
                    key = 91;
                    break;
                case 90:
                    key = 101;
                    break;
                case 91:
                    key = 25;
                    break;
                case 92:
                    key = 21;
                    break;
                case 93:
                    key = 96;
                    break;
                case 94:
                    key = 98;
                    break;
                case 95:
                    key = 186;
                    break;
                case 96:
                    key = 61;
                    break;
                case 97:
                    key = 49;
                    break;
                case 98:
                    key = 255;
                    break;
                case 99:
                    key = 45;
                    break;
                case 100:
                    key = 193;
                    break;
                case 101:
                    key = 253;
                    break;
                case 102:
                    key = 245;
                    break;
                case 103:
                    key = 42;
                    break;
                case 104:
                    key = 250;
                    break;
                case 105:
                    key = 34;
                    break;
                case 106:
                    key = 94;
                    break;
                case 107:
                    key = 154;
                    break;
                case 108:
                    key = 103;
                    break;
                case 109:
                    key = 107;
                    break;
                case 110:
                    key = 173;
                    break;
                case 111:
                    key = 12;
                    break;
                case 112:
                    key = 131;
                    break;
                case 113:
                    key = 136;
                    break;
                case 114:
                    key = 47;
                    break;
                case 115:
                    key = 86;
                    break;
                case 116:
                    key = 64;
                    break;
                case 117:
                    key = 225;
                    break;
                case 118:
                    key = 191;
                    break;
                case 119:
                    key = 188;
                    break;
                case 120:
                    key = 219;
                    break;
                case 121:
                    key = 237;
                    break;
                case 122:
                    key = 203;
                    break;
                case 123:
                    key = 206;
                    break;
                case 124:
                    key = 252;
                    break;
                case 125:
                    key = 129;
                    break;
                case 126:
                    key = 120;
                    break;
                case 127:
                    key = 244;
                    break;
                case 128:
                    key = 147;
                    break;
                case 129:
                    key = 229;
                    break;
                case 130:
                    key = 1;
                    break;
                case 131:
                    key = 127;
                    break;
                case 132:
                    key = 227;
                    break;
                case 133:
                    key = 175;
                    break;
                case 134:
                    key = 157;
                    break;
                case 135:
                    key = 159;
                    break;
                case 136:
                    key = 74;
                    break;
                case 137:
                    key = 220;
                    break;
                case 138:
                    key = 41;
                    break;
                case 139:
                    key = 221;
                    break;
                case 140:
                    key = 134;
                    break;
                case 141:
                    key = 13;
                    break;
                case 142:
                    key = 232;
                    break;
                case 143:
                    key = 243;
                    break;
                case 144:
                    key = 105;
                    break;
                case 145:
                    key = 140;
                    break;
                case 146:
                    key = 248;
                    break;
                case 147:
                    key = 51;
                    break;
                case 148:
                    key = 111;
                    break;
                case 149:
                    key = 210;
                    break;
                case 150:
                    key = 63;
                    break;
                case 151:
                    key = 102;
                    break;
                case 152:
                    key = 177;
                    break;
                case 153:
                    key = 201;
                    break;
                case 154:
                    key = 75;
                    break;
                case 155:
                    key = 155;
                    break;
                case 156:
                    key = 249;
                    break;
                case 157:
                    key = 82;
                    break;
                case 158:
                    key = 207;
                    break;
                case 159:
                    key = 247;
                    break;
                case 160:
                    key = 109;
                    break;
                case 161:
                    key = 149;
                    break;
                case 162:
                    key = 17;
                    break;
                case 163:
                    key = 158;
                    break;
                case 164:
                    key = 126;
                    break;
                case 165:
                    key = 106;
                    break;
                case 166:
                    key = 76;
                    break;
                case 167:
                    key = 79;
                    break;
                case 168:
                    key = 204;
                    break;
                case 169:
                    key = 240;
                    break;
                case 170:
                    key = 187;
                    break;
                case 171:
                    key = 73;
                    break;
                case 172:
                    key = 165;
                    break;
                case 173:
                    key = 214;
                    break;
                case 174:
                    key = 40;
                    break;
                case 175:
                    key = 50;
                    break;
                case 176:
                    key = 0;
                    break;
                case 177:
                    key = 138;
                    break;
                case 178:
                    key = 224;
                    break;
                case 179:
                    key = 132;
                    break;
                case 180:
                    key = 218;
                    break;
                case 181:
                    key = 236;
                    break;
                case 182:
                    key = 246;
                    break;
                case 183:
                    key = 190;
                    break;
                case 184:
                    key = 241;
                    break;
                case 185:
                    key = 121;
                    break;
                case 186:
                    key = 172;
                    break;
                case 187:
                    key = 80;
                    break;
                case 188:
                    key = 4;
                    break;
                case 189:
                    key = 196;
                    break;
                case 190:
                    key = 52;
                    break;
                case 191:
                    key = 38;
                    break;
                case 192:
                    key = 205;
                    break;
                case 193:
                    key = 83;
                    break;
                case 194:
                    key = 69;
                    break;
                case 195:
                    key = 118;
                    break;
                case 196:
                    key = 19;
                    break;
                case 197:
                    key = 228;
                    break;
                case 198:
                    key = 142;
                    break;
                case 199:
                    key = 148;
                    break;
                case 200:
                    key = 123;
                    break;
                case 201:
                    key = 251;
                    break;
                case 202:
                    key = 194;
                    break;
                case 203:
                    key = 189;
                    break;
                case 204:
                    key = 84;
                    break;
                case 205:
                    key = 67;
                    break;
                case 206:
                    key = 99;
                    break;
                case 207:
                    key = 179;
                    break;
                case 208:
                    key = 92;
                    break;
                case 209:
                    key = 85;
                    break;
                case 210:
                    key = 200;
                    break;
                case 211:
                    key = 31;
                    break;
                case 212:
                    key = 226;
                    break;
                case 213:
                    key = 150;
                    break;
                case 214:
                    key = 141;
                    break;
                case 215:
                    key = 178;
                    break;
                case 216:
                    key = 28;
                    break;
                case 217:
                    key = 164;
                    break;
                case 218:
                    key = 174;
                    break;
                case 219:
                    key = 53;
                    break;
                case 220:
                    key = 119;
                    break;
                case 221:
                    key = 233;
                    break;
                case 222:
                    key = 166;
                    break;
                case 223:
                    key = 171;
                    break;
                case 224:
                    key = 199;
                    break;
                case 225:
                    key = 239;
                    break;
                case 226:
                    key = 113;
                    break;
                case 227:
                    key = 208;
                    break;
                case 228:
                    key = 238;
                    break;
                case 229:
                    key = 20;
                    break;
                case 230:
                    key = 93;
                    break;
                case 231:
                    key = 167;
                    break;
                case 232:
                    key = 212;
                    break;
                case 233:
                    key = 58;
                    break;
                case 234:
                    key = 115;
                    break;
                case 235:
                    key = 213;
                    break;
                case 236:
                    key = 97;
                    break;
                case 237:
                    key = 65;
                    break;
                case 238:
                    key = 72;
                    break;
                case 239:
                    key = 46;
                    break;
                case 240:
                    key = 37;
                    break;
                case 241:
                    key = 110;
                    break;
                case 242:
                    key = 161;
                    break;
                case 243:
                    key = 30;
                    break;
                case 244:
                    key = 27;
                    break;
                case 245:
                    key = 89;
                    break;
                case 246:
                    key = 14;
                    break;
                case 247:
                    key = 133;
                    break;
                case 248:
                    key = 180;
                    break;
                case 249:
                    key = 6;
                    break;
                case 250:
                    key = 137;
                    break;
                case 251:
                    key = 95;
                    break;
                case 252:
                    key = 144;
                    break;
                case 253:
                    key = 152;
                    break;
                case 254:
                    key = 26;
            }

            // Two 8-bit running keys come from the mask's low and high bytes minus the starting
            // key, wrapped into the range 0..255. For mask 22658 (0x5882) the low byte is 130;
            // with a starting key of 153, 130 - 153 = -23, which wraps to 233.
            int lo = (mask & 255) - key;

            if (lo < 0) {
                lo += 256;
            }

            // Masking to 16 bits before the shift matters for negative masks: -25374 becomes 40162
            // (0x9CE2), which gives a high byte of 156 instead of sign bits.
            int hi = ((mask & '\uffff') >>> 8) - key;

            if (hi < 0) {
                hi += 256;
            }

            // Even positions use the low-byte key and odd positions use the high-byte key, so the
            // two chains advance independently of each other.
            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ lo);
                    // The key is rotated right by 3 within 8 bits and then XORed with the
                    // character just produced, so each key depends on all earlier output of its
                    // chain. For example, 233 rotates to 61 before that XOR.
                    lo = ((lo >>> 3 | lo << 5) ^ chars[i]) & 255;
                } else {
                    chars[i] = (char) (chars[i] ^ hi);
                    hi = ((hi >>> 3 | hi << 5) ^ chars[i]) & 255;
                }
            }

            // The result is interned and stored, so later calls for this slot skip the work above.
            cache[index] = new String(chars).intern();
        }

        return cache[index];
    }
}
