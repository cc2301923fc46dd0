/*
 * Builds and holds a server's command registry and reports each command's outcome to the right
 * listeners. The constructor registers a fixed set of commands and then, depending on a flag from
 * ColorArrayOps and on whether the server is dedicated, either the server administration commands
 * or the local publish command; finally it hands itself to CommandBase.setOutput. When handle is
 * called after a command runs, it builds one gray italic message, sends it to permitted players,
 * optionally logs it on the server, and sends plain feedback to the sender. The three text keys
 * handle needs come from decodeString, which decodes entries of encodedStrings on first use and
 * caches them in decodedStrings, both arrays being filled by the static initializer.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

/**
 * Command registry (through CommandHandler) that also acts as the Handler2 which receives command
 * results; every outgoing message is routed through the server held in the field below.
 */
public class PacketRouter extends CommandHandler implements Handler2 {
    /**
     * Server used by handle for its player list, broadcast settings, game rules of its first world
     * and console output, and returned by getServer; set once in the constructor.
     */
    private final MinecraftServer server;
    /**
     * Encoded text entries, three of them, filled by the static initializer; decodeString reads
     * the entry at a computed index and never changes this array.
     */
    private static final String[] encodedStrings;
    /**
     * Cache with the same length as encodedStrings; an entry stays null until decodeString first
     * decodes the matching encoded entry, and after that it is returned directly.
     */
    private static final String[] decodedStrings;

    /**
     * Registers the full command set for the given server in a fixed order, then publishes this
     * instance; the server reference is stored first so that it is set before the instance is
     * handed out at the end.
     */
    public PacketRouter(MinecraftServer minecraftServer) {
        this.server = minecraftServer;
        // The commands from here until the flag check are registered for every server, whatever
        // the flag or the server type.
        this.registerCommand(new CommandTime());
        this.registerCommand(new CommandGameMode());
        this.registerCommand(new CommandDifficulty());
        this.registerCommand(new CommandDefaultGameMode());
        this.registerCommand(new CommandKill());
        this.registerCommand(new CommandToggleDownfall());
        this.registerCommand(new CommandWeather());
        this.registerCommand(new CommandXP());
        this.registerCommand(new CommandTP());
        this.registerCommand(new CommandTeleport());
        this.registerCommand(new CommandGive());
        this.registerCommand(new CommandReplaceItem());
        this.registerCommand(new CommandStats());
        this.registerCommand(new CommandEffect());
        this.registerCommand(new CommandEnchant());
        this.registerCommand(new CommandParticle());
        this.registerCommand(new CommandEmote());
        this.registerCommand(new CommandShowSeed());
        this.registerCommand(new CommandHelp());
        this.registerCommand(new CommandDebug());
        this.registerCommand(new CommandMessage());
        this.registerCommand(new CommandBroadcast());
        // The flag is read once, here, and decides below whether any dedicated-only or publish
        // command is added; reading it again later would not change what is registered.
        boolean enabled = ColorArrayOps.isEnabled();
        this.registerCommand(new CommandSetSpawnpoint());
        this.registerCommand(new CommandSetDefaultSpawnpoint());
        this.registerCommand(new CommandGameRule());
        this.registerCommand(new CommandClearInventory());
        this.registerCommand(new CommandTestFor());
        this.registerCommand(new CommandSpreadPlayers());
        this.registerCommand(new CommandPlaySound());
        this.registerCommand(new CommandScoreboard());
        this.registerCommand(new CommandExecuteAt());
        this.registerCommand(new CommandTrigger());
        this.registerCommand(new AdvancementCommand());
        this.registerCommand(new RecipeCommand());
        this.registerCommand(new CommandSummon());
        this.registerCommand(new CommandSetBlock());
        this.registerCommand(new CommandFill());
        this.registerCommand(new CommandClone());
        this.registerCommand(new CommandCompare());
        this.registerCommand(new CommandBlockData());

        this.registerCommand(new CommandTestForBlock());
        this.registerCommand(new CommandMessageRaw());
        this.registerCommand(new CommandWorldBorder());
        this.registerCommand(new CommandTitle());

        this.registerCommand(new CommandEntityData());
        this.registerCommand(new CommandStopSound());
        this.registerCommand(new CommandLocate());
        this.registerCommand(new CommandReload());
        this.registerCommand(new CommandFunction());
        // the server-side commands and the publish command are only registered while the flag is set
        if (enabled) {
            // On a dedicated server the operator, save, ban, kick, list, whitelist and
            // idle-timeout commands are added; none of these is added on a non-dedicated server.
            if (minecraftServer.isDedicatedServer()) {
                this.registerCommand(new CommandOp());
                this.registerCommand(new CommandDeOp());
                this.registerCommand(new CommandStop());
                this.registerCommand(new CommandSaveAll());
                this.registerCommand(new CommandSaveOff());
                this.registerCommand(new CommandSaveOn());
                this.registerCommand(new CommandBanIp());
                this.registerCommand(new CommandPardonIp());
                this.registerCommand(new CommandBanPlayer());
                this.registerCommand(new CommandListBans());
                this.registerCommand(new CommandPardonPlayer());
                this.registerCommand(new CommandServerKick());
                this.registerCommand(new CommandListPlayers());
                this.registerCommand(new CommandWhitelist());
                this.registerCommand(new CommandSetPlayerTimeout());
            } else {
                // A non-dedicated server gets only the command that publishes the local game, so
                // the two branches never register overlapping commands.
                this.registerCommand(new CommandPublishLocalServer());
            }
        }

        // Runs after every registration, so the instance passed to CommandBase.setOutput already
        // holds its complete command set.
        CommandBase.setOutput(this);
    }

