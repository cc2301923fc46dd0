/*
 * Keeps an ordered list of NbtBase tags that must all share one tag id, held in elementType, and
 * moves it to and from a DataOutput or DataInput as a type byte, an int count and then each
 * element's own encoding. add and set enforce the shared id. The index getters never throw for a
 * bad index or a wrong type; they hand back a default value instead. Warning and exception texts
 * come from decrypt, which reads the ENCODED table the static initializer fills and caches each
 * result in DECODED. The initializer also creates LOGGER as its last step, and copyList and equals
 * carry elementType along with the elements.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * getId returns 9 for this class, so a list whose elements are lists stores 9 as its elementType.
 */
public class ListTag extends NbtBase {
    /**
     * Assigned only at the very end of the static initializer, after both sources have been
     * unpacked.
     */
    private static final Logger LOGGER;
    /**
     * Raw list of NbtBase, so every access casts. add and set keep all entries at the id in
     * elementType, and read replaces the whole list with a new one sized to the declared count.
     */
    private List elements = Lists.newArrayList();
    /**
     * Id shared by every element, 0 while nothing has fixed it. It is set by the first add or set,
     * overwritten by read and write, copied by copyList and compared in equals. remove never
     * clears it, so a list emptied by removals still rejects tags of another id until write or
     * read resets it.
     */
    private byte elementType = 0;
    /**
     * Five-entry table produced by the static initializer; decrypt picks an entry by slot and only
     * reads it, working on a char array copy.
     */
    private static final String[] ENCODED;
    /**
     * Cache parallel to ENCODED with the same length of 5, where decrypt stores each entry after
     * decoding it the first time; a null slot means not yet decoded.
     */
    private static final String[] DECODED;

