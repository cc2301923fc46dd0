/*
 * Loads a render program description from a JSON resource named after the label, builds it and
 * binds its inputs on demand. The constructor parses the named texture inputs, the optional
 * attribute names and the value entries, then loads the two layers, obtains a handle, registers
 * the instance and resolves every name to a location, dropping texture names that do not resolve.
 * activate() makes the instance current: it applies the blend state, switches program only when
 * the cached handle differs, binds each texture input to its own unit and flushes every value
 * entry. refresh() undoes the program and texture bindings, and the static fields active and
 * lastRevision are shared by all instances as the record of what is currently bound. Every literal
 * key and message comes from a string table that is unpacked at class load and decoded lazily by
 * decrypt.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SpriteAtlas {

    /**
     * Created in the static initializer, after the string table has been unpacked.
     */
    private static final Logger logger;
    /**
     * Texture input name to bound object, which may be a Framebuffer, a Texture or an Integer id;
     * a null value means nothing is bound yet and the input is skipped when activating.
     */
    private final Map values = Maps.newHashMap();
    /**
     * Texture input names in file order; position i also picks texture unit TEXTURE0 + i in
     * activate() and refresh().
     */
    private final List names = Lists.newArrayList();
    /**
     * Locations of the entries in names that resolved, appended in the same order, so the two
     * lists stay the same length once rebuildIndices() has run.
     */
    private final List pendingIndices = Lists.newArrayList();
    /**
     * Every value entry read from the file, including any whose location did not resolve;
     * activate() flushes all of them.
     */
    private final List sprites = Lists.newArrayList();
    private final List spriteIndices = Lists.newArrayList();
    /**
     * Only value entries whose location resolved, keyed by name, so getSprite() returns null for
     * an unresolved entry.
     */
    private final Map spritesByName = Maps.newHashMap();
    private final int handle;
    private final String label;
    private final boolean enabled;
    /**
     * Set by markDirty() whenever a bound value changes and cleared by activate().
     */
    private boolean dirty;
    private final BlendState tracker;
    /**
     * Attribute locations filled after the handle exists, one per entry of requiredNames and in
     * the same order; null together with requiredNames when the file has no such array.
     */
    private final List ids;
    private final List requiredNames;
    private final TextureLayer primaryLayer;
    private final TextureLayer secondaryLayer;
    private static final EmptySprite fallbackSprite;
    /**
     * The instance made current by the most recent activate(), shared across all instances and
     * reset to null by refresh().
     */
    private static SpriteAtlas active;
    /**
     * Handle of the program last passed to GL.useProgram, or -1 when none is known, so activate()
     * can skip a redundant switch.
     */
    private static int lastRevision;
    private static boolean ready;

    /**
     * Throws ConfigException for any failure while reading or building; the file name is attached
     * to it, and element errors also carry the array key and index where they occurred.
     */
    public SpriteAtlas(Finder2 node, String label) throws IOException {
        JsonParser parser = new JsonParser();
        // The resource path is the label wrapped between two string table entries.
        NamespacedId location = new NamespacedId(decrypt(-21933, 26434) + label + decrypt(-21941, 2600));
        this.label = label;
        // Kept outside the try so the finally block can close it; it stays null if find() throws,
        // and the close is then left to IOUtils.closeQuietly.
        ResourcePack2 resource = null;

        try {
            resource = node.find(location);
            JsonObject root = parser.parse(IOUtils.toString(resource.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            String primaryName = JsonUtils.getString(root, decrypt(-21942, -26249));
            String secondaryName = JsonUtils.getString(root, decrypt(-21940, -16925));

            // The array is optional; passing null as the default makes a missing key skip the
            // whole block.
            JsonArray nameArray = JsonUtils.getJsonArray(root, decrypt(-21938, 4494), (JsonArray) null);
            if (nameArray != null) {
                int index = 0;
                for (JsonElement element : nameArray) {
                    try {
                        this.readName(element);
                    } catch (Exception ex) {
                        // Wrapping each element and adding the key plus the index records where in
                        // the file the bad entry sits before the error reaches the outer handler.
                        ConfigException ce = ConfigException.wrap(ex);
                        ce.addPathElement(decrypt(-21949, 15772) + index + "");
                        throw ce;
                    }
                    ++index;
                }
            }

            JsonArray idArray = JsonUtils.getJsonArray(root, decrypt(-21947, -21185), (JsonArray) null);
            if (idArray != null) {
                int index = 0;
                // Both lists are sized to the array, but ids stays empty here; its entries can
                // only be filled after the handle exists below.
                this.ids = Lists.newArrayListWithCapacity(idArray.size());
                this.requiredNames = Lists.newArrayListWithCapacity(idArray.size());

                for (JsonElement element : idArray) {
                    try {
                        this.requiredNames.add(JsonUtils.getString(element, decrypt(-21952, 30791)));
                    } catch (Exception ex) {
                        ConfigException ce = ConfigException.wrap(ex);
                        ce.addPathElement(decrypt(-21929, -21729) + index + "");
                        throw ce;
                    }
                    ++index;
                }
            } else {
                // Both are set to null together, so code after this point checks only
                // requiredNames.
                this.ids = null;
                this.requiredNames = null;
            }

            JsonArray spriteArray = JsonUtils.getJsonArray(root, decrypt(-21943, 10354), (JsonArray) null);
            if (spriteArray != null) {
                int index = 0;
                for (JsonElement element : spriteArray) {
                    try {
                        this.readSprite(element);
                    } catch (Exception ex) {
                        ConfigException ce = ConfigException.wrap(ex);
                        ce.addPathElement(decrypt(-21944, -13678) + index + "");
                        throw ce;
                    }
                    ++index;
                }
            }

            // A missing object is passed as null to BlendState.fromJson.
            this.tracker = BlendState.fromJson(JsonUtils.getJsonObject(root, decrypt(-21950, -28086), (JsonObject) null));
            // Defaults to true, so face culling is enabled in activate() unless the file turns it
            // off.
            this.enabled = JsonUtils.getBoolean(root, decrypt(-21936, -4416), true);

            this.primaryLayer = TextureLayer.load(node, LayerKind.PRIMARY, primaryName);
            this.secondaryLayer = TextureLayer.load(node, LayerKind.SECONDARY, secondaryName);

            // The handle must exist before rebuildIndices() and the attribute lookups, because
            // both query locations against it.
            this.handle = AtlasRegistry.getInstance().createHandle();
            AtlasRegistry.getInstance().register(this);

            // Resolves names and value entries now, so any unresolved texture input is gone before
            // the first activate().
            this.rebuildIndices();

            if (this.requiredNames != null) {
                for (String requiredName : (List<String>) this.requiredNames) {
                    // One lookup per name in file order, keeping ids index-aligned with
                    // requiredNames.
                    int id = GL.getAttributeLocation(this.handle, requiredName);
                    this.ids.add(Integer.valueOf(id));
                }
            }
        } catch (Exception ex) {
            // Every failure inside the try, including the already wrapped element errors, leaves
            // as a ConfigException carrying the resource path.
            ConfigException ce = ConfigException.wrap(ex);
            ce.setFileName(location.getPath());
            throw ce;
        } finally {
            IOUtils.closeQuietly(resource);
        }

        // Marks the new instance dirty only after a successful build.
        this.markDirty();
    }

    public void unregister() {
        AtlasRegistry.getInstance().unregister(this);
    }

    /**
     * Undoes what activate() bound: clears the program, resets the shared cache so the next
     * activate() always calls useProgram, and unbinds texture 0 from each unit that has a non-null
     * value.
     */
    public void refresh() {
        GL.useProgram(0);
        lastRevision = -1;
        active = null;
        ready = true;

        // The loop bound is the count of resolved locations, which matches names after
        // rebuildIndices() has removed the unresolved ones.
        for (int i = 0; i < this.pendingIndices.size(); ++i) {
            if (this.values.get(this.names.get(i)) != null) {
                GlStateManager.setActiveTexture(GL.TEXTURE0 + i);
                GlStateManager.bindTexture(0);
            }
        }
    }

    public void activate() {
        // Clears the flag set by markDirty() or setValue() before the bindings are pushed.
        this.dirty = false;
        active = this;
        this.tracker.apply();
        // Example: two activate() calls on the same instance with no refresh() between switch
        // program only on the first, because lastRevision then equals the handle.
        if (this.handle != lastRevision) {
            GL.useProgram(this.handle);
            lastRevision = this.handle;
        }

        if (this.enabled) {
            GlStateManager.enableCullFace();
        } else {
            GlStateManager.disableCullFace();
        }

        int i;
        // Input i goes to unit TEXTURE0 + i, and the sampler uniform of that name is set to i so
        // the program reads from the same unit.
        for (i = 0; i < this.pendingIndices.size(); ++i) {
            if (this.values.get(this.names.get(i)) != null) {
                GlStateManager.setActiveTexture(GL.TEXTURE0 + i);
                GlStateManager.enableTexture();
                Object o = this.values.get(this.names.get(i));
                // Stays -1 for any object that is not a Framebuffer, Texture or Integer, and then
                // nothing is bound or set for that unit.
                int j = -1;

                if (o instanceof Framebuffer) {
                    j = ((Framebuffer) o).colorTextureId;
                } else if (o instanceof Texture) {
                    j = ((Texture) o).getGlTextureId();
                } else if (o instanceof Integer) {
                    j = (Integer) o;
                }

                if (j != -1) {
                    GlStateManager.bindTexture(j);
                    GL.setUniformInt(GL.getUniformLocation(this.handle, (CharSequence) this.names.get(i)), i);
                }
            }
        }

        // Runs for every value entry, including ones whose location was never resolved.
        for (Uniform sprite : (List<Uniform>) this.sprites) {
            sprite.flush();
        }
    }

    public void markDirty() {
        this.dirty = true;
    }

    @Nullable
    public Uniform getSprite(String name) {
        // Returns null both for an unknown name and for an entry whose location did not resolve.
        return (Uniform) this.spritesByName.get(name);
    }

    /**
     * Never returns null; a missing entry yields the one shared static fallback instance.
     */
    public Uniform getSpriteOrFallback(String name) {
        Uniform sprite = this.getSprite(name);
        return sprite == null ? fallbackSprite : sprite;
    }

    /**
     * Must run after the handle exists and after the file has been read; it fills pendingIndices
     * and spritesByName, so calling it twice would append duplicates.
     */
    private void rebuildIndices() {
        int i;
        for (i = 0; i < this.names.size(); ++i) {
            String entry = (String) this.names.get(i);
            int index = GL.getUniformLocation(this.handle, entry);
            // A location of -1 is treated as not found; the name is then removed from both names
            // and values so positions in names keep lining up with pendingIndices.
            if (index != -1) {
                this.pendingIndices.add(Integer.valueOf(index));
            } else {
                logger.warn(decrypt(-21935, 11480), this.label, entry);
                this.values.remove(entry);
                // Decrementing i makes the next name, now shifted into slot i, get checked: with
                // names [a, b, c] and b missing, i goes from 1 back to 0 and on to 1, which now
                // holds c.
                this.names.remove(i--);
            }
        }

        for (Uniform sprite : (List<Uniform>) this.sprites) {
            String spriteName = sprite.getName();
            int spriteIndex = GL.getUniformLocation(this.handle, spriteName);
            // An unresolved entry is only logged; it stays in sprites and is still flushed by
            // activate(), but is not reachable through getSprite().
            if (spriteIndex != -1) {
                this.spriteIndices.add(Integer.valueOf(spriteIndex));
                sprite.setLocation(spriteIndex);
                this.spritesByName.put(spriteName, sprite);
            } else {
                logger.warn(decrypt(-21927, 32018), spriteName);
            }
        }

    }

    /**
     * Records the input name; when the entry has no non-null value field the name is mapped to
     * null, otherwise no map entry is made here and the value must come later through setValue().
     */
    private void readName(JsonElement element) {
        JsonObject obj = JsonUtils.getJsonObject(element, decrypt(-21930, 24712));
        String name = JsonUtils.getString(obj, decrypt(-21928, 3534));

        if (!JsonUtils.hasNonNull(obj, decrypt(-21948, 7347))) {
            this.values.put(name, null);
        }

        this.names.add(name);
    }

    /**
     * Any object may be stored; activate() only binds Framebuffer, Texture and Integer values, and
     * the change marks the instance dirty.
     */
    public void setValue(String name, Object object) {
        if (this.values.containsKey(name)) {
            this.values.remove(name);
        }

        this.values.put(name, object);
        this.markDirty();
    }

    /**
     * Builds one value entry from its type name, declared count and given values, and appends it
     * to sprites; its location is set later by rebuildIndices().
     */
    private void readSprite(JsonElement element) throws ConfigException {
        JsonObject obj = JsonUtils.getJsonObject(element, decrypt(-21939, 26502));
        String name = JsonUtils.getString(obj, decrypt(-21928, 3534));
        int animationCount = Uniform.typeFromName(JsonUtils.getString(obj, decrypt(-21946, -8824)));
        int frameCount = JsonUtils.getInt(obj, decrypt(-21945, 19984));
        // At least 16 slots, so reading indices 0 to 3 below stays in range even when fewer than
        // four values are declared or given.
        float[] frameData = new float[Math.max(frameCount, 16)];
        JsonArray frames = JsonUtils.getJsonArray(obj, decrypt(-21937, 3758));

        // A mismatch is rejected only when more than one value is given; a single value is
        // expanded below, and an empty array leaves all slots zero.
        if (frames.size() != frameCount && frames.size() > 1) {
            throw new ConfigException(decrypt(-21934, -8573) + frameCount + decrypt(-21932, 29683) + frames.size() + "");
        }

        int index = 0;
        for (JsonElement element1 : frames) {
            try {
                // Each value is read as a float; a failure is tagged with its index before it is
                // rethrown.
                frameData[index] = JsonUtils.getFloat(element1, decrypt(-21931, 28454));
            } catch (Exception ex) {
                ConfigException ce = ConfigException.wrap(ex);
                ce.addPathElement(decrypt(-21951, 25669) + index + "");
                throw ce;
            }

            ++index;
        }

        // A single given value is repeated for every component.
        if (frameCount > 1 && frames.size() == 1) {
            while (index < frameCount) {
                frameData[index] = frameData[0];
                ++index;
            }
        }

        // Example: type 4 with a count of 3 gives extra 2 and a full count of 6, while a count of
        // 1 or a type of 8 and above gives extra 0 and leaves the type unchanged.
        int extra = frameCount > 1 && frameCount <= 4 && animationCount < 8 ? frameCount - 1 : 0;
        int fullFrameCount = animationCount + extra;
        Uniform sprite = new Uniform(name, fullFrameCount, frameCount, this);
        // Types up to 3 take the first four values truncated to int, types 4 to 7 take them as
        // floats, and higher types take the whole array.
        if (animationCount <= 3) {
            sprite.setIVec4((int) frameData[0], (int) frameData[1], (int) frameData[2], (int) frameData[3]);
        } else if (animationCount <= 7) {
            sprite.setVec4Guarded(frameData[0], frameData[1], frameData[2], frameData[3]);
        } else {
            sprite.setFloatArray(frameData);
        }

        this.sprites.add(sprite);
    }

    public TextureLayer getPrimaryLayer() {
        return this.primaryLayer;
    }

    public TextureLayer getSecondaryLayer() {
        return this.secondaryLayer;
    }

    public int getHandle() {
        return this.handle;
    }

    // Decodes an entry of the string table on first use and caches it.
    private static String decrypt(int id, int seed) {
        // Maps the id to a table slot: -21952 gives slot 0 and -21927 gives slot 25, the ends of
        // the 26 entry table.
        int index = (id ^ 0xffffaa40) & 0xFFFF;
        // A slot is decoded only once; later calls return the cached interned string.
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int mask;
            // The low byte of the first character selects a mask from a fixed 256 entry lookup.
            switch (chars[0] & 0xFF) {
                case 0x0 -> mask = 108;
                case 0x1 -> mask = 113;
                case 0x2 -> mask = 77;
                case 0x3 -> mask = 235;
                case 0x4 -> mask = 18;
                case 0x5 -> mask = 85;
                case 0x6 -> mask = 145;
                case 0x7 -> mask = 8;
                case 0x8 -> mask = 39;
                case 0x9 -> mask = 249;
                case 0xA -> mask = 184;
                case 0xB -> mask = 15;
                case 0xC -> mask = 45;
                case 0xD -> mask = 47;
                case 0xE -> mask = 28;
                case 0xF -> mask = 157;
                case 0x10 -> mask = 74;
                case 0x11 -> mask = 96;
                case 0x12 -> mask = 198;
                case 0x13 -> mask = 194;
                case 0x14 -> mask = 66;
                case 0x15 -> mask = 34;
                case 0x16 -> mask = 220;
                case 0x17 -> mask = 197;
                case 0x18 -> mask = 165;
                case 0x19 -> mask = 91;
                case 0x1A -> mask = 159;
                case 0x1B -> mask = 60;
                case 0x1C -> mask = 29;
                case 0x1D -> mask = 163;
                case 0x1E -> mask = 107;
                case 0x1F -> mask = 195;
                case 0x20 -> mask = 82;
                case 0x21 -> mask = 209;
                case 0x22 -> mask = 205;
                case 0x23 -> mask = 143;
                case 0x24 -> mask = 43;
                case 0x25 -> mask = 25;
                case 0x26 -> mask = 172;
                case 0x27 -> mask = 75;
                case 0x28 -> mask = 51;
                case 0x29 -> mask = 44;
                case 0x2A -> mask = 27;
                case 0x2B -> mask = 132;
                case 0x2C -> mask = 150;
                case 0x2D -> mask = 170;
                case 0x2E -> mask = 174;
                case 0x2F -> mask = 214;
                case 0x30 -> mask = 182;
                case 0x31 -> mask = 58;
                case 0x32 -> mask = 17;
                case 0x33 -> mask = 83;
                case 0x34 -> mask = 4;
                case 0x35 -> mask = 179;
                case 0x36 -> mask = 199;
                case 0x37 -> mask = 12;
                case 0x38 -> mask = 162;
                case 0x39 -> mask = 148;
                case 0x3A -> mask = 122;
                case 0x3B -> mask = 242;
                case 0x3C -> mask = 234;
                case 0x3D -> mask = 171;
                case 0x3E -> mask = 3;
                case 0x3F -> mask = 177;
                case 0x40 -> mask = 35;
                case 0x41 -> mask = 169;
                case 0x42 -> mask = 97;
                case 0x43 -> mask = 115;
                case 0x44 -> mask = 219;
                case 0x45 -> mask = 151;
                case 0x46 -> mask = 188;
                case 0x47 -> mask = 81;
                case 0x48 -> mask = 2;
                case 0x49 -> mask = 23;
                case 0x4A -> mask = 94;
                case 0x4B -> mask = 79;
                case 0x4C -> mask = 137;
                case 0x4D -> mask = 71;
                case 0x4E -> mask = 202;
                case 0x4F -> mask = 72;
                case 0x50 -> mask = 175;
                case 0x51 -> mask = 63;
                case 0x52 -> mask = 112;
                case 0x53 -> mask = 1;
                case 0x54 -> mask = 212;
                case 0x55 -> mask = 87;
                case 0x56 -> mask = 128;
                case 0x57 -> mask = 252;
                case 0x58 -> mask = 155;
                case 0x59 -> mask = 240;
                case 0x5A -> mask = 244;
                case 0x5B -> mask = 16;
                case 0x5C -> mask = 7;
                case 0x5D -> mask = 245;
                case 0x5E -> mask = 95;
                case 0x5F -> mask = 228;
                case 0x60 -> mask = 189;
                case 0x61 -> mask = 105;
                case 0x62 -> mask = 42;
                case 0x63 -> mask = 109;
                case 0x64 -> mask = 133;
                case 0x65 -> mask = 131;
                case 0x66 -> mask = 84;
                case 0x67 -> mask = 178;
                case 0x68 -> mask = 140;
                case 0x69 -> mask = 156;
                case 0x6A -> mask = 30;
                case 0x6B -> mask = 32;
                case 0x6C -> mask = 185;
                case 0x6D -> mask = 125;
                case 0x6E -> mask = 103;
                case 0x6F -> mask = 230;
                case 0x70 -> mask = 238;
                case 0x71 -> mask = 190;
                case 0x72 -> mask = 237;
                case 0x73 -> mask = 236;
                case 0x74 -> mask = 144;
                case 0x75 -> mask = 206;
                case 0x76 -> mask = 248;
                case 0x77 -> mask = 200;
                case 0x78 -> mask = 55;
                case 0x79 -> mask = 227;
                case 0x7A -> mask = 5;
                case 0x7B -> mask = 24;
                case 0x7C -> mask = 54;
                case 0x7D -> mask = 141;
                case 0x7E -> mask = 149;
                case 0x7F -> mask = 49;
                case 0x80 -> mask = 68;
                case 0x81 -> mask = 147;
                case 0x82 -> mask = 110;
                case 0x83 -> mask = 203;
                case 0x84 -> mask = 126;
                case 0x85 -> mask = 218;
                case 0x86 -> mask = 20;
                case 0x87 -> mask = 210;
                case 0x88 -> mask = 67;
                case 0x89 -> mask = 232;
                case 0x8A -> mask = 48;
                case 0x8B -> mask = 239;
                case 0x8C -> mask = 153;
                case 0x8D -> mask = 111;
                case 0x8E -> mask = 167;
                case 0x8F -> mask = 183;
                case 0x90 -> mask = 181;
                case 0x91 -> mask = 98;
                case 0x92 -> mask = 10;
                case 0x93 -> mask = 119;
                case 0x94 -> mask = 21;
                case 0x95 -> mask = 14;
                case 0x96 -> mask = 229;
                case 0x97 -> mask = 57;
                case 0x98 -> mask = 216;
                case 0x99 -> mask = 61;
                case 0x9A -> mask = 11;
                case 0x9B -> mask = 173;
                case 0x9C -> mask = 186;
                case 0x9D -> mask = 56;
                case 0x9E -> mask = 13;
                case 0x9F -> mask = 86;
                case 0xA0 -> mask = 129;
                case 0xA1 -> mask = 102;
                case 0xA2 -> mask = 191;
                case 0xA3 -> mask = 117;
                case 0xA4 -> mask = 193;
                case 0xA5 -> mask = 101;
                case 0xA6 -> mask = 38;
                case 0xA7 -> mask = 116;
                case 0xA8 -> mask = 118;
                case 0xA9 -> mask = 166;
                case 0xAA -> mask = 146;
                case 0xAB -> mask = 217;
                case 0xAC -> mask = 99;
                case 0xAD -> mask = 231;
                case 0xAE -> mask = 26;
                case 0xAF -> mask = 158;
                case 0xB0 -> mask = 138;
                case 0xB1 -> mask = 130;
                case 0xB2 -> mask = 123;
                case 0xB3 -> mask = 65;
                case 0xB4 -> mask = 31;
                case 0xB5 -> mask = 233;
                case 0xB6 -> mask = 104;
                case 0xB7 -> mask = 106;
                case 0xB8 -> mask = 134;
                case 0xB9 -> mask = 187;
                case 0xBA -> mask = 226;
                case 0xBB -> mask = 251;
                case 0xBC -> mask = 192;
                case 0xBD -> mask = 164;
                case 0xBE -> mask = 114;
                case 0xBF -> mask = 90;
                case 0xC0 -> mask = 62;
                case 0xC1 -> mask = 243;
                case 0xC2 -> mask = 127;
                case 0xC3 -> mask = 78;
                case 0xC4 -> mask = 221;
                case 0xC5 -> mask = 168;
                case 0xC6 -> mask = 253;
                case 0xC7 -> mask = 142;
                case 0xC8 -> mask = 41;
                case 0xC9 -> mask = 33;
                case 0xCA -> mask = 73;
                case 0xCB -> mask = 161;
                case 0xCC -> mask = 52;
                case 0xCD -> mask = 37;
                case 0xCE -> mask = 50;
                case 0xCF -> mask = 100;
                case 0xD0 -> mask = 208;
                case 0xD1 -> mask = 154;
                case 0xD2 -> mask = 88;
                case 0xD3 -> mask = 247;
                case 0xD4 -> mask = 254;
                case 0xD5 -> mask = 36;
                case 0xD6 -> mask = 64;
                case 0xD7 -> mask = 224;
                case 0xD8 -> mask = 22;
                case 0xD9 -> mask = 222;
                case 0xDA -> mask = 53;
                case 0xDB -> mask = 80;
                case 0xDC -> mask = 204;
                case 0xDD -> mask = 160;
                case 0xDE -> mask = 152;
                case 0xDF -> mask = 213;
                case 0xE0 -> mask = 9;
                case 0xE1 -> mask = 225;
                case 0xE2 -> mask = 121;
                case 0xE3 -> mask = 196;
                case 0xE4 -> mask = 211;
                case 0xE5 -> mask = 215;
                case 0xE6 -> mask = 92;
                case 0xE7 -> mask = 180;
                case 0xE8 -> mask = 124;
                case 0xE9 -> mask = 135;
                case 0xEA -> mask = 139;
                case 0xEB -> mask = 223;
                case 0xEC -> mask = 176;
                case 0xED -> mask = 59;
                case 0xEE -> mask = 246;
                case 0xEF -> mask = 120;
                case 0xF0 -> mask = 70;
                case 0xF1 -> mask = 136;
                case 0xF2 -> mask = 19;
                case 0xF3 -> mask = 93;
                case 0xF4 -> mask = 241;
                case 0xF5 -> mask = 250;
                case 0xF6 -> mask = 6;
                case 0xF7 -> mask = 40;
                case 0xF8 -> mask = 76;
                case 0xF9 -> mask = 89;
                case 0xFA -> mask = 69;
                case 0xFB -> mask = 255;
                case 0xFC -> mask = 46;
                case 0xFD -> mask = 0;
                case 0xFE -> mask = 201;
                default -> mask = 207;
            }

            // The mask is subtracted from each byte of the low 16 bits of seed and wrapped into 0
            // to 255; for seed 26434 the bytes are 66 and 103, so a mask of 100 would give low 222
            // and high 3.
            int low = (seed & 0xFF) - mask;
            if (low < 0) {
                low += 256;
            }

            int high = ((seed & 0xFFFF) >>> 8) - mask;
            if (high < 0) {
                high += 256;
            }

            // Even positions use the low key and odd positions the high key, so the two streams
            // advance independently.
            for (int pos = 0; pos < chars.length; ++pos) {
                if (pos % 2 == 0) {
                    chars[pos] = (char) (chars[pos] ^ low);
                    // The key is rotated right by three bits within eight bits and mixed with the
                    // character just decoded, so each output depends on every earlier character of
                    // its stream.
                    low = ((low >>> 3 | low << 5) ^ chars[pos]) & 0xFF;
                } else {
                    chars[pos] = (char) (chars[pos] ^ high);
                    high = ((high >>> 3 | high << 5) ^ chars[pos]) & 0xFF;
                }
            }

            // Interning lets equal decoded strings share one instance.
            decodedStrings[index] = new String(chars).intern();
        }

        return decodedStrings[index];
    }

    /**
     * Unpacked but still masked entries, indexed by the slot computed in decrypt.
     */
    private static final String[] encodedStrings;
    /**
     * Per-slot cache of decoded strings, filled lazily by decrypt.
     */
    private static final String[] decodedStrings;

    // Unpacks the string table from length-prefixed, XOR-masked chunks in two parts.
    static {
        String[] strings = new String[26];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        int chunkLength = '\t';
        // Starts at -1 so the offset++ at the top of the loop makes the first chunk begin at 0.
        int offset = -1;
        int key = 78;
        boolean lastPart = false;
        while (true) {
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            char[] chars = chunk.toCharArray();
            int pos = 0;
            do {
                int mask;
                // Each character is XORed with the part key combined with a mask that repeats
                // every seven positions.
                switch (pos % 7) {
                    case 0 -> mask = 60;
                    case 1 -> mask = 92;
                    case 2 -> mask = 65;
                    case 3 -> mask = 41;
                    case 4 -> mask = 27;
                    case 5 -> mask = 75;
                    default -> mask = 108;
                }
                chars[pos] = (char) (chars[pos] ^ (key ^ mask));
                pos++;
            } while (pos < chars.length);

            strings[count++] = new String(chars).intern();
            // After a chunk, the character at the new offset holds the next chunk length, and the
            // offset++ at the top of the loop steps past it.
            offset += chunkLength;
            if (offset < dataLength) {
                chunkLength = data.charAt(offset);
                continue;
            }

            // The loop ends when the second part is exhausted.
            if (lastPart) {
                break;
            }

            // Switches to the second part with its own key and first chunk length, and resets the
            // offset the same way as before.
            data = "";
            dataLength = data.length();
            chunkLength = 4;
            offset = -1;
            key = 120;
            lastPart = true;
        }

        encodedStrings = strings;
        decodedStrings = new String[26];
        logger = LogManager.getLogger();
        fallbackSprite = new EmptySprite();
        // No program is cached at start, so the first activate() always calls useProgram.
        lastRevision = -1;
        ready = true;
    }

}
