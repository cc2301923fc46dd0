/*
 * Rebuilds the game's entity and block renderer maps from their first-seen contents and then, when
 * custom models are enabled, adds renderers built from JSON model resources. The first call to
 * reload copies both live maps and restores those copies on every call. It then finds one
 * candidate resource per known model type, parses each into a model backed by a definition,
 * applies the entry's elements to that model's parts, and registers the renderer under the
 * definition's entity class. A failure in one resource is logged and skips only that resource.
 * Message texts come from decrypt, which decodes entries of a table built once in the static
 * initializer and caches them.
 */
package net.torranor.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.torranor.model.loader.custom.ModelContext;

import unnamed.BlockRenderer;
import unnamed.Log;
import unnamed.ModelBase;
import unnamed.ModelRenderBase;
import unnamed.NamespacedId;
import unnamed.TileEntityRenderer;

/**
 * All state and methods are static, so every reload acts on the same shared snapshots and the same
 * live maps.
 */
public class ModelRegistry {

    // Restores the original renderer maps, then registers every custom model that can be loaded.
    public static void reload() {

        // Both getters run before either null check, so the first call takes the block snapshot
        // even when the entity map turns out to be missing.
        final var entityRenderers = getEntityRenderers();
        final var blockRenderers = getBlockRenderers();

        // A missing entity map ends the reload before anything is cleared, so neither map changes
        // and loaded keeps its previous value.
        if (entityRenderers == null) {
            Log.warn(decrypt(977, 11344));
            return;
        } else if (blockRenderers == null) {
            // A missing block map ends the reload the same way, although the entity snapshot may
            // already have been taken by the getter above.
            Log.warn(decrypt(984, 26937));
            return;
        }

        // The flag is cleared before restoring, so a reload with custom models off, or one where
        // no resource yields an entity class, leaves it false.
        loaded = false;
        // Clearing and then copying from the snapshots undoes every entry added by an earlier
        // reload, because the getters return the live maps themselves and earlier reloads changed
        // them in place.
        entityRenderers.clear();
        blockRenderers.clear();
        entityRenderers.putAll(renderers);
        blockRenderers.putAll(defaultRenderers);

        // The check comes after the restore, so turning custom models off and reloading still
        // returns the game to its default renderers.
        if (!Log.isCustomModelsEnabled()) {
            return;
        }

        // Locations arrive in the order of ModelTypes.getModelNames; when two resources produce
        // the same entity class, the later put replaces the earlier renderer.
        var locations = findModelLocations();

        for (var i = 0; i < locations.length; i++) {

            var location = locations[i];

            // Logs each candidate path before parsing, so an error logged by loadModel can be
            // matched to the resource that caused it.
            Log.debug(decrypt(990, -12866) + location.getPath());

            // Null means the resource could not be read or parsed, the definition created no
            // model, or an element failed; the loop moves on to the next location.
            var model = loadModel(location);

            if (model == null) {
                continue;
            }

            var markerClass = model.getEntityClass();

            // The entity map is checked first: a model that is both a ModelRenderBase and a
            // TileEntityRenderer goes only into the entity map.
            if (markerClass != null) {

                if (model instanceof ModelRenderBase render) {
                    entityRenderers.put(markerClass, render);
                } else if (model instanceof TileEntityRenderer render) {
                    blockRenderers.put(markerClass, render);
                } else {
                    // A model of neither kind is only logged, yet the flag below is still set for
                    // it.
                    Log.warn(decrypt(979, 28775) + model.getClass().getName());
                }

                // Set for any model with a non-null entity class, including one that matched
                // neither renderer kind.
                loaded = true;

            }

        }

    }

    /**
     * Cleared at the start of each reload that gets past the map checks and by the static
     * initializer; set by reload once a model with an entity class is processed; read through
     * isLoaded.
     */
    private static boolean loaded;

    // Copies of the original renderer maps, taken the first time they are read.
    private static Map renderers;
    /**
     * Restored into BlockRenderer's map by reload. Like renderers, it is never refreshed once set
     * and is reset to null only by the static initializer, so an entry added to the live map
     * between reloads is dropped by the next restore.
     */
    private static Map defaultRenderers;