    static {
        // Unpacks the encoded message table; the logger is created once it is done.
        String[] decoded = new String[5];
        // Next free slot in decoded; it keeps counting across both sources, so entries from the
        // second source follow those of the first.
        int index = 0;
        // Each source is a run of parts, every part preceded by one char whose code value gives
        // that part's length, except the first part, whose length comes from the initial
        // partLength.
        String source = "";
        int sourceLength = ""
                .length();
        // Length of the first part, written as a char and used through its code value.
        char partLength = ';';
        // Starts at -1 because each part is read right after offset++, which steps over the length
        // char that precedes it.
        int offset = -1;
        outer: while (true) {
            // XOR seed for parts of the first source; parts of the second source use 30 instead.
            int seed = 21;
            offset++;
            // A part is the partLength chars right after the length char; toCharArray below gives
            // a fresh array, so the source string itself is never changed.
            String part = source.substring(offset, offset + partLength);
            // Chooses the switch branch once a part is finished: -1 for parts of the first source,
            // which go to the default branch, and 0 for parts of the second, which go to case 0.
            int stage = -1;
            while (true) {
                int currentStage = stage;
                int stageCopy = stage;
                char[] chars = part.toCharArray();
                int charCount = chars.length;
                int pos = 0;
                int limit = charCount;
                char[] buffer = chars;
                int currentSeed = seed;
                int looping;
                // looping picks between the length check and the XOR step. Either starting value
                // gives the same sequence for a part of one or more chars: XOR char 0, then
                // compare pos with the length after each char.
                if (charCount <= 1) {
                    looping = 0;
                } else {
                    looping = 1;
                }
                while (true) {
                    if (looping != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int seedCopy = currentSeed;
                        limit = limitCopy;
                        // All chars of the part have been transformed once pos reaches its length;
                        // otherwise control drops to the XOR step for the char at pos.
                        if (limitCopy <= pos) {
                            // Interning makes equal decoded entries share one String instance.
                            String value = new String(buffer).intern();
                            int limitNow = limit;
                            // currentStage was captured when this part started, so the branch
                            // follows the source the part came from even though stage is
                            // reassigned further down.
                            switch (currentStage) {
                                case 0:
                                    decoded[index++] = value;
                                    // Moves offset onto the next length char. While it is still
                                    // inside the source, that char becomes the next part's length
                                    // and the code below reads the part with seed 30 and stage 0.
                                    if ((offset += partLength) < sourceLength) {
                                        partLength = source.charAt(offset);
                                        break;
                                    }
                                    // Second source exhausted: the decoded parts become ENCODED,
                                    // an empty cache of the same size is created for decrypt, and
                                    // only then is the logger built, which ends the initializer.
                                    ENCODED = decoded;
                                    DECODED = new String[5];
                                    LOGGER = LogManager.getLogger();
                                    break outer;
                                default:
                                    decoded[index++] = value;
                                    // Same step as for the second source, but continue outer goes
                                    // back to the top of the outer loop, which resets seed to 21
                                    // for the next part of the first source.
                                    if ((offset += partLength) < sourceLength) {
                                        partLength = source.charAt(offset);
                                        continue outer;
                                    }
                                    // First source exhausted: the second source is installed, with
                                    // the char literal below as the length of its first part and
                                    // offset back at -1, so the code after the switch reads that
                                    // part starting at index 0.
                                    source = "";
                                    sourceLength = ""
                                            .length();
                                    partLength = '\u001f';
                                    offset = -1;
                                    break;
                            }
                            // Both paths that reach this point set up a part of the second source:
                            // seed 30, skip the length char, and stage 0 so the finished part
                            // lands in case 0.
                            seed = 30;
                            offset++;
                            part = source.substring(offset, offset + partLength);
                            stage = 0;
                            // Leaves the char loop so the enclosing loop restarts with the new
                            // part, its own char array and the new seed.
                            break;
                        }
                        looping = 0;
                        continue;
                    }
                    int key = currentSeed;
                    char[] target = buffer;
                    int targetPos = pos;
                    while (true) {
                        char[] out = target;
                        int outPos = targetPos;
                        int mixKey = key;
                        char ch = target[targetPos];
                        int mask;
                        // The mask cycles through seven values by char position; the cycle
                        // restarts for each part because pos starts at 0 for every part.
                        switch (pos % 7) {
                            case 0:
                                mask = 50;
                                break;
                            case 1:
                                mask = 74;
                                break;
                            case 2:
                                mask = 121;
                                break;
                            case 3:
                                mask = 50;
                                break;
                            case 4:
                                mask = 14;
                                break;
                            case 5:
                                mask = 81;
                                break;
                            default:
                                mask = 120;
                                break;
                        }
                        // Each char is XORed with seed ^ mask. At pos 9 of a first-source part, 9
                        // % 7 is 2, the mask is 121, and the char is XORed with 21 ^ 121 = 108.
                        out[outPos] = (char) (ch ^ (mixKey ^ mask));
                        pos++;
                        // The seeds are only ever 21 and 30, so this test always holds and each
                        // char is XORed exactly once before the length check runs again.
                        if (currentSeed != 0) {
                            looping = 1;
                            break;
                        }
                        key = currentSeed;
                        target = buffer;
                        targetPos = currentSeed;
                    }
                }
            }
        }
    }

    @Override
    void write(DataOutput output) throws IOException {
        // The type is recomputed from the first element rather than taken from elementType. An
        // empty list therefore writes type 0 with count 0, which read accepts because it rejects
        // type 0 only with a positive count. This also clears a type left behind by remove.
        this.elementType = this.elements.isEmpty() ? 0 : ((NbtBase) this.elements.get(0)).getId();
        // Layout is one type byte, a four-byte big-endian count, then each element's body in order
        // with nothing written between them here, so read must take every element's type from this
        // header.
        output.writeByte(this.elementType);
        // The count is the list's actual size, so it matches the number of bodies the loop writes.
        output.writeInt(this.elements.size());
        for (int i = 0; i < this.elements.size(); i++) {
            ((NbtBase) this.elements.get(i)).write(output);
        }
    }

    @Override
    void read(DataInput input, int depth, NbtAccounter accounter) throws IOException {
        // Charges the accounter a fixed 296 before anything is read, then 32 per declared element
        // below, so the cost is known before the element list is allocated.
        accounter.accountBytes(296L);
        // Nested lists pass depth + 1 to their elements, so a list reached at depth 513 throws
        // instead of reading further.
        if (depth > 512) {
            throw new RuntimeException(decrypt(-22786, 11915));
        }
        this.elementType = input.readByte();
        int count = input.readInt();
        // A list of type 0 may only be empty; a positive count with that type throws.
        if (this.elementType == 0 && count > 0) {
            throw new RuntimeException(decrypt(-22788, -5377));
        }
        // 32L makes the product a long, so a count near Integer.MAX_VALUE cannot wrap before it
        // reaches the accounter; for a count of 1000 the charge is 32000.
        accounter.accountBytes(32L * count);
        // Replaces the list entirely instead of appending, so reading into a used ListTag discards
        // its old elements. A negative count makes this Guava call throw IllegalArgumentException.
        this.elements = Lists.newArrayListWithCapacity(count);
        for (int i = 0; i < count; i++) {
            // Every element is created from the single header type, so all elements read here
            // share one id without going through add's checks.
            NbtBase tag = NbtBase.createTag(this.elementType);
            // Children get depth + 1 and the same accounter, so nested reads count against one
            // shared budget.
            tag.read(input, depth + 1, accounter);
            this.elements.add(tag);
        }
    }

