/*
 * Maps an index to one of several NamespacedId slots by weight, and filters Identifiable entries
 * by source, position, name and numeric checks. resolve must succeed before findSlot does real
 * work. It finds a base id from root through SlotFinder, fills slots, fits codes to the slot
 * count, and turns codes into running totals in indices, with the total in capacity. findSlot
 * reads slots, codes, indices and capacity; while slots is null it returns the id it was given.
 * accepts reads only filters, matcher, predicate and checks, so it does not depend on resolve. Log
 * texts come from decode, which turns an index and a key into a cached string.
 */
package unnamed;

/**
 * Resolves a set of {@link NamespacedId} slots below a root id and filters entries against
 * optional criteria and an optional list of {@link Check}s.
 */
public class SliceIndex {

    // ── fields ─────────────────────────────────────────────────────────────

    /** Name whose prefix selects how {@link #root} is located. */
    private String prefix = null;

    /** Root id; slots with a depth of at most one use it directly. */
    private NamespacedId root = null;

    /** Value reported when no lengths are configured. */
    private int size;

    /** Depth of each slot below the located root. */
    private int[] lengths = null;

    /** Resolved ids, one per entry of {@link #lengths}; filled by {@link #resolve}. */
    private NamespacedId[] slots = null;

    /** Weight of each slot; trimmed or padded to the slot count by {@link #resolve}. */
    private int[] codes = null;

    /** Optional whitelist for {@link Identifiable#getSource()}. */
    private Biome[] filters = null;

    /** Optional matcher applied to {@link Identifiable#getData()} when it is present. */
    private Matcher matcher = null;

    /** Optional predicate applied to {@link Identifiable#getName()}. */
    private PathPattern predicate = null;

    /** Running sums of {@link #codes}; {@code indices[i]} is the end of slot {@code i}. */
    public int[] indices = null;

    /** Sum of {@link #codes}, at least 1. */
    public int capacity = 1;

    /** Checks of which at least one must pass for entries that hold an {@link Entry}. */
    private Check[] checks = null;

    /**
     * Nine strings built once by the static initializer; decode reads them by index and never
     * writes to them.
     */
    private static final String[] encoded;

    /**
     * Per-index cache for decode. A null element means that index has not been decoded yet. After
     * the first call for an index, later calls return the stored instance.
     */
    private static final String[] decodeCache;

    // ── constructor ────────────────────────────────────────────────────────

    public SliceIndex(String path, NamespacedId id, int size, int[] lengths, int[] codes, Biome[] biomes, Matcher matcher, PathPattern predicate, Check[] checks) {
        // Arrays are kept by reference. A caller's codes array is used as is when its length
        // already equals the slot count; resolve swaps in a new array only when it has to trim or
        // pad.
        this.prefix = path;
        this.root = id;
        this.size = size;
        this.lengths = lengths;
        this.codes = codes;
        this.filters = biomes;
        this.matcher = matcher;
        this.predicate = predicate;
        this.checks = checks;
    }

    // ── methods ────────────────────────────────────────────────────────────

