/*
 * Keeps one pair of strings for each ChatType, an entity name and an objective descriptor, and
 * uses a pair to push a number into the matching scoreboard score. writeSlot resolves the stored
 * name through CommandBase.getEntityName, looks up the objective named by the descriptor and sets
 * that entity's score to the given value. readFrom and writeTo move the pairs in and out of a
 * nested NbtCompound, and copyFrom replays another store's pairs through setEntry. Both arrays
 * start as the shared EMPTY array, are swapped for fresh arrays on the first stored pair, and go
 * back to EMPTY when clearEntry finds no complete pair left. The NBT key strings come from
 * decodeString, which builds each one once from a static table and caches it.
 */
package unnamed;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

/**
 * Each ChatType maps to one slot in two parallel arrays, found through type.getIndex(). A slot
 * holds an entry only when both arrays hold a non-null string at that index.
 */
public class SlotNameStore {
    /**
     * Fixed when the class loads, as the number of ChatType constants. Every index from
     * type.getIndex() must fall in 0 to slotCount-1, or the array reads and writes below throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int slotCount = ChatType.values().length;
    /**
     * Shared, all-null array that stands for "no entries", tested by reference with == rather than
     * by content. setEntry swaps in new arrays before its first write, so stores never write into
     * this shared instance.
     */
    private static final String[] EMPTY = new String[slotCount];

    /**
     * Entity names by slot index, with null meaning no name. This field and descriptors are always
     * replaced together, so both point at EMPTY or neither does.
     */
    private String[] names = EMPTY;

    /**
     * Objective descriptors by slot index, kept in step with names.
     */
    private String[] descriptors = EMPTY;

    /**
     * Sets the score of the stored entity on the stored objective to slot, for the entry of the
     * given type. It returns quietly, with nothing changed, when the entry is missing, the name
     * does not resolve, the objective does not exist or, in one case below, the score does not yet
     * exist.
     */
    public void writeSlot(MinecraftServer server, ICommandSender executor, ChatType type, int slot) {
        // The name is read before any other work so that a type with no entry costs only this
        // array lookup.
        String name = names[type.getIndex()];
        // Read here and used only for the existing-score check further down.
        boolean flag = Flags.isEnabled();
        // A null name means no entry for this type, so there is nothing to update.
        if (name == null)
            return;

        // The name is resolved against this wrapper, built from this store and the executor,
        // rather than against the executor alone.
        ICommandSender vanillaExecutor = new ForwardingCommandSender(this, executor);
        final String entityName;
        try {
            // getEntityName throws FormattedException when the stored name cannot be turned into
            // an entity name. The catch turns that into a quiet return, so a stale name never
            // stops the caller.
            entityName = CommandBase.getEntityName(server, vanillaExecutor, name);
        } catch (FormattedException ignored) {
            return;
        }

        // The descriptor is checked only after the name has resolved.
        String descriptor = descriptors[type.getIndex()];
        if (descriptor == null)
            return;

        // The executor's world is cast to ServerWorld to reach its scoreboard. An executor in any
        // other world type makes this throw ClassCastException.
        ResourceRegistry scoreboard = ((ServerWorld) executor.getEntityWorld()).getScoreboard();

        // A null result means no objective is registered under the descriptor, for example after
        // it was removed, and the method ends.
        NamedSetting objective = scoreboard.getItem(descriptor);
        if (objective == null)
            return;

        // When flag is false, only a score that already exists for this entity and objective is
        // updated. When flag is true, the check is skipped and the next call may create the score.
        if (!flag && !scoreboard.containsBinding(entityName, objective))
            return;

        // Returns the existing score for this entity and objective, or adds a new one, so the
        // setValue below always has a target.
        TrackedCounter score = scoreboard.getOrCreateBinding(entityName, objective);

        // The caller's slot number becomes the score value as given, with no range check.
        score.setValue(slot);
    }

