/*
 * Builds a cache of texture-to-mapping entries from game resources and uses it to redirect
 * resource ids while an entity or block entity is being rendered; separately, it copies stored
 * position and attribute state between related entities. `initialize` lists resources, rewrites
 * each name into its lookup form and asks `createMapping` for a `Mapping`, trying a non-deep and
 * then a deep prefix pair. `resolveClass` reads that cache, using the static `loading` and
 * `initialized` flags and two shared resolver wrappers. The transfer methods record block position
 * data, link model parts to a player's hand slots and copy the variant and two attributes. Every
 * literal comes from `decode`, which unmasks strings packed in the static initializer.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

public class SlotFinder {

    /**
     * Masked strings from the static initializer, indexed by the value `decode` derives from its
     * seed; each entry is decoded only when first requested.
     */
    private static final String[] encryptedStrings;
    /**
     * Lazily filled cache of decoded strings, parallel to `encryptedStrings`; a null slot means
     * that index has not been decoded yet.
     */
    private static final String[] decodedStrings;

    // Splits the two packed string blocks into chunks and unmasks each chunk
    static {
        // Room for exactly 23 chunks across both blocks; more chunks than that would overflow this
        // array.
        String[] strings = new String[23];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        // Length of the first chunk; every later chunk length is read from the character that
        // follows the previous chunk.
        int chunkLength = 6;
        // Starts at -1 because the loop increments before slicing, so the first chunk begins at
        // offset 0 and each later one begins just past its length character.
        int position = -1;
        int key = 47;
        boolean lastBlock = false;

        while (true) {
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();

            for (int i = 0; i < chars.length; i++) {
                int xorVal;

                // The mask for each character depends on its position modulo 7, combined with the
                // block key, so the same character masks differently at different offsets.
                switch (i % 7) {
                    case 0:
                        xorVal = 30;
                        break;
                    case 1:
                        xorVal = 102;
                        break;
                    case 2:
                        xorVal = 72;
                        break;
                    case 3:
                        xorVal = 86;
                        break;
                    case 4:
                        xorVal = 18;
                        break;
                    case 5:
                        xorVal = 37;
                        break;
                    default:
                        xorVal = 59;
                }

                // XOR with the same value is its own inverse, so applying `key ^ xorVal` undoes
                // the packing mask for that position.
                chars[i] = (char) (chars[i] ^ (key ^ xorVal));
            }

            // Chunks are stored in the order they are read, so the chunk index is the index
            // `decode` later computes from a seed.
            strings[count++] = new String(chars).intern();

            // After the chunk, `position` points at the next length character; if that is still
            // inside the block, its char code becomes the next chunk length and the next
            // `position++` skips over it.
            if ((position += chunkLength) < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }

            // Ends only after the second block has also run out, so the second block's chunks
            // continue the numbering from where the first block's chunks stopped.
            if (lastBlock) break;

            // The second block has its own data, first chunk length and key
            lastBlock = true;
            data = "";
            dataLength = "".length();
            chunkLength = 18;
            position = -1;
            key = 35;
        }

        // These arrays must be set here, before the field initializers below that call `decode`.
        // Java runs static initializers in textual order, so this block has to stay above
        // `suffixes`.
        encryptedStrings = strings;
        decodedStrings = new String[23];
    }

    /**
     * Maps a normalized resource path to its `Mapping`. It is filled by `initialize`, emptied by
     * `reset` and read by `resolveClass` using the identifier's path as the key.
     */
    private static Map cache = new HashMap();
    /**
     * True only when the last `initialize` cached at least one mapping; while false,
     * `resolveClass` returns every identifier unchanged.
     */
    private static boolean initialized = false;

    /**
     * Single shared wrapper reused for entity rendering; `getResolver` overwrites its entity on
     * every call, so callers should not keep it across calls.
     */
    private static Wrapper fallbackResolver = new Wrapper();
    /**
     * Single shared holder reused for block entity rendering, refreshed by `getResolver` with the
     * current tile entity each time it is chosen.
     */
    private static BlockEntityHolder resolver = new BlockEntityHolder();
    /**
     * Re-entrancy guard. While one `resolveClass` call is running, a nested call returns its
     * identifier unchanged rather than resolving again.
     */
    private static boolean loading = false;

    /**
     * Ten suffixes checked in array order by `stripSuffix`; the first one that matches wins, so a
     * longer suffix must come before any shorter one that it ends with.
     */
    private static final String[] suffixes = new String[]{
            decode(27224, -1042), decode(27214, 17045), decode(27209, 18670), decode(27211, -4255),
            decode(27217, 17506), decode(27214, 17045), decode(27216, 12539), decode(27229, -8952),
            decode(27212, -9489), decode(27226, 27809)
    };

    /**
     * Renderer captured by `initialize`; `getResolver` reads its current entity, so `initialize`
     * must run before any resolution.
     */
    private static Renderer config;
    /**
     * Block renderer singleton captured by `initialize`, consulted when no entity is being
     * rendered.
     */
    private static BlockRenderer registry;

    /**
     * Clears the cache and flag first, so if `Log.isEnabled()` is false the class stays
     * uninitialized and `resolveClass` becomes a pass-through.
     */
    public static void reset() {
        cache.clear();
        initialized = false;

        if (Log.isEnabled()) {
            initialize();
        }
    }

    /**
     * Scans resources under two prefixes and caches one mapping per distinct normalized name. A
     * name gets a mapping from the non-deep lookup, or from the deep lookup when the first returns
     * null.
     */
    private static void initialize() {

        config = Log.getRenderer();
        registry = BlockRenderer.INSTANCE;

        // The two prefixes are the two replacement prefixes that `resolveName` produces, so the
        // scan finds resources in the same form that the lookups later build.
        String[] prefixes = new String[]{decode(27208, -18722), decode(27221, 20395)};
        String[] extensions = new String[]{decode(27210, -30549), decode(27218, 16847)};
        // Collects every resource whose name matches one of the prefixes and one of the
        // extensions.
        String[] list = ResourceLoader.listAllMatches(prefixes, extensions);

        Set seen = new HashSet();

        for (String s : list) {
            // Drops the extension and then a fixed trailing string, and re-adds the first
            // extension, so the variants of one base name collapse to the same string.
            s = TextTools.removeEnds(s, extensions);
            s = TextTools.stripEnd(s, decode(27225, 23461));
            s = s + decode(27210, -30549);

            // Each normalized name is handled once
            String normalized = normalizeName(s);
            if (seen.contains(normalized)) continue;
            seen.add(normalized);

            NamespacedId identifier = new NamespacedId(normalized);

            if (Log.hasResource(identifier)) {

                // Looks the name up in the cache before building a mapping, so an entry left in
                // the cache is reused, not rebuilt.
                Mapping mapping = (Mapping) cache.get(normalized);

                if (mapping == null) {
                    // Tries the non-deep prefix pair first and uses the deep pair only when that
                    // returns null; a name with neither gets no cache entry.
                    mapping = createMapping(identifier, false);

                    if (mapping == null)
                        mapping = createMapping(identifier, true);

                    if (mapping != null)
                        cache.put(normalized, mapping);
                }
            }
        }

        // An empty cache leaves the class uninitialized, so `resolveClass` skips all work when
        // nothing was found.
        initialized = !cache.isEmpty();
    }

    /**
     * Returns the mapped replacement for an identifier, or the identifier itself when there is no
     * mapping, no current resolver, a nested call or no initialization.
     */
    public static NamespacedId resolveClass(NamespacedId identifier) {

        if (!initialized) return identifier;
        // Stops recursion when `mapping.resolve` or the resolver leads back into this method.
        if (loading) return identifier;
        loading = true;

        // The `finally` clears `loading` on every exit, including the early returns inside the
        // `try`, so one failed call cannot disable later resolution.
        try {
            Identifiable resolver = getResolver();
            if (resolver == null) return identifier;

            String path = identifier.getPath();

            // Only paths that start with one of two prefixes are looked up; the cache key is the
            // raw path, which must already be in the normalized form that `initialize` stored.
            if (path.startsWith(decode(27228, -5774)) || path.startsWith(decode(27213, 25400))) {
                Mapping mapping = (Mapping) cache.get(path);

                if (mapping != null) {
                    return mapping.resolve(identifier, resolver);
                }
            }

        } finally {
            loading = false;
        }

        return identifier;
    }

    /**
     * Chooses the rendering context: the entity being rendered takes priority, otherwise the block
     * renderer's tile entity; returns null when neither is usable.
     */
    private static Identifiable getResolver() {

        if (config.currentEntity != null) {
            fallbackResolver.setEntity(config.currentEntity);

            return fallbackResolver;
        }

        // A tile entity without a world is treated the same as no tile entity, so resolution is
        // skipped for it.
        TileEntity e = registry.tileEntity;

        if (e == null) return null;
        if (e.getWorld() == null) return null;

        resolver.setState(e);

        return resolver;
    }

    // ==================== MAPPING CREATION ====================

    /**
     * Creates a mapping from an explicit mapping file, or else from the numbered variants.
     */
    private static Mapping createMapping(NamespacedId id, boolean deep) {

        // The mapping is keyed by the original path, not by the renamed candidate paths.
        String baseName = id.getPath();
        // An explicit mapping file takes priority; if none is found or it fails to load or
        // validate, numbered variants are tried next.
        NamespacedId candidate = findCandidate(id, deep);

        if (candidate != null) {
            Mapping mapping = loadMapping(candidate, id);

            if (mapping != null) return mapping;
        }

        // Null here means that the prefix did not apply or that no numbered variant exists, so no
        // mapping is made.
        NamespacedId[] candidates = findCandidates(id, deep);
        if (candidates == null) return null;

        // `candidates` always starts with the original id, followed by each numbered variant
        // found.
        return new Mapping(baseName, candidates);
    }

    /**
     * Loads an explicit mapping file if available.
     */
    private static Mapping loadMapping(NamespacedId mappingId, NamespacedId originalId) {
        // Returns null when the stream is missing, the file is not found, reading fails or the
        // loaded mapping fails validation.
        try {
            String id = mappingId.getPath();

            // The debug line pairs the original path with the mapping file it is loading from.
            logDebug(originalId.getPath() + decode(27223, 32549) + id);
            InputStream stream = Log.getResourceStream(mappingId);

            if (stream == null) {
                logInfo(decode(27227, 23274) + id);

                return null;
            }

            Properties properties = new Properties();
            // `Properties.load` reads the stream in the standard key=value format; the mapping is
            // built from the keys it finds.
            properties.load(stream);
            stream.close();

            Mapping mapping = new Mapping(properties, id, originalId);

            // A mapping that fails `isValid` is dropped, so `createMapping` falls back to numbered
            // variants.
            if (!mapping.isValid(id))
                return null;

            return mapping;

        } catch (FileNotFoundException e) {
            // The info message names the original path, not the mapping file, so a not-found case
            // can be traced back to the resource that asked for it.
            logInfo(decode(27231, 24916) + originalId.getPath());

            return null;

        } catch (IOException e) {
            // Other read errors are printed rather than rethrown; returning null lets
            // `createMapping` go on to the variant search.
            e.printStackTrace();

            return null;
        }
    }

    // ==================== MAPPING DISCOVERY ====================

    private static NamespacedId findCandidate(NamespacedId id, boolean deep) {

        // Renames the prefix first; if the path does not start with the expected prefix, there is
        // no candidate.
        NamespacedId base = resolveName(id, deep);
        if (base == null) return null;

        String namespace = base.getNamespace();
        String path = base.getPath();
        // Swaps the first extension for the second. For example, a path ending in the first
        // extension becomes the same path ending in the second.
        String candidatePath = TextTools.removeEnd(path, decode(27210, -30549));

        // This candidate keeps the base name with all of its suffixes; the stripped name is tried
        // only if this resource is missing.
        NamespacedId candidate = new NamespacedId(namespace, candidatePath + decode(27218, 16847));

        if (Log.hasResource(candidate)) return candidate;

        // Fall back to the path without its known suffix
        String strippedPath = stripSuffix(candidatePath);
        // Null means that the path ends with none of the known suffixes, so there is nothing
        // shorter to try.
        if (strippedPath == null) return null;

        strippedPath += decode(27218, 16847);

        NamespacedId strippedCandidate = new NamespacedId(namespace, strippedPath);

        if (!Log.hasResource(strippedCandidate)) return null;

        return strippedCandidate;
    }

    /**
     * Swaps the path prefix for the mapped one.
     *
     * @param deep selects the second pair of prefixes
     * @return null if the path does not start with the expected prefix
     */
    protected static NamespacedId resolveName(NamespacedId id, boolean deep) {

        String namespace = id.getNamespace();
        String path = id.getPath();

        // Default pair used for non-deep lookups; `normalizeName` maps the new prefix back to this
        // old one.
        String oldPrefix = decode(27222, -32502);
        String newPrefix = decode(27208, -18722);
        String result;

        // The deep pair is the second one that `initialize` scans, letting `createMapping` retry
        // the same name under a different location.
        if (deep) {
            oldPrefix = decode(27228, -5774);
            newPrefix = decode(27221, 20395);
        }

        // Only a path that starts with the old prefix can be renamed; for any other path the
        // caller gets null and drops that route.
        if (!path.startsWith(oldPrefix)) return null;

        // Only the leading occurrence is replaced, so the same text later in the path stays as it
        // is.
        result = TextTools.replaceStart(path, oldPrefix, newPrefix);

        return new NamespacedId(namespace, result);
    }

    /**
     * Maps a found resource name back to the prefix it is looked up by.
     *
     * @return null if the name starts with neither known prefix
     */
    private static String normalizeName(String name) {

        // Each found prefix is mapped back to the old prefix that `resolveName` expects, so the
        // two methods are inverses for both prefix pairs.
        if (name.startsWith(decode(27208, -18722))) {
            return TextTools.replaceStart(name, decode(27208, -18722), decode(27222, -32502));
        }

        if (name.startsWith(decode(27221, 20395))) {
            return TextTools.replaceStart(name, decode(27221, 20395), decode(27228, -5774));
        }

        return null;
    }

    /**
     * Generates a variant with the index inserted before the extension.
     */
    protected static NamespacedId withVariant(NamespacedId id, int index) {

        if (id == null) return null;

        String path = id.getPath();
        // Uses the last dot in the whole path, so only the final extension is kept after the
        // inserted number.
        int lastDot = path.lastIndexOf('.');

        // A path with no dot cannot take a variant number, and returns null.
        if (lastDot < 0) return null;

        String prefix = path.substring(0, lastDot);
        String suffix = path.substring(lastDot);
        // For example, a path "a/b.png" with index 2 becomes "a/b2.png"; the number is appended as
        // plain decimal with no separator.
        String newPath = prefix + index + suffix;

        return new NamespacedId(id.getNamespace(), newPath);
    }

    /**
     * Removes the first known suffix that the path ends with.
     */
    private static String stripSuffix(String path) {
        // Returns at the first match, so at most one suffix is removed.
        for (String suffix : suffixes) {
            if (path.endsWith(suffix)) {
                return TextTools.removeEnd(path, suffix);
            }
        }

        return null;
    }

    /**
     * Collects the id and its existing numbered variants.
     */
    private static NamespacedId[] findCandidates(NamespacedId base, boolean deep) {

        // Raw list of ids. The base id goes first, and later entries are the renamed numbered
        // variants found.
        List list = new ArrayList();
        String baseName = base.getPath();
        list.add(base);

        // Variants are built from the renamed path, while the list's first entry keeps the
        // original, un-renamed id.
        NamespacedId previousCandidate = resolveName(base, deep);
        if (previousCandidate == null) return null;

        // The bound grows by one each time a variant is added. With no variants, tiers 1 to 9 try
        // indices 2 to 10, and each hit adds one more tier.
        for (int tier = 1; tier < list.size() + 10; tier++) {
            // Numbering starts at 2, so the base id acts as number 1 and is never probed as a
            // variant.
            NamespacedId candidate = withVariant(previousCandidate, tier + 1);

            if (Log.hasResource(candidate))
                list.add(candidate);
        }

        // A list holding only the base id has no variants, so there is nothing to map and null is
        // returned.
        if (list.size() <= 1) return null;

        NamespacedId[] result = (NamespacedId[]) list.toArray(new NamespacedId[list.size()]);
        logDebug(baseName + decode(27219, -24400) + result.length);

        return result;
    }

    public static void logDebug(String message) {
        // Both log helpers add the same decoded prefix to every message.
        Log.debug(decode(27220, -18776) + message);
    }

    public static void logInfo(String message) {
        Log.info(decode(27220, -18776) + message);
    }

    /**
     * Stores the position data on the entity, then applies pending parts and copied attributes.
     */
    public static void transferState(Entity2 ghost, World world) {

        // Without a world there is no position data to read, so nothing is changed.
        if (world == null) return;

        EntityDataManager manager = ghost.getDataManager();

        // Stores the position first, because the world data is then read at that same position.
        manager.position = ghost.getPosition();
        manager.positionData = world.getDataAt(manager.position);

        // Model parts are linked without root handling here, so they may take over data from a
        // part stored on the player, overwriting the values just set.
        if (ghost instanceof ModelPart2) {
            ModelPart2 model = (ModelPart2) ghost;
            applyPending(model, false);
        }

        UUID uuid = ghost.getUniqueId();

        // The attribute source is found by this entity's own unique id.
        if (ghost instanceof Entry)
            copyAttributes(uuid, (Entry) ghost);
    }

    /**
     * Registers a model part with the player whose tags name it.
     */
    public static void transferIfRoot(Entity2 ghost, World world) {

        // Entities that are not model parts are ignored; for model parts this is the root path of
        // `applyPending`.
        if (!(ghost instanceof ModelPart2)) return;

        ModelPart2 model = (ModelPart2) ghost;
        applyPending(model, true);
    }

    /**
     * Links a model part to its owning player, or takes over the data of a part already linked.
     *
     * @param root if true, the part is stored on the player when a tag names it
     */
    private static void applyPending(ModelPart2 modelPart, boolean root) {
        // Uses the part's owner, falling back to the client's own player when the owner is null.
        Entity entity = modelPart.getOwner();

        if (entity == null)
            entity = Log.getClient().player;

        // Only remote players carry the hand slots used below; for any other entity, nothing
        // happens.
        if (!(entity instanceof AbstractRemotePlayer)) return;

        AbstractRemotePlayer player = (AbstractRemotePlayer) entity;
        UUID uuid = modelPart.getUniqueId();

        // In root mode the part is stored on the player, and no data is copied.
        if (root) {
            NbtCompound nbt = player.getLeftTag();

            // The left and right tags are checked separately, so one part whose id appears in both
            // tags is stored in both slots.
            if (nbt != null && Log.equal(nbt.getUUID(decode(27230, 25224)), uuid))
                player.leftHandPos = modelPart;

            nbt = player.getRightTag();

            if (nbt != null && Log.equal(nbt.getUUID(decode(27230, 25224)), uuid))
                player.rightHandPos = modelPart;

            return;
        }

        // In non-root mode the part takes the stored position and data of a matching left or right
        // part, and that slot is cleared.
        EntityDataManager manager = modelPart.getDataManager();

        ModelPart2 other = player.leftHandPos;

        // Take over the data of a matching stored part and clear it
        if (other != null && Log.equal(other.getUniqueId(), uuid)) {
            // Copies both values from the stored part before the slot is cleared, so the data
            // outlives the link.
            EntityDataManager otherState = player.leftHandPos.getDataManager();

            manager.position = otherState.position;
            manager.positionData = otherState.positionData;

            player.leftHandPos = null;
        }

        // Checked after the left slot, so if both slots hold the same part the right slot's data
        // is the one that remains.
        other = player.rightHandPos;

        if (other == null) return;
        if (!Log.equal(other.getUniqueId(), uuid)) return;

        EntityDataManager otherState = player.rightHandPos.getDataManager();

        manager.position = otherState.position;
        manager.positionData = otherState.positionData;

        player.rightHandPos = null;
    }

    /**
     * Copies the variant and two attributes from the entity with the given id.
     */
    private static void copyAttributes(UUID entityId, Entry target) {
        // The source is looked up by id, so this does nothing unless that entity exists and is an
        // `Entry`.
        Entity2 source = WorldAccess2.findEntity(entityId);

        if (!(source instanceof Entry)) return;

        Entry entry = (Entry) source;

        // The variant is copied as is, before the two attributes.
        int sourceValue = entry.getVariant();
        target.setVariant(sourceValue);

        // Each attribute defaults to 0 when the source has none, so the target is always
        // overwritten, possibly with 0.
        int fontRenderer1 = Attributes.getInt(entry, Attributes.PRIMARY, 0);
        Attributes.setInt(target, Attributes.PRIMARY, fontRenderer1);

        int fontRenderer2 = Attributes.getInt(entry, Attributes.SECONDARY, 0);
        Attributes.setInt(target, Attributes.SECONDARY, fontRenderer2);
    }

    /**
     * Applies the state transfer to every entity of the target world.
     */
    public static void transferAll(World source, World target) {
        // The state is applied only to entities of the target world; if the target world is null,
        // nothing happens.
        if (target == null) return;

        List entities = target.getEntities();

        // The index loop reads the list size again on each pass.
        for (int i = 0; i < entities.size(); ++i) {

            Entity2 entity = (Entity2) entities.get(i);
            // Each entity is passed with the target world, so its position data is read from that
            // world.
            transferState(entity, target);
        }
    }

    // ==================== ENCRYPTION ====================
    private static String decode(int seed, int shift) {
        // XOR with the same constant gives the array index. For example, seed 27224 gives 0 and
        // seed 27208 gives 16; any seed must map to an index from 0 to 22.
        int idx = (seed ^ 27224) & 65535;

        // Each index is decoded only on first use, and later calls return the cached string.
        if (decodedStrings[idx] == null) {
            char[] encrypted = encryptedStrings[idx].toCharArray();
            int cryptoKey;

            // The low byte of the first masked character selects one of 256 table values, which is
            // subtracted from both halves of `shift` below.
            switch (encrypted[0] & 255) {
                case 0:
                    cryptoKey = 64;
                    break;
                case 1:
                    cryptoKey = 122;
                    break;
                case 2:
                    cryptoKey = 110;
                    break;
                case 3:
                    cryptoKey = 8;
                    break;
                case 4:
                    cryptoKey = 5;
                    break;
                case 5:
                    cryptoKey = 228;
                    break;
                case 6:
                    cryptoKey = 82;
                    break;
                case 7:
                    cryptoKey = 133;
                    break;
                case 8:
                    cryptoKey = 188;
                    break;
                case 9:
                    cryptoKey = 21;
                    break;
                case 10:
                    cryptoKey = 186;
                    break;
                case 11:
                    cryptoKey = 90;
                    break;
                case 12:
                    cryptoKey = 146;
                    break;
                case 13:
                    cryptoKey = 45;
                    break;
                case 14:
                    cryptoKey = 190;
                    break;
                case 15:
                    cryptoKey = 105;
                    break;
                case 16:
                    cryptoKey = 60;
                    break;
                case 17:
                    cryptoKey = 169;
                    break;
                case 18:
                    cryptoKey = 187;
                    break;
                case 19:
                    cryptoKey = 238;
                    break;
                case 20:
                    cryptoKey = 164;
                    break;
                case 21:
                    cryptoKey = 44;
                    break;
                case 22:
                    cryptoKey = 205;
                    break;
                case 23:
                    cryptoKey = 2;
                    break;
                case 24:
                    cryptoKey = 67;
                    break;
                case 25:
                    cryptoKey = 241;
                    break;
                case 26:
                    cryptoKey = 69;
                    break;
                case 27:
                    cryptoKey = 85;
                    break;
                case 28:
                    cryptoKey = 142;
                    break;
                case 29:
                    cryptoKey = 91;
                    break;
                case 30:
                    cryptoKey = 162;
                    break;
                case 31:
                    cryptoKey = 13;
                    break;
                case 32:
                    cryptoKey = 9;
                    break;
                case 33:
                    cryptoKey = 78;
                    break;
                case 34:
                    cryptoKey = 201;
                    break;
                case 35:
                    cryptoKey = 47;
                    break;
                case 36:
                    cryptoKey = 165;
                    break;
                case 37:
                    cryptoKey = 86;
                    break;
                case 38:
                    cryptoKey = 104;
                    break;
                case 39:
                    cryptoKey = 35;
                    break;
                case 40:
                    cryptoKey = 95;
                    break;
                case 41:
                    cryptoKey = 36;
                    break;
                case 42:
                    cryptoKey = 225;
                    break;
                case 43:
                    cryptoKey = 206;
                    break;
                case 44:
                    cryptoKey = 121;
                    break;
                case 45:
                    cryptoKey = 226;
                    break;
                case 46:
                    cryptoKey = 192;
                    break;
                case 47:
                    cryptoKey = 141;
                    break;
                case 48:
                    cryptoKey = 252;
                    break;
                case 49:
                    cryptoKey = 98;
                    break;
                case 50:
                    cryptoKey = 191;
                    break;
                case 51:
                    cryptoKey = 229;
                    break;
                case 52:
                    cryptoKey = 181;
                    break;
                case 53:
                    cryptoKey = 232;
                    break;
                case 54:
                    cryptoKey = 32;
                    break;
                case 55:
                    cryptoKey = 129;
                    break;
                case 56:
                    cryptoKey = 48;
                    break;
                case 57:
                    cryptoKey = 75;
                    break;
                case 58:
                    cryptoKey = 200;
                    break;
                case 59:
                    cryptoKey = 80;
                    break;
                case 60:
                    cryptoKey = 42;
                    break;
                case 61:
                    cryptoKey = 96;
                    break;
                case 62:
                    cryptoKey = 216;
                    break;
                case 63:
                    cryptoKey = 117;
                    break;
                case 64:
                    cryptoKey = 213;
                    break;
                case 65:
                    cryptoKey = 49;
                    break;
                case 66:
                    cryptoKey = 160;
                    break;
                case 67:
                    cryptoKey = 15;
                    break;
                case 68:
                    cryptoKey = 182;
                    break;
                case 69:
                    cryptoKey = 109;
                    break;
                case 70:
                    cryptoKey = 37;
                    break;
                case 71:
                    cryptoKey = 126;
                    break;
                case 72:
                    cryptoKey = 198;
                    break;
                case 73:
                    cryptoKey = 243;
                    break;
                case 74:
                    cryptoKey = 120;
                    break;
                case 75:
                    cryptoKey = 11;
                    break;
                case 76:
                    cryptoKey = 33;
                    break;
                case 77:
                    cryptoKey = 159;
                    break;
                case 78:
                    cryptoKey = 7;
                    break;
                case 79:
                    cryptoKey = 255;
                    break;
                case 80:
                    cryptoKey = 138;
                    break;
                case 81:
                    cryptoKey = 29;
                    break;
                case 82:
                    cryptoKey = 137;
                    break;
                case 83:
                    cryptoKey = 144;
                    break;
                case 84:
                    cryptoKey = 207;
                    break;
                case 85:
                    cryptoKey = 189;
                    break;
                case 86:
                    cryptoKey = 66;
                    break;
                case 87:
                    cryptoKey = 55;
                    break;
                case 88:
                    cryptoKey = 204;
                    break;
                case 89:
                    cryptoKey = 222;
                    break;
                case 90:
                    cryptoKey = 99;
                    break;
                case 91:
                    cryptoKey = 251;
                    break;
                case 92:
                    cryptoKey = 211;
                    break;
                case 93:
                    cryptoKey = 61;
                    break;
                case 94:
                    cryptoKey = 224;
                    break;
                case 95:
                    cryptoKey = 65;
                    break;
                case 96:
                    cryptoKey = 26;
                    break;
                case 97:
                    cryptoKey = 140;
                    break;
                case 98:
                    cryptoKey = 196;
                    break;
                case 99:
                    cryptoKey = 174;
                    break;
                case 100:
                    cryptoKey = 102;
                    break;
                case 101:
                    cryptoKey = 214;
                    break;
                case 102:
                    cryptoKey = 52;
                    break;
                case 103:
                    cryptoKey = 234;
                    break;
                case 104:
                    cryptoKey = 58;
                    break;
                case 105:
                    cryptoKey = 180;
                    break;
                case 106:
                    cryptoKey = 112;
                    break;
                case 107:
                    cryptoKey = 202;
                    break;
                case 108:
                    cryptoKey = 217;
                    break;
                case 109:
                    cryptoKey = 100;
                    break;
                case 110:
                    cryptoKey = 57;
                    break;
                case 111:
                    cryptoKey = 203;
                    break;
                case 112:
                    cryptoKey = 30;
                    break;
                case 113:
                    cryptoKey = 145;
                    break;
                case 114:
                    cryptoKey = 23;
                    break;
                case 115:
                    cryptoKey = 132;
                    break;
                case 116:
                    cryptoKey = 176;
                    break;
                case 117:
                    cryptoKey = 6;
                    break;
                case 118:
                    cryptoKey = 53;
                    break;
                case 119:
                    cryptoKey = 139;
                    break;
                case 120:
                    cryptoKey = 215;
                    break;
                case 121:
                    cryptoKey = 94;
                    break;
                case 122:
                    cryptoKey = 246;
                    break;
                case 123:
                    cryptoKey = 62;
                    break;
                case 124:
                    cryptoKey = 19;
                    break;
                case 125:
                    cryptoKey = 74;
                    break;
                case 126:
                    cryptoKey = 172;
                    break;
                case 127:
                    cryptoKey = 56;
                    break;
                case 128:
                    cryptoKey = 178;
                    break;
                case 129:
                    cryptoKey = 168;
                    break;
                case 130:
                    cryptoKey = 108;
                    break;
                case 131:
                    cryptoKey = 1;
                    break;
                case 132:
                    cryptoKey = 237;
                    break;
                case 133:
                    cryptoKey = 161;
                    break;
                case 134:
                    cryptoKey = 63;
                    break;
                case 135:
                    cryptoKey = 254;
                    break;
                case 136:
                    cryptoKey = 230;
                    break;
                case 137:
                    cryptoKey = 152;
                    break;
                case 138:
                    cryptoKey = 253;
                    break;
                case 139:
                    cryptoKey = 59;
                    break;
                case 140:
                    cryptoKey = 39;
                    break;
                case 141:
                    cryptoKey = 101;
                    break;
                case 142:
                    cryptoKey = 242;
                    break;
                case 143:
                    cryptoKey = 51;
                    break;
                case 144:
                    cryptoKey = 73;
                    break;
                case 145:
                    cryptoKey = 134;
                    break;
                case 146:
                    cryptoKey = 148;
                    break;
                case 147:
                    cryptoKey = 147;
                    break;
                case 148:
                    cryptoKey = 124;
                    break;
                case 149:
                    cryptoKey = 247;
                    break;
                case 150:
                    cryptoKey = 83;
                    break;
                case 151:
                    cryptoKey = 170;
                    break;
                case 152:
                    cryptoKey = 157;
                    break;
                case 153:
                    cryptoKey = 155;
                    break;
                case 154:
                    cryptoKey = 210;
                    break;
                case 155:
                    cryptoKey = 136;
                    break;
                case 156:
                    cryptoKey = 43;
                    break;
                case 157:
                    cryptoKey = 248;
                    break;
                case 158:
                    cryptoKey = 209;
                    break;
                case 159:
                    cryptoKey = 114;
                    break;
                case 160:
                    cryptoKey = 70;
                    break;
                case 161:
                    cryptoKey = 125;
                    break;
                case 162:
                    cryptoKey = 151;
                    break;
                case 163:
                    cryptoKey = 240;
                    break;
                case 164:
                    cryptoKey = 34;
                    break;
                case 165:
                    cryptoKey = 150;
                    break;
                case 166:
                    cryptoKey = 127;
                    break;
                case 167:
                    cryptoKey = 17;
                    break;
                case 168:
                    cryptoKey = 93;
                    break;
                case 169:
                    cryptoKey = 50;
                    break;
                case 170:
                    cryptoKey = 27;
                    break;
                case 171:
                    cryptoKey = 40;
                    break;
                case 172:
                    cryptoKey = 71;
                    break;
                case 173:
                    cryptoKey = 218;
                    break;
                case 174:
                    cryptoKey = 199;
                    break;
                case 175:
                    cryptoKey = 154;
                    break;
                case 176:
                    cryptoKey = 167;
                    break;
                case 177:
                    cryptoKey = 116;
                    break;
                case 178:
                    cryptoKey = 89;
                    break;
                case 179:
                    cryptoKey = 231;
                    break;
                case 180:
                    cryptoKey = 163;
                    break;
                case 181:
                    cryptoKey = 28;
                    break;
                case 182:
                    cryptoKey = 68;
                    break;
                case 183:
                    cryptoKey = 115;
                    break;
                case 184:
                    cryptoKey = 12;
                    break;
                case 185:
                    cryptoKey = 197;
                    break;
                case 186:
                    cryptoKey = 149;
                    break;
                case 187:
                    cryptoKey = 3;
                    break;
                case 188:
                    cryptoKey = 194;
                    break;
                case 189:
                    cryptoKey = 220;
                    break;
                case 190:
                    cryptoKey = 31;
                    break;
                case 191:
                    cryptoKey = 153;
                    break;
                case 192:
                    cryptoKey = 193;
                    break;
                case 193:
                    cryptoKey = 25;
                    break;
                case 194:
                    cryptoKey = 16;
                    break;
                case 195:
                    cryptoKey = 81;
                    break;
                case 196:
                    cryptoKey = 173;
                    break;
                case 197:
                    cryptoKey = 106;
                    break;
                case 198:
                    cryptoKey = 156;
                    break;
                case 199:
                    cryptoKey = 46;
                    break;
                case 200:
                    cryptoKey = 14;
                    break;
                case 201:
                    cryptoKey = 0;
                    break;
                case 202:
                    cryptoKey = 77;
                    break;
                case 203:
                    cryptoKey = 233;
                    break;
                case 204:
                    cryptoKey = 158;
                    break;
                case 205:
                    cryptoKey = 113;
                    break;
                case 206:
                    cryptoKey = 135;
                    break;
                case 207:
                    cryptoKey = 171;
                    break;
                case 208:
                    cryptoKey = 223;
                    break;
                case 209:
                    cryptoKey = 41;
                    break;
                case 210:
                    cryptoKey = 195;
                    break;
                case 211:
                    cryptoKey = 235;
                    break;
                case 212:
                    cryptoKey = 239;
                    break;
                case 213:
                    cryptoKey = 208;
                    break;
                case 214:
                    cryptoKey = 219;
                    break;
                case 215:
                    cryptoKey = 103;
                    break;
                case 216:
                    cryptoKey = 221;
                    break;
                case 217:
                    cryptoKey = 22;
                    break;
                case 218:
                    cryptoKey = 72;
                    break;
                case 219:
                    cryptoKey = 249;
                    break;
                case 220:
                    cryptoKey = 18;
                    break;
                case 221:
                    cryptoKey = 87;
                    break;
                case 222:
                    cryptoKey = 250;
                    break;
                case 223:
                    cryptoKey = 175;
                    break;
                case 224:
                    cryptoKey = 128;
                    break;
                case 225:
                    cryptoKey = 212;
                    break;
                case 226:
                    cryptoKey = 245;
                    break;
                case 227:
                    cryptoKey = 166;
                    break;
                case 228:
                    cryptoKey = 236;
                    break;
                case 229:
                    cryptoKey = 244;
                    break;
                case 230:
                    cryptoKey = 92;
                    break;
                case 231:
                    cryptoKey = 84;
                    break;
                case 232:
                    cryptoKey = 79;
                    break;
                case 233:
                    cryptoKey = 88;
                    break;
                case 234:
                    cryptoKey = 54;
                    break;
                case 235:
                    cryptoKey = 107;
                    break;
                case 236:
                    cryptoKey = 76;
                    break;
                case 237:
                    cryptoKey = 131;
                    break;
                case 238:
                    cryptoKey = 227;
                    break;
                case 239:
                    cryptoKey = 177;
                    break;
                case 240:
                    cryptoKey = 97;
                    break;
                case 241:
                    cryptoKey = 38;
                    break;
                case 242:
                    cryptoKey = 130;
                    break;
                case 243:
                    cryptoKey = 184;
                    break;
                case 244:
                    cryptoKey = 24;
                    break;
                case 245:
                    cryptoKey = 111;
                    break;
                case 246:
                    cryptoKey = 4;
                    break;
                case 247:
                    cryptoKey = 10;
                    break;
                case 248:
                    cryptoKey = 118;
                    break;
                case 249:
                    cryptoKey = 119;
                    break;
                case 250:
                    cryptoKey = 20;
                    break;
                case 251:
                    cryptoKey = 185;
                    break;
                case 252:
                    cryptoKey = 179;
                    break;
                case 253:
                    cryptoKey = 143;
                    break;
                case 254:
                    cryptoKey = 183;
                    break;
                default:
                    cryptoKey = 123;
                    break;
            }

            // Even and odd positions each use a rolling key seeded from one byte of the shift
            int evenKey = (shift & 255) - cryptoKey;
            if (evenKey < 0) {
                evenKey += 256;
            }

            // Takes the high byte of the low 16 bits of `shift`. For example, shift -1042 gives
            // the bytes 238 (low) and 251 (high), and each is reduced by `cryptoKey` and wrapped
            // back into 0 to 255.
            int oddKey = ((shift & 65535) >>> 8) - cryptoKey;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Characters alternate between the two keys, so even and odd positions are unmasked
            // independently.
            for (int i = 0; i < encrypted.length; ++i) {
                if (i % 2 == 0) {
                    encrypted[i] = (char) (encrypted[i] ^ evenKey);
                    // The key is rotated right by 3 within 8 bits and XORed with the character
                    // just unmasked, so each later character depends on every earlier one at the
                    // same parity.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ encrypted[i]) & 255;
                } else {
                    encrypted[i] = (char) (encrypted[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ encrypted[i]) & 255;
                }
            }

            // The result is interned and stored, so repeated calls with seeds that give the same
            // index return the same string instance.
            decodedStrings[idx] = (new String(encrypted)).intern();
        }

        // Returns the cached string whether it was decoded just now or on an earlier call.
        return decodedStrings[idx];

    }
}
