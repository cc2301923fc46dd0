/*
 * Reads seven on/off switches, a strict flag and six sprites from a ConfigSource and an optional
 * properties resource, builds six ConfigValue results from those sprites, and uses them to replace
 * the item list for one side of a block depending on the block's type and its neighbours. The
 * calls must come in the order init, then load, then filterItems, because all state is static and
 * shared: init fills the switches and sprites, load turns the sprites into values and sets
 * settled, and filterItems passes lists through unchanged until settled is true. Every text
 * constant comes from decryptString, which decodes entries of a table built in the static
 * initializer and caches each result.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

public class SettingsLoader {

    /**
     * The seven switches start true and can each be overridden from the properties resource, and
     * each one gates one branch of the filters: cacheEnabled gates pendingValue and debugEnabled
     * gates uniqueValue in filterOther, logEnabled gates groupValue and verboseEnabled gates
     * uniqueValue in filterDefault, traceEnabled gates queryValue and batchEnabled gates
     * uniqueValue in filterByType, and pagesEnabled gates filterSimple and the non-enabled marker
     * case of filterByType.
     */
    private static boolean cacheEnabled;
    private static boolean pagesEnabled;
    private static boolean logEnabled;
    private static boolean traceEnabled;
    private static boolean debugEnabled;
    private static boolean verboseEnabled;
    private static boolean batchEnabled;
    /**
     * Read only by load, where true layers a value built from secondaryKey onto pendingValue; it
     * defaults to false in the properties read.
     */
    private static boolean strictMode;

    /**
     * Each sprite is first fetched under a fixed id and may then be replaced through
     * resolveSetting. In load, primaryKey feeds pendingValue, secondaryKey the strict overlay,
     * tertiaryKey both resolvedValue and listValue, quaternaryKey groupValue, fallbackKey
     * queryValue and defaultKey uniqueValue.
     */
    private static Sprite primaryKey;
    private static Sprite secondaryKey;
    private static Sprite tertiaryKey;
    private static Sprite quaternaryKey;
    private static Sprite fallbackKey;
    private static Sprite defaultKey;

    /**
     * Set by loadSettings right after the six default sprites are fetched and before the
     * properties resource is touched, so load still runs on the defaults when that resource is
     * absent or fails to read.
     */
    private static boolean loaded;

    /**
     * Built by load and used by the filters: pendingValue by filterOther, resolvedValue by
     * filterSimple, listValue and queryValue by filterByType, groupValue by filterDefault, and
     * uniqueValue by the cover case shared by filterDefault, filterByType and filterOther.
     */
    private static ConfigValue pendingValue;
    private static ConfigValue resolvedValue;
    private static ConfigValue listValue;
    private static ConfigValue groupValue;
    private static ConfigValue queryValue;
    private static ConfigValue uniqueValue;

    /**
     * Gates filterItems; it becomes true only at the end of load, and init clears it so values
     * built from older settings are not used until load runs again.
     */
    private static boolean settled;

    /**
     * Clears both flags before reloading, so if loadSettings throws before its loaded assignment,
     * load stays a no-op and filterItems keeps passing lists through.
     */
    public static void init(ConfigSource config) {
        loaded = false;
        settled = false;
        loadSettings(config);
    }

    /**
     * Does nothing before init has fetched the sprites. The second argument to
     * ValueFactory.fromSprite is 0 for pendingValue and queryValue and -1 for the rest, and its
     * meaning is left to ValueFactory.
     */
    public static void load() {
        if (!loaded) {
            return;
        }

        pendingValue = ValueFactory.fromSprite(primaryKey, 0);
        // The overlay value is passed first and the primary-based value second, and the result
        // replaces pendingValue, so in strict mode filterOther returns the combined value.
        if (strictMode) {
            ConfigValue overlay = ValueFactory.fromSprite(secondaryKey, -1);
            pendingValue = ValueFactory.overlay(overlay, pendingValue);
        }
        // Unlike the other sprites, this one is looked up through Log.getSource() under a fixed
        // id, not through the ConfigSource given to init.
        Sprite anyOption = Log.getSource().getSprite(new NamespacedId(decryptString(-21474, 17604)));

        // The name string here comes from the same decryptString arguments used as the
        // pagesEnabled properties key, so it is the same cached string.
        resolvedValue = ValueFactory.fromSprites(decryptString(-21485, 11286), anyOption, tertiaryKey);
        listValue = ValueFactory.fromSprite(tertiaryKey, -1);
        groupValue = ValueFactory.fromSprite(quaternaryKey, -1);
        queryValue = ValueFactory.fromSprite(fallbackKey, 0);
        uniqueValue = ValueFactory.fromSprite(defaultKey, -1);
        // Set only after all six values are assigned; if any factory call throws first, settled
        // stays false and the filters never reach a value that is still null.
        settled = true;
    }

    /**
     * Runs in two stages: hard defaults, then overrides from the properties resource. Each early
     * return or failure in the second stage leaves the defaults in place.
     */
    private static void loadSettings(ConfigSource config) {
        cacheEnabled = true;
        pagesEnabled = true;
        logEnabled = true;
        traceEnabled = true;
        debugEnabled = true;
        verboseEnabled = true;
        batchEnabled = true;

        // The same ids are passed to resolveSetting below as fallback names, so a property that is
        // missing or names an absent resource resolves to the sprite fetched here.
        primaryKey = config.getSprite(new NamespacedId(decryptString(-21504, -31202)));
        secondaryKey = config.getSprite(new NamespacedId(decryptString(-21493, 31804)));
        tertiaryKey = config.getSprite(new NamespacedId(decryptString(-21497, 30511)));
        quaternaryKey = config.getSprite(new NamespacedId(decryptString(-21476, 16192)));
        fallbackKey = config.getSprite(new NamespacedId(decryptString(-21478, -11732)));
        defaultKey = config.getSprite(new NamespacedId(decryptString(-21482, 19785)));
        loaded = true;

        // Path of the optional properties resource; a missing resource or a null stream returns
        // early and keeps the defaults already assigned.
        String path = decryptString(-21477, 6572);
        try {
            NamespacedId id = new NamespacedId(path);
            if (!Log.hasResource(id)) {
                return;
            }
            InputStream stream = Log.openStream(id);
            if (stream == null) {
                return;
            }
            // The two debug messages differ only by whether the resource is built in; both append
            // the path.
            if (Log.isBuiltIn(id)) {
                Log.debug(decryptString(-21487, -1815) + path);
            } else {
                Log.debug(decryptString(-21490, -16390) + path);
            }
            // Properties.load parses key=value lines from the stream. Every override below follows
            // it, so a read failure leaves all defaults. Absent keys fall back to the same
            // defaults set earlier: true for seven switches and false for strictMode.
            Properties props = new Properties();
            props.load(stream);
            cacheEnabled = readBoolean(props, decryptString(-21498, -633), true);
            pagesEnabled = readBoolean(props, decryptString(-21485, 11286), true);
            logEnabled = readBoolean(props, decryptString(-21503, -29645), true);
            traceEnabled = readBoolean(props, decryptString(-21488, -13573), true);
            debugEnabled = readBoolean(props, decryptString(-21480, 32457), true);
            verboseEnabled = readBoolean(props, decryptString(-21502, -20211), true);
            batchEnabled = readBoolean(props, decryptString(-21495, 29934), true);
            strictMode = readBoolean(props, decryptString(-21496, -21668), false);
            // Each sprite key is a property that names a sprite, with its fixed default id as
            // fallback; see resolveSetting for how an invalid name is handled.
            primaryKey = resolveSetting(props, decryptString(-21499, -19222), decryptString(-21504, -31202), config);
            secondaryKey = resolveSetting(props, decryptString(-21486, 6910), decryptString(-21493, 31804), config);
            tertiaryKey = resolveSetting(props, decryptString(-21473, 26755), decryptString(-21497, 30511), config);
            quaternaryKey = resolveSetting(props, decryptString(-21489, -31121), decryptString(-21476, 16192), config);
            fallbackKey = resolveSetting(props, decryptString(-21500, 6448), decryptString(-21478, -11732), config);
            defaultKey = resolveSetting(props, decryptString(-21494, 9220), decryptString(-21482, 19785), config);
        } catch (IOException ioError) {
            // Logs the exception class name and message after the path and keeps the settings
            // assigned so far.
            Log.warn(decryptString(-21475, 6449) + path + decryptString(-21483, -3389) + ioError.getClass().getName() + decryptString(-21484, -31217) + ioError.getMessage());
            return;
        }
    }

    /**
     * Looks up the property named by key, or uses fallbackName if it is absent. It then checks
     * that a resource exists at the name wrapped in a fixed prefix and suffix, and logs a warning
     * and switches to fallbackName if it does not. The sprite is finally fetched by the bare name,
     * not the wrapped one. For example, a property naming a sprite with no matching resource
     * produces one warning and returns the fallback sprite. The fallback's own resource is not
     * checked, so it is used even if it is missing as well.
     */
    private static Sprite resolveSetting(Properties props, String key, String fallbackName,
                                         ConfigSource config) {
        String configName = props.getProperty(key);
        if (configName == null) {
            configName = fallbackName;
        }
        NamespacedId path = new NamespacedId(decryptString(-21501, 3423) + configName + decryptString(-21481, 2852));
        if (!Log.hasResource(path)) {
            Log.warn(decryptString(-21479, 18141) + path);
            configName = fallbackName;
        }
        path = new NamespacedId(configName);
        return config.getSprite(path);
    }

    /**
     * Entry point per block side. Top and bottom sides, and every call before load has finished,
     * return the input list itself. Otherwise the block's type chooses one of four filters by
     * instanceof tests in a fixed order, so a type that matched more than one test would go to the
     * first. Any other type gets the list back unchanged.
     */
    public static List filterItems(ItemInventory inventory, BlockState state, BlockPos2 pos, Direction2 side, List items) {
        if (side == Direction2.TOP || side == Direction2.BOTTOM) {
            return items;
        }
        if (!settled) {
            return items;
        }
        SizedModeData blockType = state.getType();
        if (blockType instanceof DefaultModeData) {
            return filterDefault(inventory, state, pos, side, items);
        } else if (blockType instanceof SimpleModeData) {
            return filterSimple(inventory, state, pos, side, items);
        } else if (blockType instanceof ItemMarker) {
            return filterByType(inventory, state, pos, side, items);
        } else if (blockType instanceof OtherModeData) {
            return filterOther(inventory, state, pos, side, items);
        }
        return items;
    }

    /**
     * The east neighbour decides between two cases. If it is COVER_LAYER or COVER_BLOCK, only
     * uniqueValue can apply; otherwise only groupValue can. With the neighbour check on, the
     * chosen case also needs a matching block: for example, east is COVER_LAYER and the block
     * beside this one on the requested side is COVER_BLOCK, with verboseEnabled true, gives
     * uniqueValue. If that side block is anything else, the input list is returned and groupValue
     * is not tried. With the check off, the switch alone decides.
     */
    private static List filterDefault(ItemInventory inventory, BlockState state, BlockPos2 pos,
                                      Direction2 side, List items) {
        SizedModeData ctx = inventory.getSlot(pos.east()).getType();
        boolean checkNext = ctx == ModeTypes.COVER_LAYER || ctx == ModeTypes.COVER_BLOCK;
        if (Log.isNeighbourCheckEnabled()) {
            if (checkNext) {
                if (verboseEnabled && resolveType(pos, side, inventory) == ModeTypes.COVER_BLOCK) {
                    return uniqueValue.resolve(state, side, 0L);
                }
            } else if (logEnabled && resolveType(pos.west(), side, inventory) == ModeTypes.DEFAULT_BASE) {
                return groupValue.resolve(state, side, 0L);
            }
        } else if (checkNext) {
            if (verboseEnabled) {
                return uniqueValue.resolve(state, side, 0L);
            }
        } else if (logEnabled) {
            return groupValue.resolve(state, side, 0L);
        }
        return items;
    }

    /**
     * With pagesEnabled false the list is always unchanged. With the neighbour check off, every
     * call gets resolvedValue. With it on, resolvedValue applies only when the block one step
     * toward side from the west neighbour is COMMON_BASE.
     */
    private static List filterSimple(ItemInventory inventory, BlockState state, BlockPos2 pos,
                                     Direction2 side, List items) {
        if (!pagesEnabled) {
            return items;
        }
        if (!Log.isNeighbourCheckEnabled()) {
            return resolvedValue.resolve(state, side, 0L);
        }
        if (resolveType(pos.west(), side, inventory) == ModeTypes.COMMON_BASE) {
            return resolvedValue.resolve(state, side, 0L);
        }
        return items;
    }

    /**
     * Branches on the block's own marker state and uses the block above (a TOP step) where
     * filterDefault and filterOther use the east neighbour.
     */
    private static List filterByType(ItemInventory inventory, BlockState state, BlockPos2 pos,
                                     Direction2 side, List items) {
        SizedModeData nextType = resolveType(pos, Direction2.TOP, inventory);
        // When the marker is not ENABLED, listValue needs three things together: the block above
        // is COMMON_BASE, the block beside it on the requested side is COMMON_BASE, and
        // pagesEnabled is true. Any other case returns the list unchanged, whatever the
        // neighbour-check setting.
        if (state.getValue(ItemMarker.STATE_KEY) != ContentState.ENABLED) {
            if (nextType != ModeTypes.COMMON_BASE) {
                return items;
            }
            if (pagesEnabled && resolveType(pos, side, inventory) == ModeTypes.COMMON_BASE) {
                return listValue.resolve(state, side, 0L);
            }
            return items;
        }

        // Same cover test as the other filters, but applied to the block above.
        boolean checkNext = nextType == ModeTypes.COVER_LAYER || nextType == ModeTypes.COVER_BLOCK;
        if (Log.isNeighbourCheckEnabled()) {
            if (checkNext) {
                if (batchEnabled && resolveType(pos, side, inventory) == ModeTypes.COVER_BLOCK) {
                    return uniqueValue.resolve(state, side, 0L);
                }
            } else if (traceEnabled) {
                // The block one step toward side from the west neighbour must be a MARKER_BASE
                // whose own marker state is ENABLED before queryValue applies.
                BlockState backPos = inventory.getSlot(pos.west().step(side));
                if (backPos.getType() == ModeTypes.MARKER_BASE
                        && backPos.getValue(ItemMarker.STATE_KEY) == ContentState.ENABLED) {
                    return queryValue.resolve(state, side, 0L);
                }
            }
        } else if (checkNext) {
            if (batchEnabled) {
                return uniqueValue.resolve(state, side, 0L);
            }
        } else if (traceEnabled) {
            return queryValue.resolve(state, side, 0L);
        }
        return items;
    }

    /**
     * Mirrors filterDefault, with debugEnabled guarding uniqueValue, and with cacheEnabled,
     * OTHER_BASE and pendingValue taking the place of logEnabled, DEFAULT_BASE and groupValue. In
     * strict mode pendingValue already includes the secondary overlay.
     */
    private static List filterOther(ItemInventory inventory, BlockState state, BlockPos2 pos,
                                    Direction2 side, List items) {
        SizedModeData ctx = inventory.getSlot(pos.east()).getType();
        boolean checkNext = ctx == ModeTypes.COVER_LAYER || ctx == ModeTypes.COVER_BLOCK;
        if (Log.isNeighbourCheckEnabled()) {
            if (checkNext) {
                if (debugEnabled && resolveType(pos, side, inventory) == ModeTypes.COVER_BLOCK) {
                    return uniqueValue.resolve(state, side, 0L);
                }
            } else if (cacheEnabled && resolveType(pos.west(), side, inventory) == ModeTypes.OTHER_BASE) {
                return pendingValue.resolve(state, side, 0L);
            }
        } else if (checkNext) {
            if (debugEnabled) {
                return uniqueValue.resolve(state, side, 0L);
            }
        } else if (cacheEnabled) {
            return pendingValue.resolve(state, side, 0L);
        }
        return items;
    }

    /**
     * Returns the type of the slot one step from pos toward side. Callers pass pos.west() to reach
     * the diagonal block, or TOP to reach the block above.
     */
    private static SizedModeData resolveType(BlockPos2 pos, Direction2 side,
                                             ItemInventory inventory) {
        BlockPos2 shelfPos = pos.step(side);
        return inventory.getSlot(shelfPos).getType();
    }

    /**
     * A missing key gives defaultVal. A present value goes through Boolean.parseBoolean, which is
     * true only for "true" in any letter case, so "TRUE" gives true while "yes", "1" or an empty
     * value give false even when defaultVal is true.
     */
    private static boolean readBoolean(Properties props, String key, boolean defaultVal) {
        String val = props.getProperty(key);
        if (val == null) {
            return defaultVal;
        }
        return Boolean.parseBoolean(val);
    }

    // Encrypted string table and the cache of its decoded entries
    private static final String[] encodedStrings;
    /**
     * Filled lazily by decryptString, one slot per table index. A slot stays null until that index
     * is first requested and then keeps the interned string for every later call.
     */
    private static final String[] decodedCache;

    static {
        // Builds the table of 30 entries that decryptString reads. Entries are filled in the order
        // their segments appear across two data parts.
        String[] decoded = new String[30];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        // The first segment length is fixed at 10, the char value of a newline; later lengths are
        // read from the char that follows each segment. For example, pos moves from -1 to 0, chars
        // 0 to 9 are read, pos becomes 10, the char at 10 gives the next length, and the next pass
        // reads starting at 11.
        int segmentLength = '\n';
        int pos = -1;
        int key = 103;
        boolean lastPart = false;

        // Each segment is prefixed by its length; two data parts are read with different keys
        while (true) {
            pos++;
            char[] chars = data.substring(pos, pos + segmentLength).toCharArray();
            int j = 0;
            do {
                int mask;
                // The mask cycles with period 7 over the position inside the segment and is XORed
                // with the part's key. Applying the same XOR again would restore the original
                // char.
                switch (j % 7) { case 0: mask=0x7C; break; case 1: mask=0x68; break; case 2: mask=0x16; break;
                    case 3: mask=0x19; break; case 4: mask=0x34; break; case 5: mask=0x09; break; default: mask=0x27; }
                chars[j] = (char)(chars[j] ^ (key ^ mask));
                j++;
            } while (j < chars.length);
            // Interning makes equal entries share one String instance, like the strings cached by
            // decryptString.
            decoded[count++] = new String(chars).intern();
            pos += segmentLength;
            if (pos < dataLength) {
                segmentLength = data.charAt(pos);
                continue;
            }
            // At the end of the first part, the loop switches to the second part with its own key
            // and a first length of 16. lastPart makes the end of the second part stop the loop.
            if (lastPart) {
                break;
            }
            data = "";
            dataLength = data.length();
            segmentLength = 16;
            pos = -1;
            key = 66;
            lastPart = true;
        }
        encodedStrings = decoded;

        // Same size as the table, so every index accepted by decryptString has a cache slot.
        decodedCache = new String[30];
        // Fixes every setting and value to its starting state when the class initializes, so
        // filterItems passes lists through until init and load have run.
        cacheEnabled = true;  pagesEnabled = true;  logEnabled = true;
        traceEnabled = true;  debugEnabled = true;  verboseEnabled = true;
        batchEnabled = true;  strictMode = false;
        primaryKey = null;    secondaryKey = null;  tertiaryKey = null;
        quaternaryKey = null; fallbackKey = null;   defaultKey = null;
        loaded = false;       pendingValue = null;  resolvedValue = null;
        listValue = null;     groupValue = null;    queryValue = null;
        uniqueValue = null;   settled = false;
    }

    /**
     * The first argument is turned into a table index by an XOR with a constant and a mask to its
     * low 16 bits; the result must fall in 0 to 29 or the array access throws. The second argument
     * supplies the two starting key bytes. Because results are cached by index, idx2 only matters
     * on the first call for an index; later calls with the same idx1 return the cached string
     * whatever idx2 is.
     */
    private static String decryptString(int idx1, int idx2) {
        idx1 = (idx1 ^ 0xffffac13) & 0xFFFF;

        if (decodedCache[idx1] == null) {
            char[] chars = encodedStrings[idx1].toCharArray();

            int ck1Val;
            // The low byte of the entry's first character selects one of 256 fixed values: cases 0
            // to 254, with the default covering 255. The chosen value is subtracted from both key
            // bytes.
            switch (chars[0] & 0xFF) {
                case 0:
                    ck1Val = 211;
                    break;
                case 1:
                    ck1Val = 163;
                    break;
                case 2:
                    ck1Val = 178;
                    break;
                case 3:
                    ck1Val = 148;
                    break;
                case 4:
                    ck1Val = 118;
                    break;
                case 5:
                    ck1Val = 248;
                    break;
                case 6:
                    ck1Val = 99;
                    break;
                case 7:
                    ck1Val = 27;
                    break;
                case 8:
                    ck1Val = 59;
                    break;
                case 9:
                    ck1Val = 196;
                    break;
                case 10:
                    ck1Val = 243;
                    break;
                case 11:
                    ck1Val = 166;
                    break;
                case 12:
                    ck1Val = 195;
                    break;
                case 13:
                    ck1Val = 104;
                    break;
                case 14:
                    ck1Val = 154;
                    break;
                case 15:
                    ck1Val = 221;
                    break;
                case 16:
                    ck1Val = 208;
                    break;
                case 17:
                    ck1Val = 83;
                    break;
                case 18:
                    ck1Val = 229;
                    break;
                case 19:
                    ck1Val = 240;
                    break;
                case 20:
                    ck1Val = 139;
                    break;
                case 21:
                    ck1Val = 194;
                    break;
                case 22:
                    ck1Val = 77;
                    break;
                case 23:
                    ck1Val = 127;
                    break;
                case 24:
                    ck1Val = 169;
                    break;
                case 25:
                    ck1Val = 22;
                    break;
                case 26:
                    ck1Val = 198;
                    break;
                case 27:
                    ck1Val = 143;
                    break;
                case 28:
                    ck1Val = 188;
                    break;
                case 29:
                    ck1Val = 114;
                    break;
                case 30:
                    ck1Val = 203;
                    break;
                case 31:
                    ck1Val = 45;
                    break;
                case 32:
                    ck1Val = 62;
                    break;
                case 33:
                    ck1Val = 135;
                    break;
                case 34:
                    ck1Val = 189;
                    break;
                case 35:
                    ck1Val = 63;
                    break;
                case 36:
                    ck1Val = 252;
                    break;
                case 37:
                    ck1Val = 90;
                    break;
                case 38:
                    ck1Val = 213;
                    break;
                case 39:
                    ck1Val = 160;
                    break;
                case 40:
                    ck1Val = 54;
                    break;
                case 41:
                    ck1Val = 173;
                    break;
                case 42:
                    ck1Val = 89;
                    break;
                case 43:
                    ck1Val = 16;
                    break;
                case 44:
                    ck1Val = 20;
                    break;
                case 45:
                    ck1Val = 94;
                    break;
                case 46:
                    ck1Val = 234;
                    break;
                case 47:
                    ck1Val = 46;
                    break;
                case 48:
                    ck1Val = 202;
                    break;
                case 49:
                    ck1Val = 223;
                    break;
                case 50:
                    ck1Val = 241;
                    break;
                case 51:
                    ck1Val = 113;
                    break;
                case 52:
                    ck1Val = 71;
                    break;
                case 53:
                    ck1Val = 233;
                    break;
                case 54:
                    ck1Val = 123;
                    break;
                case 55:
                    ck1Val = 254;
                    break;
                case 56:
                    ck1Val = 190;
                    break;
                case 57:
                    ck1Val = 26;
                    break;
                case 58:
                    ck1Val = 119;
                    break;
                case 59:
                    ck1Val = 17;
                    break;
                case 60:
                    ck1Val = 24;
                    break;
                case 61:
                    ck1Val = 205;
                    break;
                case 62:
                    ck1Val = 108;
                    break;
                case 63:
                    ck1Val = 191;
                    break;
                case 64:
                    ck1Val = 36;
                    break;
                case 65:
                    ck1Val = 134;
                    break;
                case 66:
                    ck1Val = 98;
                    break;
                case 67:
                    ck1Val = 215;
                    break;
                case 68:
                    ck1Val = 25;
                    break;
                case 69:
                    ck1Val = 238;
                    break;
                case 70:
                    ck1Val = 210;
                    break;
                case 71:
                    ck1Val = 226;
                    break;
                case 72:
                    ck1Val = 214;
                    break;
                case 73:
                    ck1Val = 70;
                    break;
                case 74:
                    ck1Val = 216;
                    break;
                case 75:
                    ck1Val = 156;
                    break;
                case 76:
                    ck1Val = 147;
                    break;
                case 77:
                    ck1Val = 162;
                    break;
                case 78:
                    ck1Val = 225;
                    break;
                case 79:
                    ck1Val = 34;
                    break;
                case 80:
                    ck1Val = 247;
                    break;
                case 81:
                    ck1Val = 159;
                    break;
                case 82:
                    ck1Val = 19;
                    break;
                case 83:
                    ck1Val = 51;
                    break;
                case 84:
                    ck1Val = 84;
                    break;
                case 85:
                    ck1Val = 12;
                    break;
                case 86:
                    ck1Val = 30;
                    break;
                case 87:
                    ck1Val = 186;
                    break;
                case 88:
                    ck1Val = 74;
                    break;
                case 89:
                    ck1Val = 201;
                    break;
                case 90:
                    ck1Val = 138;
                    break;
                case 91:
                    ck1Val = 244;
                    break;
                case 92:
                    ck1Val = 172;
                    break;
                case 93:
                    ck1Val = 137;
                    break;
                case 94:
                    ck1Val = 245;
                    break;
                case 95:
                    ck1Val = 112;
                    break;
                case 96:
                    ck1Val = 175;
                    break;
                case 97:
                    ck1Val = 14;
                    break;
                case 98:
                    ck1Val = 192;
                    break;
                case 99:
                    ck1Val = 157;
                    break;
                case 100:
                    ck1Val = 4;
                    break;
                case 101:
                    ck1Val = 8;
                    break;
                case 102:
                    ck1Val = 122;
                    break;
                case 103:
                    ck1Val = 141;
                    break;
                case 104:
                    ck1Val = 75;
                    break;
                case 105:
                    ck1Val = 149;
                    break;
                case 106:
                    ck1Val = 228;
                    break;
                case 107:
                    ck1Val = 78;
                    break;
                case 108:
                    ck1Val = 93;
                    break;
                case 109:
                    ck1Val = 85;
                    break;
                case 110:
                    ck1Val = 152;
                    break;
                case 111:
                    ck1Val = 37;
                    break;
                case 112:
                    ck1Val = 91;
                    break;
                case 113:
                    ck1Val = 130;
                    break;
                case 114:
                    ck1Val = 170;
                    break;
                case 115:
                    ck1Val = 235;
                    break;
                case 116:
                    ck1Val = 161;
                    break;
                case 117:
                    ck1Val = 230;
                    break;
                case 118:
                    ck1Val = 32;
                    break;
                case 119:
                    ck1Val = 10;
                    break;
                case 120:
                    ck1Val = 131;
                    break;
                case 121:
                    ck1Val = 249;
                    break;
                case 122:
                    ck1Val = 176;
                    break;
                case 123:
                    ck1Val = 23;
                    break;
                case 124:
                    ck1Val = 82;
                    break;
                case 125:
                    ck1Val = 181;
                    break;
                case 126:
                    ck1Val = 38;
                    break;
                case 127:
                    ck1Val = 44;
                    break;
                case 128:
                    ck1Val = 124;
                    break;
                case 129:
                    ck1Val = 40;
                    break;
                case 130:
                    ck1Val = 109;
                    break;
                case 131:
                    ck1Val = 236;
                    break;
                case 132:
                    ck1Val = 227;
                    break;
                case 133:
                    ck1Val = 217;
                    break;
                case 134:
                    ck1Val = 11;
                    break;
                case 135:
                    ck1Val = 60;
                    break;
                case 136:
                    ck1Val = 115;
                    break;
                case 137:
                    ck1Val = 222;
                    break;
                case 138:
                    ck1Val = 125;
                    break;
                case 139:
                    ck1Val = 67;
                    break;
                case 140:
                    ck1Val = 206;
                    break;
                case 141:
                    ck1Val = 100;
                    break;
                case 142:
                    ck1Val = 224;
                    break;
                case 143:
                    ck1Val = 255;
                    break;
                case 144:
                    ck1Val = 183;
                    break;
                case 145:
                    ck1Val = 55;
                    break;
                case 146:
                    ck1Val = 168;
                    break;
                case 147:
                    ck1Val = 167;
                    break;
                case 148:
                    ck1Val = 121;
                    break;
                case 149:
                    ck1Val = 58;
                    break;
                case 150:
                    ck1Val = 101;
                    break;
                case 151:
                    ck1Val = 107;
                    break;
                case 152:
                    ck1Val = 64;
                    break;
                case 153:
                    ck1Val = 95;
                    break;
                case 154:
                    ck1Val = 105;
                    break;
                case 155:
                    ck1Val = 31;
                    break;
                case 156:
                    ck1Val = 153;
                    break;
                case 157:
                    ck1Val = 97;
                    break;
                case 158:
                    ck1Val = 177;
                    break;
                case 159:
                    ck1Val = 106;
                    break;
                case 160:
                    ck1Val = 43;
                    break;
                case 161:
                    ck1Val = 66;
                    break;
                case 162:
                    ck1Val = 142;
                    break;
                case 163:
                    ck1Val = 33;
                    break;
                case 164:
                    ck1Val = 39;
                    break;
                case 165:
                    ck1Val = 110;
                    break;
                case 166:
                    ck1Val = 185;
                    break;
                case 167:
                    ck1Val = 0;
                    break;
                case 168:
                    ck1Val = 7;
                    break;
                case 169:
                    ck1Val = 140;
                    break;
                case 170:
                    ck1Val = 129;
                    break;
                case 171:
                    ck1Val = 2;
                    break;
                case 172:
                    ck1Val = 57;
                    break;
                case 173:
                    ck1Val = 72;
                    break;
                case 174:
                    ck1Val = 41;
                    break;
                case 175:
                    ck1Val = 239;
                    break;
                case 176:
                    ck1Val = 218;
                    break;
                case 177:
                    ck1Val = 193;
                    break;
                case 178:
                    ck1Val = 184;
                    break;
                case 179:
                    ck1Val = 73;
                    break;
                case 180:
                    ck1Val = 164;
                    break;
                case 181:
                    ck1Val = 35;
                    break;
                case 182:
                    ck1Val = 133;
                    break;
                case 183:
                    ck1Val = 6;
                    break;
                case 184:
                    ck1Val = 15;
                    break;
                case 185:
                    ck1Val = 150;
                    break;
                case 186:
                    ck1Val = 146;
                    break;
                case 187:
                    ck1Val = 3;
                    break;
                case 188:
                    ck1Val = 237;
                    break;
                case 189:
                    ck1Val = 219;
                    break;
                case 190:
                    ck1Val = 88;
                    break;
                case 191:
                    ck1Val = 103;
                    break;
                case 192:
                    ck1Val = 207;
                    break;
                case 193:
                    ck1Val = 179;
                    break;
                case 194:
                    ck1Val = 76;
                    break;
                case 195:
                    ck1Val = 5;
                    break;
                case 196:
                    ck1Val = 53;
                    break;
                case 197:
                    ck1Val = 92;
                    break;
                case 198:
                    ck1Val = 199;
                    break;
                case 199:
                    ck1Val = 204;
                    break;
                case 200:
                    ck1Val = 21;
                    break;
                case 201:
                    ck1Val = 144;
                    break;
                case 202:
                    ck1Val = 28;
                    break;
                case 203:
                    ck1Val = 50;
                    break;
                case 204:
                    ck1Val = 200;
                    break;
                case 205:
                    ck1Val = 13;
                    break;
                case 206:
                    ck1Val = 48;
                    break;
                case 207:
                    ck1Val = 1;
                    break;
                case 208:
                    ck1Val = 220;
                    break;
                case 209:
                    ck1Val = 132;
                    break;
                case 210:
                    ck1Val = 165;
                    break;
                case 211:
                    ck1Val = 87;
                    break;
                case 212:
                    ck1Val = 136;
                    break;
                case 213:
                    ck1Val = 56;
                    break;
                case 214:
                    ck1Val = 171;
                    break;
                case 215:
                    ck1Val = 151;
                    break;
                case 216:
                    ck1Val = 79;
                    break;
                case 217:
                    ck1Val = 253;
                    break;
                case 218:
                    ck1Val = 180;
                    break;
                case 219:
                    ck1Val = 251;
                    break;
                case 220:
                    ck1Val = 96;
                    break;
                case 221:
                    ck1Val = 197;
                    break;
                case 222:
                    ck1Val = 209;
                    break;
                case 223:
                    ck1Val = 231;
                    break;
                case 224:
                    ck1Val = 126;
                    break;
                case 225:
                    ck1Val = 80;
                    break;
                case 226:
                    ck1Val = 52;
                    break;
                case 227:
                    ck1Val = 155;
                    break;
                case 228:
                    ck1Val = 246;
                    break;
                case 229:
                    ck1Val = 117;
                    break;
                case 230:
                    ck1Val = 86;
                    break;
                case 231:
                    ck1Val = 174;
                    break;
                case 232:
                    ck1Val = 145;
                    break;
                case 233:
                    ck1Val = 102;
                    break;
                case 234:
                    ck1Val = 68;
                    break;
                case 235:
                    ck1Val = 232;
                    break;
                case 236:
                    ck1Val = 116;
                    break;
                case 237:
                    ck1Val = 42;
                    break;
                case 238:
                    ck1Val = 49;
                    break;
                case 239:
                    ck1Val = 120;
                    break;
                case 240:
                    ck1Val = 69;
                    break;
                case 241:
                    ck1Val = 65;
                    break;
                case 242:
                    ck1Val = 61;
                    break;
                case 243:
                    ck1Val = 29;
                    break;
                case 244:
                    ck1Val = 18;
                    break;
                case 245:
                    ck1Val = 81;
                    break;
                case 246:
                    ck1Val = 111;
                    break;
                case 247:
                    ck1Val = 250;
                    break;
                case 248:
                    ck1Val = 182;
                    break;
                case 249:
                    ck1Val = 9;
                    break;
                case 250:
                    ck1Val = 242;
                    break;
                case 251:
                    ck1Val = 47;
                    break;
                case 252:
                    ck1Val = 158;
                    break;
                case 253:
                    ck1Val = 128;
                    break;
                case 254:
                    ck1Val = 212;
                    break;
                default:
                    ck1Val = 187;
                    break;
            }

            // key1 comes from the low byte of idx2, and the subtraction wraps into 0 to 255 by
            // adding 256. For example, a low byte of 10 and a looked-up value of 30 give -20, then
            // 236.
            int key1 = (idx2 & 0xFF) - ck1Val;
            if (key1 < 0) {
                key1 += 256;
            }
            // Bits 8 to 15 of idx2 form key2, so for a negative idx2 only its low 16 bits count.
            int key2 = ((idx2 & 0xFFFF) >>> 8) - ck1Val;
            if (key2 < 0) {
                key2 += 256;
            }

            // Even and odd positions each use their own rolling key
            for (int i = 0; i < chars.length; i++) {
                // Chars at even positions use key1 and chars at odd positions use key2, and each
                // key is updated after every char it decodes.
                if (i % 2 == 0) {
                    chars[i] = (char)(chars[i] ^ key1);
                    // The next key is the current key rotated right by 3 within 8 bits, XORed with
                    // the char just decoded. For example, key 1 rotates to 32, and if the decoded
                    // char is 65 the next key is 97. Each char therefore depends on every earlier
                    // char of the same parity, so an entry must be decoded from its start.
                    key1 = ((key1 >>> 3 | key1 << 5) ^ chars[i]) & 0xFF;
                } else {
                    chars[i] = (char)(chars[i] ^ key2);
                    key2 = ((key2 >>> 3 | key2 << 5) ^ chars[i]) & 0xFF;
                }
            }
            // Interned and cached, so every later request for this index returns the same instance
            // without decoding again.
            decodedCache[idx1] = new String(chars).intern();
        }
        return decodedCache[idx1];
    }
}
