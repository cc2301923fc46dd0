/*
 * Puts a built item stack into one named slot of either an entity or a container block at a given
 * position. The static initializer first unpacks a masked string table, then fills a map from slot
 * names to slot numbers using text read back through decryptString. Every keyword, usage text and
 * message in the class comes from that same helper. execute checks the mode keyword, then parses
 * slot, item, count, damage and optional tag JSON in argument order, writes the stack and records
 * the count in the sender's command stats. getTabCompletions follows the same argument positions
 * for each mode.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

/**
 * Requires permission level 2 and keeps all lookup data in static fields, so the table, cache and
 * slot map are built once when the class loads.
 */
public class ReplaceItemCommand extends CommandBase {
    /**
     * Raw map whose values are boxed Integers; parseSlot casts them back to int.
     */
    private static final Map SLOTS_BY_NAME;
    /**
     * Holds 28 masked strings filled by the static initializer and read only through
     * decryptString.
     */
    private static final String[] STRING_TABLE;
    /**
     * Lazily filled decoded strings, one per table index; a null entry means that index has not
     * been decoded yet.
     */
    private static final String[] STRING_CACHE;

    static {
        // Unpacks the string table: each entry is a length-prefixed chunk XOR-ed with a per-part seed
        String[] table = new String[28];
        // Next free table slot; both parts together must produce at most 28 chunks to fit the
        // array.
        int count = 0;
        String data = "";
        int dataLength = data.length();
        // Only the first chunk's length is set here; each later length is read from the character
        // just after the previous chunk.
        int chunkLength = 15;
        // Starts at -1 because the loop increments offset before slicing, so the first chunk
        // begins at 0.
        int offset = -1;
        // Combined with each position mask below; the second part switches to 37.
        int seed = 31;
        boolean lastPart = false;
        while (true) {
            offset++;
            char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
            int position = 0;
            do {
                int mask;
                // The mask repeats every seven characters, so position 7 reuses the mask of
                // position 0.
                switch (position % 7) {
                    case 0:
                        mask = 117;
                        break;
                    case 1:
                        mask = 89;
                        break;
                    case 2:
                        mask = 99;
                        break;
                    case 3:
                        mask = 36;
                        break;
                    case 4:
                        mask = 119;
                        break;
                    case 5:
                        mask = 11;
                        break;
                    default:
                        mask = 7;
                        break;
                }
                // XOR with seed ^ mask is its own inverse, so the same step masks and unmasks a
                // chunk.
                chars[position] = (char) (chars[position] ^ (seed ^ mask));
                position++;
            } while (position < chars.length);
            table[count++] = new String(chars).intern();
            // Example: a first chunk of 15 covers 0..14, offset becomes 15 and, if data continues,
            // character 15 gives the next length; the next pass increments offset to 16, where
            // that chunk starts.
            if ((offset += chunkLength) < dataLength) {
                chunkLength = data.charAt(offset);
                continue;
            }
            // Stops after the second part; otherwise the loop resets once to read it.
            if (lastPart) {
                break;
            }
            // Second part restarts with its own data, first length 14 and seed 37, and marks
            // itself last.
            data = "";
            dataLength = data.length();
            chunkLength = 14;
            offset = -1;
            seed = 37;
            lastPart = true;
        }
        // Both arrays must be assigned before the slot loops below, because each decryptString
        // call reads STRING_TABLE and STRING_CACHE.
        STRING_TABLE = table;
        STRING_CACHE = new String[28];
        SLOTS_BY_NAME = Maps.newHashMap();
        // Each loop appends the number to a decoded prefix; for example the third loop maps its
        // prefix plus 4 to 9 + 4 = 13.
        for (int i = 0; i < 54; i++) {
            SLOTS_BY_NAME.put(decryptString(-3764, -21362) + i, i);
        }
        for (int i = 0; i < 9; i++) {
            SLOTS_BY_NAME.put(decryptString(-3768, -19257) + i, i);
        }
        for (int i = 0; i < 27; i++) {
            SLOTS_BY_NAME.put(decryptString(-3767, 22002) + i, 9 + i);
        }
        // The offsets 200, 300 and 500 give ranges 200..226, 300..307 and 500..514, apart from
        // 0..53 above; if two keys ever coincide, the later put replaces the earlier value.
        for (int i = 0; i < 27; i++) {
            SLOTS_BY_NAME.put(decryptString(-3756, 28449) + i, 200 + i);
        }
        for (int i = 0; i < 8; i++) {
            SLOTS_BY_NAME.put(decryptString(-3749, 7184) + i, 300 + i);
        }
        for (int i = 0; i < 15; i++) {
            SLOTS_BY_NAME.put(decryptString(-3762, -27152) + i, 500 + i);
        }
        // Two different names both map to 98.
        SLOTS_BY_NAME.put(decryptString(-3765, -18572), 98);
        SLOTS_BY_NAME.put(decryptString(-3776, -32657), 98);
        SLOTS_BY_NAME.put(decryptString(-3757, 27232), 99);
        // Armor slots are 100 plus EquipmentSlot.getIndex, so their numbers follow that index.
        SLOTS_BY_NAME.put(decryptString(-3770, -7496), 100 + EquipmentSlot.HEAD.getIndex());
        SLOTS_BY_NAME.put(decryptString(-3759, -2476), 100 + EquipmentSlot.CHEST.getIndex());
        SLOTS_BY_NAME.put(decryptString(-3775, 9685), 100 + EquipmentSlot.LEGS.getIndex());
        SLOTS_BY_NAME.put(decryptString(-3769, 3814), 100 + EquipmentSlot.FEET.getIndex());
        SLOTS_BY_NAME.put(decryptString(-3761, -6734), 400);
        SLOTS_BY_NAME.put(decryptString(-3772, -25558), 401);
        SLOTS_BY_NAME.put(decryptString(-3754, 29126), 499);
    }