    /**
     * Returns the dispatcher's live map, so reload's clear and put act directly on it. Returns
     * null when the dispatcher has no map; then no snapshot is taken, and a later call can still
     * take one.
     */
    @SuppressWarnings("unchecked")
    private static Map getEntityRenderers() {
        final var deviceContext = unnamed.GameClient.getInstance().getRenderDispatcher();
        var currentRenderers = deviceContext.getRenderers();
        if (currentRenderers == null) {
            return null;
        }
        if (renderers == null) {
            renderers = new HashMap<>(currentRenderers);
        }

        return currentRenderers;

    }

    /**
     * Returns the live block renderer map and, on the first call only, copies it into
     * defaultRenderers so reload can restore it later.
     */
    @SuppressWarnings("unchecked")
    private static Map getBlockRenderers() {
        final var batchRenderers = BlockRenderer.instance.renderers;
        if (defaultRenderers == null) {
            defaultRenderers = new HashMap<>(batchRenderers);
        }
        return batchRenderers;

    }

    /**
     * Builds one candidate location per model name by wrapping the name in a fixed prefix and
     * suffix. It keeps only those that Log.hasResource reports present. For three names of which
     * one has a resource, the result has length one. The result follows the order of the names
     * array, and an empty names array gives an empty result.
     */
    private static NamespacedId[] findModelLocations() {

        var prefix = decrypt(989, 14978);
        var suffix = decrypt(976, -8400);

        var result = new ArrayList<NamespacedId>();

        var types = ModelTypes.getModelNames();

        for (var i = 0; i < types.length; i++) {

            var type = types[i];

            // The type name sits between the prefix and the suffix. The two decrypt calls above
            // are cached after their first use, so repeated calls cost only a lookup.
            var polymerPath = prefix + type + suffix;

            var location = new NamespacedId(polymerPath);

            if (Log.hasResource(location)) {
                result.add(location);
            }

        }

        // Sizing the array to result.size() lets toArray fill it directly instead of allocating
        // another.
        return result.toArray(new NamespacedId[result.size()]);

    }

