/*
 * Turns a parsed JSON description into a LevelData. parseLevel checks a format tag, reads a
 * two-int size and a mirror flag, then walks a layer array in order: it merges layers that
 * reference an earlier named layer and hands each one to parseLayer. parseLayer maps a type string
 * to a small integer through parseType and builds a ModelPart tree with the recursive parseNode,
 * on a fresh HiddenModel sized from the level. The JSON keys and warning texts are fetched through
 * decode, which decodes entries of a string table built in the static initializer and caches them.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.torranor.loader.JsonConfigLoader;

public class LevelLoader
{
    /**
     * Assigned once, at the end of the static initializer.
     */
    private static JsonParser jsonParser;

    /**
     * Throws JsonParseException when the format tag does not match or when the size or layer array
     * is missing. Layers are handled in array order, so a layer can only reference a name
     * registered by an earlier layer.
     */
    public static LevelData parseLevel(final JsonObject json) {
        // A missing key yields null, and Objects.equals treats null safely, so an absent tag fails
        // the check and the message ends in "null".
        final String format = JsonUtils.getString(json, decode(20142, 2363), null);
        if (!java.util.Objects.equals((Object)format, (Object)decode(20118, 31065))) {
            throw wrapException(new JsonParseException(decode(20097, -12266) + format));
        }
        // getIntArray is asked for exactly two ints, width then height, and checkPresent turns a
        // null result into a parse error.
        final int[] dims = JsonUtils.getIntArray(json.get(decode(20125, 3234)), 2);
        checkPresent(dims, decode(20138, 1338));
        final Dimension size = new Dimension(dims[0], dims[1]);
        final boolean mirror = JsonUtils.getBoolean(json, decode(20124, 4160), false);
        // The cast means a value that is present but is not an array fails with ClassCastException
        // rather than JsonParseException.
        final JsonArray layersJson = (JsonArray)json.get(decode(20108, 3439));
        checkPresent((Object)layersJson, decode(20137, 22614));
        // Maps a layer name to that layer's object after any merge, so a layer built from a base
        // passes the inherited properties on to later layers that reference it.
        final Map<String, JsonObject> defines = new HashMap<String, JsonObject>();
        final List<LayerSpec> layers = new ArrayList<LayerSpec>();
        final List<String> typeDefs = new ArrayList<String>();
        for (int i = 0; i < layersJson.size(); ++i) {
            final JsonObject layerJson = (JsonObject)layersJson.get(i);
            // The referencing layer's own JsonObject is changed in place: inherited entries are
            // added to the caller's tree.
            final String define = JsonUtils.getString(layerJson, decode(20116, -2775), null);
            if (define != null) {
                // copy every property the layer does not set itself from the referenced layer
                final JsonObject baseLayer = defines.get(define);
                if (baseLayer == null) {
                    Log.warn(decode(20099, 29235) + define);
                    // A reference to an unknown name logs a warning and drops the layer
                    // completely, so it is neither parsed nor registered under its own name.
                    continue;
                }
                // Only keys the layer lacks are copied. For example, base {a:1, b:2} and layer
                // {b:5} with a reference give {b:5, a:1}.
                for (final Map.Entry<String, JsonElement> entry : baseLayer.entrySet()) {
                    if (!layerJson.has(entry.getKey())) {
                        layerJson.add(entry.getKey(), entry.getValue());
                    }
                }
            }
            final String name = JsonUtils.getString(layerJson, decode(20101, 20112), null);
            if (name != null) {
                // The first layer with a given name wins. A later duplicate is logged and not
                // registered, but it is still parsed and added below.
                if (!defines.containsKey(name)) {
                    defines.put(name, layerJson);
                }
                else {
                    Log.warn(decode(20139, -7265) + name);
                }
            }
            // parseLayer returns null for a layer whose own format tag does not match; such layers
            // are left out of the result.
            final LayerSpec layer = parseLayer(layerJson, size);
            if (layer != null) {
                layers.add(layer);
            }
        }
        // The array keeps the order of the accepted layers.
        final LayerSpec[] layerArray = layers.toArray(new LayerSpec[layers.size()]);
        return new LevelData(size, mirror, layerArray);
    }
    
    /**
     * The exception message is just the key text, with nothing else added.
     */
    private static void checkPresent(final Object value, final String key) {
        if (value == null) {
            throw wrapException(new JsonParseException(key));
        }
    }

    /**
     * Seven recognised strings map to 0 through 6. A null type gives 0 silently, and an
     * unrecognised one gives 0 after a warning, so callers can't tell either case from the first
     * recognised type.
     */
    private static int parseType(final String type) {
        if (type == null) {
            return 0;
        }
        if (type.equals(decode(20130, -25653))) {
            return 0;
        }
        if (type.equals(decode(20141, -25870))) {
            return 1;
        }
        if (type.equals(decode(20120, 17827))) {
            return 2;
        }
        if (type.equals(decode(20110, -22564))) {
            return 3;
        }
        if (type.equals(decode(20098, -21819))) {
            return 4;
        }
        if (type.equals(decode(20121, 1061))) {
            return 5;
        }
        if (type.equals(decode(20111, 5218))) {
            return 6;
        }
        Log.warn(decode(20105, -24179) + type);
        return 0;
    }

    /**
     * Reads the same format key as parseLevel but compares it with a different constant. On a
     * mismatch it logs and returns null, using s as the flag.
     */
    public static LayerSpec parseLayer(final JsonObject json, final Dimension size) {
        final String format = JsonUtils.getString(json, decode(20142, 2363), null);
        String type = null;
        int s = 0;
        if (java.util.Objects.equals((Object)format, (Object)decode(20132, 32558))) {
            type = JsonUtils.getString(json, decode(20115, 6487), null);
        }
        else {
            Log.warn(decode(20097, -12266) + format);
            s = 1;
        }
        if (s != 0) {
            return null;
        }
        // When the format matched but no type key is present, type stays null and parseType
        // returns 0.
        final int part = parseType(type);
        final ModelBase model = new HiddenModel();
        // The model's texture size equals the level size: a level of [64, 32] gives 64 by 32.
        model.textureWidth = size.width;
        model.textureHeight = size.height;
        // The root gets null for both the inherited texture size and the file argument.
        final ModelPart root = parseNode(json, model, null, null);
        final LayerSpec layer = new LayerSpec(part, root);
        return layer;
    }

    /**
     * Recursive and order-dependent. It sets name, scale, animation and texture size first, then
     * the rotation point and angles, then boxes from two arrays, then one optional nested node,
     * and finally the child array. texSize and file are passed to every recursive call.
     */
    public static ModelPart parseNode(final JsonObject json, final ModelBase model, final int[] defaultTex, final String file) {
        final ModelPart node = new ModelPart(model);
        node.setName(JsonUtils.getString(json, decode(20101, 20112), null));
        // One value drives all three axes and defaults to 1.
        final float scale = JsonUtils.getFloat(json, decode(20135, -8950), 1.0f);
        node.scaleX = scale;
        node.scaleY = scale;
        node.scaleZ = scale;
        final String animation = JsonUtils.getString(json, decode(20106, -26416), null);
        if (animation != null) {
            node.setAnimation(JsonConfigLoader.resolvePath(file, animation, decode(20113, 21312)));
        }
        // Uses the same key that parseLevel reads for the level size.
        final int[] tex = JsonUtils.getIntArray(json.get(decode(20125, 3234)), 2);
        // nodes without their own texture size inherit the parent's
        final int[] texSize = (tex != null || defaultTex == null) ? tex : defaultTex;
        if (texSize != null) {
            node.setTextureSize(texSize[0], texSize[1]);
        }
        final String mirror = JsonUtils.getString(json, decode(20114, -23365), "").toLowerCase();
        final boolean mirrorX = mirror.contains("");
        final boolean mirrorY = mirror.contains("");
        final boolean mirrorZ = mirror.contains("");
        // The fallback is a fresh zeroed array on each call, so negating entries below changes
        // nothing shared.
        final float[] rotPoint = JsonUtils.getFloatArrayOr(json.get(decode(20117, -2578)), 3, new float[3]);
        if (mirrorX) {
            rotPoint[0] = -rotPoint[0];
        }
        if (mirrorY) {
            rotPoint[1] = -rotPoint[1];
        }
        if (mirrorZ) {
            rotPoint[2] = -rotPoint[2];
        }
        // Angles are read in degrees, and dir, array and dirNorm all name this one array, so the
        // conversion and the negations act on the same values.
        final float[] dir = JsonUtils.getFloatArrayOr(json.get(decode(20127, -28127)), 3, new float[3]);
        final float[] array;
        final float[] dirNorm = array = dir;
        // degrees to radians
        for (int i = 0; i < array.length; ++i) {
            // For example, 90 degrees becomes 90 / 180 * 3.1415927, about 1.5708 radians.
            array[i] = array[i] / 180.0f * 3.1415927f;
        }
        if (mirrorX) {
            dirNorm[0] = -dirNorm[0];
        }
        if (mirrorY) {
            dirNorm[1] = -dirNorm[1];
        }
        if (mirrorZ) {
            dirNorm[2] = -dirNorm[2];
        }
        // The possibly negated values are applied after the conversion, so each negation changes
        // the sign of the radian value.
        node.setRotationPoint(rotPoint[0], rotPoint[1], rotPoint[2]);
        node.rotateAngleX = dirNorm[0];
        node.rotateAngleY = dirNorm[1];
        node.rotateAngleZ = dirNorm[2];
        final String rs = JsonUtils.getString(json, decode(20136, -25365), "").toLowerCase();
        if (rs.contains("")) {
            node.mirrored = true;
        }
        if (rs.contains("")) {
            node.compiled = true;
        }
        // Gson's getAsJsonArray gives null when the member is absent, which skips the loop.
        final JsonArray boxes = json.getAsJsonArray(decode(20104, -13706));
        float[] box = null;
        if (boxes != null) {
            for (int j = 0; j < boxes.size(); ++j) {
                final JsonObject bj = boxes.get(j).getAsJsonObject();
                final int[] offset = JsonUtils.getIntArray(bj.get(decode(20122, -25776)), 2);
                // A box needs a texture offset, per-face UVs, or both. When both are present, the
                // per-face UVs win in the branch below.
                final int[][] uv = parseMatrices(bj);
                if (offset == null && uv == null) {
                    throw wrapException(new JsonParseException(decode(20112, -27207)));
                }
                // Six floats: x, y and z origin, then the three extents. A missing or short entry
                // is a parse error.
                box = JsonUtils.getFloatArray(bj.get(decode(20123, 29867)), 6);
                if (box == null) {
                    throw wrapException(new JsonParseException(decode(20131, -11495)));
                }
                if (mirrorX) {
                    // Mirroring keeps the extent and flips the span. For example, x = 2 with width
                    // 4 covers 2 to 6; mirrored it covers -6 to -2, since -2 - 4 = -6.
                    box[0] = -box[0] - box[3];
                }
                if (mirrorY) {
                    box[1] = -box[1] - box[4];
                }
                if (mirrorZ) {
                    box[2] = -box[2] - box[5];
                }
                // The inflation amount defaults to 0.
                final float delta = JsonUtils.getFloat(bj, decode(20102, -3958), 0.0f);
                if (uv != null) {
                    node.addBox(uv, box[0], box[1], box[2], box[3], box[4], box[5], delta);
                }
                else {
                    node.setTextureOffset(offset[0], offset[1]);
                    // The extents are truncated by the int cast: 3.7 becomes 3.
                    node.addInflatedBox(box[0], box[1], box[2], (int)box[3], (int)box[4], (int)box[5], delta);
                }
            }
        }
        // A second box array. Here the texture offset is mandatory and per-face UVs are not read;
        // otherwise it follows the same steps and error texts.
        final JsonArray children = json.getAsJsonArray(decode(20100, -16374));
        if (children != null) {
            for (int j = 0; j < children.size(); ++j) {
                final JsonObject cj = children.get(j).getAsJsonObject();
                final int[] offset = JsonUtils.getIntArray(cj.get(decode(20122, -25776)), 2);
                if (offset == null) {
                    throw wrapException(new JsonParseException(decode(20112, -27207)));
                }
                box = JsonUtils.getFloatArray(cj.get(decode(20123, 29867)), 6);
                if (box == null) {
                    throw wrapException(new JsonParseException(decode(20131, -11495)));
                }
                if (mirrorX) {
                    box[0] = -box[0] - box[3];
                }
                if (mirrorY) {
                    box[1] = -box[1] - box[4];
                }
                if (mirrorZ) {
                    box[2] = -box[2] - box[5];
                }
                final float inflate = JsonUtils.getFloat(cj, decode(20102, -3958), 0.0f);
                node.setTextureOffset(offset[0], offset[1]);
                node.addInflatedBox(box[0], box[1], box[2], (int)box[3], (int)box[4], (int)box[5], inflate);
            }
        }
        // The object under this key is parsed as one nested node with the same model, texture size
        // and file. It is attached before any entries of the child array.
        final JsonObject animations = (JsonObject)json.get(decode(20109, -25527));
        if (animations != null) {
            final ModelPart proxy = parseNode(animations, model, texSize, file);
            node.addChild(proxy);
        }
        // Each child is built by a recursive call, so texture-size inheritance and mirroring apply
        // at every depth.
        final JsonArray childrenArray = (JsonArray)json.get(decode(20143, -8775));
        if (childrenArray != null) {
            for (int i = 0; i < childrenArray.size(); ++i) {
                final JsonObject e = (JsonObject)childrenArray.get(i);
                final ModelPart child = parseNode(e, model, texSize, file);
                ModelPart parent = node;
                // A child whose name already exists under this node is logged, and it is still
                // attached to this same node.
                if (child.getName() != null && (parent.getChild(child.getName()) != null ? 1 : 0) != 0) {
                    Log.warn(decode(20139, -7265) + child.getName());
                    parent = node;
                }
                parent.addChild(child);
            }
        }
        return node;
    }
    
    /**
     * Reads six faces of four ints each. Faces 0 and 1 have one key; faces 2 to 5 also try a
     * second key. The result is null only when all six are absent; otherwise missing faces stay
     * null inside the array, and that array goes to addBox as it is.
     */
    private static int[][] parseMatrices(final JsonObject json) {
        final int[][] uv = new int[6][];
        uv[0] = JsonUtils.getIntArray(json.get(decode(20103, 19578)), 4);
        uv[1] = JsonUtils.getIntArray(json.get(decode(20129, -20443)), 4);
        uv[2] = JsonUtils.getIntArray(json.get(decode(20126, -7996)), 4);
        uv[3] = JsonUtils.getIntArray(json.get(decode(20133, -24994)), 4);
        uv[4] = JsonUtils.getIntArray(json.get(decode(20134, 31100)), 4);
        uv[5] = JsonUtils.getIntArray(json.get(decode(20096, -1780)), 4);
        // faces 2..5 fall back to alternative keys
        if (uv[2] == null) {
            uv[2] = JsonUtils.getIntArray(json.get(decode(20140, 9314)), 4);
        }
        if (uv[3] == null) {
            uv[3] = JsonUtils.getIntArray(json.get(decode(20107, -4291)), 4);
        }
        if (uv[4] == null) {
            uv[4] = JsonUtils.getIntArray(json.get(decode(20128, -30659)), 4);
        }
        if (uv[5] == null) {
            uv[5] = JsonUtils.getIntArray(json.get(decode(20119, -12477)), 4);
        }
        boolean valid = false;
        for (int i = 0; i < uv.length; ++i) {
            if (uv[i] != null) {
                valid = true;
                break;
            }
        }
        return valid ? uv : null;
    }
    
    /**
     * Returns its argument unchanged; the callers do the throwing.
     */
    private static JsonParseException wrapException(final JsonParseException e) {
        return e;
    }
    
    /**
     * A cache of 48 slots, filled lazily by decode; a null slot means that entry has not been
     * decoded yet.
     */
    private static final String[] decodedStrings;

    /**
     * Filled by the static initializer and only read by decode after that.
     */
    private static final String[] encodedStrings;

    static {
        // unpacks the length-prefixed string table from two packed parts, each with its own xor key
        final String[] arr = new String[48];
        // idx is the next slot to fill, pos is the read cursor within the current part, and
        // partLength is the length of the next record.
        int idx = 0;
        String packed = "";
        int packedLength = "".length();
        int partLength = 2;
        int pos = -1;
        // The key for the first part; the second part switches to 125.
        int xorKey = 52;
        boolean secondPart = false;
        while (true) {
            ++pos;
            // pos is advanced first, so each record starts one character past its length prefix;
            // the first record starts at index 0.
            final char[] chars = packed.substring(pos, pos + partLength).toCharArray();
            int k = 0;
            do {
                int mask;
                // The mask cycles through seven values by position in the record, and each
                // character is XORed with xorKey ^ mask. For example, position 0 of the first part
                // uses 52 ^ 12 = 56.
                switch (k % 7) {
                    case 0: mask = 12; break;
                    case 1: mask = 10; break;
                    case 2: mask = 112; break;
                    case 3: mask = 1; break;
                    case 4: mask = 40; break;
                    case 5: mask = 125; break;
                    default: mask = 34; break;
                }
                chars[k] = (char) (chars[k] ^ (xorKey ^ mask));
            } while (++k < chars.length);
            // The records fill the table in order. decode reaches them by slot index, so changing
            // their order changes which string every call returns.
            arr[idx++] = new String(chars).intern();
            pos += partLength;
            // The character just after a record gives the next record's length. Reaching the end
            // of the part ends the run of records.
            if (pos < packedLength) {
                partLength = packed.charAt(pos);
                continue;
            }
            if (secondPart) {
                break;
            }
            // Resets the cursor and switches to the second part's key and first record length.
            // secondPart stops the loop after this part.
            packed = "";
            packedLength = "".length();
            partLength = 20;
            pos = -1;
            xorKey = 125;
            secondPart = true;
        }
        // decodedStrings is allocated with the same 48 slots, so any index that is valid for one
        // array is valid for the other.
        encodedStrings = arr;
        decodedStrings = new String[48];
        jsonParser = new JsonParser();
    }
    
    /**
     * The first argument XORed with 0x4E85 picks the slot. For example, 20142 gives 43 and 20101
     * gives 0; the calls here pass 20096 to 20143, which map to slots 0 through 47. The second
     * argument supplies two key bytes.
     */
    private static String decode(final int i, final int a) {
        final int arrIdx = i ^ 0x4E85;
        int slot = arrIdx & 0xFFFF;
        // Each slot is decoded once; later calls return the cached string.
        if (decodedStrings[slot] == null) {
            final char[] chars = encodedStrings[slot].toCharArray();
            int off1;
            // The low byte of the record's first character selects an offset from this 256-entry
            // table. Values 255 and up fall to the default.
            switch (chars[0] & 0xFF) { case 0: off1 = 21;break; case 1: off1 = 61;break; case 2: off1 = 166;break; case 3: off1 = 202;break; case 4: off1 = 241;break; case 5: off1 = 3;break; case 6: off1 = 140;break; case 7: off1 = 149;break; case 8: off1 = 221;break; case 9: off1 = 144;break; case 10: off1 = 50;break; case 11: off1 = 141;break; case 12: off1 = 18;break; case 13: off1 = 121;break; case 14: off1 = 146;break; case 15: off1 = 37;break; case 16: off1 = 142;break; case 17: off1 = 83;break; case 18: off1 = 231;break; case 19: off1 = 168;break; case 20: off1 = 22;break; case 21: off1 = 167;break; case 22: off1 = 59;break; case 23: off1 = 92;break; case 24: off1 = 23;break; case 25: off1 = 1;break; case 26: off1 = 98;break; case 27: off1 = 196;break; case 28: off1 = 173;break; case 29: off1 = 172;break; case 30: off1 = 2;break; case 31: off1 = 90;break; case 32: off1 = 66;break; case 33: off1 = 78;break; case 34: off1 = 84;break; case 35: off1 = 56;break; case 36: off1 = 169;break; case 37: off1 = 155;break; case 38: off1 = 139;break; case 39: off1 = 110;break; case 40: off1 = 31;break; case 41: off1 = 207;break; case 42: off1 = 184;break; case 43: off1 = 178;break; case 44: off1 = 201;break; case 45: off1 = 197;break; case 46: off1 = 153;break; case 47: off1 = 216;break; case 48: off1 = 69;break; case 49: off1 = 93;break; case 50: off1 = 120;break; case 51: off1 = 235;break; case 52: off1 = 48;break; case 53: off1 = 113;break; case 54: off1 = 249;break; case 55: off1 = 28;break; case 56: off1 = 181;break; case 57: off1 = 179;break; case 58: off1 = 160;break; case 59: off1 = 239;break; case 60: off1 = 218;break; case 61: off1 = 195;break; case 62: off1 = 99;break; case 63: off1 = 89;break; case 64: off1 = 215;break; case 65: off1 = 55;break; case 66: off1 = 67;break; case 67: off1 = 182;break; case 68: off1 = 157;break; case 69: off1 = 138;break; case 70: off1 = 41;break; case 71: off1 = 247;break; case 72: off1 = 0;break; case 73: off1 = 230;break; case 74: off1 = 150;break; case 75: off1 = 131;break; case 76: off1 = 186;break; case 77: off1 = 32;break; case 78: off1 = 236;break; case 79: off1 = 97;break; case 80: off1 = 6;break; case 81: off1 = 194;break; case 82: off1 = 70;break; case 83: off1 = 143;break; case 84: off1 = 4;break; case 85: off1 = 117;break; case 86: off1 = 254;break; case 87: off1 = 71;break; case 88: off1 = 240;break; case 89: off1 = 105;break; case 90: off1 = 19;break; case 91: off1 = 36;break; case 92: off1 = 199;break; case 93: off1 = 205;break; case 94: off1 = 81;break; case 95: off1 = 233;break; case 96: off1 = 145;break; case 97: off1 = 95;break; case 98: off1 = 214;break; case 99: off1 = 100;break; case 100: off1 = 29;break; case 101: off1 = 14;break; case 102: off1 = 129;break; case 103: off1 = 43;break; case 104: off1 = 33;break; case 105: off1 = 159;break; case 106: off1 = 187;break; case 107: off1 = 185;break; case 108: off1 = 46;break; case 109: off1 = 65;break; case 110: off1 = 242;break; case 111: off1 = 217;break; case 112: off1 = 183;break; case 113: off1 = 147;break; case 114: off1 = 222;break; case 115: off1 = 132;break; case 116: off1 = 128;break; case 117: off1 = 180;break; case 118: off1 = 30;break; case 119: off1 = 229;break; case 120: off1 = 162;break; case 121: off1 = 5;break; case 122: off1 = 107;break; case 123: off1 = 250;break; case 124: off1 = 238;break; case 125: off1 = 223;break; case 126: off1 = 111;break; case 127: off1 = 119;break; case 128: off1 = 45;break; case 129: off1 = 12;break; case 130: off1 = 161;break; case 131: off1 = 53;break; case 132: off1 = 112;break; case 133: off1 = 158;break; case 134: off1 = 209;break; case 135: off1 = 88;break; case 136: off1 = 64;break; case 137: off1 = 190;break; case 138: off1 = 228;break; case 139: off1 = 175;break; case 140: off1 = 74;break; case 141: off1 = 79;break; case 142: off1 = 224;break; case 143: off1 = 60;break; case 144: off1 = 7;break; case 145: off1 = 164;break; case 146: off1 = 96;break; case 147: off1 = 246;break; case 148: off1 = 137;break; case 149: off1 = 148;break; case 150: off1 = 123;break; case 151: off1 = 91;break; case 152: off1 = 11;break; case 153: off1 = 170;break; case 154: off1 = 211;break; case 155: off1 = 126;break; case 156: off1 = 243;break; case 157: off1 = 47;break; case 158: off1 = 9;break; case 159: off1 = 102;break; case 160: off1 = 136;break; case 161: off1 = 51;break; case 162: off1 = 27;break; case 163: off1 = 39;break; case 164: off1 = 219;break; case 165: off1 = 252;break; case 166: off1 = 25;break; case 167: off1 = 68;break; case 168: off1 = 75;break; case 169: off1 = 165;break; case 170: off1 = 204;break; case 171: off1 = 152;break; case 172: off1 = 220;break; case 173: off1 = 104;break; case 174: off1 = 227;break; case 175: off1 = 122;break; case 176: off1 = 171;break; case 177: off1 = 17;break; case 178: off1 = 251;break; case 179: off1 = 103;break; case 180: off1 = 174;break; case 181: off1 = 24;break; case 182: off1 = 44;break; case 183: off1 = 192;break; case 184: off1 = 82;break; case 185: off1 = 13;break; case 186: off1 = 101;break; case 187: off1 = 151;break; case 188: off1 = 212;break; case 189: off1 = 115;break; case 190: off1 = 133;break; case 191: off1 = 73;break; case 192: off1 = 156;break; case 193: off1 = 116;break; case 194: off1 = 118;break; case 195: off1 = 63;break; case 196: off1 = 8;break; case 197: off1 = 253;break; case 198: off1 = 206;break; case 199: off1 = 213;break; case 200: off1 = 87;break; case 201: off1 = 193;break; case 202: off1 = 226;break; case 203: off1 = 244;break; case 204: off1 = 108;break; case 205: off1 = 189;break; case 206: off1 = 109;break; case 207: off1 = 86;break; case 208: off1 = 94;break; case 209: off1 = 34;break; case 210: off1 = 114;break; case 211: off1 = 210;break; case 212: off1 = 154;break; case 213: off1 = 203;break; case 214: off1 = 163;break; case 215: off1 = 54;break; case 216: off1 = 135;break; case 217: off1 = 16;break; case 218: off1 = 225;break; case 219: off1 = 72;break; case 220: off1 = 234;break; case 221: off1 = 191;break; case 222: off1 = 26;break; case 223: off1 = 130;break; case 224: off1 = 62;break; case 225: off1 = 176;break; case 226: off1 = 58;break; case 227: off1 = 49;break; case 228: off1 = 15;break; case 229: off1 = 80;break; case 230: off1 = 208;break; case 231: off1 = 237;break; case 232: off1 = 35;break; case 233: off1 = 76;break; case 234: off1 = 245;break; case 235: off1 = 177;break; case 236: off1 = 106;break; case 237: off1 = 248;break; case 238: off1 = 38;break; case 239: off1 = 255;break; case 240: off1 = 134;break; case 241: off1 = 20;break; case 242: off1 = 42;break; case 243: off1 = 10;break; case 244: off1 = 188;break; case 245: off1 = 200;break; case 246: off1 = 127;break; case 247: off1 = 125;break; case 248: off1 = 232;break; case 249: off1 = 57;break; case 250: off1 = 40;break; case 251: off1 = 124;break; case 252: off1 = 52;break; case 253: off1 = 198;break; case 254: off1 = 85;break; default: off1 = 77;}
            int k = off1;
            // Both key bytes are reduced by the offset modulo 256. For example, a = -12266 masks
            // to 0xD016, giving bytes 22 and 208; with an offset of 21 the keys become lo = 1 and
            // hi = 187.
            int lo = (a & 0xFF) - k;
            if (lo < 0) lo += 256;
            int hi = ((a & 0xFFFF) >>> 8) - k;
            if (hi < 0) hi += 256;
            // even and odd characters use separate rolling keys
            for (int j = 0; j < chars.length; ++j) {
                // Even positions use lo and odd positions use hi, and each key then evolves on its
                // own.
                final int evenOdd = j % 2;
                int keyVal;
                if (evenOdd == 0) {
                    chars[j] = (char) (chars[j] ^ lo);
                    keyVal = lo;
                    // After a character is XORed, its key becomes the old key rotated right by 3
                    // within 8 bits, XORed with the decoded character. For example, 215 rotates to
                    // 250. Because each key depends on the characters already decoded, decoding
                    // has to run from front to back.
                    lo = (((keyVal >>> 3 | keyVal << 5) ^ chars[j]) & 0xFF);
                } else {
                    chars[j] = (char) (chars[j] ^ hi);
                    keyVal = hi;
                    hi = (((keyVal >>> 3 | keyVal << 5) ^ chars[j]) & 0xFF);
                }
            }
            // Stored interned, so repeated lookups return the same String instance.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }
}