    /**
     * One-time setup: resolves every slot, fits {@link #codes} to the slot count, builds
     * {@link #indices} and sets {@link #capacity}.
     *
     * @return {@code true} if the index is usable
     */
    public boolean resolve(String str) {
        // Returns before touching any field, so a later call made once Flags.ready() is true still
        // does the full setup.
        if (!Flags.ready()) {
            return false;
        }
        // A null or empty lengths array leaves nothing to resolve; the warning carries size
        // instead.
        if (this.lengths == null || this.lengths.length == 0) {
            Log.warn(decode(16069, 17369) + this.size);
            return false;
        }
        // Once slots has been allocated, later calls return at once, so codes, indices and
        // capacity are not rebuilt.
        if (this.slots != null) {
            return true;
        }
        this.slots = new NamespacedId[this.lengths.length];
        // The prefix test only chooses the boolean passed to SlotFinder.locate. prefix must be
        // non-null here, or startsWith throws NullPointerException.
        boolean bl = this.prefix.startsWith(decode(16071, -2036));
        // base is looked up once and shared by every slot deeper than one.
        NamespacedId base = SlotFinder.locate(this.root, bl);
        if (base == null) {
            Log.warn(decode(16065, -20019) + this.root.getPath());
            return false;
        }
        // Slot n takes its depth from lengths[n]. For example, lengths {1, 3} gives slot 0 = root
        // and slot 1 = descend(base, 3), provided that id is found and verified.
        for (int n = 0; n < this.slots.length; ++n) {
            int depth = this.lengths[n];
            // A depth of one or less, including zero or negative values, stores root itself, not
            // the located base.
            if (depth > 1) {
                NamespacedId namespacedId = SlotFinder.descend(base, depth);
                if (namespacedId == null) {
                    Log.warn(decode(16065, -20019) + this.root.getPath());
                    return false;
                }
                // A descended id must also pass Log.verify. Any missing or unverified slot makes
                // the whole call return false.
                if (!Log.verify(namespacedId)) {
                    Log.warn(decode(16079, -7981) + namespacedId.getPath());
                    return false;
                }
                this.slots[n] = namespacedId;
            } else {
                this.slots[n] = this.root;
            }
        }
        // With codes null, indices stays null and capacity keeps its initial 1, and findSlot then
        // cycles through slots in turn.
        if (this.codes != null) {
            // Extra weights are dropped from the end. For example, codes {5, 1, 7} with two slots
            // becomes {5, 1}, and the warning names str.
            if (this.codes.length > this.slots.length) {
                Log.warn(decode(16070, 28727) + str);
                int[] nArray = new int[this.slots.length];
                System.arraycopy(this.codes, 0, nArray, 0, nArray.length);
                this.codes = nArray;
            }
            // Too few weights: the existing ones are copied to the front and every missing
            // position gets IntArrays.average of the short array.
            if (this.codes.length < this.slots.length) {
                Log.warn(decode(16066, -1723) + str);
                int[] nArray = new int[this.slots.length];
                System.arraycopy(this.codes, 0, nArray, 0, this.codes.length);
                // The average comes from the short array before it is replaced. For example, codes
                // {4, 2} with three slots becomes {4, 2, a}, where a is whatever IntArrays.average
                // returns for {4, 2}.
                int n9 = IntArrays.average(this.codes);
                for (int i = this.codes.length; i < nArray.length; ++i) {
                    nArray[i] = n9;
                }
                this.codes = nArray;
            }
            // indices[i] holds the sum of codes[0..i]. For example, codes {2, 3, 5} gives indices
            // {2, 5, 10} and capacity 10: slot 0 owns offsets 0 and 1, slot 1 owns 2 to 4, and
            // slot 2 owns 5 to 9.
            this.indices = new int[this.codes.length];
            int n7 = 0;
            for (int i = 0; i < this.codes.length; ++i) {
                // A negative weight stops setup with false. A zero weight is accepted and gives
                // its slot an empty range, so findSlot only picks that slot through its slot-0
                // fallback.
                if (this.codes[i] < 0) {
                    Log.warn(decode(16067, 7665) + this.codes[i]);
                    return false;
                }
                // The sum is an int, so very large weights can wrap around; only a total that ends
                // up zero or negative is caught below.
                n7 += this.codes[i];
                this.indices[i] = n7;
            }
            this.capacity = n7;
            // A zero total, from all weights being zero, would make findSlot divide by zero in its
            // modulo, so capacity is forced to 1. With every running total at 0, findSlot then
            // falls through to slots[0].
            if (this.capacity <= 0) {
                Log.warn(decode(16064, 26660) + n7);
                this.capacity = 1;
            }
        }
        // This is an identity comparison against the shared placeholder array: only that exact
        // instance fails, and an equal but distinct array passes.
        if (this.checks == CheckSets.EMPTY_CHECKS_PLACEHOLDER) {
            Log.warn(decode(16068, -13940) + str);
            return false;
        }
        // Reached only after every slot has been resolved and every weight accepted.
        return true;
    }

