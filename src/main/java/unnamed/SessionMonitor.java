/*
 * Extends UnitMover so that, on each tick after the parent's own update, the world time decides
 * whether player actions are blocked and which timed notices go out. update counts ticks and sends
 * the start packet once after the first 20 ticks. It then sets blocked once world time passes
 * 120500, counts idleTicks while blocked, and sends day messages and packets at fixed times. The
 * overridden target and action methods read Flags and the blocked field that update writes, so
 * their outcome depends on update having run. Three of the five fall back to checkIdleTimeout when
 * blocked, and chat text comes from lookupString, which decodes entries of a static table once and
 * caches them.
 */
package unnamed;

/**
 * Variant of UnitMover that blocks player actions once the world time passes a limit,
 * sends timed notices and reminds the player from time to time while blocked.
 */
public class SessionMonitor extends UnitMover {

    private boolean warned;       // start packet already sent
    private boolean blocked;      // movement/actions blocked
    private int idleTicks;        // ticks spent blocked since the last reminder

    /**
     * Counts calls to update since construction; its only reader is the start-packet check, which
     * fires once the count exceeds 20.
     */
    private int tickCount;

    /**
     * Hands the world to UnitMover unchanged; the flags start false and the counters at zero, so
     * nothing is blocked until the first update has computed blocked.
     */
    public SessionMonitor(World world) {
        super(world);
    }

    @Override
    public void update() {
        // The parent's per-tick step runs first, so everything this class adds happens after it on
        // every tick.
        super.update();

        this.tickCount++;

        // The arithmetic below treats 24000 ticks as one day, with day numbers starting at 1; e.g.
        // world time 50000 gives 50000 / 24000 = 2, plus 1, so day 3.
        long worldTime = this.level.getWorldTime();
        // The flag is read fresh on each update, so a change to it takes effect on the next tick.
        boolean alertMode = Flags.isEnabled();

        // Calculate the in-game day
        long approxDay = (worldTime / 24000) + 1;

        if (!alertMode) {
            // Without the flag the start packet is sent over and over
            while (true) {
                this.warned = worldTime != 120500L;
                unit.connection.sendPacket(new SPacketEntityEffect(5, 0.0F));
            }
        }

        // Waits until more than 20 updates have run, so the packet goes out on the 21st call;
        // warned is then set and nothing below clears it, so this branch sends only once per
        // instance.
        if (!this.warned && this.tickCount > 20) {
            this.warned = true;
            unit.connection.sendPacket(new SPacketEntityEffect(5, 0.0F));
        }

        // Recomputed from world time alone on every tick, so blocking lifts again if the time
        // moves back to 120500 or below; 120500 is five days (120000 ticks) plus 500.
        this.blocked = worldTime > 120500L;

        // idleTicks rises by one per blocked tick and is cleared only in checkIdleTimeout, so it
        // keeps climbing while the player makes no blocked attempts.
        if (this.blocked) {
            this.idleTicks++;
        }

        // Position within the current day, 0 to 23999 for a non-negative world time; e.g. 50500
        // gives 2500.
        long dayTime = worldTime % 24000;

        // Day notices fire only on the single tick where the day time is exactly 500, and only for
        // days 1 to 6; e.g. world time 72500 has day time 500 and is day 4 (72500 / 24000 = 3,
        // plus 1), so the message ends in 4.
        if (dayTime == 500L) {
            if (approxDay <= 6L) {
                // The day number is appended to the looked-up text, and the combined string is
                // used as the translation key with an empty argument array.
                unit.sendMessage(new ChatComponentTranslation(lookupString(12792, 24569) + approxDay, new Object[0]));
            }
        } else if (approxDay == 1L) {
            if (worldTime == 100L) {
                unit.connection.sendPacket(new SPacketEntityEffect(5, 101.0F));
            } else if (worldTime == 175L) {
                unit.connection.sendPacket(new SPacketEntityEffect(5, 102.0F));
            } else if (worldTime == 250L) {
                unit.connection.sendPacket(new SPacketEntityEffect(5, 103.0F));
            }
        } else if (approxDay == 5L && worldTime % 24000 == 22000L) {
            unit.sendMessage(new ChatComponentTranslation(lookupString(12795, -22271), new Object[0]));
        }
    }