    @Override
    public byte getId() {
        // Constant id that other containers compare, and that is written as elementType when this
        // list is itself an element.
        return 9;
    }

    @Override
    public String toString() {
        // Elements print through their own toString, separated by commas with no spaces; two
        // elements print as [a,b] and an empty list as [].
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < this.elements.size(); i++) {
            if (i != 0) {
                builder.append(',');
            }
            builder.append(this.elements.get(i));
        }
        return builder.append(']').toString();
    }

    /**
     * Plain alias for add, with the same checks and the same silent drops.
     */
    public void append(NbtBase tag) {
        this.add(tag);
    }

    public void add(NbtBase tag) {
        // A tag with id 0 is logged and dropped, not thrown, so callers get no signal that nothing
        // was added.
        if (tag.getId() == 0) {
            LOGGER.warn(decrypt(-22787, 3207));
            return;
        }
        // The first element fixes the type of the list.
        if (this.elementType == 0) {
            this.elementType = tag.getId();
        } else if (this.elementType != tag.getId()) {
            // A tag whose id differs from the fixed type is also logged and dropped, leaving
            // size() unchanged.
            LOGGER.warn(decrypt(-22785, -18650));
            return;
        }
        this.elements.add(tag);
    }

    /**
     * Checks run in a fixed order: id 0, then index range, then type, each ending in a warning and
     * no change. Unlike List.set, it never throws for a bad index and returns nothing.
     */
    public void set(int index, NbtBase tag) {
        if (tag.getId() == 0) {
            LOGGER.warn(decrypt(-22787, 3207));
            return;
        }
        if (index < 0 || index >= this.elements.size()) {
            LOGGER.warn(decrypt(-22790, -27357));
            return;
        }
        // Fixes the type as add does when none is set yet; the id of the element being replaced is
        // not consulted.
        if (this.elementType == 0) {
            this.elementType = tag.getId();
        } else if (this.elementType != tag.getId()) {
            LOGGER.warn(decrypt(-22785, -18650));
            return;
        }
        this.elements.set(index, tag);
    }

    /**
     * No range check here, unlike the getters: a bad index throws IndexOutOfBoundsException from
     * the list. elementType is left as it was even when the list becomes empty.
     */
    public NbtBase remove(int index) {
        return (NbtBase) this.elements.remove(index);
    }

    @Override
    public boolean isEmpty() {
        return this.elements.isEmpty();
    }

    /**
     * Returns the stored compound itself when the index is valid and the element has id 10.
     * Otherwise it returns a fresh NbtCompound that is not added to the list, so writes to it are
     * not kept.
     */
    public NbtCompound getCompound(int index) {
        if (index >= 0 && index < this.elements.size()) {
            NbtBase tag = (NbtBase) this.elements.get(index);
            if (tag.getId() == 10) {
                return (NbtCompound) tag;
            }
        }
        return new NbtCompound();
    }

    /**
     * Same pattern for id 3 and IntTag, giving 0 for a bad index or another type, so a stored 0
     * and a miss look alike.
     */
    public int getInt(int index) {
        if (index >= 0 && index < this.elements.size()) {
            NbtBase tag = (NbtBase) this.elements.get(index);
            if (tag.getId() == 3) {
                return ((IntTag) tag).asInt();
            }
        }
        return 0;
    }

    /**
     * Elements with id 11 give getData's result; a miss gives a new empty array.
     */
    public int[] getIntArray(int index) {
        if (index >= 0 && index < this.elements.size()) {
            NbtBase tag = (NbtBase) this.elements.get(index);
            if (tag.getId() == 11) {
                return ((IntArrayTag) tag).getData();
            }
        }
        return new int[0];
    }

    /**
     * Elements with id 6 give their double; any miss gives 0.0.
     */
    public double getDouble(int index) {
        if (index >= 0 && index < this.elements.size()) {
            NbtBase tag = (NbtBase) this.elements.get(index);
            if (tag.getId() == 6) {
                return ((DoubleTag) tag).asDouble();
            }
        }
        return 0.0;
    }

    /**
     * Elements with id 5 give their float; any miss gives 0.0F.
     */
    public float getFloat(int index) {
        if (index >= 0 && index < this.elements.size()) {
            NbtBase tag = (NbtBase) this.elements.get(index);
            if (tag.getId() == 5) {
                return ((FloatTag) tag).asFloat();
            }
        }
        return 0.0F;
    }

    public String getString(int index) {
        if (index >= 0 && index < this.elements.size()) {
            NbtBase tag = (NbtBase) this.elements.get(index);
            // Unlike the other getters, a wrong type is not a miss here: id 8 elements give
            // asString and any other element gives its toString. Only a bad index yields the empty
            // string.
            return tag.getId() == 8 ? tag.asString() : tag.toString();
        }
        return "";
    }

    /**
     * Returns the stored element itself, or a new EndTag for a bad index, so callers never get
     * null.
     */
    public NbtBase get(int index) {
        if (index >= 0 && index < this.elements.size()) {
            return (NbtBase) this.elements.get(index);
        }
        return new EndTag();
    }

    public int size() {
        return this.elements.size();
    }

    /**
     * Deep copy: each element is duplicated through its own copy. elementType is copied as is, so
     * a list emptied by remove keeps its old type in the copy.
     */
    public ListTag copyList() {
        ListTag copy = new ListTag();
        copy.elementType = this.elementType;
        // The unchecked cast holds because elements only ever receives NbtBase values, through
        // add, set and read.
        for (NbtBase tag : (List<NbtBase>) this.elements) {
            NbtBase tagCopy = tag.copy();
            copy.elements.add(tagCopy);
        }
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        // The cast below relies on super.equals having accepted other. Equality then needs the
        // same elementType and element lists that are equal in order.
        if (!super.equals(other)) {
            return false;
        }
        ListTag otherList = (ListTag) other;
        // Two empty lists with different leftover types are unequal because elementType is
        // compared.
        return this.elementType == otherList.elementType && Objects.equals(this.elements, otherList.elements);
    }

    @Override
    public int hashCode() {
        // elementType is left out of the hash; lists that are equal still hash alike because their
        // element lists are equal.
        return super.hashCode() ^ this.elements.hashCode();
    }

    /**
     * Widens the stored byte. A value of 0 means no type has been fixed yet, or the list was last
     * written or read while empty.
     */
    public int getTagType() {
        return this.elementType;
    }

    @Override
    public NbtBase copy() {
        // Delegates to copyList, so copying a list through copy is always deep.
        return copyList();
    }

    // Decodes an entry of the message table on first use and caches it.
    private static String decrypt(int id, int key) {
        // Maps id to a table slot. For id -22786, whose 32-bit form is 0xffffa6fe, the XOR gives
        // slot 0, and the ids passed in this class give slots 0 through 4.
        int slot = (id ^ 0xffffa6fe) & 0xffff;
        // Only the first call for a slot decodes; later calls return the cached text, and the key
        // passed on those calls is not used.
        if (DECODED[slot] == null) {
            char[] chars = ENCODED[slot].toCharArray();
            int shift;
            // The low byte of the entry's first char selects a base from a 256-entry table, so the
            // starting keys depend on both the entry and the caller's key.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 56;
                    break;
                case 1:
                    shift = 156;
                    break;
                case 2:
                    shift = 73;
                    break;
                case 3:
                    shift = 211;
                    break;
                case 4:
                    shift = 241;
                    break;
                case 5:
                    shift = 121;
                    break;
                case 6:
                    shift = 1;
                    break;
                case 7:
                    shift = 213;
                    break;
                case 8:
                    shift = 63;
                    break;
                case 9:
                    shift = 175;
                    break;
                case 10:
                    shift = 98;
                    break;
                case 11:
                    shift = 146;
                    break;
                case 12:
                    shift = 4;
                    break;
                case 13:
                    shift = 138;
                    break;
                case 14:
                    shift = 237;
                    break;
                case 15:
                    shift = 18;
                    break;
                case 16:
                    shift = 20;
                    break;
                case 17:
                    shift = 5;
                    break;
                case 18:
                    shift = 134;
                    break;
                case 19:
                    shift = 238;
                    break;
                case 20:
                    shift = 166;
                    break;
                case 21:
                    shift = 143;
                    break;
                case 22:
                    shift = 230;
                    break;
                case 23:
                    shift = 31;
                    break;
                case 24:
                    shift = 45;
                    break;
                case 25:
                    shift = 74;
                    break;
                case 26:
                    shift = 11;
                    break;
                case 27:
                    shift = 47;
                    break;
                case 28:
                    shift = 136;
                    break;
                case 29:
                    shift = 120;
                    break;
                case 30:
                    shift = 27;
                    break;
                case 31:
                    shift = 131;
                    break;
                case 32:
                    shift = 13;
                    break;
                case 33:
                    shift = 40;
                    break;
                case 34:
                    shift = 38;
                    break;
                case 35:
                    shift = 57;
                    break;
                case 36:
                    shift = 155;
                    break;
                case 37:
                    shift = 99;
                    break;
                case 38:
                    shift = 199;
                    break;
                case 39:
                    shift = 124;
                    break;
                case 40:
                    shift = 14;
                    break;
                case 41:
                    shift = 140;
                    break;
                case 42:
                    shift = 207;
                    break;
                case 43:
                    shift = 181;
                    break;
                case 44:
                    shift = 123;
                    break;
                case 45:
                    shift = 186;
                    break;
                case 46:
                    shift = 102;
                    break;
                case 47:
                    shift = 224;
                    break;
                case 48:
                    shift = 46;
                    break;
                case 49:
                    shift = 17;
                    break;
                case 50:
                    shift = 26;
                    break;
                case 51:
                    shift = 255;
                    break;
                case 52:
                    shift = 180;
                    break;
                case 53:
                    shift = 29;
                    break;
                case 54:
                    shift = 90;
                    break;
                case 55:
                    shift = 61;
                    break;
                case 56:
                    shift = 69;
                    break;
                case 57:
                    shift = 176;
                    break;
                case 58:
                    shift = 22;
                    break;
                case 59:
                    shift = 76;
                    break;
                case 60:
                    shift = 25;
                    break;
                case 61:
                    shift = 182;
                    break;
                case 62:
                    shift = 206;
                    break;
                case 63:
                    shift = 105;
                    break;
                case 64:
                    shift = 145;
                    break;
                case 65:
                    shift = 28;
                    break;
                case 66:
                    shift = 101;
                    break;
                case 67:
                    shift = 130;
                    break;
                case 68:
                    shift = 164;
                    break;
                case 69:
                    shift = 55;
                    break;
                case 70:
                    shift = 107;
                    break;
                case 71:
                    shift = 246;
                    break;
                case 72:
                    shift = 109;
                    break;
                case 73:
                    shift = 85;
                    break;
                case 74:
                    shift = 174;
                    break;
                case 75:
                    shift = 97;
                    break;
                case 76:
                    shift = 33;
                    break;
                case 77:
                    shift = 30;
                    break;
                case 78:
                    shift = 161;
                    break;
                case 79:
                    shift = 115;
                    break;
                case 80:
                    shift = 87;
                    break;
                case 81:
                    shift = 37;
                    break;
                case 82:
                    shift = 50;
                    break;
                case 83:
                    shift = 68;
                    break;
                case 84:
                    shift = 234;
                    break;
                case 85:
                    shift = 189;
                    break;
                case 86:
                    shift = 114;
                    break;
                case 87:
                    shift = 212;
                    break;
                case 88:
                    shift = 104;
                    break;
                case 89:
                    shift = 204;
                    break;
                case 90:
                    shift = 113;
                    break;
                case 91:
                    shift = 137;
                    break;
                case 92:
                    shift = 153;
                    break;
                case 93:
                    shift = 158;
                    break;
                case 94:
                    shift = 225;
                    break;
                case 95:
                    shift = 58;
                    break;
                case 96:
                    shift = 178;
                    break;
                case 97:
                    shift = 10;
                    break;
                case 98:
                    shift = 19;
                    break;
                case 99:
                    shift = 122;
                    break;
                case 100:
                    shift = 79;
                    break;
                case 101:
                    shift = 64;
                    break;
                case 102:
                    shift = 112;
                    break;
                case 103:
                    shift = 160;
                    break;
                case 104:
                    shift = 205;
                    break;
                case 105:
                    shift = 67;
                    break;
                case 106:
                    shift = 168;
                    break;
                case 107:
                    shift = 179;
                    break;
                case 108:
                    shift = 60;
                    break;
                case 109:
                    shift = 226;
                    break;
                case 110:
                    shift = 141;
                    break;
                case 111:
                    shift = 118;
                    break;
                case 112:
                    shift = 24;
                    break;
                case 113:
                    shift = 3;
                    break;
                case 114:
                    shift = 188;
                    break;
                case 115:
                    shift = 147;
                    break;
                case 116:
                    shift = 65;
                    break;
                case 117:
                    shift = 75;
                    break;
                case 118:
                    shift = 89;
                    break;
                case 119:
                    shift = 167;
                    break;
                case 120:
                    shift = 7;
                    break;
                case 121:
                    shift = 59;
                    break;
                case 122:
                    shift = 231;
                    break;
                case 123:
                    shift = 250;
                    break;
                case 124:
                    shift = 195;
                    break;
                case 125:
                    shift = 254;
                    break;
                case 126:
                    shift = 78;
                    break;
                case 127:
                    shift = 183;
                    break;
                case 128:
                    shift = 232;
                    break;
                case 129:
                    shift = 198;
                    break;
                case 130:
                    shift = 247;
                    break;
                case 131:
                    shift = 41;
                    break;
                case 132:
                    shift = 128;
                    break;
                case 133:
                    shift = 110;
                    break;
                case 134:
                    shift = 242;
                    break;
                case 135:
                    shift = 239;
                    break;
                case 136:
                    shift = 193;
                    break;
                case 137:
                    shift = 103;
                    break;
                case 138:
                    shift = 129;
                    break;
                case 139:
                    shift = 93;
                    break;
                case 140:
                    shift = 228;
                    break;
                case 141:
                    shift = 236;
                    break;
                case 142:
                    shift = 94;
                    break;
                case 143:
                    shift = 184;
                    break;
                case 144:
                    shift = 70;
                    break;
                case 145:
                    shift = 157;
                    break;
                case 146:
                    shift = 92;
                    break;
                case 147:
                    shift = 106;
                    break;
                case 148:
                    shift = 152;
                    break;
                case 149:
                    shift = 233;
                    break;
                case 150:
                    shift = 6;
                    break;
                case 151:
                    shift = 196;
                    break;
                case 152:
                    shift = 151;
                    break;
                case 153:
                    shift = 81;
                    break;
                case 154:
                    shift = 91;
                    break;
                case 155:
                    shift = 83;
                    break;
                case 156:
                    shift = 96;
                    break;
                case 157:
                    shift = 15;
                    break;
                case 158:
                    shift = 8;
                    break;
                case 159:
                    shift = 53;
                    break;
                case 160:
                    shift = 21;
                    break;
                case 161:
                    shift = 12;
                    break;
                case 162:
                    shift = 51;
                    break;
                case 163:
                    shift = 49;
                    break;
                case 164:
                    shift = 135;
                    break;
                case 165:
                    shift = 39;
                    break;
                case 166:
                    shift = 201;
                    break;
                case 167:
                    shift = 42;
                    break;
                case 168:
                    shift = 82;
                    break;
                case 169:
                    shift = 133;
                    break;
                case 170:
                    shift = 163;
                    break;
                case 171:
                    shift = 52;
                    break;
                case 172:
                    shift = 229;
                    break;
                case 173:
                    shift = 170;
                    break;
                case 174:
                    shift = 215;
                    break;
                case 175:
                    shift = 197;
                    break;
                case 176:
                    shift = 88;
                    break;
                case 177:
                    shift = 171;
                    break;
                case 178:
                    shift = 44;
                    break;
                case 179:
                    shift = 169;
                    break;
                case 180:
                    shift = 16;
                    break;
                case 181:
                    shift = 77;
                    break;
                case 182:
                    shift = 154;
                    break;
                case 183:
                    shift = 62;
                    break;
                case 184:
                    shift = 240;
                    break;
                case 185:
                    shift = 139;
                    break;
                case 186:
                    shift = 251;
                    break;
                case 187:
                    shift = 200;
                    break;
                case 188:
                    shift = 223;
                    break;
                case 189:
                    shift = 217;
                    break;
                case 190:
                    shift = 43;
                    break;
                case 191:
                    shift = 245;
                    break;
                case 192:
                    shift = 248;
                    break;
                case 193:
                    shift = 177;
                    break;
                case 194:
                    shift = 23;
                    break;
                case 195:
                    shift = 222;
                    break;
                case 196:
                    shift = 208;
                    break;
                case 197:
                    shift = 253;
                    break;
                case 198:
                    shift = 159;
                    break;
                case 199:
                    shift = 100;
                    break;
                case 200:
                    shift = 244;
                    break;
                case 201:
                    shift = 95;
                    break;
                case 202:
                    shift = 162;
                    break;
                case 203:
                    shift = 150;
                    break;
                case 204:
                    shift = 72;
                    break;
                case 205:
                    shift = 48;
                    break;
                case 206:
                    shift = 220;
                    break;
                case 207:
                    shift = 80;
                    break;
                case 208:
                    shift = 125;
                    break;
                case 209:
                    shift = 0;
                    break;
                case 210:
                    shift = 119;
                    break;
                case 211:
                    shift = 190;
                    break;
                case 212:
                    shift = 192;
                    break;
                case 213:
                    shift = 210;
                    break;
                case 214:
                    shift = 127;
                    break;
                case 215:
                    shift = 9;
                    break;
                case 216:
                    shift = 126;
                    break;
                case 217:
                    shift = 221;
                    break;
                case 218:
                    shift = 191;
                    break;
                case 219:
                    shift = 202;
                    break;
                case 220:
                    shift = 187;
                    break;
                case 221:
                    shift = 243;
                    break;
                case 222:
                    shift = 165;
                    break;
                case 223:
                    shift = 132;
                    break;
                case 224:
                    shift = 149;
                    break;
                case 225:
                    shift = 32;
                    break;
                case 226:
                    shift = 218;
                    break;
                case 227:
                    shift = 54;
                    break;
                case 228:
                    shift = 86;
                    break;
                case 229:
                    shift = 142;
                    break;
                case 230:
                    shift = 203;
                    break;
                case 231:
                    shift = 235;
                    break;
                case 232:
                    shift = 216;
                    break;
                case 233:
                    shift = 71;
                    break;
                case 234:
                    shift = 108;
                    break;
                case 235:
                    shift = 252;
                    break;
                case 236:
                    shift = 144;
                    break;
                case 237:
                    shift = 84;
                    break;
                case 238:
                    shift = 209;
                    break;
                case 239:
                    shift = 219;
                    break;
                case 240:
                    shift = 185;
                    break;
                case 241:
                    shift = 35;
                    break;
                case 242:
                    shift = 227;
                    break;
                case 243:
                    shift = 2;
                    break;
                case 244:
                    shift = 214;
                    break;
                case 245:
                    shift = 116;
                    break;
                case 246:
                    shift = 117;
                    break;
                case 247:
                    shift = 34;
                    break;
                case 248:
                    shift = 173;
                    break;
                case 249:
                    shift = 172;
                    break;
                case 250:
                    shift = 194;
                    break;
                case 251:
                    shift = 66;
                    break;
                case 252:
                    shift = 111;
                    break;
                case 253:
                    shift = 148;
                    break;
                case 254:
                    shift = 36;
                    break;
                default:
                    shift = 249;
                    break;
            }
            int base = shift;
            // Even positions start from the key's low byte minus base, wrapped into 0 to 255; for
            // key 11915, which is 0x2E8B, that is 139 minus base, plus 256 if negative.
            int evenKey = (key & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Odd positions start from the key's second byte minus base, wrapped the same way; for
            // key 11915 that byte is 0x2E, which is 46.
            int oddKey = ((key & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions each run their own key stream, so each half of the entry is
            // decoded independently of the other.
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                int at = pos;
                char ch = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (ch ^ evenKey);
                    // The next key is the current key rotated right by 3 within 8 bits, then XORed
                    // with the low byte of the char just decoded. chars[pos] already holds the
                    // decoded value, so each key depends on the decoded chars so far.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[at] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            // Interned and cached without locking; two threads racing on one slot both decode it,
            // and each stores the same result when they pass the same key.
            DECODED[slot] = new String(chars).intern();
        }
        return DECODED[slot];
    }
}