    /**
     * Loads entries from a child compound of tag. It only adds or replaces types found in the tag,
     * so types that are absent from it keep whatever entry they had before.
     */
    public void readFrom(NbtCompound tag) {
        boolean flag = Flags.isDisabled();
        // In NBT, type id 10 is a compound tag. When flag is false and no compound sits under this
        // key, nothing is loaded and the current entries stay.
        if (!flag && !tag.hasKey(decodeString(31887, 1414), 10))
            return;

        // The same key string is used here, in writeTo and in the check above, so reading and
        // writing agree on where the pairs live.
        NbtCompound states = tag.getCompound(decodeString(31887, 1414));
        for (ChatType type : ChatType.values()) {
            // Each type has two keys, its name plus one suffix for the entity name and its name
            // plus another for the descriptor, matching the keys that writeTo produces.
            String nameName = type.getName() + decodeString(31884, 28409);
            String descName = type.getName() + decodeString(31886, 6046);
            // When flag is true, the loop stops on its first pass and no entry is read.
            if (flag)
                break;
            // Type id 8 is an NBT string tag. Both keys must be present as strings, and a type
            // with only one of them is skipped and keeps its current entry.
            if (states.hasKey(nameName, 8) && states.hasKey(descName, 8)) {
                String playerName = states.getString(nameName);
                String descriptor = states.getString(descName);

                // Goes through setEntry, so an empty string in either tag clears this type instead
                // of storing a half-empty pair.
                setEntry(this, type, playerName, descriptor);
            }
        }
    }

    /**
     * Saves every complete pair into a new compound and attaches it to tag under the key that
     * readFrom looks for.
     */
    public void writeTo(NbtCompound tag) {
        NbtCompound states = new NbtCompound();
        // Read once before the loop, so its value holds for every type.
        boolean flag = Flags.isDisabled();
        for (ChatType type : ChatType.values()) {
            String playerName = names[type.getIndex()];
            String descriptor = descriptors[type.getIndex()];
            // When flag is true, the method returns during the first pass of the loop and tag is
            // left untouched.
            if (flag)
                return;
            // Only complete pairs are written. A type holding just one of the two strings is left
            // out, which matches what readFrom accepts.
            if (playerName != null && descriptor != null) {
                states.putString(type.getName() + decodeString(31884, 28409), playerName);
                states.putString(type.getName() + decodeString(31886, 6046), descriptor);
            }
        }
        if (flag) {
            states.put(decodeString(31887, 1414), states);
        } else if (!states.isEmpty()) {
            // The child compound is attached only when it holds at least one pair. A store with no
            // entries therefore leaves no key in tag, and readFrom then finds nothing to load.
            tag.put(decodeString(31887, 1414), states);
        }
    }

    /**
     * Static, and it acts on the store passed as the first argument. A usable pair is stored for
     * the type, while a null or empty name or descriptor clears that type instead. For example,
     * setEntry(store, type, "", "x") behaves like a clear.
     */
    public static void setEntry(SlotNameStore SlotNameStore, ChatType type, @Nullable String name, @Nullable String descriptor) {
        // When Flags.isDisabled() is true, the call changes nothing, neither a set nor a clear.
        if (Flags.isDisabled())
            return;

        // Both strings must be non-null and non-empty, so a stored slot never holds a half entry.
        if (name != null && !name.isEmpty() && descriptor != null && !descriptor.isEmpty()) {
            // The first write gets private arrays. Both are replaced at once, even if only one
            // were EMPTY, which keeps the two fields in step and keeps writes out of the shared
            // EMPTY instance.
            if (SlotNameStore.names == EMPTY || SlotNameStore.descriptors == EMPTY) {
                SlotNameStore.names = new String[slotCount];
                SlotNameStore.descriptors = new String[slotCount];
            }

            // Writing both arrays at the same index replaces any earlier pair for this type.
            SlotNameStore.names[type.getIndex()] = name;
            SlotNameStore.descriptors[type.getIndex()] = descriptor;
        } else {
            // Any unusable pair removes the type's existing entry, and may send the store back to
            // EMPTY.
            clearEntry(SlotNameStore, type);
        }
    }