    /**
     * Reports a finished command. It builds a translated message that wraps the sender's display
     * name and the command's own translated text, offers it to every other player allowed to send
     * commands, writes it to the server output when a game rule allows, and then sends the
     * unwrapped text back to the sender unless feedback is off. Bit 0 of flags suppresses that
     * last step for any sender other than the server itself.
     */
    @Override
    public void handle(ICommandSender sender, ICommand command, int flags, String translationKey, Object[] args) {
        // Read once before the loop; because the condition is a do-while, the message is always
        // built at least once and the one built in the final pass is the one used below.
        boolean looping = ColorArrayOps.isDisabled();
        // Asked once, before any player is visited, so the sender's answer applies to the whole
        // broadcast.
        boolean notifyPlayers = sender.sendCommandFeedback();
        ChatComponent message;
        // keeps rebuilding the message for as long as the flag is set
        do {
            // The outer key comes from decodeString(28463, ...), which maps to cache index 2; its
            // arguments are the sender's display name and a nested translation of the caller's key
            // and arguments.
            message = new ChatComponentTranslation(PacketRouter.decodeString(28463, 5344), new Object[]{sender.getDisplayName(), new ChatComponentTranslation(translationKey, args)});
            // Styling is applied to the outer component only; the plain component sent back to the
            // sender further down is built anew and does not carry this gray italic style.
            message.getStyle().setColor(ChatFormat.GRAY);
            message.getStyle().setItalic(Boolean.valueOf(true));
        } while (looping);
        // When the sender turns feedback off, no other player is told; the server log and the
        // sender's own reply below are decided separately.
        if (notifyPlayers) {
            for (EntityPlayer player : this.server.getPlayerList().getPlayers()) {
                // A player is skipped if it is the sender, if its game profile lacks command
                // rights, or if the command is not usable by the sender; the last test depends
                // only on the sender, so it gives the same answer for every player in the loop.
                if (player == sender || !this.server.getPlayerList().canSendCommands(player.getGameProfile()) || !command.canUse(this.server, sender)) continue;
                // The console's commands reach operators only when the server is set to broadcast
                // console output to them.
                boolean consoleToOps = sender instanceof MinecraftServer && this.server.shouldBroadcastConsoleToOps();
                // Commands from a TextAppender sender reach operators only when the server's
                // remote-console broadcast setting is on.
                boolean remoteToOps = sender instanceof TextAppender && this.server.shouldBroadcastRconToOps();
                // Senders that are neither the server nor a TextAppender, such as players, always
                // pass this test; the two special senders pass only if their matching setting
                // above is on.
                if (consoleToOps || remoteToOps || !(sender instanceof TextAppender) && !(sender instanceof MinecraftServer)) {
                    player.sendMessage(message);
                }
            }
        }
        // Uses the game rule keyed by decodeString(28460, ...), cache index 1, from the first
        // loaded world, so worlds must hold at least one entry; the server is left out as a sender
        // so its own commands are not written back to it.
        if (sender != this.server && this.server.worlds[0].getGameRules().getBoolean(PacketRouter.decodeString(28460, 26901))) {
            this.server.sendMessage(message);
        }
        // Default feedback switch comes from the game rule keyed by decodeString(28461, ...),
        // cache index 0, again from the first world.
        boolean sendFeedback = this.server.worlds[0].getGameRules().getBoolean(PacketRouter.decodeString(28461, 17720));
        // A ServerData2 sender overrides the game rule with its own shouldTrackOutput answer, so
        // the rule has no effect for such senders.
        if (sender instanceof ServerData2) {
            sendFeedback = ((ServerData2) sender).shouldTrackOutput();
        }
        // Parsed as ((flags & 1) != 1 && sendFeedback) || sender is the server. For example flags
        // 1 with sendFeedback true and a player sender sends nothing, flags 0 with the same sender
        // sends the reply, and a server sender gets the reply for any flags and any rule value.
        if ((flags & 1) != 1 && sendFeedback || sender instanceof MinecraftServer) {
            // The sender receives only the command's own translated text, not the wrapper naming
            // the sender.
            sender.sendMessage(new ChatComponentTranslation(translationKey, args));
        }
    }