    @Override
    public String getName() {
        // The command name comes from the decoded table like all other text.
        return decryptString(-3750, 28408);
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(ICommandSender sender) {
        // The same usage text is thrown by execute when the mode keyword is missing or unknown.
        return decryptString(-3773, -16928);
    }

    @Override
    public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws FormattedException {
        // With no arguments there is no mode keyword to check, so the usage text is thrown at
        // once.
        if (args.length < 1) {
            throw new StaticMessageException(decryptString(-3773, -16928), new Object[0]);
        }
        boolean targetsBlock;
        // The first keyword selects entity mode; any value other than the two keywords is rejected
        // below.
        if (decryptString(-3755, 29989).equals(args[0])) {
            targetsBlock = false;
        } else {
            if (!decryptString(-3774, 12136).equals(args[0])) {
                throw new StaticMessageException(decryptString(-3773, -16928), new Object[0]);
            }
            targetsBlock = true;
        }
        int index;
        if (targetsBlock) {
            // Block mode needs mode, x, y, z, slot and item (6 arguments); entity mode needs mode,
            // entity, slot and item (4).
            if (args.length < 6) {
                throw new StaticMessageException(decryptString(-3771, -14890), new Object[0]);
            }
            // Points at the slot argument, just past the three coordinates.
            index = 4;
        } else {
            if (args.length < 4) {
                throw new StaticMessageException(decryptString(-3753, 2575), new Object[0]);
            }
            index = 2;
        }
        // Keeps the raw slot text for the messages shown later.
        String slotName = args[index];
        // An unknown slot name throws here, before the item is parsed; index then moves on to the
        // item argument.
        int slot = parseSlot(args[index++]);
        Item item;
        try {
            // If the name does not resolve, the catch below decides whether air may be used
            // instead.
            item = getBlockByName(sender, args[index]);
        } catch (FormattedException exception) {
            // Only the air block may stand in for an unknown item
            if (Block.getBlockFromName(args[index]) != Blocks.AIR) {
                throw exception;
            }
            // Lets an air stack be placed, which clears the slot.
            item = Items.AIR;
        }
        // Moves past the item argument to the optional count.
        index++;
        // Count is bounded from 1 to the item's max stack size; with exactly 4 arguments in entity
        // mode index is 4, so count defaults to 1.
        int count = args.length > index ? parseBoundedInt(args[index++], 1, item.getMaxStackSize()) : 1;
        // Damage defaults to 0 when no argument remains.
        int damage = args.length > index ? parseInt(args[index++]) : 0;
        ItemStack stack = new ItemStack(item, count, damage);
        // All remaining arguments are joined back into one string so tag JSON that contains spaces
        // parses as a whole.
        if (args.length > index) {
            String tagJson = joinArgs(args, index);
            try {
                stack.setTagCompound(JsonToNBT.getJsonMarkupObject(tagJson));
            } catch (NBTException exception) {
                // The parser's message is passed as the argument of the formatted error.
                throw new FormattedException(decryptString(-3752, 13863), new Object[]{exception.getMessage()});
            }
        }
        if (targetsBlock) {
            // Zeroes the affected-items stat before the position or container checks can throw, so
            // a failure leaves 0.
            sender.setCommandStat(ChatType.AFFECTED_ITEMS, 0);
            // Reads x, y and z from arguments 1 to 3.
            BlockPos pos = parseBlockPos(sender, args, 1, false);
            World world = sender.getEntityWorld();
            TileEntity tileEntity = world.getTileEntity(pos);
            // Only a tile entity that is a Container can take the stack; otherwise the error
            // reports the position.
            if (tileEntity == null || !(tileEntity instanceof Container)) {
                throw new FormattedException(decryptString(-3766, -16040), new Object[]{pos.getX(), pos.getY(), pos.getZ()});
            }
            Container inventory = (Container) tileEntity;
            // Map values such as 200 or 500 may exceed the container's size; only slots below
            // getSizeInventory are written.
            if (slot >= 0 && slot < inventory.getSizeInventory()) {
                inventory.setInventorySlotContents(slot, stack);
            }
        } else {
            // The entity is resolved before the stat is zeroed, so an unresolved target throws
            // first.
            Entity entity = getEntity(server, sender, args[1]);
            sender.setCommandStat(ChatType.AFFECTED_ITEMS, 0);
            // Player inventories are synced both before and after the replacement.
            if (entity instanceof EntityPlayer) {
                ((EntityPlayer) entity).inventory.detectAndSendChanges();
            }
            // The entity decides whether it accepts the slot number; a false result becomes an
            // error naming the slot, the count and either fixed decoded text for an empty stack or
            // the stack's text component.
            if (!entity.replaceItemInInventory(slot, stack)) {
                throw new FormattedException(decryptString(-3751, 29379), new Object[]{slotName, count, stack.isEmpty() ? decryptString(-3763, 25095) : stack.getTextComponent()});
            }
            if (entity instanceof EntityPlayer) {
                ((EntityPlayer) entity).inventory.detectAndSendChanges();
            }
        }
        // Both modes reach this point and report the requested count as affected items.
        sender.setCommandStat(ChatType.AFFECTED_ITEMS, count);
        // The notice uses the same arguments as the failure message: slot text, count and stack
        // text.
        notifyCommandListener(sender, this, decryptString(-3760, -10251), new Object[]{slotName, count, stack.isEmpty() ? decryptString(-3763, 25095) : stack.getTextComponent()});
    }

    /**
     * Looks up a name in the slot map and throws a formatted error naming it when absent.
     */
    private int parseSlot(String name) throws FormattedException {
        if (!SLOTS_BY_NAME.containsKey(name)) {
            throw new FormattedException(decryptString(-3758, 168), new Object[]{name});
        }
        // The containsKey check above guarantees a non-null value here.
        return (Integer) SLOTS_BY_NAME.get(name);
    }

    @Override
    public List getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos pos) {
        if (args.length == 1) {
            return getMatchingCompletions(args, new String[]{decryptString(-3755, 29989), decryptString(-3774, 12136)});
        } else if (args.length == 2 && decryptString(-3755, 29989).equals(args[0])) {
            // In entity mode the second argument is the target, completed from online player
            // names.
            return getMatchingCompletions(args, server.getOnlinePlayerNames());
        } else if (args.length >= 2 && args.length <= 4 && decryptString(-3774, 12136).equals(args[0])) {
            // In block mode arguments 2 to 4 are coordinates, completed from the position the
            // sender is looking at.
            return getBlockPosCompletions(args, 1, pos);
        } else if ((args.length == 3 && decryptString(-3755, 29989).equals(args[0])) || (args.length == 5 && decryptString(-3774, 12136).equals(args[0]))) {
            // Slot names come from the map's keys, so every key built by the static initializer is
            // offered.
            return getMatchingCompletionsFromCollection(args, SLOTS_BY_NAME.keySet());
        } else if ((args.length == 4 && decryptString(-3755, 29989).equals(args[0])) || (args.length == 6 && decryptString(-3774, 12136).equals(args[0]))) {
            // Item names are offered at the item position of either mode.
            return getMatchingCompletionsFromCollection(args, Item.getNames());
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public boolean isUsernameIndex(String[] args, int index) {
        // Only the target argument at index 1 in entity mode is treated as a username.
        return args.length > 0 && decryptString(-3755, 29989).equals(args[0]) && index == 1;
    }

    /**
     * Decodes one table entry, caches it and returns the cached string on later calls with the
     * same id.
     */
    private static String decryptString(int id, int key) {
        // Example: id -3764 has low 16 bits 0xF14C, and XOR with 0xF141 leaves 0x000D, which is
        // index 13.
        int index = (id ^ 0xfffff141) & 0xffff;
        // Each index is decoded once; later calls skip straight to the cached string.
        if (STRING_CACHE[index] == null) {
            char[] chars = STRING_TABLE[index].toCharArray();
            int base;
            // The low byte of the first stored character selects a base value from a fixed 256-way
            // table, and the default arm covers 255.
            switch (chars[0] & 0xff) {
                case 0: base = 126; break;
                case 1: base = 247; break;
                case 2: base = 186; break;
                case 3: base = 229; break;
                case 4: base = 5; break;
                case 5: base = 254; break;
                case 6: base = 184; break;
                case 7: base = 3; break;
                case 8: base = 225; break;
                case 9: base = 189; break;
                case 10: base = 42; break;
                case 11: base = 25; break;
                case 12: base = 158; break;
                case 13: base = 16; break;
                case 14: base = 134; break;
                case 15: base = 210; break;
                case 16: base = 173; break;
                case 17: base = 133; break;
                case 18: base = 132; break;
                case 19: base = 226; break;
                case 20: base = 39; break;
                case 21: base = 156; break;
                case 22: base = 37; break;
                case 23: base = 40; break;
                case 24: base = 235; break;
                case 25: base = 181; break;
                case 26: base = 1; break;
                case 27: base = 131; break;
                case 28: base = 252; break;
                case 29: base = 213; break;
                case 30: base = 111; break;
                case 31: base = 83; break;
                case 32: base = 153; break;
                case 33: base = 26; break;
                case 34: base = 166; break;
                case 35: base = 24; break;
                case 36: base = 96; break;
                case 37: base = 43; break;
                case 38: base = 46; break;
                case 39: base = 170; break;
                case 40: base = 122; break;
                case 41: base = 74; break;
                case 42: base = 163; break;
                case 43: base = 211; break;
                case 44: base = 245; break;
                case 45: base = 169; break;
                case 46: base = 12; break;
                case 47: base = 243; break;
                case 48: base = 191; break;
                case 49: base = 29; break;
                case 50: base = 171; break;
                case 51: base = 67; break;
                case 52: base = 206; break;
                case 53: base = 21; break;
                case 54: base = 215; break;
                case 55: base = 231; break;
                case 56: base = 61; break;
                case 57: base = 198; break;
                case 58: base = 233; break;
                case 59: base = 102; break;
                case 60: base = 6; break;
                case 61: base = 35; break;
                case 62: base = 251; break;
                case 63: base = 14; break;
                case 64: base = 103; break;
                case 65: base = 10; break;
                case 66: base = 218; break;
                case 67: base = 136; break;
                case 68: base = 253; break;
                case 69: base = 32; break;
                case 70: base = 58; break;
                case 71: base = 212; break;
                case 72: base = 71; break;
                case 73: base = 168; break;
                case 74: base = 164; break;
                case 75: base = 63; break;
                case 76: base = 230; break;
                case 77: base = 240; break;
                case 78: base = 110; break;
                case 79: base = 56; break;
                case 80: base = 22; break;
                case 81: base = 237; break;
                case 82: base = 194; break;
                case 83: base = 121; break;
                case 84: base = 75; break;
                case 85: base = 175; break;
                case 86: base = 188; break;
                case 87: base = 91; break;
                case 88: base = 145; break;
                case 89: base = 172; break;
                case 90: base = 205; break;
                case 91: base = 223; break;
                case 92: base = 31; break;
                case 93: base = 28; break;
                case 94: base = 185; break;
                case 95: base = 207; break;
                case 96: base = 52; break;
                case 97: base = 182; break;
                case 98: base = 89; break;
                case 99: base = 51; break;
                case 100: base = 152; break;
                case 101: base = 23; break;
                case 102: base = 148; break;
                case 103: base = 13; break;
                case 104: base = 161; break;
                case 105: base = 228; break;
                case 106: base = 11; break;
                case 107: base = 116; break;
                case 108: base = 36; break;
                case 109: base = 59; break;
                case 110: base = 2; break;
                case 111: base = 94; break;
                case 112: base = 73; break;
                case 113: base = 196; break;
                case 114: base = 241; break;
                case 115: base = 242; break;
                case 116: base = 180; break;
                case 117: base = 214; break;
                case 118: base = 174; break;
                case 119: base = 78; break;
                case 120: base = 187; break;
                case 121: base = 179; break;
                case 122: base = 142; break;
                case 123: base = 167; break;
                case 124: base = 81; break;
                case 125: base = 107; break;
                case 126: base = 234; break;
                case 127: base = 60; break;
                case 128: base = 195; break;
                case 129: base = 199; break;
                case 130: base = 62; break;
                case 131: base = 108; break;
                case 132: base = 201; break;
                case 133: base = 144; break;
                case 134: base = 33; break;
                case 135: base = 65; break;
                case 136: base = 17; break;
                case 137: base = 193; break;
                case 138: base = 143; break;
                case 139: base = 155; break;
                case 140: base = 7; break;
                case 141: base = 119; break;
                case 142: base = 97; break;
                case 143: base = 88; break;
                case 144: base = 34; break;
                case 145: base = 101; break;
                case 146: base = 82; break;
                case 147: base = 244; break;
                case 148: base = 48; break;
                case 149: base = 49; break;
                case 150: base = 177; break;
                case 151: base = 47; break;
                case 152: base = 4; break;
                case 153: base = 93; break;
                case 154: base = 222; break;
                case 155: base = 8; break;
                case 156: base = 80; break;
                case 157: base = 217; break;
                case 158: base = 248; break;
                case 159: base = 160; break;
                case 160: base = 128; break;
                case 161: base = 140; break;
                case 162: base = 138; break;
                case 163: base = 90; break;
                case 164: base = 203; break;
                case 165: base = 137; break;
                case 166: base = 27; break;
                case 167: base = 106; break;
                case 168: base = 204; break;
                case 169: base = 92; break;
                case 170: base = 109; break;
                case 171: base = 70; break;
                case 172: base = 41; break;
                case 173: base = 149; break;
                case 174: base = 57; break;
                case 175: base = 115; break;
                case 176: base = 84; break;
                case 177: base = 53; break;
                case 178: base = 209; break;
                case 179: base = 120; break;
                case 180: base = 141; break;
                case 181: base = 125; break;
                case 182: base = 0; break;
                case 183: base = 44; break;
                case 184: base = 197; break;
                case 185: base = 190; break;
                case 186: base = 178; break;
                case 187: base = 100; break;
                case 188: base = 236; break;
                case 189: base = 127; break;
                case 190: base = 86; break;
                case 191: base = 176; break;
                case 192: base = 79; break;
                case 193: base = 124; break;
                case 194: base = 20; break;
                case 195: base = 112; break;
                case 196: base = 87; break;
                case 197: base = 130; break;
                case 198: base = 221; break;
                case 199: base = 227; break;
                case 200: base = 72; break;
                case 201: base = 157; break;
                case 202: base = 55; break;
                case 203: base = 151; break;
                case 204: base = 19; break;
                case 205: base = 50; break;
                case 206: base = 99; break;
                case 207: base = 239; break;
                case 208: base = 54; break;
                case 209: base = 77; break;
                case 210: base = 249; break;
                case 211: base = 113; break;
                case 212: base = 123; break;
                case 213: base = 147; break;
                case 214: base = 139; break;
                case 215: base = 104; break;
                case 216: base = 117; break;
                case 217: base = 220; break;
                case 218: base = 224; break;
                case 219: base = 76; break;
                case 220: base = 150; break;
                case 221: base = 135; break;
                case 222: base = 9; break;
                case 223: base = 114; break;
                case 224: base = 200; break;
                case 225: base = 216; break;
                case 226: base = 66; break;
                case 227: base = 45; break;
                case 228: base = 250; break;
                case 229: base = 232; break;
                case 230: base = 159; break;
                case 231: base = 238; break;
                case 232: base = 129; break;
                case 233: base = 15; break;
                case 234: base = 246; break;
                case 235: base = 18; break;
                case 236: base = 219; break;
                case 237: base = 208; break;
                case 238: base = 255; break;
                case 239: base = 154; break;
                case 240: base = 162; break;
                case 241: base = 68; break;
                case 242: base = 98; break;
                case 243: base = 183; break;
                case 244: base = 146; break;
                case 245: base = 85; break;
                case 246: base = 30; break;
                case 247: base = 64; break;
                case 248: base = 105; break;
                case 249: base = 165; break;
                case 250: base = 118; break;
                case 251: base = 202; break;
                case 252: base = 69; break;
                case 253: base = 192; break;
                case 254: base = 95; break;
                default: base = 38; break;
            }
            // The key's low byte seeds even positions and its next byte seeds odd positions, each
            // reduced by base modulo 256; for key 28408 (0x6EF8) the raw bytes are 248 and 110.
            int evenKey = (key & 0xff) - base;
            // Adding 256 keeps the result in 0..255 when base exceeds the key byte.
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((key & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd characters use two independent rolling keys, so each key advances only
            // on its own positions.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // Rotates the 8-bit key right by 3 and mixes in the character just decoded, so
                    // every output character depends on all earlier ones at that parity.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interned so repeated lookups return one shared instance.
            STRING_CACHE[index] = new String(chars).intern();
        }
        return STRING_CACHE[index];
    }
}