    /**
     * Removes one type's pair. When no complete pair remains afterwards, both arrays are reset to
     * the shared EMPTY instance.
     */
    private static void clearEntry(SlotNameStore SlotNameStore, ChatType type) {
        boolean flag = Flags.isDisabled();
        // A store still on EMPTY has no entries, and returning here also keeps the null writes
        // below out of the shared array.
        if (SlotNameStore.names == EMPTY)
            return;
        // When flag is false, a store whose descriptors are EMPTY also has nothing to clear.
        if (!flag && SlotNameStore.descriptors == EMPTY)
            return;

        // Both halves are nulled together, so the slot never holds a half pair.
        SlotNameStore.names[type.getIndex()] = null;
        SlotNameStore.descriptors[type.getIndex()] = null;

        boolean hasEntry = false;
        // Looks for any other complete pair that is still stored. When flag is true, the loop
        // breaks at once, hasEntry stays false, and the store is reset to EMPTY.
        for (ChatType otherType : ChatType.values()) {
            if (flag)
                break;
            if (SlotNameStore.names[otherType.getIndex()] != null && SlotNameStore.descriptors[otherType.getIndex()] != null) {
                hasEntry = true;
                break;
            }
        }

        // At least one pair is left, so the private arrays must be kept.
        if (hasEntry)
            return;

        // Going back to EMPTY means the next setEntry allocates new arrays rather than reusing
        // these.
        SlotNameStore.names = EMPTY;
        SlotNameStore.descriptors = EMPTY;
    }

    /**
     * Copies every type from other into this store through setEntry. A type with no complete pair
     * in other is cleared here, so this store's entries are replaced rather than merged.
     */
    public void copyFrom(SlotNameStore other) {
        boolean active = Flags.isActive();
        for (ChatType type : ChatType.values()) {
            // Reads other's arrays directly, so other must not be null. If other is still on
            // EMPTY, both values are null and each type here gets cleared.
            setEntry(this, type, other.names[type.getIndex()], other.descriptors[type.getIndex()]);
            // When active is false, the loop stops after the first ChatType.
            if (!active)
                break;
        }
    }

    /**
     * Encoded source strings for decodeString, filled by the static initializer below and indexed
     * the same way as stringCache.
     */
    private static String[] encodedStrings;
    /**
     * One cached result for each encoded string, filled lazily by decodeString. Its three slots
     * match the three strings the static initializer produces.
     */
    private static java.lang.String[] stringCache = new String[3];

