/*
 * Implements a server command that places one block at given coordinates, with an optional block
 * state, placement mode and tag data for blocks that carry a tile entity. Every user-facing text,
 * including the command name, usage line, mode keywords and messages, comes from decryptString,
 * which maps an id to a slot in a nine-entry table and fills a cache on first use. The static
 * initializer must fill encryptedStrings before any of these methods run, since they all read that
 * table. The execute method checks arguments, prepares the tag, applies the mode, replaces the
 * block, then reports one affected block; tab completion offers choices per argument position.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

/**
 * Command whose text all comes from the private string table; the ids passed to decryptString,
 * traced through its index formula, cover each slot from 0 to 8 exactly once across the class.
 */
public class CommandDecoderBase extends CommandBase
{
    /**
     * Filled once by the static initializer with nine entries; each entry keeps its first char,
     * which selects the salt when the entry is turned into text.
     */
    private static final String[] encryptedStrings;
    /**
     * Lazily filled cache parallel to encryptedStrings: a slot stays null until decryptString
     * first asks for it, and then always holds the same interned String.
     */
    private static final String[] decryptedStrings;

	/**
	 * Id -3003 is 0xFFFFF445 in two's complement; XOR with 0xFFFFF446 and masking to 16 bits gives
	 * slot 3.
	 */
	@Override
	public String getName()
    {
        return decryptString(-3003, 18174);
    }

	/**
	 * Level 2 means the sender needs at least that permission level before the command framework
	 * lets execute run.
	 */
	@Override
	public int getRequiredPermissionLevel()
    {
        return 2;
    }

	/**
	 * Id -3006 maps to slot 4, the same text that execute throws when too few arguments are given.
	 */
	@Override
	public String getUsage(ICommandSender sender)
    {
        return decryptString(-3006, -15985);
    }

	/**
	 * Argument layout is x y z block, then optional state (index 4), mode (index 5) and tag text
	 * (index 6 onward); every failure is reported by throwing, and success ends with a listener
	 * notification.
	 */
	@Override
	public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws FormattedException
    {
        // Fewer than four arguments leaves no block name at index 3, so the usage text is thrown
        // before anything is parsed.
        if (args.length < 4)
        {
            throw new StaticMessageException(decryptString(-3006, -15985), new Object[0]);
        }

        // The affected-block stat is reset first, so any exception below leaves it at 0; it is
        // raised to 1 only after a successful placement.
        sender.setCommandStat(ChatType.AFFECTED_BLOCKS, 0);

        // Reads indices 0 to 2 as the position, relative to the sender.
        BlockPos2 blockpos = parseBlockPos(sender, args, 0, false);
        // Resolves index 3 to a block; an unknown name is reported by this call rather than by
        // later code.
        Block block = getCommandByName(sender, args[3]);
        BlockState iblockstate;

        // Without index 4 the block's default state is placed; otherwise the state text is parsed
        // against the chosen block.
        if (args.length < 5)
        {
            iblockstate = block.getDefaultState();
        }
        else
        {
            iblockstate = getBlockState(block, args[4]);
        }

        World world = sender.getEntityWorld();

        // Placing into an unloaded area is refused before any world change, so nothing is
        // destroyed or replaced in that case.
        if (!world.isBlockLoaded(blockpos))
        {
            throw new FormattedException(decryptString(-3002, 1397), new Object[0]);
        }

        NbtCompound nbttagcompound = new NbtCompound();
        // Records whether a tag was parsed, which decides later whether the new tile entity
        // receives it.
        boolean flag = false;

        // extra arguments are read as tag data for blocks that carry a tile entity
        if (args.length >= 7 && block.hasTileEntity())
        {
            // Everything from index 6 on is joined back into one string, so tag text containing
            // spaces survives the argument split.
            String NBTRaw = joinArgs(args, 6);

            try
            {
                nbttagcompound = JsonToNBT.getJsonMarkupObject(NBTRaw);
                flag = true;
            }
            catch (NBTException e)
            {
                // A parse failure is rethrown as a command error carrying the parser's message as
                // its only format argument, before the world has been touched.
                throw new FormattedException(decryptString(-2994, 7821), new Object[] { e.getMessage() });
            }
        }

        // Index 5 selects the mode; a value matching neither keyword compared here behaves like
        // plain replacement.
        if (args.length >= 6)
        {
            if (decryptString(-3001, 9330).equals(args[5]))
            {
                // The first mode breaks the current block with drops before placing; when the
                // requested block is air the job is done, so it reports success and returns
                // without raising the stat.
                world.destroyBlock(blockpos, true);

                if (block == Blocks.AIR)
                {
                    notifyCommandListener(sender, this, decryptString(-3008, 29179), new Object[0]);
                    return;
                }
            }
            else if (decryptString(-3004, 4283).equals(args[5]) && !world.isAirBlock(blockpos))
            {
                // The second mode refuses to overwrite anything that is not already air.
                throw new FormattedException(decryptString(-3005, 4014), new Object[0]);
            }
        }

        // The old tile entity is fetched before setBlockState so its slots can be emptied while it
        // still exists.
        TileEntity tileentity = world.getTileEntity(blockpos);

        if (tileentity instanceof SelectionListAccess)
        {
            ((SelectionListAccess) tileentity).clearSlots();
        }

        // Flag 2 is passed to setBlockState; a false return, such as when the state is already
        // there, is reported as an error and the stat stays 0.
        if (!world.setBlockState(blockpos, iblockstate, 2))
        {
            throw new FormattedException(decryptString(-3005, 4014), new Object[0]);
        }

        // The tag is applied only after placement, to the tile entity the new block created, and
        // only if one actually exists there.
        if (flag)
        {
            TileEntity tileentity1 = world.getTileEntity(blockpos);

            if (tileentity1 != null)
            {
                nbttagcompound.setInteger("", blockpos.getX());
                nbttagcompound.setInteger("", blockpos.getY());
                nbttagcompound.setInteger("", blockpos.getZ());
                tileentity1.readFromNBT(nbttagcompound);
            }
        }

        // Neighbours are told about the change using the block of the placed state, after any tag
        // data has been loaded.
        world.notifyNeighbors(blockpos, iblockstate.getBlock(), false);
        // Reached only when every check passed, so a successful run reports exactly one affected
        // block.
        sender.setCommandStat(ChatType.AFFECTED_BLOCKS, 1);
        notifyCommandListener(sender, this, decryptString(-3008, 29179), new Object[0]);
    }