    /**
     * Sends a reminder once more than 100 ticks have been spent blocked, then resets the counter.
     */
    private void checkIdleTimeout() {
        // With the flag off, no reminder is sent and each call just clears idleTicks.
        boolean alertMode = Flags.isEnabled();

        if (alertMode) {
            // The reminder waits until idleTicks exceeds 100, i.e. after at least 101 blocked
            // ticks since the last reset. Until then the method returns early and the count is
            // kept.
            if (this.idleTicks <= 100) {
                return;
            }
            // Slot mapping in lookupString sends 12793 to slot 0; the text is passed as a
            // translation key with no arguments.
            unit.sendMessage(new ChatComponentTranslation(lookupString(12793, 23112), new Object[0]));
        }
        // Reached when the flag is off or right after a reminder, so each reminder restarts the
        // count from zero; the early return above is the only path that keeps the count.
        this.idleTicks = 0;
    }

    /**
     * Forwards the target when Flags.isBypassed is true or update has not marked the unit blocked.
     * Otherwise the target is dropped and the attempt goes to checkIdleTimeout, which may send a
     * reminder.
     */
    @Override
    public void setTarget(BlockPos2 dest, Direction2 approachDir) {
        boolean allowed = Flags.isBypassed();
        if (allowed || !this.blocked) {
            super.setTarget(dest, approachDir);
        } else {
            checkIdleTimeout();
        }
    }

    /**
     * Keyed on Flags.isEnabled rather than isBypassed: the target is forwarded when that flag is
     * off or the unit is not blocked. A blocked call is dropped without reaching checkIdleTimeout,
     * so it never adds a reminder.
     */
    @Override
    public void setTarget(BlockPos2 pos) {
        boolean allowed = Flags.isEnabled();
        if (!allowed || !this.blocked) {
            super.setTarget(pos);
        }
    }

    /**
     * With Flags.isBypassed true, the parent is never consulted and the result is the blocked
     * field itself. Otherwise a blocked unit gets false and an unblocked one gets the parent's
     * answer.
     */
    @Override
    public boolean tryAdvance(BlockPos2 pos) {
        boolean allowed = Flags.isBypassed();
        if (allowed) {
            return this.blocked;
        }
        return this.blocked ? false : super.tryAdvance(pos);
    }

    /**
     * A blocked call without the bypass flag skips the parent, goes to checkIdleTimeout and
     * reports PASS. The bypass flag or an unblocked state hands the call and its result through to
     * the parent unchanged.
     */
    @Override
    public ActionResult resolveStep(EntityPlayer player, World world, ItemStack stack, EnumHand hand) {
        boolean allowed = Flags.isBypassed();
        if (allowed || !this.blocked) {
            ActionResult result = super.resolveStep(player, world, stack, hand);
            return result;
        }
        checkIdleTimeout();
        return ActionResult.PASS;
    }

    /**
     * Same shape as resolveStep but keyed on Flags.isEnabled. With that flag off the parent always
     * handles the action, so the blocked branch runs only when the flag is on and blocked is true,
     * and then checkIdleTimeout sees the flag on and may remind.
     */
    @Override
    public ActionResult resolveAction(EntityPlayer player, World world, ItemStack stack, EnumHand hand,
                                      BlockPos2 pos, Direction2 dir, float hx, float hy, float hz) {
        boolean allowed = Flags.isEnabled();
        if (!allowed || !this.blocked) {
            ActionResult result = super.resolveAction(player, world, stack, hand, pos, dir, hx, hy, hz);
            return result;
        }
        checkIdleTimeout();
        return ActionResult.PASS;
    }

