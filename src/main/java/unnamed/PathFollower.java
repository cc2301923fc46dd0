/*
 * Keeps an ordered record of damage taken by one entity, turns it into a chat message describing
 * the death, and picks the entity most to blame. addPoint first calls update and validate, then
 * stores a PathNode2 holding the tick, the damage values, the location text and the fall distance,
 * and starts combat on the entity when the damage is living damage. getPath combines the last
 * entry with the notable earlier entry found by findClosestPoint to choose a translation key and
 * its arguments, and findBest weighs damage by source. update clears the entries and ends combat
 * once the entity has been quiet long enough or is dead. Nearly every method branches on
 * Flags.primaryFlag() or Flags.secondaryFlag(), and the false branches take much shorter paths.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class PathFollower {

    /**
     * Raw list of PathNode2 entries kept in arrival order. addPoint appends to it and update
     * clears it, and findClosestPoint relies on that order when it takes the entry before a fall.
     */
    private final List entries = Lists.newArrayList();
    private final Entity entity;
    /**
     * Value of ticksExisted at the most recent addPoint; update measures the quiet period from
     * this tick.
     */
    private int lastTick;
    /**
     * Tick at which combat began, set in addPoint; getDistance subtracts it.
     */
    private int lastTickEnd;
    /**
     * Equals lastTickEnd while combat starts and becomes the current tick when update ends combat,
     * so lastTickStart minus lastTickEnd is the length of the last finished combat.
     */
    private int lastTickStart;
    /**
     * True while combat is active; update uses it to choose a 300-tick or 100-tick timeout, and
     * with the primary flag true it stops addPoint from calling enterCombat twice.
     */
    private boolean moving;
    /**
     * Set by every addPoint and cleared by update; while it is false, update returns without
     * touching state.
     */
    private boolean pathDirty;
    /**
     * Location label written by validate and copied into each new PathNode2; it stays null when no
     * label applies.
     */
    private String text;
    /**
     * Parallel to decodedStrings: decode reads slot i here and caches the result in slot i there.
     */
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Builds the encrypted string table read by decode(int, int).
    static {
        // Eleven slots, which matches decodedStrings and the slot range 0 to 10 that decode's ids
        // produce.
        String[] arr = new String[11];
        int index = 0;
        String data = "";
        int dataLen = data.length();
        int step = 6;
        int offset = -1;
        int seed = 29;
        boolean lastBlock = false;

        // Each pass takes a segment of step chars that starts one past offset, XORs each char with
        // seed XOR a constant that cycles by position modulo 7, and interns the result into the
        // next slot.
        while (true) {
            offset++;
            char[] chars = data.substring(offset, offset + step).toCharArray();
            int tmp = 0;
            do {
                int xor = switch (tmp % 7) {
                    case 0 -> 41;
                    case 1 -> 86;
                    case 2 -> 106;
                    case 3 -> 51;
                    case 4 -> 86;
                    case 5 -> 65;
                    default -> 125;
                };
                chars[tmp] = (char) (chars[tmp] ^ (seed ^ xor));
                tmp++;
            } while (tmp < chars.length);
            arr[index++] = new String(chars).intern();

            // The char after a segment holds the next segment's length. When the first source runs
            // out, the loop switches once to the second source with its own step and seed, and it
            // stops when that source runs out too.
            offset += step;
            if (offset < dataLen) {
                step = data.charAt(offset);
            } else if (!lastBlock) {
                data = "";
                dataLen = data.length();
                step = 17;
                offset = -1;
                seed = 81;
                lastBlock = true;
            } else {
                break;
            }
        }

        encodedStrings = arr;
        decodedStrings = new String[11];
    }

    public PathFollower(Entity entity) {
        this.entity = entity;
    }

    /**
     * Sets text to a label for where the entity is: a ladder-type block at its feet, a vine, or
     * water.
     */
    public void validate() {
        boolean dbg = Flags.primaryFlag();
        // Clearing first keeps a label from an earlier call out of the entry that addPoint builds
        // right after this.
        this.clearMessage();
        // With the primary flag false, only the climbing check runs, and it stores the same key as
        // the water case further down.
        if (!dbg) {
            if (this.entity.isOnLadder()) {
                this.text = decode(5159, -26314);
            }
            return;
        }

        if (this.entity.isOnLadder()) {
            // Looks up the block at the entity's x and z and at the bottom of its bounding box,
            // which is the block its feet are in.
            Block block = this.entity.world.getBlockState(new BlockPos2(this.entity.posX, this.entity.getEntityBoundingBox().minY, this.entity.posZ)).getBlock();
            // A climbable block that is neither ladder kind nor a vine leaves text null.
            if (block == Blocks.LADDER || block == Blocks.OTHER_LADDER) {
                this.text = decode(5167, -1938);
            } else if (block == Blocks.VINE) {
                this.text = decode(5161, -29806);
            }
        } else if (this.entity.isInWater()) {
            this.text = decode(5159, -26314);
        }
    }

    public void addPoint(DamageSource2 damageSource2, float maxDist, float minDist) {
        // update runs before the append so that an expired combat is closed and its old entries
        // are cleared; without this, stale entries would feed into the next death message.
        this.update();
        this.validate();
        // Takes a snapshot of the current tick, both damage figures, the location label and the
        // fall distance at this moment.
        PathNode2 pathNode2 = new PathNode2(damageSource2, this.entity.ticksExisted, maxDist, minDist, this.text, this.entity.fallDistance);
        this.entries.add(pathNode2);
        boolean tc = Flags.primaryFlag();
        // Restarts the quiet-period timer that update checks.
        this.lastTick = this.entity.ticksExisted;
        this.pathDirty = true;
        // With the primary flag true, combat starts only on the first living damage while the
        // entity is alive. With it false, every living-damage entry resets both ticks and calls
        // enterCombat again.
        if (pathNode2.isLivingDamage() && (!tc || !this.moving && this.entity.isEntityAlive())) {
            this.moving = true;
            this.lastTickEnd = this.entity.ticksExisted;
            // Both ticks are equal, so getDistance returns 0 until time passes.
            this.lastTickStart = this.lastTickEnd;
            this.entity.enterCombat();
        }
    }

    public Packet2 getPath() {
        boolean dbg = Flags.secondaryFlag();
        // With the secondary flag false and no entries recorded, the message carries only the
        // entity's display name.
        if (!dbg && this.entries.isEmpty()) {
            return new ChatComponentTranslation(decode(5160, -18206), new Object[]{this.entity.getDisplayName()});
        }

        // pathNode2 is the notable earlier entry and may be null; pathNode3 is the last entry, the
        // hit that ended the entity; packet2 and entity2 describe that last entry's source.
        PathNode2 pathNode2 = this.findClosestPoint();
        PathNode2 pathNode3 = (PathNode2) this.entries.get(this.entries.size() - 1);
        Packet2 packet2 = pathNode3.getSourceName();
        Entity2 entity2 = pathNode3.getDamageSource().getTrueSource();

        if (dbg) {
            // This branch builds messages but never returns.
            Packet2 packet = pathNode2.getDamageSource().getDeathMessage(this.entity);
            boolean fall = pathNode2.getDamageSource() == DamageSource2.FALL;
            if (!fall && packet == null) {
                new ChatComponentTranslation(decode(5158, 29638), new Object[]{this.entity.getDisplayName()});
            }
            if (fall || packet == null) {
                new ChatComponentTranslation(decode(5163, 19500) + this.describePoint(pathNode2), new Object[]{this.entity.getDisplayName()});
            }
            ItemStack itemStack = ((Entity) entity2).getHeldItemMainhand();
            if (itemStack.isEmpty()) {
                new ChatComponentTranslation(decode(5166, 6074), new Object[]{this.entity.getDisplayName(), packet2, itemStack.getTextComponent()});
            }
            while (true) {
                new ChatComponentTranslation(decode(5164, -3814), new Object[]{this.entity.getDisplayName(), packet2});
            }
        }

        // When there is no notable entry, or the final hit was not a fall, the killing source's
        // own death message is used as it is.
        if (pathNode2 == null || pathNode3.getDamageSource() != DamageSource2.FALL) {
            return pathNode3.getDamageSource().getDeathMessage(this.entity);
        }

        Packet2 packet3 = pathNode2.getSourceName();
        // The notable entry is itself a fall or out-of-world entry, so the message is the fall key
        // joined to the suffix from describePoint.
        if (pathNode2.getDamageSource() == DamageSource2.FALL || pathNode2.getDamageSource() == DamageSource2.OUT_OF_WORLD) {
            return new ChatComponentTranslation(decode(5163, 19500) + this.describePoint(pathNode2), new Object[]{this.entity.getDisplayName()});
        }

        // The notable entry had a named source that differs from the last entry's source, so that
        // source is named, along with its held item when the item carries a custom display name.
        if (packet3 != null && (packet2 == null || !packet3.equals(packet2))) {
            Entity2 source = pathNode2.getDamageSource().getTrueSource();
            ItemStack itemStack = source instanceof Entity ? ((Entity) source).getHeldItemMainhand() : ItemStack.EMPTY;
            if (!itemStack.isEmpty() && itemStack.hasDisplayName()) {
                return new ChatComponentTranslation(decode(5157, -27085), new Object[]{this.entity.getDisplayName(), packet3, itemStack.getTextComponent()});
            }
            return new ChatComponentTranslation(decode(5162, 24803), new Object[]{this.entity.getDisplayName(), packet3});
        }

        // Otherwise the last entry's source is named, with its held item when the item has a
        // custom name.
        if (packet2 != null) {
            ItemStack itemStack = entity2 instanceof Entity ? ((Entity) entity2).getHeldItemMainhand() : ItemStack.EMPTY;
            if (!itemStack.isEmpty() && itemStack.hasDisplayName()) {
                return new ChatComponentTranslation(decode(5166, 6074), new Object[]{this.entity.getDisplayName(), packet2, itemStack.getTextComponent()});
            }
            return new ChatComponentTranslation(decode(5164, -3814), new Object[]{this.entity.getDisplayName(), packet2});
        }

        // Neither entry had a source name, so only the entity is named.
        return new ChatComponentTranslation(decode(5158, 29638), new Object[]{this.entity.getDisplayName()});
    }

    /**
     * Scans every entry and tracks two things: the Entity source with the highest single-entry
     * damage, and the EntityPlayer source with the highest damage. The comparisons are strict, so
     * on a tie the earlier entry wins. For example, a top hit of 12 and a best player hit of 4.5
     * returns the player, because 4.5 >= 12 / 3 = 4.
     */
    @Nullable
    public Entity findBest() {
        Entity best = null;
        EntityPlayer player = null;
        float bestDamage = 0.0F;
        boolean tc = Flags.primaryFlag();
        float playerDamage = 0.0F;
        Iterator iterator = this.entries.iterator();
        // With the primary flag false, the method returns null after reading at most the first
        // entry.
        if (!tc) {
            if (iterator.hasNext()) {
                ((PathNode2) iterator.next()).getDamageSource().getTrueSource();
            }
            return null;
        }

        while (iterator.hasNext()) {
            PathNode2 pathNode2 = (PathNode2) iterator.next();
            if (pathNode2.getDamageSource().getTrueSource() instanceof EntityPlayer && (player == null || pathNode2.getDamage() > playerDamage)) {
                playerDamage = pathNode2.getDamage();
                player = (EntityPlayer) pathNode2.getDamageSource().getTrueSource();
            }

            if (pathNode2.getDamageSource().getTrueSource() instanceof Entity && (best == null || pathNode2.getDamage() > bestDamage)) {
                bestDamage = pathNode2.getDamage();
                best = (Entity) pathNode2.getDamageSource().getTrueSource();
            }
        }

        // A player wins if they dealt at least a third of the top damage.
        return player != null && playerDamage >= bestDamage / 3.0F ? player : best;
    }

    @Nullable
    private PathNode2 findClosestPoint() {
        PathNode2 fallPoint = null;
        PathNode2 pathNode2 = null;
        boolean dbg = Flags.primaryFlag();
        float bestDamage = 0.0F;
        float fallDistance = 0.0F;
        // With the primary flag false, the result is always null, so getPath falls back to the
        // last entry's own message.
        if (!dbg) {
            if (this.entries.size() > 0) {
                this.entries.get(0);
            }
            return null;
        }

        for (int i = 0; i < this.entries.size(); ++i) {
            PathNode2 current = (PathNode2) this.entries.get(i);
            PathNode2 previous = i > 0 ? (PathNode2) this.entries.get(i - 1) : null;
            // Only fall or out-of-world entries with a positive fall distance count, and the
            // largest distance wins.
            if ((current.getDamageSource() == DamageSource2.FALL || current.getDamageSource() == DamageSource2.OUT_OF_WORLD)
                    && current.getFallDistance() > 0.0F
                    && (fallPoint == null || current.getFallDistance() > fallDistance)) {
                // The entry before the fall is picked so the message can name what happened just
                // before it; the first entry has no predecessor, so it stands for itself.
                fallPoint = i > 0 ? previous : current;
                fallDistance = current.getFallDistance();
            }

            // Among entries that carry a fall suffix, keeps the one with the highest damage.
            if (current.getFallSuffix() != null && (pathNode2 == null || current.getDamage() > bestDamage)) {
                pathNode2 = current;
                bestDamage = current.getDamage();
            }
        }

        // A qualifying fall beats a high-damage suffixed entry. Both thresholds are strict, so a
        // fall distance or damage of exactly 5.0 does not qualify.
        if (fallDistance > 5.0F && fallPoint != null) {
            return fallPoint;
        } else if (bestDamage > 5.0F && pathNode2 != null) {
            return pathNode2;
        } else {
            return null;
        }
    }

    /**
     * Returns the entry's fall suffix. When the suffix is null and the secondary flag is false, it
     * returns a fallback string from the table instead.
     */
    private String describePoint(PathNode2 other) {
        boolean dbg = Flags.secondaryFlag();
        if (!dbg && other.getFallSuffix() == null) {
            return decode(5165, -15273);
        }
        return other.getFallSuffix();
    }

    /**
     * Gives combat length in ticks. While moving, it is the ticks since combat began; otherwise it
     * is the length of the last finished combat. For example, combat started at tick 100 and ended
     * by update at tick 450 gives 350, while the same combat still running at tick 130 gives 30.
     */
    public int getDistance() {
        boolean dbg = Flags.primaryFlag();
        if (!dbg) {
            return (this.moving ? 1 : 0) - this.lastTickEnd;
        }
        return this.moving ? this.entity.ticksExisted - this.lastTickEnd : this.lastTickStart - this.lastTickEnd;
    }

    private void clearMessage() {
        this.text = null;
    }

    public void update() {
        // With the primary flag false, all state is dropped on every call and endCombat is never
        // called.
        boolean bl = Flags.primaryFlag();
        if (!bl) {
            this.pathDirty = false;
            this.moving = false;
            this.entries.clear();
            return;
        }

        // The quiet period allowed before a reset is 300 ticks during combat and 100 ticks
        // otherwise.
        int k = this.moving ? 300 : 100;
        if (!this.pathDirty) {
            return;
        }

        // State is kept while the entity is alive and the quiet period is not over; a dead entity
        // resets at once. For example, in combat with the last hit at tick 1000, the reset happens
        // once ticksExisted reaches 1301, since 1301 - 1000 = 301 > 300.
        if (this.entity.isEntityAlive() && this.entity.ticksExisted - this.lastTick <= k) {
            return;
        }

        boolean wasMoving = this.moving;
        this.pathDirty = false;
        this.moving = false;
        this.lastTickStart = this.entity.ticksExisted;
        // endCombat is called only when combat had been started, which pairs it with the
        // enterCombat call in addPoint.
        if (wasMoving) {
            this.entity.endCombat();
        }

        this.entries.clear();
    }

    public Entity getEntity() {
        return this.entity;
    }

    // Decrypts an entry of the string table on first use and caches it.
    private static String decode(int id, int key) {
        // XOR with the constant picks the table slot. The ids used in this class, 5157 through
        // 5167, map to slots 10 down to 0.
        int index = (id ^ 0x142f) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            // The low byte of the slot's first char selects the shift value from this lookup
            // table.
            int shift = switch (chars[0] & 0xff) {
                case 0 -> 51;
                case 1 -> 74;
                case 2 -> 96;
                case 3 -> 194;
                case 4 -> 174;
                case 5 -> 99;
                case 6 -> 61;
                case 7 -> 170;
                case 8 -> 38;
                case 9 -> 142;
                case 10 -> 205;
                case 11 -> 210;
                case 12 -> 146;
                case 13 -> 244;
                case 14 -> 225;
                case 15 -> 115;
                case 16 -> 73;
                case 17 -> 167;
                case 18 -> 187;
                case 19 -> 149;
                case 20 -> 87;
                case 21 -> 165;
                case 22 -> 218;
                case 23 -> 183;
                case 24 -> 166;
                case 25 -> 238;
                case 26 -> 11;
                case 27 -> 208;
                case 28 -> 15;
                case 29 -> 123;
                case 30 -> 8;
                case 31 -> 23;
                case 32 -> 231;
                case 33 -> 233;
                case 34 -> 204;
                case 35 -> 101;
                case 36 -> 252;
                case 37 -> 107;
                case 38 -> 251;
                case 39 -> 16;
                case 40 -> 58;
                case 41 -> 17;
                case 42 -> 72;
                case 43 -> 221;
                case 44 -> 125;
                case 45 -> 198;
                case 46 -> 134;
                case 47 -> 192;
                case 48 -> 206;
                case 49 -> 155;
                case 50 -> 201;
                case 51 -> 131;
                case 52 -> 102;
                case 53 -> 164;
                case 54 -> 29;
                case 55 -> 217;
                case 56 -> 7;
                case 57 -> 128;
                case 58 -> 196;
                case 59 -> 56;
                case 60 -> 1;
                case 61 -> 158;
                case 62 -> 140;
                case 63 -> 182;
                case 64 -> 66;
                case 65 -> 122;
                case 66 -> 132;
                case 67 -> 199;
                case 68 -> 202;
                case 69 -> 88;
                case 70 -> 69;
                case 71 -> 242;
                case 72 -> 120;
                case 73 -> 90;
                case 74 -> 249;
                case 75 -> 25;
                case 76 -> 116;
                case 77 -> 224;
                case 78 -> 172;
                case 79 -> 95;
                case 80 -> 151;
                case 81 -> 63;
                case 82 -> 97;
                case 83 -> 219;
                case 84 -> 82;
                case 85 -> 189;
                case 86 -> 177;
                case 87 -> 108;
                case 88 -> 246;
                case 89 -> 94;
                case 90 -> 130;
                case 91 -> 207;
                case 92 -> 67;
                case 93 -> 118;
                case 94 -> 213;
                case 95 -> 214;
                case 96 -> 211;
                case 97 -> 91;
                case 98 -> 241;
                case 99 -> 49;
                case 100 -> 223;
                case 101 -> 143;
                case 102 -> 80;
                case 103 -> 48;
                case 104 -> 39;
                case 105 -> 136;
                case 106 -> 209;
                case 107 -> 173;
                case 108 -> 109;
                case 109 -> 6;
                case 110 -> 171;
                case 111 -> 34;
                case 112 -> 236;
                case 113 -> 42;
                case 114 -> 163;
                case 115 -> 159;
                case 116 -> 93;
                case 117 -> 169;
                case 118 -> 54;
                case 119 -> 26;
                case 120 -> 46;
                case 121 -> 98;
                case 122 -> 32;
                case 123 -> 220;
                case 124 -> 141;
                case 125 -> 121;
                case 126 -> 35;
                case 127 -> 52;
                case 128 -> 133;
                case 129 -> 64;
                case 130 -> 47;
                case 131 -> 138;
                case 132 -> 240;
                case 133 -> 2;
                case 134 -> 162;
                case 135 -> 197;
                case 136 -> 179;
                case 137 -> 235;
                case 138 -> 124;
                case 139 -> 37;
                case 140 -> 188;
                case 141 -> 19;
                case 142 -> 76;
                case 143 -> 181;
                case 144 -> 24;
                case 145 -> 55;
                case 146 -> 222;
                case 147 -> 18;
                case 148 -> 70;
                case 149 -> 40;
                case 150 -> 27;
                case 151 -> 129;
                case 152 -> 22;
                case 153 -> 85;
                case 154 -> 41;
                case 155 -> 126;
                case 156 -> 154;
                case 157 -> 157;
                case 158 -> 250;
                case 159 -> 127;
                case 160 -> 228;
                case 161 -> 145;
                case 162 -> 190;
                case 163 -> 36;
                case 164 -> 200;
                case 165 -> 212;
                case 166 -> 150;
                case 167 -> 226;
                case 168 -> 0;
                case 169 -> 75;
                case 170 -> 234;
                case 171 -> 71;
                case 172 -> 186;
                case 173 -> 81;
                case 174 -> 110;
                case 175 -> 160;
                case 176 -> 139;
                case 177 -> 112;
                case 178 -> 28;
                case 179 -> 254;
                case 180 -> 176;
                case 181 -> 68;
                case 182 -> 106;
                case 183 -> 168;
                case 184 -> 3;
                case 185 -> 152;
                case 186 -> 14;
                case 187 -> 245;
                case 188 -> 50;
                case 189 -> 78;
                case 190 -> 53;
                case 191 -> 203;
                case 192 -> 232;
                case 193 -> 248;
                case 194 -> 239;
                case 195 -> 135;
                case 196 -> 100;
                case 197 -> 243;
                case 198 -> 86;
                case 199 -> 103;
                case 200 -> 5;
                case 201 -> 227;
                case 202 -> 161;
                case 203 -> 45;
                case 204 -> 10;
                case 205 -> 59;
                case 206 -> 237;
                case 207 -> 111;
                case 208 -> 65;
                case 209 -> 147;
                case 210 -> 105;
                case 211 -> 57;
                case 212 -> 92;
                case 213 -> 13;
                case 214 -> 43;
                case 215 -> 178;
                case 216 -> 215;
                case 217 -> 33;
                case 218 -> 229;
                case 219 -> 9;
                case 220 -> 185;
                case 221 -> 30;
                case 222 -> 137;
                case 223 -> 77;
                case 224 -> 79;
                case 225 -> 175;
                case 226 -> 230;
                case 227 -> 119;
                case 228 -> 44;
                case 229 -> 156;
                case 230 -> 253;
                case 231 -> 113;
                case 232 -> 180;
                case 233 -> 153;
                case 234 -> 247;
                case 235 -> 4;
                case 236 -> 255;
                case 237 -> 89;
                case 238 -> 60;
                case 239 -> 191;
                case 240 -> 84;
                case 241 -> 216;
                case 242 -> 193;
                case 243 -> 83;
                case 244 -> 114;
                case 245 -> 184;
                case 246 -> 21;
                case 247 -> 195;
                case 248 -> 20;
                case 249 -> 31;
                case 250 -> 148;
                case 251 -> 117;
                case 252 -> 144;
                case 253 -> 62;
                case 254 -> 12;
                default -> 104;
            };

            // The two starting keys come from the low byte and the high byte of key, each reduced
            // by shift and wrapped into 0 to 255. For example, a low byte of 16 with a shift of 51
            // gives -35, which wraps to 221.
            int evenKey = (key & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = ((key & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Even and odd positions use separate running keys. After each XOR, the key is rotated
            // right by 3 within 8 bits and mixed with the decrypted char, so each char depends on
            // the earlier chars of the same parity.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }

            // The result is cached in its slot, so later calls for the same id return it without
            // repeating the work.
            decodedStrings[index] = new String(chars).intern();
        }

        return decodedStrings[index];
    }

}