    /**
     * Returns the string for encodedIdx, decoding it with key the first time and serving it from
     * stringCache after that. Each call site passes the same index and key every time, so a cached
     * value always matches what a new decode would give.
     */
    private static java.lang.String decodeString(int encodedIdx, int key) {
        // XOR with 0x7c8e maps the call-site number to a small array index. For example, 31887 is
        // 0x7C8F, and 0x7C8F ^ 0x7C8E = 1. In the same way, 31884 gives 2 and 31886 gives 0, which
        // all fit the three-slot cache.
        int cacheIdx = (encodedIdx ^ 0x7c8e) & 0xffff;
        // Decoding runs only when the slot is still empty, so each string is built at most once in
        // normal use.
        if (stringCache[cacheIdx] == null) {
            java.lang.String encoded = encodedStrings[cacheIdx];
            char[] chars = encoded.toCharArray();
            int seed;
            // The low 8 bits of the first encoded char pick a seed from a fixed table with one
            // case for each value from 0 to 255. The default covers the one value that has no case
            // of its own.
            switch (chars[0] & 0xff) {
                case 0:
                    seed = 163;
                    break;
                case 1:
                    seed = 161;
                    break;
                case 2:
                    seed = 184;
                    break;
                case 3:
                    seed = 61;
                    break;
                case 4:
                    seed = 40;
                    break;
                case 5:
                    seed = 209;
                    break;
                case 6:
                    seed = 180;
                    break;
                case 7:
                    seed = 233;
                    break;
                case 8:
                    seed = 120;
                    break;
                case 9:
                    seed = 245;
                    break;
                case 10:
                    seed = 103;
                    break;
                case 11:
                    seed = 48;
                    break;
                case 12:
                    seed = 116;
                    break;
                case 13:
                    seed = 216;
                    break;
                case 14:
                    seed = 185;
                    break;
                case 15:
                    seed = 10;
                    break;
                case 16:
                    seed = 28;
                    break;
                case 17:
                    seed = 214;
                    break;
                case 18:
                    seed = 65;
                    break;
                case 19:
                    seed = 175;
                    break;
                case 20:
                    seed = 126;
                    break;
                case 21:
                    seed = 127;
                    break;
                case 22:
                    seed = 203;
                    break;
                case 23:
                    seed = 254;
                    break;
                case 24:
                    seed = 176;
                    break;
                case 25:
                    seed = 173;
                    break;
                case 26:
                    seed = 179;
                    break;
                case 27:
                    seed = 165;
                    break;
                case 28:
                    seed = 58;
                    break;
                case 29:
                    seed = 99;
                    break;
                case 30:
                    seed = 231;
                    break;
                case 31:
                    seed = 230;
                    break;
                case 32:
                    seed = 81;
                    break;
                case 33:
                    seed = 243;
                    break;
                case 34:
                    seed = 91;
                    break;
                case 35:
                    seed = 208;
                    break;
                case 36:
                    seed = 100;
                    break;
                case 37:
                    seed = 217;
                    break;
                case 38:
                    seed = 125;
                    break;
                case 39:
                    seed = 47;
                    break;
                case 40:
                    seed = 66;
                    break;
                case 41:
                    seed = 222;
                    break;
                case 42:
                    seed = 79;
                    break;
                case 43:
                    seed = 29;
                    break;
                case 44:
                    seed = 196;
                    break;
                case 45:
                    seed = 20;
                    break;
                case 46:
                    seed = 154;
                    break;
                case 47:
                    seed = 82;
                    break;
                case 48:
                    seed = 22;
                    break;
                case 49:
                    seed = 159;
                    break;
                case 50:
                    seed = 135;
                    break;
                case 51:
                    seed = 46;
                    break;
                case 52:
                    seed = 112;
                    break;
                case 53:
                    seed = 59;
                    break;
                case 54:
                    seed = 70;
                    break;
                case 55:
                    seed = 191;
                    break;
                case 56:
                    seed = 239;
                    break;
                case 57:
                    seed = 146;
                    break;
                case 58:
                    seed = 11;
                    break;
                case 59:
                    seed = 236;
                    break;
                case 60:
                    seed = 147;
                    break;
                case 61:
                    seed = 55;
                    break;
                case 62:
                    seed = 202;
                    break;
                case 63:
                    seed = 153;
                    break;
                case 64:
                    seed = 96;
                    break;
                case 65:
                    seed = 33;
                    break;
                case 66:
                    seed = 167;
                    break;
                case 67:
                    seed = 87;
                    break;
                case 68:
                    seed = 25;
                    break;
                case 69:
                    seed = 119;
                    break;
                case 70:
                    seed = 31;
                    break;
                case 71:
                    seed = 253;
                    break;
                case 72:
                    seed = 88;
                    break;
                case 73:
                    seed = 172;
                    break;
                case 74:
                    seed = 107;
                    break;
                case 75:
                    seed = 224;
                    break;
                case 76:
                    seed = 198;
                    break;
                case 77:
                    seed = 41;
                    break;
                case 78:
                    seed = 12;
                    break;
                case 79:
                    seed = 195;
                    break;
                case 80:
                    seed = 174;
                    break;
                case 81:
                    seed = 128;
                    break;
                case 82:
                    seed = 89;
                    break;
                case 83:
                    seed = 132;
                    break;
                case 84:
                    seed = 148;
                    break;
                case 85:
                    seed = 171;
                    break;
                case 86:
                    seed = 113;
                    break;
                case 87:
                    seed = 30;
                    break;
                case 88:
                    seed = 106;
                    break;
                case 89:
                    seed = 51;
                    break;
                case 90:
                    seed = 220;
                    break;
                case 91:
                    seed = 64;
                    break;
                case 92:
                    seed = 143;
                    break;
                case 93:
                    seed = 235;
                    break;
                case 94:
                    seed = 8;
                    break;
                case 95:
                    seed = 9;
                    break;
                case 96:
                    seed = 211;
                    break;
                case 97:
                    seed = 241;
                    break;
                case 98:
                    seed = 170;
                    break;
                case 99:
                    seed = 115;
                    break;
                case 100:
                    seed = 97;
                    break;
                case 101:
                    seed = 201;
                    break;
                case 102:
                    seed = 86;
                    break;
                case 103:
                    seed = 157;
                    break;
                case 104:
                    seed = 110;
                    break;
                case 105:
                    seed = 205;
                    break;
                case 106:
                    seed = 225;
                    break;
                case 107:
                    seed = 181;
                    break;
                case 108:
                    seed = 199;
                    break;
                case 109:
                    seed = 212;
                    break;
                case 110:
                    seed = 145;
                    break;
                case 111:
                    seed = 182;
                    break;
                case 112:
                    seed = 240;
                    break;
                case 113:
                    seed = 43;
                    break;
                case 114:
                    seed = 207;
                    break;
                case 115:
                    seed = 105;
                    break;
                case 116:
                    seed = 250;
                    break;
                case 117:
                    seed = 215;
                    break;
                case 118:
                    seed = 69;
                    break;
                case 119:
                    seed = 137;
                    break;
                case 120:
                    seed = 187;
                    break;
                case 121:
                    seed = 37;
                    break;
                case 122:
                    seed = 221;
                    break;
                case 123:
                    seed = 149;
                    break;
                case 124:
                    seed = 192;
                    break;
                case 125:
                    seed = 247;
                    break;
                case 126:
                    seed = 13;
                    break;
                case 127:
                    seed = 71;
                    break;
                case 128:
                    seed = 226;
                    break;
                case 129:
                    seed = 227;
                    break;
                case 130:
                    seed = 49;
                    break;
                case 131:
                    seed = 121;
                    break;
                case 132:
                    seed = 23;
                    break;
                case 133:
                    seed = 38;
                    break;
                case 134:
                    seed = 84;
                    break;
                case 135:
                    seed = 74;
                    break;
                case 136:
                    seed = 72;
                    break;
                case 137:
                    seed = 118;
                    break;
                case 138:
                    seed = 169;
                    break;
                case 139:
                    seed = 138;
                    break;
                case 140:
                    seed = 213;
                    break;
                case 141:
                    seed = 229;
                    break;
                case 142:
                    seed = 68;
                    break;
                case 143:
                    seed = 54;
                    break;
                case 144:
                    seed = 244;
                    break;
                case 145:
                    seed = 178;
                    break;
                case 146:
                    seed = 129;
                    break;
                case 147:
                    seed = 76;
                    break;
                case 148:
                    seed = 18;
                    break;
                case 149:
                    seed = 78;
                    break;
                case 150:
                    seed = 34;
                    break;
                case 151:
                    seed = 14;
                    break;
                case 152:
                    seed = 4;
                    break;
                case 153:
                    seed = 57;
                    break;
                case 154:
                    seed = 234;
                    break;
                case 155:
                    seed = 186;
                    break;
                case 156:
                    seed = 39;
                    break;
                case 157:
                    seed = 177;
                    break;
                case 158:
                    seed = 27;
                    break;
                case 159:
                    seed = 75;
                    break;
                case 160:
                    seed = 114;
                    break;
                case 161:
                    seed = 166;
                    break;
                case 162:
                    seed = 223;
                    break;
                case 163:
                    seed = 183;
                    break;
                case 164:
                    seed = 6;
                    break;
                case 165:
                    seed = 104;
                    break;
                case 166:
                    seed = 238;
                    break;
                case 167:
                    seed = 5;
                    break;
                case 168:
                    seed = 94;
                    break;
                case 169:
                    seed = 93;
                    break;
                case 170:
                    seed = 50;
                    break;
                case 171:
                    seed = 26;
                    break;
                case 172:
                    seed = 98;
                    break;
                case 173:
                    seed = 19;
                    break;
                case 174:
                    seed = 62;
                    break;
                case 175:
                    seed = 136;
                    break;
                case 176:
                    seed = 158;
                    break;
                case 177:
                    seed = 102;
                    break;
                case 178:
                    seed = 142;
                    break;
                case 179:
                    seed = 117;
                    break;
                case 180:
                    seed = 200;
                    break;
                case 181:
                    seed = 232;
                    break;
                case 182:
                    seed = 56;
                    break;
                case 183:
                    seed = 139;
                    break;
                case 184:
                    seed = 73;
                    break;
                case 185:
                    seed = 255;
                    break;
                case 186:
                    seed = 35;
                    break;
                case 187:
                    seed = 53;
                    break;
                case 188:
                    seed = 21;
                    break;
                case 189:
                    seed = 90;
                    break;
                case 190:
                    seed = 248;
                    break;
                case 191:
                    seed = 3;
                    break;
                case 192:
                    seed = 67;
                    break;
                case 193:
                    seed = 193;
                    break;
                case 194:
                    seed = 85;
                    break;
                case 195:
                    seed = 52;
                    break;
                case 196:
                    seed = 83;
                    break;
                case 197:
                    seed = 92;
                    break;
                case 198:
                    seed = 15;
                    break;
                case 199:
                    seed = 42;
                    break;
                case 200:
                    seed = 168;
                    break;
                case 201:
                    seed = 111;
                    break;
                case 202:
                    seed = 130;
                    break;
                case 203:
                    seed = 44;
                    break;
                case 204:
                    seed = 249;
                    break;
                case 205:
                    seed = 210;
                    break;
                case 206:
                    seed = 141;
                    break;
                case 207:
                    seed = 77;
                    break;
                case 208:
                    seed = 131;
                    break;
                case 209:
                    seed = 7;
                    break;
                case 210:
                    seed = 189;
                    break;
                case 211:
                    seed = 2;
                    break;
                case 212:
                    seed = 197;
                    break;
                case 213:
                    seed = 123;
                    break;
                case 214:
                    seed = 228;
                    break;
                case 215:
                    seed = 24;
                    break;
                case 216:
                    seed = 160;
                    break;
                case 217:
                    seed = 17;
                    break;
                case 218:
                    seed = 32;
                    break;
                case 219:
                    seed = 155;
                    break;
                case 220:
                    seed = 101;
                    break;
                case 221:
                    seed = 45;
                    break;
                case 222:
                    seed = 204;
                    break;
                case 223:
                    seed = 122;
                    break;
                case 224:
                    seed = 206;
                    break;
                case 225:
                    seed = 164;
                    break;
                case 226:
                    seed = 1;
                    break;
                case 227:
                    seed = 80;
                    break;
                case 228:
                    seed = 108;
                    break;
                case 229:
                    seed = 60;
                    break;
                case 230:
                    seed = 162;
                    break;
                case 231:
                    seed = 134;
                    break;
                case 232:
                    seed = 251;
                    break;
                case 233:
                    seed = 252;
                    break;
                case 234:
                    seed = 190;
                    break;
                case 235:
                    seed = 124;
                    break;
                case 236:
                    seed = 133;
                    break;
                case 237:
                    seed = 237;
                    break;
                case 238:
                    seed = 188;
                    break;
                case 239:
                    seed = 95;
                    break;
                case 240:
                    seed = 246;
                    break;
                case 241:
                    seed = 63;
                    break;
                case 242:
                    seed = 151;
                    break;
                case 243:
                    seed = 144;
                    break;
                case 244:
                    seed = 16;
                    break;
                case 245:
                    seed = 242;
                    break;
                case 246:
                    seed = 36;
                    break;
                case 247:
                    seed = 194;
                    break;
                case 248:
                    seed = 218;
                    break;
                case 249:
                    seed = 0;
                    break;
                case 250:
                    seed = 150;
                    break;
                case 251:
                    seed = 109;
                    break;
                case 252:
                    seed = 219;
                    break;
                case 253:
                    seed = 140;
                    break;
                case 254:
                    seed = 156;
                    break;
                default:
                    seed = 152;
                    break;
            }
            // The seed is taken away from each byte of key to give two starting keys, one for even
            // positions and one for odd positions.
            int klo = seed;
            int lowKey = (key & 0xff) - klo;
            // Wraps a negative difference back into 0 to 255. For example, if key is 1414, its low
            // byte is 134, and with a seed of 163 the low key becomes 134 - 163 + 256 = 227.
            if (lowKey < 0) lowKey += 256;
            // Uses the second byte of key, which is 5 for key 1414, adjusted by the same seed and
            // wrapped the same way.
            int highKey = ((key & 0xffff) >>> 8 & 0xff) - klo;
            if (highKey < 0) highKey += 256;
            // Every char is decoded, the first one included. Chars at even positions use lowKey
            // and chars at odd positions use highKey.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ lowKey);
                    // The key is rotated left by 5 within 8 bits and mixed with the char just
                    // decoded, so each later char depends on every earlier one at the same parity.
                    // The mask drops the bits that the shift pushes past 8 bits.
                    lowKey = (lowKey << 5 | lowKey >>> 3) ^ chars[i];
                    lowKey &= 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ highKey);
                    highKey = (highKey << 5 | highKey >>> 3) ^ chars[i];
                    highKey &= 0xff;
                }
            }
            // The result is interned before caching, so later calls return the same String
            // instance.
            stringCache[cacheIdx] = new java.lang.String(chars).intern();
        }
        return stringCache[cacheIdx];
    }

    static {
        // Builds encodedStrings from one packed source string made of length-prefixed segments.
        // Each segment is unmasked and stored in order.
        int idx = 0;
        java.lang.String src = "";
        int srcLength = "".length();
        // Holds at most three segments, one for each slot in stringCache.
        java.lang.String[] wrappers = new String[3];
        // Starts at -1 so the increment at the top of the loop lands on offset 0 for the first
        // segment. On later passes, that same increment steps past the char that held the next
        // length.
        int s0 = -1;
        // The length of the first segment is fixed here at 9, since a tab char has the value 9.
        // Each later length is read from the source itself.
        char n = '\t';
        while (true) {
            s0++;
            java.lang.String seg = src.substring(s0, s0 + n);
            char[] buf = seg.toCharArray();
            // each char is xored with 68 and a key cycling every 7 positions
            int p = 0;
            do {
                // The mask for each position is 68 XORed with one of seven values chosen by p % 7,
                // so the pattern repeats every seven chars.
                buf[p] ^= 68 ^ ((p % 7 == 0) ? 94 : ((p % 7 == 1) ? 37 : ((p % 7 == 2) ? 106 : ((p % 7 == 3) ? 103 : ((p % 7 == 4) ? 104 : ((p % 7 == 5) ? 108 : 98))))));
                p++;
            } while (p < buf.length);
            // Interned so that equal segments share one instance.
            java.lang.String decoded = new java.lang.String(buf).intern();
            wrappers[idx++] = decoded;
            // Moves the offset to the end of the segment. If data remains, the char there gives
            // the next segment's length. Otherwise the loop ends.
            if ((s0 += n) < srcLength) n = src.charAt(s0); else break;
        }
        // Assigned only after every segment is unmasked, so decodeString sees the complete table.
        encodedStrings = wrappers;
    }

}
