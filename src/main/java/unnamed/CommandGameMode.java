package unnamed;

import com.google.gson.JsonParseException;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CommandGameMode extends CommandBase
{
    private static final Logger logger;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static
    {
        // Unpacks the encoded string table: a first block masked with 125, then a second block masked with 87
        String[] unpacked = new String[8];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char partLength = '\t';
        int position = -1;
        int key = 125;
        boolean secondBlock = false;

        while (true)
        {
            position++;
            char[] chars = packed.substring(position, position + partLength).toCharArray();
            int i = 0;

            do
            {
                int mask;

                switch (i % 7)
                {
                    case 0: mask = 126; break;
                    case 1: mask = 72; break;
                    case 2: mask = 58; break;
                    case 3: mask = 11; break;
                    case 4: mask = 47; break;
                    case 5: mask = 125; break;
                    default: mask = 47; break;
                }

                chars[i] = (char) (chars[i] ^ (key ^ mask));
                i++;
            }
            while (i < chars.length);

            unpacked[count++] = new String(chars).intern();

            if ((position += partLength) < packedLength)
            {
                partLength = packed.charAt(position);
                continue;
            }

            if (secondBlock)
            {
                break;
            }

            packed = "";
            packedLength = packed.length();
            partLength = '\u0005';
            position = -1;
            key = 87;
            secondBlock = true;
        }

        encodedStrings = unpacked;
        decodedStrings = new String[8];
        logger = LogManager.getLogger();
    }

    /**
     * Gets the name of the command
     */
    @Override
    public String getName()
    {
        return decrypt(29360, -24658);
    }

    /**
     * Return the required permission level for this command.
     */
    @Override
    public int getRequiredPermissionLevel()
    {
        return 2;
    }

    /**
     * Gets the usage string for the command.
     */
    @Override
    public String getUsage(ICommandSender sender)
    {
        return decrypt(29363, 10536);
    }

    @Override
    public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws FormattedException
    {
        boolean enabled = Flags.isEnabled();

        if (!enabled)
        {
            // Without the flag the command always ends in an error, after looking up the player
            if (args.length < 2 || decrypt(29360, -24658).equals(args[1]))
            {
                throw new FormattedException(decrypt(29365, 9129), new Object[0]);
            }

            getPlayer(server, sender, args[0]);
            throw new FormattedException(decrypt(29365, 9129), new Object[0]);
        }

        if (args.length < 2)
        {
            throw new FormattedException(decrypt(29363, 10536), new Object[0]);
        }

        if (args.length < 3)
        {
            if (decrypt(29360, -24658).equals(args[1]) || decrypt(29364, -30844).equals(args[1]) || decrypt(29366, 21214).equals(args[1]))
            {
                throw new FormattedException(decrypt(29361, -9808), new Object[0]);
            }

            if (decrypt(29362, 21785).equals(args[1]))
            {
                throw new FormattedException(decrypt(29365, 9129), new Object[0]);
            }
        }

        Player3 entityplayermp = getPlayer(server, sender, args[0]);
        String s = args[1];
        GameType gametype = GameType.byName(s);

        if (gametype == GameType.CLEAR || gametype == GameType.RESET)
        {
            if (args.length != 2)
            {
                throw new FormattedException(decrypt(29363, 10536), new Object[0]);
            }

            SPacketChangeGameState packetplaychangegamestate = new SPacketChangeGameState(gametype, null);
            entityplayermp.connection.sendPacket(packetplaychangegamestate);
            notifyCommandListener(sender, this, decrypt(29367, -20190), new Object[0]);
        }
        else if (gametype == GameType.VALUES)
        {
            if (args.length != 5)
            {
                throw new FormattedException(decrypt(29363, 10536), new Object[0]);
            }

            int i = parseInt(args[2]);
            int j = parseInt(args[3]);
            int k = parseInt(args[4]);
            SPacketChangeGameState packetplaychangegamestate1 = new SPacketChangeGameState(i, j, k);
            entityplayermp.connection.sendPacket(packetplaychangegamestate1);
            notifyCommandListener(sender, this, decrypt(29367, -20190), new Object[0]);
        }
        else
        {
            if (args.length < 3)
            {
                throw new FormattedException(decrypt(29363, 10536), new Object[0]);
            }

            String json = joinArgs(args, 2);
            Packet2 component;

            try
            {
                component = Packet2Serializer.fromJson(json);
            }
            catch (JsonParseException jsonparseexception)
            {
                throw wrapParseException(jsonparseexception);
            }

            SPacketChangeGameState packetplaychangegamestate2 = new SPacketChangeGameState(gametype, TextComponentUtils.processComponent(sender, component, entityplayermp));
            entityplayermp.connection.sendPacket(packetplaychangegamestate2);
            notifyCommandListener(sender, this, decrypt(29367, -20190), new Object[0]);
        }
    }

    /**
     * Get a list of options for when the user presses the TAB key
     */
    @Override
    public List getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
    {
        if (Flags.isEnabled())
        {
            if (args.length == 1)
            {
                return getMatchingCompletions(args, server.getOnlinePlayerNames());
            }

            if (args.length != 2)
            {
                return Collections.emptyList();
            }

            return getMatchingCompletions(args, GameType.getNames());
        }

        if (args.length != 1)
        {
            return Collections.emptyList();
        }

        return getMatchingCompletions(args, GameType.getNames());
    }

    /**
     * Return whether the specified command parameter index is a username parameter.
     */
    @Override
    public boolean isUsernameIndex(String[] args, int index)
    {
        return Flags.isAlternate() ? (index & 1) != 0 : index == 0;
    }

    private static String decrypt(int index, int seed)
    {
        int slot = (index ^ 0x72b6) & 0xffff;

        if (decodedStrings[slot] == null)
        {
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;

            // substitution keyed by the first character
            switch (chars[0] & 0xff)
            {
                case 0: shift = 123; break;
                case 1: shift = 205; break;
                case 2: shift = 17; break;
                case 3: shift = 80; break;
                case 4: shift = 117; break;
                case 5: shift = 33; break;
                case 6: shift = 144; break;
                case 7: shift = 124; break;
                case 8: shift = 155; break;
                case 9: shift = 148; break;
                case 10: shift = 178; break;
                case 11: shift = 243; break;
                case 12: shift = 177; break;
                case 13: shift = 52; break;
                case 14: shift = 147; break;
                case 15: shift = 210; break;
                case 16: shift = 217; break;
                case 17: shift = 136; break;
                case 18: shift = 249; break;
                case 19: shift = 183; break;
                case 20: shift = 222; break;
                case 21: shift = 59; break;
                case 22: shift = 229; break;
                case 23: shift = 51; break;
                case 24: shift = 134; break;
                case 25: shift = 48; break;
                case 26: shift = 74; break;
                case 27: shift = 32; break;
                case 28: shift = 61; break;
                case 29: shift = 57; break;
                case 30: shift = 89; break;
                case 31: shift = 223; break;
                case 32: shift = 18; break;
                case 33: shift = 162; break;
                case 34: shift = 246; break;
                case 35: shift = 226; break;
                case 36: shift = 131; break;
                case 37: shift = 224; break;
                case 38: shift = 97; break;
                case 39: shift = 201; break;
                case 40: shift = 157; break;
                case 41: shift = 1; break;
                case 42: shift = 172; break;
                case 43: shift = 128; break;
                case 44: shift = 53; break;
                case 45: shift = 251; break;
                case 46: shift = 68; break;
                case 47: shift = 219; break;
                case 48: shift = 3; break;
                case 49: shift = 168; break;
                case 50: shift = 62; break;
                case 51: shift = 228; break;
                case 52: shift = 67; break;
                case 53: shift = 171; break;
                case 54: shift = 71; break;
                case 55: shift = 152; break;
                case 56: shift = 225; break;
                case 57: shift = 145; break;
                case 58: shift = 169; break;
                case 59: shift = 239; break;
                case 60: shift = 166; break;
                case 61: shift = 151; break;
                case 62: shift = 180; break;
                case 63: shift = 42; break;
                case 64: shift = 167; break;
                case 65: shift = 190; break;
                case 66: shift = 84; break;
                case 67: shift = 99; break;
                case 68: shift = 212; break;
                case 69: shift = 173; break;
                case 70: shift = 114; break;
                case 71: shift = 230; break;
                case 72: shift = 133; break;
                case 73: shift = 140; break;
                case 74: shift = 63; break;
                case 75: shift = 111; break;
                case 76: shift = 65; break;
                case 77: shift = 37; break;
                case 78: shift = 184; break;
                case 79: shift = 185; break;
                case 80: shift = 158; break;
                case 81: shift = 10; break;
                case 82: shift = 2; break;
                case 83: shift = 220; break;
                case 84: shift = 23; break;
                case 85: shift = 35; break;
                case 86: shift = 233; break;
                case 87: shift = 47; break;
                case 88: shift = 96; break;
                case 89: shift = 93; break;
                case 90: shift = 146; break;
                case 91: shift = 153; break;
                case 92: shift = 7; break;
                case 93: shift = 8; break;
                case 94: shift = 110; break;
                case 95: shift = 250; break;
                case 96: shift = 118; break;
                case 97: shift = 193; break;
                case 98: shift = 163; break;
                case 99: shift = 101; break;
                case 100: shift = 127; break;
                case 101: shift = 129; break;
                case 102: shift = 247; break;
                case 103: shift = 241; break;
                case 104: shift = 120; break;
                case 105: shift = 211; break;
                case 106: shift = 202; break;
                case 107: shift = 137; break;
                case 108: shift = 132; break;
                case 109: shift = 100; break;
                case 110: shift = 255; break;
                case 111: shift = 90; break;
                case 112: shift = 58; break;
                case 113: shift = 139; break;
                case 114: shift = 60; break;
                case 115: shift = 248; break;
                case 116: shift = 98; break;
                case 117: shift = 34; break;
                case 118: shift = 104; break;
                case 119: shift = 198; break;
                case 120: shift = 237; break;
                case 121: shift = 91; break;
                case 122: shift = 125; break;
                case 123: shift = 159; break;
                case 124: shift = 11; break;
                case 125: shift = 73; break;
                case 126: shift = 141; break;
                case 127: shift = 85; break;
                case 128: shift = 175; break;
                case 129: shift = 94; break;
                case 130: shift = 21; break;
                case 131: shift = 197; break;
                case 132: shift = 135; break;
                case 133: shift = 28; break;
                case 134: shift = 186; break;
                case 135: shift = 22; break;
                case 136: shift = 112; break;
                case 137: shift = 107; break;
                case 138: shift = 174; break;
                case 139: shift = 46; break;
                case 140: shift = 24; break;
                case 141: shift = 88; break;
                case 142: shift = 208; break;
                case 143: shift = 231; break;
                case 144: shift = 194; break;
                case 145: shift = 56; break;
                case 146: shift = 92; break;
                case 147: shift = 154; break;
                case 148: shift = 130; break;
                case 149: shift = 170; break;
                case 150: shift = 218; break;
                case 151: shift = 82; break;
                case 152: shift = 209; break;
                case 153: shift = 199; break;
                case 154: shift = 15; break;
                case 155: shift = 5; break;
                case 156: shift = 77; break;
                case 157: shift = 45; break;
                case 158: shift = 29; break;
                case 159: shift = 235; break;
                case 160: shift = 70; break;
                case 161: shift = 103; break;
                case 162: shift = 240; break;
                case 163: shift = 109; break;
                case 164: shift = 20; break;
                case 165: shift = 204; break;
                case 166: shift = 252; break;
                case 167: shift = 79; break;
                case 168: shift = 236; break;
                case 169: shift = 254; break;
                case 170: shift = 72; break;
                case 171: shift = 160; break;
                case 172: shift = 83; break;
                case 173: shift = 12; break;
                case 174: shift = 214; break;
                case 175: shift = 14; break;
                case 176: shift = 191; break;
                case 177: shift = 31; break;
                case 178: shift = 234; break;
                case 179: shift = 113; break;
                case 180: shift = 81; break;
                case 181: shift = 26; break;
                case 182: shift = 232; break;
                case 183: shift = 4; break;
                case 184: shift = 176; break;
                case 185: shift = 179; break;
                case 186: shift = 187; break;
                case 187: shift = 69; break;
                case 188: shift = 161; break;
                case 189: shift = 253; break;
                case 190: shift = 182; break;
                case 191: shift = 25; break;
                case 192: shift = 245; break;
                case 193: shift = 36; break;
                case 194: shift = 164; break;
                case 195: shift = 50; break;
                case 196: shift = 43; break;
                case 197: shift = 115; break;
                case 198: shift = 188; break;
                case 199: shift = 221; break;
                case 200: shift = 27; break;
                case 201: shift = 206; break;
                case 202: shift = 66; break;
                case 203: shift = 49; break;
                case 204: shift = 54; break;
                case 205: shift = 119; break;
                case 206: shift = 19; break;
                case 207: shift = 207; break;
                case 208: shift = 0; break;
                case 209: shift = 121; break;
                case 210: shift = 203; break;
                case 211: shift = 244; break;
                case 212: shift = 150; break;
                case 213: shift = 227; break;
                case 214: shift = 215; break;
                case 215: shift = 122; break;
                case 216: shift = 126; break;
                case 217: shift = 86; break;
                case 218: shift = 41; break;
                case 219: shift = 106; break;
                case 220: shift = 165; break;
                case 221: shift = 216; break;
                case 222: shift = 213; break;
                case 223: shift = 38; break;
                case 224: shift = 149; break;
                case 225: shift = 102; break;
                case 226: shift = 189; break;
                case 227: shift = 95; break;
                case 228: shift = 195; break;
                case 229: shift = 138; break;
                case 230: shift = 44; break;
                case 231: shift = 6; break;
                case 232: shift = 9; break;
                case 233: shift = 142; break;
                case 234: shift = 192; break;
                case 235: shift = 181; break;
                case 236: shift = 242; break;
                case 237: shift = 87; break;
                case 238: shift = 40; break;
                case 239: shift = 116; break;
                case 240: shift = 64; break;
                case 241: shift = 30; break;
                case 242: shift = 143; break;
                case 243: shift = 78; break;
                case 244: shift = 76; break;
                case 245: shift = 196; break;
                case 246: shift = 200; break;
                case 247: shift = 39; break;
                case 248: shift = 16; break;
                case 249: shift = 105; break;
                case 250: shift = 55; break;
                case 251: shift = 156; break;
                case 252: shift = 238; break;
                case 253: shift = 75; break;
                case 254: shift = 108; break;
                default: shift = 13; break;
            }

            int evenKey = (seed & 0xff) - shift;

            if (evenKey < 0)
            {
                evenKey += 256;
            }

            int oddKey = ((seed & 0xffff) >>> 8) - shift;

            if (oddKey < 0)
            {
                oddKey += 256;
            }

            // even and odd positions each use their own rolling key
            for (int i = 0; i < chars.length; i++)
            {
                if (i % 2 == 0)
                {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                }
                else
                {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }

            decodedStrings[slot] = new String(chars).intern();
        }

        return decodedStrings[slot];
    }
}