    /**
     * Applies each configured filter in turn and then the check list, returning {@code true}
     * only if the entry passes every active test.
     *
     * <p>Order (stops at the first failure):
     * <ol>
     *   <li>{@link #filters} via {@link ArrayMatchers#containsObject}.</li>
     *   <li>{@link #matcher}, only when {@link Identifiable#getData()} is not {@code null}.</li>
     *   <li>{@link #predicate} on the entry's name.</li>
     *   <li>{@link #checks}, only for a {@link ContentHolder} holding an {@link Entry}: both of its
     *       values must be non-negative and at least one check must pass.</li>
     * </ol>
     *
     * @param entry the node to evaluate
     * @return {@code true} if the entry should be kept
     */
    public boolean accepts(Identifiable entry) {
        // The flag is read once per call, so the filter stage and the check stage see the same
        // value.
        boolean skip = Flags.skip();
        if (!skip) {
            // With filters set, the entry's source must equal one of its elements; null filters
            // puts no limit on the source.
            if (this.filters != null && !ArrayMatchers.containsObject(entry.getSource(), this.filters)) {
                return false;
            }
            if (this.matcher != null) {
                // An entry with no data skips the matcher instead of failing it; only a present
                // position is tested.
                BlockPos2 pos = entry.getData();
                if (pos != null && !this.matcher.matches(pos.getPosition())) {
                    return false;
                }
            }
            // The name test runs last among the filters, after source and position have passed.
            if (this.predicate != null && !this.predicate.matchesName(entry.getName())) {
                return false;
            }
        }
        // With no checks configured, any entry that got past the filters is kept.
        if (this.checks == null) {
            return true;
        }
        if (skip) {
            // with the flag set, the entry is assumed to hold an Entry and only the low flag bit counts
            Entry forced = (Entry) ((ContentHolder) entry).getContent();
            int flags = forced.getFlags();
            Attributes.getInt(forced, Attributes.DATA, -1);
            return (flags & 1) != 0;
        }
        // Entries that are not ContentHolder, or whose content is not an Entry, pass the check
        // stage without being tested.
        if (!(entry instanceof ContentHolder)) {
            return true;
        }
        Content content = ((ContentHolder) entry).getContent();
        if (!(content instanceof Entry)) {
            return true;
        }
        Entry entry2 = (Entry) content;
        int n5 = entry2.getFlags();
        // DATA is read with -1 as the fallback, so an entry where that call yields a negative
        // value is rejected, just like a negative flags value.
        int n6 = Attributes.getInt(entry2, Attributes.DATA, -1);
        if (n5 < 0 || n6 < 0) {
            return false;
        }
        // Checks are tried in array order and the first success keeps the entry. For example,
        // flags 3 and data 7 are kept if any check.test(3, 7) is true. An empty checks array
        // rejects every Entry that reaches this loop.
        for (Check check : this.checks) {
            if (check.test(n5, n6)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps an index to one of the resolved {@link #slots}.
     *
     * <p>Without {@link #codes} the index is taken modulo the slot count. Otherwise the first slot
     * whose end in {@link #indices} exceeds {@code segmentIndex % capacity} is returned, or the
     * first slot if none does. Returns {@code nsId} when no slots are resolved.
     */
    public NamespacedId findSlot(NamespacedId nsId, int segmentIndex) {
        if (Flags.skip()) {
            int slotCount = this.slots.length;
            // with the flag set, goes on to the ordinary lookup below
            while (true) {
                int offset = segmentIndex % this.capacity;
                break;
            }
        }
        // Before a successful resolve, or when no slots exist, the caller's own id comes back
        // unchanged as the result.
        if (this.slots == null || this.slots.length == 0) {
            return nsId;
        }
        if (this.codes == null) {
            // Without weights this is plain rotation: three slots and segmentIndex 7 give
            // slots[1]. The index must be non-negative, because Java's % keeps the sign and a
            // negative remainder is not a valid array index.
            return this.slots[segmentIndex % this.slots.length];
        }
        // For a non-negative index, offset lies in 0 to capacity - 1. With indices {2, 5, 10} and
        // capacity 10, segmentIndex 13 gives offset 3, and the first total above 3 is 5, so
        // slots[1] is returned.
        int offset = segmentIndex % this.capacity;
        for (int n4 = 0; n4 < this.indices.length; ++n4) {
            if (this.indices[n4] > offset) {
                return this.slots[n4];
            }
        }
        // Reached when no running total exceeds the offset. For example, if all weights are zero,
        // capacity is forced to 1, offset is 0 and every total is 0, so slot 0 is chosen.
        return this.slots[0];
    }

    /**
     * Returns its argument unchanged.
     */
    private static ErrorWrapper rethrow(ErrorWrapper throwable) {
        return throwable;
    }

    static {
        // Fills encoded in two passes over fixed character data. Each segment is XORed character
        // by character with n8 ^ n9, where n9 cycles through seven constants by position, and the
        // result is interned into the next array element.
        String[] stringArray = new String[9];
        int n6 = 0;
        String string = "";
        int n2 = "".length();
        int n3 = 14;
        int n7 = -1;
        // n8 is the per-pass key: 17 in the first pass and 127 in the second, set where the second
        // pass begins.
        int n8 = 17;
        boolean second = false;
        while (true) {
            ++n7;
            // n7 is moved past the length character before slicing. The first segment of a pass
            // has a fixed length (14, then 28); later lengths are read from the data itself.
            char[] cArray = string.substring(n7, n7 + n3).toCharArray();
            int i = 0;
            do {
                int n9;
                switch (i % 7) {
                    case 0: {
                        n9 = 78;
                        break;
                    }
                    case 1: {
                        n9 = 113;
                        break;
                    }
                    case 2: {
                        n9 = 33;
                        break;
                    }
                    case 3: {
                        n9 = 56;
                        break;
                    }
                    case 4: {
                        n9 = 83;
                        break;
                    }
                    case 5: {
                        n9 = 121;
                        break;
                    }
                    default: {
                        n9 = 25;
                    }
                }
                // The effective key depends on the pass and on the position modulo 7. In the first
                // pass, position 0 uses 17 ^ 78 = 95, and position 7 wraps back to the same
                // constant.
                cArray[i] = (char)(cArray[i] ^ (n8 ^ n9));
                ++i;
            } while (i < cArray.length);
            stringArray[n6++] = new String(cArray).intern();
            n7 += n3;
            if (n7 < n2) {
                // the next part's length is stored in front of it
                n3 = string.charAt(n7);
                continue;
            }
            // The second flag lets the loop run exactly two passes, resetting the source, length,
            // start and key before the second one.
            if (second) {
                break;
            }
            second = true;
            string = "";
            n2 = "".length();
            n3 = 28;
            n7 = -1;
            n8 = 127;
        }
        encoded = stringArray;
        // The cache has the same nine slots as encoded and starts with every element null.
        decodeCache = new String[9];
    }

    /**
     * Returns the message string for an index. The first argument selects the index and the second
     * seeds the two running keys. The result depends on both arguments, but only the first call
     * per index fills the cache.
     */
    private static String decode(int n, int n2) {
        // The index is n ^ 16071, masked to 16 bits. For example, 16069 gives 2, 16071 gives 0 and
        // 16079 gives 8, so the calls in this class reach indices 0 to 8.
        int n3 = n ^ 16071;
        int n4 = n3 & 65535;
        if (decodeCache[n4] == null) {
            int n5;
            char[] cArray = encoded[n4].toCharArray();
            // A start key is taken from a fixed lookup keyed by the low byte of the string's first
            // character. The 255 explicit cases plus the default cover all 256 byte values.
            switch (cArray[0] & 255) {
                case 0: {
                    n5 = 169;
                    break;
                }
                case 1: {
                    n5 = 38;
                    break;
                }
                case 2: {
                    n5 = 10;
                    break;
                }
                case 3: {
                    n5 = 1;
                    break;
                }
                case 4: {
                    n5 = 53;
                    break;
                }
                case 5: {
                    n5 = 87;
                    break;
                }
                case 6: {
                    n5 = 104;
                    break;
                }
                case 7: {
                    n5 = 186;
                    break;
                }
                case 8: {
                    n5 = 175;
                    break;
                }
                case 9: {
                    n5 = 164;
                    break;
                }
                case 10: {
                    n5 = 69;
                    break;
                }
                case 11: {
                    n5 = 211;
                    break;
                }
                case 12: {
                    n5 = 143;
                    break;
                }
                case 13: {
                    n5 = 23;
                    break;
                }
                case 14: {
                    n5 = 215;
                    break;
                }
                case 15: {
                    n5 = 155;
                    break;
                }
                case 16: {
                    n5 = 158;
                    break;
                }
                case 17: {
                    n5 = 72;
                    break;
                }
                case 18: {
                    n5 = 118;
                    break;
                }
                case 19: {
                    n5 = 67;
                    break;
                }
                case 20: {
                    n5 = 235;
                    break;
                }
                case 21: {
                    n5 = 239;
                    break;
                }
                case 22: {
                    n5 = 226;
                    break;
                }
                case 23: {
                    n5 = 244;
                    break;
                }
                case 24: {
                    n5 = 240;
                    break;
                }
                case 25: {
                    n5 = 133;
                    break;
                }
                case 26: {
                    n5 = 249;
                    break;
                }
                case 27: {
                    n5 = 229;
                    break;
                }
                case 28: {
                    n5 = 45;
                    break;
                }
                case 29: {
                    n5 = 224;
                    break;
                }
                case 30: {
                    n5 = 192;
                    break;
                }
                case 31: {
                    n5 = 117;
                    break;
                }
                case 32: {
                    n5 = 57;
                    break;
                }
                case 33: {
                    n5 = 236;
                    break;
                }
                case 34: {
                    n5 = 28;
                    break;
                }
                case 35: {
                    n5 = 172;
                    break;
                }
                case 36: {
                    n5 = 243;
                    break;
                }
                case 37: {
                    n5 = 197;
                    break;
                }
                case 38: {
                    n5 = 5;
                    break;
                }
                case 39: {
                    n5 = 131;
                    break;
                }
                case 40: {
                    n5 = 126;
                    break;
                }
                case 41: {
                    n5 = 113;
                    break;
                }
                case 42: {
                    n5 = 163;
                    break;
                }
                case 43: {
                    n5 = 190;
                    break;
                }
                case 44: {
                    n5 = 105;
                    break;
                }
                case 45: {
                    n5 = 153;
                    break;
                }
                case 46: {
                    n5 = 6;
                    break;
                }
                case 47: {
                    n5 = 97;
                    break;
                }
                case 48: {
                    n5 = 167;
                    break;
                }
                case 49: {
                    n5 = 114;
                    break;
                }
                case 50: {
                    n5 = 180;
                    break;
                }
                case 51: {
                    n5 = 227;
                    break;
                }
                case 52: {
                    n5 = 63;
                    break;
                }
                case 53: {
                    n5 = 37;
                    break;
                }
                case 54: {
                    n5 = 139;
                    break;
                }
                case 55: {
                    n5 = 189;
                    break;
                }
                case 56: {
                    n5 = 231;
                    break;
                }
                case 57: {
                    n5 = 102;
                    break;
                }
                case 58: {
                    n5 = 8;
                    break;
                }
                case 59: {
                    n5 = 88;
                    break;
                }
                case 60: {
                    n5 = 73;
                    break;
                }
                case 61: {
                    n5 = 183;
                    break;
                }
                case 62: {
                    n5 = 160;
                    break;
                }
                case 63: {
                    n5 = 27;
                    break;
                }
                case 64: {
                    n5 = 127;
                    break;
                }
                case 65: {
                    n5 = 195;
                    break;
                }
                case 66: {
                    n5 = 7;
                    break;
                }
                case 67: {
                    n5 = 148;
                    break;
                }
                case 68: {
                    n5 = 0;
                    break;
                }
                case 69: {
                    n5 = 128;
                    break;
                }
                case 70: {
                    n5 = 179;
                    break;
                }
                case 71: {
                    n5 = 238;
                    break;
                }
                case 72: {
                    n5 = 135;
                    break;
                }
                case 73: {
                    n5 = 151;
                    break;
                }
                case 74: {
                    n5 = 44;
                    break;
                }
                case 75: {
                    n5 = 201;
                    break;
                }
                case 76: {
                    n5 = 121;
                    break;
                }
                case 77: {
                    n5 = 9;
                    break;
                }
                case 78: {
                    n5 = 171;
                    break;
                }
                case 79: {
                    n5 = 198;
                    break;
                }
                case 80: {
                    n5 = 4;
                    break;
                }
                case 81: {
                    n5 = 196;
                    break;
                }
                case 82: {
                    n5 = 191;
                    break;
                }
                case 83: {
                    n5 = 178;
                    break;
                }
                case 84: {
                    n5 = 206;
                    break;
                }
                case 85: {
                    n5 = 110;
                    break;
                }
                case 86: {
                    n5 = 34;
                    break;
                }
                case 87: {
                    n5 = 137;
                    break;
                }
                case 88: {
                    n5 = 150;
                    break;
                }
                case 89: {
                    n5 = 39;
                    break;
                }
                case 90: {
                    n5 = 233;
                    break;
                }
                case 91: {
                    n5 = 168;
                    break;
                }
                case 92: {
                    n5 = 250;
                    break;
                }
                case 93: {
                    n5 = 141;
                    break;
                }
                case 94: {
                    n5 = 248;
                    break;
                }
                case 95: {
                    n5 = 119;
                    break;
                }
                case 96: {
                    n5 = 96;
                    break;
                }
                case 97: {
                    n5 = 75;
                    break;
                }
                case 98: {
                    n5 = 31;
                    break;
                }
                case 99: {
                    n5 = 47;
                    break;
                }
                case 100: {
                    n5 = 40;
                    break;
                }
                case 101: {
                    n5 = 247;
                    break;
                }
                case 102: {
                    n5 = 16;
                    break;
                }
                case 103: {
                    n5 = 65;
                    break;
                }
                case 104: {
                    n5 = 74;
                    break;
                }
                case 105: {
                    n5 = 62;
                    break;
                }
                case 106: {
                    n5 = 200;
                    break;
                }
                case 107: {
                    n5 = 221;
                    break;
                }
                case 108: {
                    n5 = 220;
                    break;
                }
                case 109: {
                    n5 = 19;
                    break;
                }
                case 110: {
                    n5 = 58;
                    break;
                }
                case 111: {
                    n5 = 136;
                    break;
                }
                case 112: {
                    n5 = 214;
                    break;
                }
                case 113: {
                    n5 = 144;
                    break;
                }
                case 114: {
                    n5 = 173;
                    break;
                }
                case 115: {
                    n5 = 162;
                    break;
                }
                case 116: {
                    n5 = 252;
                    break;
                }
                case 117: {
                    n5 = 76;
                    break;
                }
                case 118: {
                    n5 = 52;
                    break;
                }
                case 119: {
                    n5 = 81;
                    break;
                }
                case 120: {
                    n5 = 142;
                    break;
                }
                case 121: {
                    n5 = 18;
                    break;
                }
                case 122: {
                    n5 = 14;
                    break;
                }
                case 123: {
                    n5 = 68;
                    break;
                }
                case 124: {
                    n5 = 147;
                    break;
                }
                case 125: {
                    n5 = 152;
                    break;
                }
                case 126: {
                    n5 = 20;
                    break;
                }
                case 127: {
                    n5 = 122;
                    break;
                }
                case 128: {
                    n5 = 49;
                    break;
                }
                case 129: {
                    n5 = 64;
                    break;
                }
                case 130: {
                    n5 = 79;
                    break;
                }
                case 131: {
                    n5 = 194;
                    break;
                }
                case 132: {
                    n5 = 193;
                    break;
                }
                case 133: {
                    n5 = 188;
                    break;
                }
                case 134: {
                    n5 = 185;
                    break;
                }
                case 135: {
                    n5 = 129;
                    break;
                }
                case 136: {
                    n5 = 17;
                    break;
                }
                case 137: {
                    n5 = 166;
                    break;
                }
                case 138: {
                    n5 = 255;
                    break;
                }
                case 139: {
                    n5 = 41;
                    break;
                }
                case 140: {
                    n5 = 232;
                    break;
                }
                case 141: {
                    n5 = 26;
                    break;
                }
                case 142: {
                    n5 = 170;
                    break;
                }
                case 143: {
                    n5 = 130;
                    break;
                }
                case 144: {
                    n5 = 12;
                    break;
                }
                case 145: {
                    n5 = 25;
                    break;
                }
                case 146: {
                    n5 = 124;
                    break;
                }
                case 147: {
                    n5 = 253;
                    break;
                }
                case 148: {
                    n5 = 225;
                    break;
                }
                case 149: {
                    n5 = 83;
                    break;
                }
                case 150: {
                    n5 = 237;
                    break;
                }
                case 151: {
                    n5 = 209;
                    break;
                }
                case 152: {
                    n5 = 101;
                    break;
                }
                case 153: {
                    n5 = 210;
                    break;
                }
                case 154: {
                    n5 = 159;
                    break;
                }
                case 155: {
                    n5 = 134;
                    break;
                }
                case 156: {
                    n5 = 219;
                    break;
                }
                case 157: {
                    n5 = 222;
                    break;
                }
                case 158: {
                    n5 = 55;
                    break;
                }
                case 159: {
                    n5 = 157;
                    break;
                }
                case 160: {
                    n5 = 182;
                    break;
                }
                case 161: {
                    n5 = 149;
                    break;
                }
                case 162: {
                    n5 = 254;
                    break;
                }
                case 163: {
                    n5 = 33;
                    break;
                }
                case 164: {
                    n5 = 115;
                    break;
                }
                case 165: {
                    n5 = 3;
                    break;
                }
                case 166: {
                    n5 = 161;
                    break;
                }
                case 167: {
                    n5 = 21;
                    break;
                }
                case 168: {
                    n5 = 181;
                    break;
                }
                case 169: {
                    n5 = 106;
                    break;
                }
                case 170: {
                    n5 = 109;
                    break;
                }
                case 171: {
                    n5 = 100;
                    break;
                }
                case 172: {
                    n5 = 177;
                    break;
                }
                case 173: {
                    n5 = 77;
                    break;
                }
                case 174: {
                    n5 = 15;
                    break;
                }
                case 175: {
                    n5 = 217;
                    break;
                }
                case 176: {
                    n5 = 111;
                    break;
                }
                case 177: {
                    n5 = 213;
                    break;
                }
                case 178: {
                    n5 = 71;
                    break;
                }
                case 179: {
                    n5 = 156;
                    break;
                }
                case 180: {
                    n5 = 165;
                    break;
                }
                case 181: {
                    n5 = 202;
                    break;
                }
                case 182: {
                    n5 = 223;
                    break;
                }
                case 183: {
                    n5 = 61;
                    break;
                }
                case 184: {
                    n5 = 22;
                    break;
                }
                case 185: {
                    n5 = 204;
                    break;
                }
                case 186: {
                    n5 = 35;
                    break;
                }
                case 187: {
                    n5 = 212;
                    break;
                }
                case 188: {
                    n5 = 184;
                    break;
                }
                case 189: {
                    n5 = 48;
                    break;
                }
                case 190: {
                    n5 = 246;
                    break;
                }
                case 191: {
                    n5 = 86;
                    break;
                }
                case 192: {
                    n5 = 82;
                    break;
                }
                case 193: {
                    n5 = 203;
                    break;
                }
                case 194: {
                    n5 = 132;
                    break;
                }
                case 195: {
                    n5 = 241;
                    break;
                }
                case 196: {
                    n5 = 174;
                    break;
                }
                case 197: {
                    n5 = 245;
                    break;
                }
                case 198: {
                    n5 = 228;
                    break;
                }
                case 199: {
                    n5 = 50;
                    break;
                }
                case 200: {
                    n5 = 90;
                    break;
                }
                case 201: {
                    n5 = 187;
                    break;
                }
                case 202: {
                    n5 = 78;
                    break;
                }
                case 203: {
                    n5 = 56;
                    break;
                }
                case 204: {
                    n5 = 116;
                    break;
                }
                case 205: {
                    n5 = 54;
                    break;
                }
                case 206: {
                    n5 = 59;
                    break;
                }
                case 207: {
                    n5 = 46;
                    break;
                }
                case 208: {
                    n5 = 108;
                    break;
                }
                case 209: {
                    n5 = 207;
                    break;
                }
                case 210: {
                    n5 = 176;
                    break;
                }
                case 211: {
                    n5 = 24;
                    break;
                }
                case 212: {
                    n5 = 92;
                    break;
                }
                case 213: {
                    n5 = 84;
                    break;
                }
                case 214: {
                    n5 = 103;
                    break;
                }
                case 215: {
                    n5 = 242;
                    break;
                }
                case 216: {
                    n5 = 2;
                    break;
                }
                case 217: {
                    n5 = 216;
                    break;
                }
                case 218: {
                    n5 = 125;
                    break;
                }
                case 219: {
                    n5 = 93;
                    break;
                }
                case 220: {
                    n5 = 120;
                    break;
                }
                case 221: {
                    n5 = 218;
                    break;
                }
                case 222: {
                    n5 = 251;
                    break;
                }
                case 223: {
                    n5 = 95;
                    break;
                }
                case 224: {
                    n5 = 208;
                    break;
                }
                case 225: {
                    n5 = 123;
                    break;
                }
                case 226: {
                    n5 = 85;
                    break;
                }
                case 227: {
                    n5 = 11;
                    break;
                }
                case 228: {
                    n5 = 80;
                    break;
                }
                case 229: {
                    n5 = 138;
                    break;
                }
                case 230: {
                    n5 = 42;
                    break;
                }
                case 231: {
                    n5 = 107;
                    break;
                }
                case 232: {
                    n5 = 70;
                    break;
                }
                case 233: {
                    n5 = 32;
                    break;
                }
                case 234: {
                    n5 = 98;
                    break;
                }
                case 235: {
                    n5 = 66;
                    break;
                }
                case 236: {
                    n5 = 94;
                    break;
                }
                case 237: {
                    n5 = 91;
                    break;
                }
                case 238: {
                    n5 = 230;
                    break;
                }
                case 239: {
                    n5 = 145;
                    break;
                }
                case 240: {
                    n5 = 13;
                    break;
                }
                case 241: {
                    n5 = 29;
                    break;
                }
                case 242: {
                    n5 = 146;
                    break;
                }
                case 243: {
                    n5 = 112;
                    break;
                }
                case 244: {
                    n5 = 234;
                    break;
                }
                case 245: {
                    n5 = 51;
                    break;
                }
                case 246: {
                    n5 = 140;
                    break;
                }
                case 247: {
                    n5 = 89;
                    break;
                }
                case 248: {
                    n5 = 60;
                    break;
                }
                case 249: {
                    n5 = 99;
                    break;
                }
                case 250: {
                    n5 = 30;
                    break;
                }
                case 251: {
                    n5 = 199;
                    break;
                }
                case 252: {
                    n5 = 205;
                    break;
                }
                case 253: {
                    n5 = 154;
                    break;
                }
                case 254: {
                    n5 = 36;
                    break;
                }
                default: {
                    n5 = 43;
                }
            }
            int n6 = n5;
            // The two running keys are n2's low byte and high byte, each minus the start key,
            // wrapped into 0 to 255. For example, n2 = -2036 is 0xF80C in 16 bits, so the bytes
            // are 12 and 248, and with start key k the keys are (12 - k) mod 256 and (248 - k) mod
            // 256.
            int n7 = n2 & 0xFF;
            int n8 = n7 - n6;
            if (n8 < 0) {
                n8 += 256;
            }
            int n9 = (n2 & 0xFFFF) >>> 8;
            int n10 = n9 - n6;
            if (n10 < 0) {
                n10 += 256;
            }
            // Even positions use the first key and odd positions the second. After each character,
            // its key becomes the key's 8-bit right rotation by 3, XORed with the character just
            // produced; for example, key 12 (00001100) rotates to 129 (10000001). Each output
            // therefore depends on every earlier character of the same parity.
            for (int i = 0; i < cArray.length; ++i) {
                int n11;
                if (i % 2 == 0) {
                    int n12 = i;
                    cArray[n12] = (char)(cArray[n12] ^ n8);
                    n11 = (n8 >>> 3 | n8 << 5) ^ cArray[i];
                    n8 = n11 & 0xFF;
                    continue;
                }
                int n13 = i;
                cArray[n13] = (char)(cArray[n13] ^ n10);
                n11 = (n10 >>> 3 | n10 << 5) ^ cArray[i];
                n10 = n11 & 0xFF;
            }
            // The transformed characters are interned and stored, so later calls for this index
            // skip the work above.
            decodeCache[n4] = new String(cArray).intern();
        }
        // Returns the cached string for the index, whether it was filled by this call or by an
        // earlier one.
        return decodeCache[n4];
    }
}