	/**
	 * Completion depends only on how many arguments are typed so far, and the last one is the
	 * partial word being completed.
	 */
	@Override
	public List getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
    {
        // Lengths 1 to 3 are the coordinate positions, which are completed from the targeted block
        // position when one is given.
        if (args.length > 0 && args.length <= 3)
        {
            return getBlockPosCompletions(args, 0, targetPos);
        }
        else if (args.length == 4)
        {
            // Position 4 is the block name, completed from every key in the block registry.
            return getMatchingCompletionsFromCollection(args, Block.REGISTRY.getKeys());
        }
        else if (args.length == 6)
        {
            // Position 6 is the mode; its three options come from slots 7, 1 and 2, the last two
            // being the same keywords execute compares against.
            String tabCompletion1 = decryptString(-3007, 22614);
            String tabCompletion2 = decryptString(-3001, 9330);
            String tabCompletion3 = decryptString(-3004, 4283);

            return getMatchingCompletions(args, new String[] { tabCompletion1, tabCompletion2, tabCompletion3 });
        }

        // Length 5 (the state) and lengths of 7 or more get no suggestions.
        return Collections.emptyList();
	}

    /**
     * Builds encryptedStrings by reading two sources in turn; each is cut into chunks, and every
     * chunk becomes one table entry.
     */
    static
    {
        // Sized for nine entries to match the decryptedStrings cache and the nine slots used by
        // the class.
        String[] tempList = new String[9];
        int count = 0;
        String chunk = "";
        int length = chunk.length();
        // The first chunk's length and key are fixed here; later chunk lengths are read from the
        // source, and the second source starts with length 7 and key 41.
        int chunkLength = 28;
        int key = 93;
        boolean lastSource = false;
        int pos = -1;

        // each encoded chunk is preceded by a char holding its length
        while (true)
        {
            // pos points at the length char, so the pre-increment skips it and the substring
            // covers the chunk body that follows.
            char[] chars = chunk.substring(++pos, pos + chunkLength).toCharArray();
            int mod7 = 0;

            do
            {
                int while6;

                // Each char is XORed with the current key combined with one of seven constants,
                // cycling by position: chars 0 and 7 share a constant, as do 1 and 8, and so on.
                switch (mod7 % 7)
                {
                    case 0: while6 = 71; break;
                    case 1: while6 = 94; break;
                    case 2: while6 = 25; break;
                    case 3: while6 = 32; break;
                    case 4: while6 = 51; break;
                    case 5: while6 = 120; break;
                    default: while6 = 7;
                }

                chars[mod7] = (char) (chars[mod7] ^ (key ^ while6));
                ++mod7;
            }
            while (mod7 < chars.length);

            // Entries are stored in the order chunks are read, which fixes the slot numbers that
            // decryptString later indexes.
            tempList[count++] = new String(chars).intern();

            // Moves pos to the char after the chunk, which holds the next chunk's length when the
            // source has more data.
            pos += chunkLength;

            if (pos < length)
            {
                chunkLength = chunk.charAt(pos);
                continue;
            }

            // lastSource ends the loop only after the second source is used up; the first time the
            // check fails, the state is reset to the second source instead.
            if (lastSource)
            {
                break;
            }

            chunk = "";
            length = chunk.length();
            chunkLength = 7;
            key = 41;
            pos = -1;
            lastSource = true;
        }

        // Only the raw entries are stored here; the cache starts empty and is filled on demand.
        encryptedStrings = tempList;
        decryptedStrings = new String[9];
    }