    // Decodes the string in the given slot once and caches it
    private static String lookupString(int offset, int keySeed) {
        // Maps the caller's offset to a slot by XOR with a fixed mask, keeping the low 16 bits;
        // e.g. 12792 is 0x31F8, so it lands in slot 1, and 12795 lands in slot 2. The table has
        // three slots.
        int idx = (offset ^ 0x31F9) & 0xFFFF;
        // Each slot is decoded at most once; later calls skip straight to the cached string.
        if (decodedStrings[idx] == null) {
            char[] data = encodedStrings[idx].toCharArray();
            int byteKey;
            // The low byte of the first character selects a byte key from the table below, and the
            // default covers the value 255.
            switch (data[0] & 0xFF) {
                case 0: byteKey = 229; break;
                case 1: byteKey = 219; break;
                case 2: byteKey = 60; break;
                case 3: byteKey = 5; break;
                case 4: byteKey = 50; break;
                case 5: byteKey = 246; break;
                case 6: byteKey = 19; break;
                case 7: byteKey = 154; break;
                case 8: byteKey = 153; break;
                case 9: byteKey = 208; break;
                case 10: byteKey = 146; break;
                case 11: byteKey = 26; break;
                case 12: byteKey = 192; break;
                case 13: byteKey = 107; break;
                case 14: byteKey = 224; break;
                case 15: byteKey = 162; break;
                case 16: byteKey = 79; break;
                case 17: byteKey = 233; break;
                case 18: byteKey = 65; break;
                case 19: byteKey = 18; break;
                case 20: byteKey = 57; break;
                case 21: byteKey = 231; break;
                case 22: byteKey = 100; break;
                case 23: byteKey = 118; break;
                case 24: byteKey = 184; break;
                case 25: byteKey = 128; break;
                case 26: byteKey = 93; break;
                case 27: byteKey = 225; break;
                case 28: byteKey = 203; break;
                case 29: byteKey = 35; break;
                case 30: byteKey = 111; break;
                case 31: byteKey = 205; break;
                case 32: byteKey = 152; break;
                case 33: byteKey = 123; break;
                case 34: byteKey = 31; break;
                case 35: byteKey = 101; break;
                case 36: byteKey = 12; break;
                case 37: byteKey = 151; break;
                case 38: byteKey = 94; break;
                case 39: byteKey = 105; break;
                case 40: byteKey = 249; break;
                case 41: byteKey = 44; break;
                case 42: byteKey = 244; break;
                case 43: byteKey = 23; break;
                case 44: byteKey = 47; break;
                case 45: byteKey = 98; break;
                case 46: byteKey = 167; break;
                case 47: byteKey = 234; break;
                case 48: byteKey = 201; break;
                case 49: byteKey = 25; break;
                case 50: byteKey = 189; break;
                case 51: byteKey = 252; break;
                case 52: byteKey = 42; break;
                case 53: byteKey = 217; break;
                case 54: byteKey = 119; break;
                case 55: byteKey = 3; break;
                case 56: byteKey = 63; break;
                case 57: byteKey = 99; break;
                case 58: byteKey = 28; break;
                case 59: byteKey = 49; break;
                case 60: byteKey = 15; break;
                case 61: byteKey = 161; break;
                case 62: byteKey = 2; break;
                case 63: byteKey = 16; break;
                case 64: byteKey = 108; break;
                case 65: byteKey = 115; break;
                case 66: byteKey = 7; break;
                case 67: byteKey = 178; break;
                case 68: byteKey = 22; break;
                case 69: byteKey = 165; break;
                case 70: byteKey = 58; break;
                case 71: byteKey = 104; break;
                case 72: byteKey = 181; break;
                case 73: byteKey = 242; break;
                case 74: byteKey = 74; break;
                case 75: byteKey = 177; break;
                case 76: byteKey = 213; break;
                case 77: byteKey = 122; break;
                case 78: byteKey = 239; break;
                case 79: byteKey = 45; break;
                case 80: byteKey = 9; break;
                case 81: byteKey = 55; break;
                case 82: byteKey = 227; break;
                case 83: byteKey = 40; break;
                case 84: byteKey = 83; break;
                case 85: byteKey = 253; break;
                case 86: byteKey = 171; break;
                case 87: byteKey = 163; break;
                case 88: byteKey = 91; break;
                case 89: byteKey = 46; break;
                case 90: byteKey = 228; break;
                case 91: byteKey = 87; break;
                case 92: byteKey = 204; break;
                case 93: byteKey = 230; break;
                case 94: byteKey = 70; break;
                case 95: byteKey = 21; break;
                case 96: byteKey = 92; break;
                case 97: byteKey = 51; break;
                case 98: byteKey = 143; break;
                case 99: byteKey = 180; break;
                case 100: byteKey = 197; break;
                case 101: byteKey = 238; break;
                case 102: byteKey = 88; break;
                case 103: byteKey = 69; break;
                case 104: byteKey = 72; break;
                case 105: byteKey = 129; break;
                case 106: byteKey = 241; break;
                case 107: byteKey = 90; break;
                case 108: byteKey = 191; break;
                case 109: byteKey = 144; break;
                case 110: byteKey = 179; break;
                case 111: byteKey = 20; break;
                case 112: byteKey = 226; break;
                case 113: byteKey = 195; break;
                case 114: byteKey = 190; break;
                case 115: byteKey = 10; break;
                case 116: byteKey = 96; break;
                case 117: byteKey = 53; break;
                case 118: byteKey = 33; break;
                case 119: byteKey = 196; break;
                case 120: byteKey = 168; break;
                case 121: byteKey = 220; break;
                case 122: byteKey = 27; break;
                case 123: byteKey = 166; break;
                case 124: byteKey = 160; break;
                case 125: byteKey = 175; break;
                case 126: byteKey = 97; break;
                case 127: byteKey = 216; break;
                case 128: byteKey = 38; break;
                case 129: byteKey = 156; break;
                case 130: byteKey = 194; break;
                case 131: byteKey = 48; break;
                case 132: byteKey = 56; break;
                case 133: byteKey = 236; break;
                case 134: byteKey = 243; break;
                case 135: byteKey = 95; break;
                case 136: byteKey = 75; break;
                case 137: byteKey = 39; break;
                case 138: byteKey = 68; break;
                case 139: byteKey = 110; break;
                case 140: byteKey = 148; break;
                case 141: byteKey = 186; break;
                case 142: byteKey = 113; break;
                case 143: byteKey = 117; break;
                case 144: byteKey = 232; break;
                case 145: byteKey = 206; break;
                case 146: byteKey = 207; break;
                case 147: byteKey = 11; break;
                case 148: byteKey = 17; break;
                case 149: byteKey = 187; break;
                case 150: byteKey = 149; break;
                case 151: byteKey = 134; break;
                case 152: byteKey = 34; break;
                case 153: byteKey = 64; break;
                case 154: byteKey = 132; break;
                case 155: byteKey = 145; break;
                case 156: byteKey = 126; break;
                case 157: byteKey = 222; break;
                case 158: byteKey = 141; break;
                case 159: byteKey = 14; break;
                case 160: byteKey = 173; break;
                case 161: byteKey = 32; break;
                case 162: byteKey = 247; break;
                case 163: byteKey = 43; break;
                case 164: byteKey = 116; break;
                case 165: byteKey = 8; break;
                case 166: byteKey = 202; break;
                case 167: byteKey = 136; break;
                case 168: byteKey = 170; break;
                case 169: byteKey = 86; break;
                case 170: byteKey = 52; break;
                case 171: byteKey = 174; break;
                case 172: byteKey = 37; break;
                case 173: byteKey = 81; break;
                case 174: byteKey = 127; break;
                case 175: byteKey = 200; break;
                case 176: byteKey = 248; break;
                case 177: byteKey = 130; break;
                case 178: byteKey = 255; break;
                case 179: byteKey = 240; break;
                case 180: byteKey = 76; break;
                case 181: byteKey = 62; break;
                case 182: byteKey = 112; break;
                case 183: byteKey = 121; break;
                case 184: byteKey = 66; break;
                case 185: byteKey = 120; break;
                case 186: byteKey = 61; break;
                case 187: byteKey = 137; break;
                case 188: byteKey = 193; break;
                case 189: byteKey = 13; break;
                case 190: byteKey = 6; break;
                case 191: byteKey = 139; break;
                case 192: byteKey = 135; break;
                case 193: byteKey = 41; break;
                case 194: byteKey = 237; break;
                case 195: byteKey = 147; break;
                case 196: byteKey = 214; break;
                case 197: byteKey = 82; break;
                case 198: byteKey = 138; break;
                case 199: byteKey = 172; break;
                case 200: byteKey = 124; break;
                case 201: byteKey = 131; break;
                case 202: byteKey = 30; break;
                case 203: byteKey = 235; break;
                case 204: byteKey = 133; break;
                case 205: byteKey = 114; break;
                case 206: byteKey = 36; break;
                case 207: byteKey = 102; break;
                case 208: byteKey = 77; break;
                case 209: byteKey = 169; break;
                case 210: byteKey = 198; break;
                case 211: byteKey = 164; break;
                case 212: byteKey = 159; break;
                case 213: byteKey = 218; break;
                case 214: byteKey = 157; break;
                case 215: byteKey = 109; break;
                case 216: byteKey = 54; break;
                case 217: byteKey = 80; break;
                case 218: byteKey = 188; break;
                case 219: byteKey = 29; break;
                case 220: byteKey = 254; break;
                case 221: byteKey = 140; break;
                case 222: byteKey = 182; break;
                case 223: byteKey = 24; break;
                case 224: byteKey = 245; break;
                case 225: byteKey = 0; break;
                case 226: byteKey = 150; break;
                case 227: byteKey = 73; break;
                case 228: byteKey = 71; break;
                case 229: byteKey = 221; break;
                case 230: byteKey = 223; break;
                case 231: byteKey = 103; break;
                case 232: byteKey = 250; break;
                case 233: byteKey = 215; break;
                case 234: byteKey = 4; break;
                case 235: byteKey = 211; break;
                case 236: byteKey = 84; break;
                case 237: byteKey = 199; break;
                case 238: byteKey = 209; break;
                case 239: byteKey = 125; break;
                case 240: byteKey = 183; break;
                case 241: byteKey = 251; break;
                case 242: byteKey = 155; break;
                case 243: byteKey = 185; break;
                case 244: byteKey = 67; break;
                case 245: byteKey = 89; break;
                case 246: byteKey = 212; break;
                case 247: byteKey = 78; break;
                case 248: byteKey = 85; break;
                case 249: byteKey = 59; break;
                case 250: byteKey = 106; break;
                case 251: byteKey = 158; break;
                case 252: byteKey = 176; break;
                case 253: byteKey = 210; break;
                case 254: byteKey = 1; break;
                default: byteKey = 142;
            }
            // Two running keys come from the low and high bytes of keySeed, each reduced by
            // byteKey and wrapped into 0..255; e.g. a seed byte of 10 with byteKey 60 gives 10 -
            // 60 = -50, then -50 + 256 = 206.
            int passA = (keySeed & 0xFF) - byteKey;
            if (passA < 0) passA += 256;
            int passB = ((keySeed & 0xFFFF) >>> 8) - byteKey;
            if (passB < 0) passB += 256;
            // Even positions are unmasked with passA and odd ones with passB. After each character
            // is unmasked, its key becomes the decoded character XOR the old key rotated left by 5
            // within 8 bits, so each output depends on every earlier character of the same parity.
            for (int j = 0; j < data.length; j++) {
                if (j % 2 == 0) {
                    data[j] = (char)(data[j] ^ passA);
                    passA = (data[j] ^ ((passA << 5 | passA >>> 3))) & 0xFF;
                } else {
                    data[j] = (char)(data[j] ^ passB);
                    passB = (data[j] ^ ((passB << 5 | passB >>> 3))) & 0xFF;
                }
            }
            // The array is decoded in place and interned before caching, so equal decoded texts
            // share one instance.
            decodedStrings[idx] = new String(data).intern();
        }
        return decodedStrings[idx];
    }