    /**
     * Returns null on any failure. IO and JSON parse errors are logged as the exception class
     * name, a fixed separator and the message. JsonParseException also covers the null checks in
     * parseModel and the missing-renderer case in buildModel. Any other exception prints its stack
     * trace. In every case the reload loop goes on to the next resource.
     */
    private static ModelRenderer loadModel(NamespacedId location) {
        try {
            // Reading and interpreting are split: readJson yields the JSON tree, and parseModel
            // turns it into a renderer.
            var jsonRoot = JsonConfigLoader.readJson(location);
            var configEntry = parseModel(jsonRoot, location.getPath());
            return configEntry;
        } catch (IOException ex) {
            Log.error("" + ex.getClass().getName() + decrypt(981, 11050) + ex.getMessage());
        } catch (JsonParseException ex) {
            Log.error("" + ex.getClass().getName() + decrypt(981, 11050) + ex.getMessage());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;

    }

    /**
     * Looks up the definition for the entry's declared type and requires both it and its entity
     * class to exist. It then builds the model and stores the class on it, so reload can file the
     * result under that class. A missing definition or class throws JsonParseException with the
     * type appended to the message.
     */
    private static ModelRenderer parseModel(JsonObject jsonRoot, String path) {

        var json = JsonConfigLoader.loadEntry(jsonRoot, path);

        var type = json.getType();

        var definition = ModelTypes.getDefinition(type);

        // Checked before buildModel, so an unknown type fails without creating any model.
        checkNotNull(definition, decrypt(978, 18114) + type);

        var markerClass = definition.getEntityClass();

        checkNotNull(markerClass, decrypt(985, 30101) + type);

        var model = buildModel(definition, json);
        if (model == null) return null;
        // Set only after a successful build; reload reads it back through getEntityClass to choose
        // the map key.
        model.setEntityClass(markerClass);
        return model;
    }

    /**
     * Creates a model from the definition and applies every element to it. It then asks the
     * definition for a renderer at the resolved scale and sets the entry's texture on it when one
     * is given. Returns null when no model is created or an element fails, and throws when the
     * definition yields no renderer.
     */
    private static ModelRenderer buildModel(ModelDefinition definition, ModelDescriptor json) {
        ModelBase model;
        NamespacedId fallback = json.getTexture();

        ModelElement[] elements = json.getElements();

        var scale = json.getScale();
        // Any negative scale means unset and takes the definition's default, while zero is kept.
        // With -1.0 and a default of 1.5 the renderer gets 1.5; with 0.0 it gets 0.0.
        if (scale < 0.0F) {
            scale = definition.getDefaultScale();
        }

        model = definition.createModel();

        // A null model ends the build before any context is made or any element is touched.
        if (model == null) {
            return null;
        }

        // One context object is shared by all elements of this entry; applyElement sets its custom
        // part and model part before each rule runs.
        var context = new ModelContext(definition, model, elements);
        if (allElementsApply(definition, model, elements, context)) {

            var mesh = definition.makeRenderer(model, scale);
            if (mesh == null) {
                // A definition that yields no renderer is treated as a parse failure whose message
                // names the definition and its class; loadModel catches and logs it.
                throw new JsonParseException(decrypt(991, 15936) + definition.getName() + decrypt(987, -21318) + definition.getClass().getName());
            }
            // Without a texture in the entry, the renderer keeps whatever texture the definition
            // gave it.
            if (fallback == null) {

                return mesh;
            }

            mesh.setTexture(fallback);

            return mesh;
        }

        return null;
    }

    /**
     * Applies elements in array order and stops at the first failure. Elements before the failing
     * one have already changed the model's parts. An empty array applies nothing and returns true.
     */
    private static boolean allElementsApply(ModelDefinition definition, ModelBase model, ModelElement[] elements, ModelContext context) {
        for (var i = 0; i < elements.length; i++) {

            var element = elements[i];

            if (!applyElement(definition, model, element, context)) {
                return false;
            }

        }

        return true;

    }

    /**
     * Finds the named part through the definition, empties it unless the element attaches, adds
     * the element's custom part, then runs the element's rule if it has one. Returns false when
     * the part is missing or the rule's initialize returns false.
     */
    private static boolean applyElement(ModelDefinition definition, ModelBase model, ModelElement element, ModelContext context) {
        final var path = element.getPartName();
        final var modelPart = definition.getModelPart(model, path);
        if (modelPart == null) {
            // The warning names both the missing part path and the model, since the same path can
            // exist on one model and not on another.
            Log.warn(decrypt(988, 23550) + path + decrypt(986, 12289) + model);
            return false;
        }

        // Unless the element is attached, the part's existing contents are replaced.
        if (!element.isAttach()) {
            // Boxes, child models and custom parts are each cleared only when the list exists, so
            // a part without one of these lists is still handled.
            var boxes = modelPart;
            if (boxes.boxes != null) {
                boxes.boxes.clear();
            }
            var childModel = boxes.childModels;
            if (childModel != null) {
                childModel.clear();
            }
            if (boxes.customParts != null) {
                boxes.customParts.clear();
            }
        }

        // The custom part is added before the rule runs, so it stays on the model part even when
        // initialize fails below and false is returned.
        modelPart.addChild(element.getCustomPart());

        var ruleSet = element.getRule();

        // An element without a rule is complete once its custom part is attached.
        if (ruleSet == null) {
            return true;
        }

        // The shared context still holds the previous element's parts, so both are replaced before
        // this element's rule reads them.
        context.setCustomPart(element.getCustomPart());
        context.setModelPart(modelPart);

        // The rule reads the part and the custom part through the context; a false result makes
        // the whole model be discarded.
        final var rulePassed = ruleSet.initialize(context);

        if (!rulePassed) {
            return false;
        }

        // The rule is stored on the custom part only after initialize has succeeded.
        element.getCustomPart().setRule(ruleSet);

        return true;

    }

    /**
     * Turns a null lookup into a JsonParseException carrying the given message, which loadModel
     * logs like any other parse error.
     */
    private static void checkNotNull(Object val, String name) {
        if (val == null) {
            throw new JsonParseException(name);
        }

    }

    /**
     * True once the last completed reload processed a model with an entity class; keeps its
     * previous value when reload returns early because a renderer map is missing.
     */
    public static boolean isLoaded() {
        return loaded;
    }

    // Decrypts an entry of the string table on first use and caches it.
    private static String decrypt(int index, int key) {
        // XOR with 985 maps each index used here to a slot: 977 gives 8, 984 gives 1 and 990 gives
        // 7. Checked one by one, the thirteen indices in this class cover slots 0 to 12 exactly
        // once, matching both tables' size.
        int slot = (index ^ 985) & 0xFFFF;
        // Decoding runs once per slot. Later calls return the cached text whatever key they pass.
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            // The low byte of the first encoded char picks a base value from this table; cases
            // cover 0 to 254, so only 255 reaches the default.
            switch (chars[0] & 0xFF) {
                case 0:
                    shift = 217;
                    break;
                case 1:
                    shift = 110;
                    break;
                case 2:
                    shift = 35;
                    break;
                case 3:
                    shift = 22;
                    break;
                case 4:
                    shift = 72;
                    break;
                case 5:
                    shift = 209;
                    break;
                case 6:
                    shift = 50;
                    break;
                case 7:
                    shift = 43;
                    break;
                case 8:
                    shift = 53;
                    break;
                case 9:
                    shift = 219;
                    break;
                case 10:
                    shift = 202;
                    break;
                case 11:
                    shift = 125;
                    break;
                case 12:
                    shift = 12;
                    break;
                case 13:
                    shift = 63;
                    break;
                case 14:
                    shift = 138;
                    break;
                case 15:
                    shift = 245;
                    break;
                case 16:
                    shift = 234;
                    break;
                case 17:
                    shift = 3;
                    break;
                case 18:
                    shift = 161;
                    break;
                case 19:
                    shift = 165;
                    break;
                case 20:
                    shift = 39;
                    break;
                case 21:
                    shift = 254;
                    break;
                case 22:
                    shift = 66;
                    break;
                case 23:
                    shift = 48;
                    break;
                case 24:
                    shift = 68;
                    break;
                case 25:
                    shift = 244;
                    break;
                case 26:
                    shift = 6;
                    break;
                case 27:
                    shift = 99;
                    break;
                case 28:
                    shift = 130;
                    break;
                case 29:
                    shift = 144;
                    break;
                case 30:
                    shift = 157;
                    break;
                case 31:
                    shift = 1;
                    break;
                case 32:
                    shift = 145;
                    break;
                case 33:
                    shift = 84;
                    break;
                case 34:
                    shift = 19;
                    break;
                case 35:
                    shift = 105;
                    break;
                case 36:
                    shift = 85;
                    break;
                case 37:
                    shift = 101;
                    break;
                case 38:
                    shift = 95;
                    break;
                case 39:
                    shift = 214;
                    break;
                case 40:
                    shift = 131;
                    break;
                case 41:
                    shift = 51;
                    break;
                case 42:
                    shift = 120;
                    break;
                case 43:
                    shift = 71;
                    break;
                case 44:
                    shift = 228;
                    break;
                case 45:
                    shift = 174;
                    break;
                case 46:
                    shift = 163;
                    break;
                case 47:
                    shift = 216;
                    break;
                case 48:
                    shift = 87;
                    break;
                case 49:
                    shift = 246;
                    break;
                case 50:
                    shift = 0;
                    break;
                case 51:
                    shift = 171;
                    break;
                case 52:
                    shift = 38;
                    break;
                case 53:
                    shift = 230;
                    break;
                case 54:
                    shift = 42;
                    break;
                case 55:
                    shift = 86;
                    break;
                case 56:
                    shift = 137;
                    break;
                case 57:
                    shift = 117;
                    break;
                case 58:
                    shift = 146;
                    break;
                case 59:
                    shift = 140;
                    break;
                case 60:
                    shift = 10;
                    break;
                case 61:
                    shift = 97;
                    break;
                case 62:
                    shift = 129;
                    break;
                case 63:
                    shift = 201;
                    break;
                case 64:
                    shift = 89;
                    break;
                case 65:
                    shift = 195;
                    break;
                case 66:
                    shift = 255;
                    break;
                case 67:
                    shift = 113;
                    break;
                case 68:
                    shift = 243;
                    break;
                case 69:
                    shift = 188;
                    break;
                case 70:
                    shift = 65;
                    break;
                case 71:
                    shift = 126;
                    break;
                case 72:
                    shift = 232;
                    break;
                case 73:
                    shift = 143;
                    break;
                case 74:
                    shift = 111;
                    break;
                case 75:
                    shift = 180;
                    break;
                case 76:
                    shift = 24;
                    break;
                case 77:
                    shift = 107;
                    break;
                case 78:
                    shift = 132;
                    break;
                case 79:
                    shift = 238;
                    break;
                case 80:
                    shift = 8;
                    break;
                case 81:
                    shift = 96;
                    break;
                case 82:
                    shift = 27;
                    break;
                case 83:
                    shift = 90;
                    break;
                case 84:
                    shift = 241;
                    break;
                case 85:
                    shift = 212;
                    break;
                case 86:
                    shift = 100;
                    break;
                case 87:
                    shift = 78;
                    break;
                case 88:
                    shift = 33;
                    break;
                case 89:
                    shift = 252;
                    break;
                case 90:
                    shift = 106;
                    break;
                case 91:
                    shift = 75;
                    break;
                case 92:
                    shift = 26;
                    break;
                case 93:
                    shift = 242;
                    break;
                case 94:
                    shift = 67;
                    break;
                case 95:
                    shift = 186;
                    break;
                case 96:
                    shift = 41;
                    break;
                case 97:
                    shift = 112;
                    break;
                case 98:
                    shift = 46;
                    break;
                case 99:
                    shift = 55;
                    break;
                case 100:
                    shift = 59;
                    break;
                case 101:
                    shift = 80;
                    break;
                case 102:
                    shift = 235;
                    break;
                case 103:
                    shift = 253;
                    break;
                case 104:
                    shift = 215;
                    break;
                case 105:
                    shift = 122;
                    break;
                case 106:
                    shift = 147;
                    break;
                case 107:
                    shift = 103;
                    break;
                case 108:
                    shift = 139;
                    break;
                case 109:
                    shift = 60;
                    break;
                case 110:
                    shift = 193;
                    break;
                case 111:
                    shift = 200;
                    break;
                case 112:
                    shift = 224;
                    break;
                case 113:
                    shift = 251;
                    break;
                case 114:
                    shift = 210;
                    break;
                case 115:
                    shift = 74;
                    break;
                case 116:
                    shift = 218;
                    break;
                case 117:
                    shift = 58;
                    break;
                case 118:
                    shift = 226;
                    break;
                case 119:
                    shift = 98;
                    break;
                case 120:
                    shift = 47;
                    break;
                case 121:
                    shift = 190;
                    break;
                case 122:
                    shift = 177;
                    break;
                case 123:
                    shift = 20;
                    break;
                case 124:
                    shift = 17;
                    break;
                case 125:
                    shift = 187;
                    break;
                case 126:
                    shift = 175;
                    break;
                case 127:
                    shift = 56;
                    break;
                case 128:
                    shift = 208;
                    break;
                case 129:
                    shift = 181;
                    break;
                case 130:
                    shift = 73;
                    break;
                case 131:
                    shift = 21;
                    break;
                case 132:
                    shift = 173;
                    break;
                case 133:
                    shift = 168;
                    break;
                case 134:
                    shift = 109;
                    break;
                case 135:
                    shift = 249;
                    break;
                case 136:
                    shift = 203;
                    break;
                case 137:
                    shift = 18;
                    break;
                case 138:
                    shift = 134;
                    break;
                case 139:
                    shift = 91;
                    break;
                case 140:
                    shift = 49;
                    break;
                case 141:
                    shift = 184;
                    break;
                case 142:
                    shift = 162;
                    break;
                case 143:
                    shift = 248;
                    break;
                case 144:
                    shift = 136;
                    break;
                case 145:
                    shift = 115;
                    break;
                case 146:
                    shift = 141;
                    break;
                case 147:
                    shift = 166;
                    break;
                case 148:
                    shift = 221;
                    break;
                case 149:
                    shift = 237;
                    break;
                case 150:
                    shift = 247;
                    break;
                case 151:
                    shift = 205;
                    break;
                case 152:
                    shift = 40;
                    break;
                case 153:
                    shift = 169;
                    break;
                case 154:
                    shift = 7;
                    break;
                case 155:
                    shift = 192;
                    break;
                case 156:
                    shift = 151;
                    break;
                case 157:
                    shift = 182;
                    break;
                case 158:
                    shift = 185;
                    break;
                case 159:
                    shift = 57;
                    break;
                case 160:
                    shift = 156;
                    break;
                case 161:
                    shift = 69;
                    break;
                case 162:
                    shift = 240;
                    break;
                case 163:
                    shift = 176;
                    break;
                case 164:
                    shift = 148;
                    break;
                case 165:
                    shift = 158;
                    break;
                case 166:
                    shift = 152;
                    break;
                case 167:
                    shift = 94;
                    break;
                case 168:
                    shift = 104;
                    break;
                case 169:
                    shift = 153;
                    break;
                case 170:
                    shift = 44;
                    break;
                case 171:
                    shift = 227;
                    break;
                case 172:
                    shift = 128;
                    break;
                case 173:
                    shift = 83;
                    break;
                case 174:
                    shift = 199;
                    break;
                case 175:
                    shift = 204;
                    break;
                case 176:
                    shift = 30;
                    break;
                case 177:
                    shift = 250;
                    break;
                case 178:
                    shift = 15;
                    break;
                case 179:
                    shift = 178;
                    break;
                case 180:
                    shift = 211;
                    break;
                case 181:
                    shift = 149;
                    break;
                case 182:
                    shift = 150;
                    break;
                case 183:
                    shift = 108;
                    break;
                case 184:
                    shift = 191;
                    break;
                case 185:
                    shift = 196;
                    break;
                case 186:
                    shift = 93;
                    break;
                case 187:
                    shift = 198;
                    break;
                case 188:
                    shift = 5;
                    break;
                case 189:
                    shift = 92;
                    break;
                case 190:
                    shift = 142;
                    break;
                case 191:
                    shift = 102;
                    break;
                case 192:
                    shift = 37;
                    break;
                case 193:
                    shift = 119;
                    break;
                case 194:
                    shift = 197;
                    break;
                case 195:
                    shift = 14;
                    break;
                case 196:
                    shift = 206;
                    break;
                case 197:
                    shift = 23;
                    break;
                case 198:
                    shift = 70;
                    break;
                case 199:
                    shift = 239;
                    break;
                case 200:
                    shift = 133;
                    break;
                case 201:
                    shift = 13;
                    break;
                case 202:
                    shift = 179;
                    break;
                case 203:
                    shift = 159;
                    break;
                case 204:
                    shift = 116;
                    break;
                case 205:
                    shift = 64;
                    break;
                case 206:
                    shift = 155;
                    break;
                case 207:
                    shift = 222;
                    break;
                case 208:
                    shift = 225;
                    break;
                case 209:
                    shift = 160;
                    break;
                case 210:
                    shift = 2;
                    break;
                case 211:
                    shift = 61;
                    break;
                case 212:
                    shift = 16;
                    break;
                case 213:
                    shift = 36;
                    break;
                case 214:
                    shift = 114;
                    break;
                case 215:
                    shift = 34;
                    break;
                case 216:
                    shift = 9;
                    break;
                case 217:
                    shift = 124;
                    break;
                case 218:
                    shift = 29;
                    break;
                case 219:
                    shift = 194;
                    break;
                case 220:
                    shift = 11;
                    break;
                case 221:
                    shift = 220;
                    break;
                case 222:
                    shift = 154;
                    break;
                case 223:
                    shift = 121;
                    break;
                case 224:
                    shift = 25;
                    break;
                case 225:
                    shift = 52;
                    break;
                case 226:
                    shift = 79;
                    break;
                case 227:
                    shift = 32;
                    break;
                case 228:
                    shift = 123;
                    break;
                case 229:
                    shift = 118;
                    break;
                case 230:
                    shift = 76;
                    break;
                case 231:
                    shift = 54;
                    break;
                case 232:
                    shift = 233;
                    break;
                case 233:
                    shift = 213;
                    break;
                case 234:
                    shift = 45;
                    break;
                case 235:
                    shift = 164;
                    break;
                case 236:
                    shift = 207;
                    break;
                case 237:
                    shift = 82;
                    break;
                case 238:
                    shift = 183;
                    break;
                case 239:
                    shift = 236;
                    break;
                case 240:
                    shift = 167;
                    break;
                case 241:
                    shift = 231;
                    break;
                case 242:
                    shift = 28;
                    break;
                case 243:
                    shift = 77;
                    break;
                case 244:
                    shift = 88;
                    break;
                case 245:
                    shift = 172;
                    break;
                case 246:
                    shift = 81;
                    break;
                case 247:
                    shift = 223;
                    break;
                case 248:
                    shift = 189;
                    break;
                case 249:
                    shift = 127;
                    break;
                case 250:
                    shift = 62;
                    break;
                case 251:
                    shift = 170;
                    break;
                case 252:
                    shift = 31;
                    break;
                case 253:
                    shift = 135;
                    break;
                case 254:
                    shift = 229;
                    break;
                default:
                    shift = 4;
            }
            int base = shift;
            // The key's low byte minus the base, wrapped into 0 to 255, seeds the even positions,
            // and its second byte seeds the odd ones. With a base of 100 and key 11344 (0x2C50),
            // the even seed is 80 - 100 + 256 = 236 and the odd seed is 44 - 100 + 256 = 200.
            // Masking with 0xFFFF lets negative keys such as -12866 (0xCDBE) split the same way.
            int evenKey = (key & 0x00FF) - base;
            if (evenKey < 0) evenKey += 256;
            int oddKey = ((key & 0xFFFF) >>> 8) - base;
            if (oddKey < 0) oddKey += 256;
            // Even and odd positions form two separate streams. Each char is XORed with its stream
            // value, then that value becomes its own 8-bit rotation right by three, XORed with the
            // decoded char. So every output char depends on all earlier chars of its stream;
            // rotating 0x01 gives 0x20. The first char is decoded like the rest even though it
            // also chose the base.
            for (int pos = 0; pos < chars.length; pos++)
                if (pos % 2 == 0) {
                    chars[pos] ^= evenKey;
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xFF;
                } else {
                    chars[pos] ^= oddKey;
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xFF;
                }
            // Interning lets equal decoded texts share one instance, and the cache keeps it for
            // later calls.
            decodedStrings[slot] = (new String(chars)).intern();
        }
        return decodedStrings[slot];
    }