    // decodes an entry of the string table once and caches it
    private static String decryptString(int id, int key)
    {
        // The id is XORed with a fixed mask and cut to 16 bits to get the slot, for example -3008
        // (0xF440 in the low 16 bits) gives 0xF440 ^ 0xF446 = 6.
        int index = (id ^ 0xfffff446) & 0xffff;

        // Work happens once per slot; later calls return the cached interned String directly.
        if (decryptedStrings[index] == null)
        {
            char[] chars = encryptedStrings[index].toCharArray();
            int salt;

            // The entry's own first char, masked to its low byte, chooses the salt, so different
            // entries can use different salts even with the same key argument.
            switch (chars[0] & 0xFF)
            {
                case 0: salt = 247; break;
                case 1: salt = 212; break;
                case 2: salt = 228; break;
                case 3: salt = 225; break;
                case 4: salt = 235; break;
                case 5: salt = 221; break;
                case 6: salt = 110; break;
                case 7: salt = 21; break;
                case 8: salt = 248; break;
                case 9: salt = 245; break;
                case 10: salt = 33; break;
                case 11: salt = 195; break;
                case 12: salt = 207; break;
                case 13: salt = 89; break;
                case 14: salt = 41; break;
                case 15: salt = 131; break;
                case 16: salt = 234; break;
                case 17: salt = 214; break;
                case 18: salt = 179; break;
                case 19: salt = 172; break;
                case 20: salt = 219; break;
                case 21: salt = 44; break;
                case 22: salt = 37; break;
                case 23: salt = 83; break;
                case 24: salt = 163; break;
                case 25: salt = 122; break;
                case 26: salt = 77; break;
                case 27: salt = 238; break;
                case 28: salt = 128; break;
                case 29: salt = 175; break;
                case 30: salt = 250; break;
                case 31: salt = 151; break;
                case 32: salt = 51; break;
                case 33: salt = 104; break;
                case 34: salt = 173; break;
                case 35: salt = 217; break;
                case 36: salt = 124; break;
                case 37: salt = 177; break;
                case 38: salt = 39; break;
                case 39: salt = 0; break;
                case 40: salt = 12; break;
                case 41: salt = 137; break;
                case 42: salt = 94; break;
                case 43: salt = 119; break;
                case 44: salt = 111; break;
                case 45: salt = 105; break;
                case 46: salt = 107; break;
                case 47: salt = 168; break;
                case 48: salt = 48; break;
                case 49: salt = 26; break;
                case 50: salt = 192; break;
                case 51: salt = 58; break;
                case 52: salt = 152; break;
                case 53: salt = 60; break;
                case 54: salt = 216; break;
                case 55: salt = 52; break;
                case 56: salt = 143; break;
                case 57: salt = 227; break;
                case 58: salt = 176; break;
                case 59: salt = 160; break;
                case 60: salt = 81; break;
                case 61: salt = 1; break;
                case 62: salt = 53; break;
                case 63: salt = 10; break;
                case 64: salt = 13; break;
                case 65: salt = 158; break;
                case 66: salt = 125; break;
                case 67: salt = 127; break;
                case 68: salt = 194; break;
                case 69: salt = 220; break;
                case 70: salt = 97; break;
                case 71: salt = 50; break;
                case 72: salt = 136; break;
                case 73: salt = 253; break;
                case 74: salt = 218; break;
                case 75: salt = 11; break;
                case 76: salt = 169; break;
                case 77: salt = 142; break;
                case 78: salt = 49; break;
                case 79: salt = 211; break;
                case 80: salt = 54; break;
                case 81: salt = 174; break;
                case 82: salt = 155; break;
                case 83: salt = 32; break;
                case 84: salt = 224; break;
                case 85: salt = 28; break;
                case 86: salt = 184; break;
                case 87: salt = 166; break;
                case 88: salt = 244; break;
                case 89: salt = 31; break;
                case 90: salt = 88; break;
                case 91: salt = 182; break;
                case 92: salt = 154; break;
                case 93: salt = 87; break;
                case 94: salt = 86; break;
                case 95: salt = 157; break;
                case 96: salt = 30; break;
                case 97: salt = 103; break;
                case 98: salt = 100; break;
                case 99: salt = 223; break;
                case 100: salt = 56; break;
                case 101: salt = 186; break;
                case 102: salt = 133; break;
                case 103: salt = 108; break;
                case 104: salt = 159; break;
                case 105: salt = 79; break;
                case 106: salt = 40; break;
                case 107: salt = 232; break;
                case 108: salt = 5; break;
                case 109: salt = 215; break;
                case 110: salt = 191; break;
                case 111: salt = 2; break;
                case 112: salt = 17; break;
                case 113: salt = 69; break;
                case 114: salt = 181; break;
                case 115: salt = 255; break;
                case 116: salt = 188; break;
                case 117: salt = 65; break;
                case 118: salt = 233; break;
                case 119: salt = 132; break;
                case 120: salt = 36; break;
                case 121: salt = 183; break;
                case 122: salt = 153; break;
                case 123: salt = 20; break;
                case 124: salt = 72; break;
                case 125: salt = 202; break;
                case 126: salt = 19; break;
                case 127: salt = 113; break;
                case 128: salt = 109; break;
                case 129: salt = 25; break;
                case 130: salt = 197; break;
                case 131: salt = 96; break;
                case 132: salt = 9; break;
                case 133: salt = 209; break;
                case 134: salt = 147; break;
                case 135: salt = 61; break;
                case 136: salt = 126; break;
                case 137: salt = 74; break;
                case 138: salt = 92; break;
                case 139: salt = 141; break;
                case 140: salt = 139; break;
                case 141: salt = 134; break;
                case 142: salt = 82; break;
                case 143: salt = 23; break;
                case 144: salt = 208; break;
                case 145: salt = 102; break;
                case 146: salt = 161; break;
                case 147: salt = 47; break;
                case 148: salt = 117; break;
                case 149: salt = 67; break;
                case 150: salt = 57; break;
                case 151: salt = 101; break;
                case 152: salt = 84; break;
                case 153: salt = 203; break;
                case 154: salt = 114; break;
                case 155: salt = 66; break;
                case 156: salt = 14; break;
                case 157: salt = 187; break;
                case 158: salt = 112; break;
                case 159: salt = 229; break;
                case 160: salt = 210; break;
                case 161: salt = 236; break;
                case 162: salt = 206; break;
                case 163: salt = 35; break;
                case 164: salt = 237; break;
                case 165: salt = 201; break;
                case 166: salt = 251; break;
                case 167: salt = 29; break;
                case 168: salt = 144; break;
                case 169: salt = 7; break;
                case 170: salt = 6; break;
                case 171: salt = 164; break;
                case 172: salt = 121; break;
                case 173: salt = 43; break;
                case 174: salt = 78; break;
                case 175: salt = 193; break;
                case 176: salt = 185; break;
                case 177: salt = 99; break;
                case 178: salt = 190; break;
                case 179: salt = 149; break;
                case 180: salt = 241; break;
                case 181: salt = 254; break;
                case 182: salt = 120; break;
                case 183: salt = 64; break;
                case 184: salt = 22; break;
                case 185: salt = 75; break;
                case 186: salt = 129; break;
                case 187: salt = 162; break;
                case 188: salt = 138; break;
                case 189: salt = 118; break;
                case 190: salt = 140; break;
                case 191: salt = 38; break;
                case 192: salt = 146; break;
                case 193: salt = 252; break;
                case 194: salt = 135; break;
                case 195: salt = 3; break;
                case 196: salt = 178; break;
                case 197: salt = 240; break;
                case 198: salt = 116; break;
                case 199: salt = 130; break;
                case 200: salt = 24; break;
                case 201: salt = 123; break;
                case 202: salt = 213; break;
                case 203: salt = 189; break;
                case 204: salt = 243; break;
                case 205: salt = 15; break;
                case 206: salt = 73; break;
                case 207: salt = 246; break;
                case 208: salt = 46; break;
                case 209: salt = 150; break;
                case 210: salt = 222; break;
                case 211: salt = 98; break;
                case 212: salt = 18; break;
                case 213: salt = 226; break;
                case 214: salt = 59; break;
                case 215: salt = 198; break;
                case 216: salt = 80; break;
                case 217: salt = 231; break;
                case 218: salt = 180; break;
                case 219: salt = 196; break;
                case 220: salt = 45; break;
                case 221: salt = 76; break;
                case 222: salt = 156; break;
                case 223: salt = 34; break;
                case 224: salt = 145; break;
                case 225: salt = 165; break;
                case 226: salt = 167; break;
                case 227: salt = 204; break;
                case 228: salt = 90; break;
                case 229: salt = 171; break;
                case 230: salt = 148; break;
                case 231: salt = 199; break;
                case 232: salt = 8; break;
                case 233: salt = 85; break;
                case 234: salt = 42; break;
                case 235: salt = 27; break;
                case 236: salt = 95; break;
                case 237: salt = 91; break;
                case 238: salt = 62; break;
                case 239: salt = 4; break;
                case 240: salt = 70; break;
                case 241: salt = 68; break;
                case 242: salt = 242; break;
                case 243: salt = 115; break;
                case 244: salt = 106; break;
                case 245: salt = 55; break;
                case 246: salt = 239; break;
                case 247: salt = 170; break;
                case 248: salt = 249; break;
                case 249: salt = 205; break;
                case 250: salt = 71; break;
                case 251: salt = 93; break;
                case 252: salt = 230; break;
                case 253: salt = 16; break;
                case 254: salt = 63; break;
                default: salt = 200;
            }

            // The low byte of key minus the salt, wrapped into 0 to 255, seeds the key for even
            // positions; for key -15985 the low 16 bits are 0xC18F, so the low byte is 143.
            int evenKey = (key & 0xff) - salt;

            if (evenKey < 0)
            {
                evenKey += 256;
            }

            // The second byte of key seeds the key for odd positions; for key -15985 that byte is
            // 0xC1, which is 193, and masking first lets negative key arguments work.
            int oddKey = ((key & 0xffff) >>> 8) - salt;

            if (oddKey < 0)
            {
                oddKey += 256;
            }

            // Even and odd positions run two separate rolling keys, so each char's result depends
            // on every earlier char in its own half.
            for (int i = 0; i < chars.length; i++)
            {
                if (i % 2 == 0)
                {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // After each char the key is rotated right by 3 within 8 bits and XORed with
                    // the char just produced, so positions must be handled in order from 0.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                }
                else
                {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }

            // Interning makes every caller of a slot get the same String instance.
            decryptedStrings[index] = new String(chars).intern();
        }

        // Returns the cached value whether it was just filled or filled by an earlier call.
        return decryptedStrings[index];
    }
}