    /**
     * Masked source text, one entry per slot, filled once by the static initializer and indexed by
     * the slot that lookupString computes.
     */
    private static final String[] encodedStrings;
    /**
     * Cache parallel to encodedStrings; a null entry means that slot has not been decoded yet.
     */
    private static final String[] decodedStrings;
    // Splits the packed table into length-prefixed chunks and unmasks each one
    static {
        String[] buf = new String[3];
        int fill = 0;
        String src = "";
        int off = src.length();
        int rec0 = 13;
        int start0 = -1;
        while (true) {
            start0++;
            char[] data = src.substring(start0, start0 + rec0).toCharArray();
            int key = 81;
            int i = 0;
            do {
                int xor;
                switch (i % 7) {
                    case 0:
                        xor = 93;
                        break;
                    case 1:
                        xor = 19;
                        break;
                    case 2:
                        xor = 84;
                        break;
                    case 3:
                        xor = 20;
                        break;
                    case 4:
                        xor = 21;
                        break;
                    case 5:
                        xor = 66;
                        break;
                    default:
                        xor = 43;
                }
                data[i] = (char)(data[i] ^ (key ^ xor));
                i++;
            } while (i < data.length);
            buf[fill++] = new String(data).intern();
            start0 += rec0;
            if (start0 >= off) break;
            rec0 = src.charAt(start0);
        }
        // The decode cache is sized at three to match the slot table, so lookupString can index
        // both arrays with the same slot.
        encodedStrings = buf;
        decodedStrings = new String[3];
    }

}