    /**
     * Filled once by the static initializer with 13 entries, one per slot.
     */
    private static final String[] encodedStrings;
    /**
     * Parallel to encodedStrings; each slot stays null until decrypt first decodes it.
     */
    private static final String[] decodedStrings;

    // Builds the encrypted string table and resets the registry state.
    static {
        // Receives the segments in the order they are read; count is the next free index.
        String[] decoded = new String[13];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        // Length of the first segment; later lengths are read from the char just before each
        // segment.
        char partLength = 24;
        // Starting at -1 lets the increment before each substring land on the segment start, 0 for
        // the first one.
        int position = -1;
        outer:
        while (true) {
            // Segments of the first source use key 4; continue outer comes back here, so the key
            // is reset to 4 for each of them.
            int key = 4;
            position++;
            String part = data.substring(position, position + partLength);
            // -1 marks the first source and selects the default branch below; 0 marks the second
            // source.
            int mode = -1;
            while (true) {
                char[] chars = part.toCharArray();
                int index = 0;
                do {
                    int salt;
                    // The salt cycles through seven values by index mod 7, so index 7 reuses the
                    // salt of index 0.
                    switch (index % 7) {
                        case 0:
                            salt = 49;
                            break;
                        case 1:
                            salt = 99;
                            break;
                        case 2:
                            salt = 2;
                            break;
                        case 3:
                            salt = 95;
                            break;
                        case 4:
                            salt = 98;
                            break;
                        case 5:
                            salt = 77;
                            break;
                        default:
                            salt = 125;
                    }
                    // Each char is XORed with key ^ salt: with key 4 and salt 49 that mask is 53,
                    // and with key 73 and salt 49 it is 120.
                    chars[index] = (char) (chars[index] ^ (key ^ salt));
                    index++;
                } while (index < chars.length);
                String value = (new String(chars)).intern();
                switch (mode) {
                    case 0:
                        decoded[count++] = value;
                        // Steps past the segment onto the next length char; if data remains, that
                        // length is read and the switch is left, so the code below takes the next
                        // segment with key 73.
                        if ((position += partLength) < dataLength) {
                            partLength = data.charAt(position);
                            break;
                        }
                        // After the last segment the tables are published and registry state
                        // reset, so loaded starts false and both snapshots start null.
                        encodedStrings = decoded;
                        decodedStrings = new String[13];
                        loaded = false;
                        renderers = null;
                        defaultRenderers = null;
                        break outer;
                    default:
                        // Each first-source segment is stored; while data remains, the next length
                        // is read and the outer loop restarts with key 4.
                        decoded[count++] = value;
                        if ((position += partLength) < dataLength) {
                            partLength = data.charAt(position);
                            continue outer;
                        }
                        // Once the first source is used up, parsing switches to the second source
                        // with an 18-char first segment, then falls through to key 73 and mode 0.
                        data = "";
                        dataLength = data.length();
                        partLength = 18;
                        position = -1;
                        break;
                }
                // Reached when the second source begins and after each second-source segment that
                // leaves data, so key 73 applies to every segment of that source.
                key = 73;
                position++;
                part = data.substring(position, position + partLength);
                mode = 0;
            }
        }
    }

}