    /**
     * Gives CommandHandler access to the server passed to the constructor.
     */
    @Override
    protected MinecraftServer getServer() {
        return this.server;
    }

    /**
     * Returns the decoded text for the entry chosen by id, decoding it with a key derived from
     * mask on first use and returning the cached string afterwards. id must map to an index from 0
     * to 2, the length of both arrays; the three calls in handle use 28461, 28460 and 28463, which
     * map to indexes 0, 1 and 2. Once an index is cached, a later call with a different mask
     * returns the string cached by the first call.
     */
    private static String decodeString(int id, int mask) {
        // The XOR with 0x6F2D turns the id into a small array index. For example 28463 is 0x6F2F,
        // and 0x6F2F ^ 0x6F2D = 2; the 0xFFFF mask keeps the result in 16 bits.
        int index = (id ^ 0x6F2D) & 0xFFFF;
        // Decoding happens only while the cache slot is empty, so each entry is decoded at most
        // once per successful call path.
        if (decodedStrings[index] == null) {
            // Works on a copy of the encoded characters, so encodedStrings stays unchanged and can
            // be decoded again if the cache slot is ever empty.
            char[] chars = encodedStrings[index].toCharArray();
            int seed;
            // The seed is picked by the low byte of the first encoded character, giving a value
            // from 0 to 255; each of those values, including 255 through the default branch, leads
            // to exactly one seed.
            switch (chars[0] & 0xFF) {
                case 0: {
                    seed = 102;
                    break;
                }
                case 1: {
                    seed = 67;
                    break;
                }
                case 2: {
                    seed = 139;
                    break;
                }
                case 3: {
                    seed = 225;
                    break;
                }
                case 4: {
                    seed = 168;
                    break;
                }
                case 5: {
                    seed = 218;
                    break;
                }
                case 6: {
                    seed = 48;
                    break;
                }
                case 7: {
                    seed = 175;
                    break;
                }
                case 8: {
                    seed = 53;
                    break;
                }
                case 9: {
                    seed = 247;
                    break;
                }
                case 10: {
                    seed = 65;
                    break;
                }
                case 11: {
                    seed = 222;
                    break;
                }
                case 12: {
                    seed = 224;
                    break;
                }
                case 13: {
                    seed = 85;
                    break;
                }
                case 14: {
                    seed = 249;
                    break;
                }
                case 15: {
                    seed = 133;
                    break;
                }
                case 16: {
                    seed = 242;
                    break;
                }
                case 17: {
                    seed = 71;
                    break;
                }
                case 18: {
                    seed = 208;
                    break;
                }
                case 19: {
                    seed = 55;
                    break;
                }
                case 20: {
                    seed = 37;
                    break;
                }
                case 21: {
                    seed = 47;
                    break;
                }
                case 22: {
                    seed = 143;
                    break;
                }
                case 23: {
                    seed = 138;
                    break;
                }
                case 24: {
                    seed = 44;
                    break;
                }
                case 25: {
                    seed = 213;
                    break;
                }
                case 26: {
                    seed = 75;
                    break;
                }
                case 27: {
                    seed = 187;
                    break;
                }
                case 28: {
                    seed = 120;
                    break;
                }
                case 29: {
                    seed = 250;
                    break;
                }
                case 30: {
                    seed = 197;
                    break;
                }
                case 31: {
                    seed = 155;
                    break;
                }
                case 32: {
                    seed = 9;
                    break;
                }
                case 33: {
                    seed = 106;
                    break;
                }
                case 34: {
                    seed = 121;
                    break;
                }
                case 35: {
                    seed = 206;
                    break;
                }
                case 36: {
                    seed = 191;
                    break;
                }
                case 37: {
                    seed = 2;
                    break;
                }
                case 38: {
                    seed = 46;
                    break;
                }
                case 39: {
                    seed = 115;
                    break;
                }
                case 40: {
                    seed = 23;
                    break;
                }
                case 41: {
                    seed = 7;
                    break;
                }
                case 42: {
                    seed = 96;
                    break;
                }
                case 43: {
                    seed = 108;
                    break;
                }
                case 44: {
                    seed = 243;
                    break;
                }
                case 45: {
                    seed = 93;
                    break;
                }
                case 46: {
                    seed = 16;
                    break;
                }
                case 47: {
                    seed = 90;
                    break;
                }
                case 48: {
                    seed = 20;
                    break;
                }
                case 49: {
                    seed = 172;
                    break;
                }
                case 50: {
                    seed = 200;
                    break;
                }
                case 51: {
                    seed = 60;
                    break;
                }
                case 52: {
                    seed = 193;
                    break;
                }
                case 53: {
                    seed = 148;
                    break;
                }
                case 54: {
                    seed = 215;
                    break;
                }
                case 55: {
                    seed = 237;
                    break;
                }
                case 56: {
                    seed = 165;
                    break;
                }
                case 57: {
                    seed = 113;
                    break;
                }
                case 58: {
                    seed = 62;
                    break;
                }
                case 59: {
                    seed = 52;
                    break;
                }
                case 60: {
                    seed = 110;
                    break;
                }
                case 61: {
                    seed = 171;
                    break;
                }
                case 62: {
                    seed = 131;
                    break;
                }
                case 63: {
                    seed = 227;
                    break;
                }
                case 64: {
                    seed = 240;
                    break;
                }
                case 65: {
                    seed = 156;
                    break;
                }
                case 66: {
                    seed = 95;
                    break;
                }
                case 67: {
                    seed = 194;
                    break;
                }
                case 68: {
                    seed = 132;
                    break;
                }
                case 69: {
                    seed = 84;
                    break;
                }
                case 70: {
                    seed = 0;
                    break;
                }
                case 71: {
                    seed = 124;
                    break;
                }
                case 72: {
                    seed = 117;
                    break;
                }
                case 73: {
                    seed = 233;
                    break;
                }
                case 74: {
                    seed = 219;
                    break;
                }
                case 75: {
                    seed = 196;
                    break;
                }
                case 76: {
                    seed = 145;
                    break;
                }
                case 77: {
                    seed = 151;
                    break;
                }
                case 78: {
                    seed = 135;
                    break;
                }
                case 79: {
                    seed = 88;
                    break;
                }
                case 80: {
                    seed = 123;
                    break;
                }
                case 81: {
                    seed = 160;
                    break;
                }
                case 82: {
                    seed = 152;
                    break;
                }
                case 83: {
                    seed = 118;
                    break;
                }
                case 84: {
                    seed = 231;
                    break;
                }
                case 85: {
                    seed = 162;
                    break;
                }
                case 86: {
                    seed = 173;
                    break;
                }
                case 87: {
                    seed = 130;
                    break;
                }
                case 88: {
                    seed = 126;
                    break;
                }
                case 89: {
                    seed = 212;
                    break;
                }
                case 90: {
                    seed = 214;
                    break;
                }
                case 91: {
                    seed = 27;
                    break;
                }
                case 92: {
                    seed = 80;
                    break;
                }
                case 93: {
                    seed = 12;
                    break;
                }
                case 94: {
                    seed = 25;
                    break;
                }
                case 95: {
                    seed = 5;
                    break;
                }
                case 96: {
                    seed = 83;
                    break;
                }
                case 97: {
                    seed = 244;
                    break;
                }
                case 98: {
                    seed = 107;
                    break;
                }
                case 99: {
                    seed = 15;
                    break;
                }
                case 100: {
                    seed = 204;
                    break;
                }
                case 101: {
                    seed = 150;
                    break;
                }
                case 102: {
                    seed = 207;
                    break;
                }
                case 103: {
                    seed = 64;
                    break;
                }
                case 104: {
                    seed = 252;
                    break;
                }
                case 105: {
                    seed = 66;
                    break;
                }
                case 106: {
                    seed = 57;
                    break;
                }
                case 107: {
                    seed = 69;
                    break;
                }
                case 108: {
                    seed = 255;
                    break;
                }
                case 109: {
                    seed = 112;
                    break;
                }
                case 110: {
                    seed = 18;
                    break;
                }
                case 111: {
                    seed = 8;
                    break;
                }
                case 112: {
                    seed = 42;
                    break;
                }
                case 113: {
                    seed = 54;
                    break;
                }
                case 114: {
                    seed = 17;
                    break;
                }
                case 115: {
                    seed = 100;
                    break;
                }
                case 116: {
                    seed = 181;
                    break;
                }
                case 117: {
                    seed = 35;
                    break;
                }
                case 118: {
                    seed = 78;
                    break;
                }
                case 119: {
                    seed = 73;
                    break;
                }
                case 120: {
                    seed = 245;
                    break;
                }
                case 121: {
                    seed = 170;
                    break;
                }
                case 122: {
                    seed = 87;
                    break;
                }
                case 123: {
                    seed = 253;
                    break;
                }
                case 124: {
                    seed = 159;
                    break;
                }
                case 125: {
                    seed = 238;
                    break;
                }
                case 126: {
                    seed = 13;
                    break;
                }
                case 127: {
                    seed = 161;
                    break;
                }
                case 128: {
                    seed = 97;
                    break;
                }
                case 129: {
                    seed = 82;
                    break;
                }
                case 130: {
                    seed = 125;
                    break;
                }
                case 131: {
                    seed = 76;
                    break;
                }
                case 132: {
                    seed = 92;
                    break;
                }
                case 133: {
                    seed = 201;
                    break;
                }
                case 134: {
                    seed = 226;
                    break;
                }
                case 135: {
                    seed = 154;
                    break;
                }
                case 136: {
                    seed = 217;
                    break;
                }
                case 137: {
                    seed = 146;
                    break;
                }
                case 138: {
                    seed = 186;
                    break;
                }
                case 139: {
                    seed = 195;
                    break;
                }
                case 140: {
                    seed = 164;
                    break;
                }
                case 141: {
                    seed = 89;
                    break;
                }
                case 142: {
                    seed = 174;
                    break;
                }
                case 143: {
                    seed = 166;
                    break;
                }
                case 144: {
                    seed = 6;
                    break;
                }
                case 145: {
                    seed = 22;
                    break;
                }
                case 146: {
                    seed = 184;
                    break;
                }
                case 147: {
                    seed = 157;
                    break;
                }
                case 148: {
                    seed = 86;
                    break;
                }
                case 149: {
                    seed = 116;
                    break;
                }
                case 150: {
                    seed = 140;
                    break;
                }
                case 151: {
                    seed = 220;
                    break;
                }
                case 152: {
                    seed = 182;
                    break;
                }
                case 153: {
                    seed = 190;
                    break;
                }
                case 154: {
                    seed = 228;
                    break;
                }
                case 155: {
                    seed = 40;
                    break;
                }
                case 156: {
                    seed = 91;
                    break;
                }
                case 157: {
                    seed = 144;
                    break;
                }
                case 158: {
                    seed = 81;
                    break;
                }
                case 159: {
                    seed = 79;
                    break;
                }
                case 160: {
                    seed = 205;
                    break;
                }
                case 161: {
                    seed = 39;
                    break;
                }
                case 162: {
                    seed = 34;
                    break;
                }
                case 163: {
                    seed = 198;
                    break;
                }
                case 164: {
                    seed = 94;
                    break;
                }
                case 165: {
                    seed = 221;
                    break;
                }
                case 166: {
                    seed = 188;
                    break;
                }
                case 167: {
                    seed = 103;
                    break;
                }
                case 168: {
                    seed = 33;
                    break;
                }
                case 169: {
                    seed = 230;
                    break;
                }
                case 170: {
                    seed = 163;
                    break;
                }
                case 171: {
                    seed = 142;
                    break;
                }
                case 172: {
                    seed = 149;
                    break;
                }
                case 173: {
                    seed = 68;
                    break;
                }
                case 174: {
                    seed = 251;
                    break;
                }
                case 175: {
                    seed = 74;
                    break;
                }
                case 176: {
                    seed = 147;
                    break;
                }
                case 177: {
                    seed = 26;
                    break;
                }
                case 178: {
                    seed = 183;
                    break;
                }
                case 179: {
                    seed = 216;
                    break;
                }
                case 180: {
                    seed = 36;
                    break;
                }
                case 181: {
                    seed = 179;
                    break;
                }
                case 182: {
                    seed = 209;
                    break;
                }
                case 183: {
                    seed = 158;
                    break;
                }
                case 184: {
                    seed = 105;
                    break;
                }
                case 185: {
                    seed = 10;
                    break;
                }
                case 186: {
                    seed = 38;
                    break;
                }
                case 187: {
                    seed = 19;
                    break;
                }
                case 188: {
                    seed = 109;
                    break;
                }
                case 189: {
                    seed = 1;
                    break;
                }
                case 190: {
                    seed = 104;
                    break;
                }
                case 191: {
                    seed = 29;
                    break;
                }
                case 192: {
                    seed = 176;
                    break;
                }
                case 193: {
                    seed = 111;
                    break;
                }
                case 194: {
                    seed = 134;
                    break;
                }
                case 195: {
                    seed = 56;
                    break;
                }
                case 196: {
                    seed = 21;
                    break;
                }
                case 197: {
                    seed = 254;
                    break;
                }
                case 198: {
                    seed = 14;
                    break;
                }
                case 199: {
                    seed = 122;
                    break;
                }
                case 200: {
                    seed = 137;
                    break;
                }
                case 201: {
                    seed = 129;
                    break;
                }
                case 202: {
                    seed = 51;
                    break;
                }
                case 203: {
                    seed = 24;
                    break;
                }
                case 204: {
                    seed = 210;
                    break;
                }
                case 205: {
                    seed = 246;
                    break;
                }
                case 206: {
                    seed = 235;
                    break;
                }
                case 207: {
                    seed = 169;
                    break;
                }
                case 208: {
                    seed = 236;
                    break;
                }
                case 209: {
                    seed = 192;
                    break;
                }
                case 210: {
                    seed = 114;
                    break;
                }
                case 211: {
                    seed = 11;
                    break;
                }
                case 212: {
                    seed = 101;
                    break;
                }
                case 213: {
                    seed = 72;
                    break;
                }
                case 214: {
                    seed = 70;
                    break;
                }
                case 215: {
                    seed = 202;
                    break;
                }
                case 216: {
                    seed = 239;
                    break;
                }
                case 217: {
                    seed = 153;
                    break;
                }
                case 218: {
                    seed = 58;
                    break;
                }
                case 219: {
                    seed = 30;
                    break;
                }
                case 220: {
                    seed = 241;
                    break;
                }
                case 221: {
                    seed = 177;
                    break;
                }
                case 222: {
                    seed = 180;
                    break;
                }
                case 223: {
                    seed = 234;
                    break;
                }
                case 224: {
                    seed = 32;
                    break;
                }
                case 225: {
                    seed = 203;
                    break;
                }
                case 226: {
                    seed = 98;
                    break;
                }
                case 227: {
                    seed = 63;
                    break;
                }
                case 228: {
                    seed = 128;
                    break;
                }
                case 229: {
                    seed = 28;
                    break;
                }
                case 230: {
                    seed = 178;
                    break;
                }
                case 231: {
                    seed = 189;
                    break;
                }
                case 232: {
                    seed = 99;
                    break;
                }
                case 233: {
                    seed = 59;
                    break;
                }
                case 234: {
                    seed = 77;
                    break;
                }
                case 235: {
                    seed = 229;
                    break;
                }
                case 236: {
                    seed = 232;
                    break;
                }
                case 237: {
                    seed = 61;
                    break;
                }
                case 238: {
                    seed = 199;
                    break;
                }
                case 239: {
                    seed = 167;
                    break;
                }
                case 240: {
                    seed = 248;
                    break;
                }
                case 241: {
                    seed = 45;
                    break;
                }
                case 242: {
                    seed = 119;
                    break;
                }
                case 243: {
                    seed = 127;
                    break;
                }
                case 244: {
                    seed = 50;
                    break;
                }
                case 245: {
                    seed = 49;
                    break;
                }
                case 246: {
                    seed = 223;
                    break;
                }
                case 247: {
                    seed = 3;
                    break;
                }
                case 248: {
                    seed = 41;
                    break;
                }
                case 249: {
                    seed = 185;
                    break;
                }
                case 250: {
                    seed = 211;
                    break;
                }
                case 251: {
                    seed = 136;
                    break;
                }
                case 252: {
                    seed = 43;
                    break;
                }
                case 253: {
                    seed = 31;
                    break;
                }
                case 254: {
                    seed = 141;
                    break;
                }
                // Only a low byte of 255 reaches here, since every other value from 0 to 254 has
                // its own case.
                default: {
                    seed = 4;
                }
            }
            // Starting key for characters at even positions is the low byte of mask minus the
            // seed, wrapped into 0 to 255. For example a low byte of 16 with a seed of 102 gives
            // -86, and adding 256 gives 170.
            int evenKey = (mask & 0xFF) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Starting key for odd positions uses the second byte of mask: the 0xFFFF mask and the
            // unsigned shift by 8 keep a value from 0 to 255 before the seed is subtracted and the
            // result is wrapped the same way.
            int oddKey = ((mask & 0xFFFF) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions each keep their own running key, so a change to one character
            // affects every later character of the same parity but none of the other.
            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // Updates the key by rotating its 8 bits right by 3 and XOR-ing in the
                    // character just decoded. For example a key of 3 becomes 3 >>> 3 = 0 OR'ed
                    // with 3 << 5 = 96, giving 96 before the XOR; the 0xFF mask drops the bits
                    // shifted above bit 7.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    // Same rotate-and-mix step as for even positions, applied to the odd key;
                    // since the update uses the decoded character, decoding must run strictly from
                    // the first character forward.
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
                }
            }
            // Interning makes every decode of equal text share one String instance, and storing it
            // here is what makes the next call skip the decoding.
            decodedStrings[index] = new String(chars).intern();
        }
        // Read from the cache on both paths, so the first call and every later call for this index
        // return the same instance.
        return decodedStrings[index];
    }

    /**
     * Returns the given wrapper as it is, with no other effect; a null argument comes back as
     * null.
     */
    private static ErrorWrapper rethrow(ErrorWrapper errorWrapper) {
        return errorWrapper;
    }

    static {
        // Filled one entry per chunk; the array length of 3 matches the cache created at the end,
        // and more than three chunks would overflow it.
        String[] strings = new String[3];
        int count = 0;
        // Packed source holding each encoded chunk followed by the length of the next chunk,
        // stored as a single char.
        String packed = "";
        int packedLength = "".length();
        // The length of the first chunk is fixed here because no length character comes before it;
        // later lengths are read from the packed text.
        char chunkLength = '\u0013';
        // Starts at -1 so that the increment at the top of the loop gives 0 for the first chunk,
        // while for later chunks the same increment steps over the length character.
        int offset = -1;
        while (true) {
            // After the first pass, offset points at the length character read below, and this
            // step moves it to the first character of the next chunk.
            offset++;
            // Takes exactly chunkLength characters from offset; the packed text must hold that
            // many, or substring throws.
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            // the first char is always decoded, even for an empty chunk
            do {
                int key;
                // The per-character key depends only on the position within the chunk, repeating
                // every seven characters, so each chunk restarts the cycle at its own first
                // character.
                switch (index % 7) {
                    case 0: {
                        key = 114;
                        break;
                    }
                    case 1: {
                        key = 71;
                        break;
                    }
                    case 2: {
                        key = 73;
                        break;
                    }
                    case 3: {
                        key = 79;
                        break;
                    }
                    case 4: {
                        key = 74;
                        break;
                    }
                    case 5: {
                        key = 14;
                        break;
                    }
                    default: {
                        key = 41;
                    }
                }
                // Every character is XOR-ed with 19 combined with the position key; this undoes
                // only the packing layer, and the result is still the input that decodeString
                // decodes later.
                chars[index] = (char) (chars[index] ^ (19 ^ key));
                index++;
            } while (index < chars.length);
            // Entries are stored in chunk order, which fixes the index that decodeString's id
            // arithmetic must reach for each text.
            strings[count++] = new String(chars).intern();
            // Moves offset to the character right after the chunk; if that position is still
            // inside the packed text, it holds the next chunk's length, otherwise the loop ends.
            if ((offset += chunkLength) < packedLength) {
                // The next chunk's length is a single char, so a chunk can be at most 65535
                // characters long.
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        // Assigned only after every chunk is decoded, so decodeString never sees a partly filled
        // array through this field.
        encodedStrings = strings;
        // Fresh cache of the same size as encodedStrings, with every slot null until decodeString
        // fills it.
        decodedStrings = new String[3];
    }
}
