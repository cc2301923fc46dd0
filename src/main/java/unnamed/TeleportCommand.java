package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class TeleportCommand extends CommandBase {
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    @Override
    public String getName() {
        return decode(3406, -25765);
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(ICommandSender sender) {
        return decode(3405, 6388);
    }

    @Override
    public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws FormattedException {
        if (!FlowGuard.enabled()) {
            // with the guard off the command never finishes
            if (args.length == 2) {
                getEntity(server, sender, args[0]);
            }

            while (true) {
                getCommandSenderAsPlayer(sender);
            }
        }

        if (args.length < 1) {
            throw new FormattedException(decode(3405, 6388), new Object[0]);
        }

        int firstCoordinate = 0;
        Entity target;
        if (args.length != 2 && args.length != 4 && args.length != 6) {
            target = getCommandSenderAsPlayer(sender);
        } else {
            target = getEntity(server, sender, args[0]);
            firstCoordinate = 1;
        }

        if (args.length != 1 && args.length != 2) {
            if (args.length < firstCoordinate + 3) {
                throw new FormattedException(decode(3405, 6388), new Object[0]);
            }

            if (target.world != null) {
                int index = firstCoordinate;
                int heightLimit = 4096;
                Reading x = parseRelativeCoordinate(target.posX, args[index++], true);
                Reading y = parseRelativeCoordinateBounded(target.posY, args[index++], -4096, 4096, false);
                Reading z = parseRelativeCoordinate(target.posZ, args[index++], true);
                double currentYaw = target.rotationYaw;
                String yawText = args.length > index ? args[index++] : "";
                Reading yaw = parseRelativeCoordinate(currentYaw, yawText, false);
                double currentPitch = target.rotationPitch;
                String pitchText = args.length > index ? args[index] : "";
                Reading pitch = parseRelativeCoordinate(currentPitch, pitchText, false);
                applyMovement(target, x, y, z, yaw, pitch);
                notifyCommandListener(sender, this, decode(3407, 20900),
                        new Object[]{target.getName(), x.getFirst(), y.getFirst(), z.getFirst()});
                return;
            }

            return;
        }

        Entity destination = getEntity(server, sender, args[args.length - 1]);
        if (target.world != destination.world) {
            throw new FormattedException(decode(3401, 15050), new Object[0]);
        }

        target.dismountRidingEntity();
        if (target instanceof Player3) {
            ((Player3) target).connection.teleport(destination.posX, destination.posY, destination.posZ, destination.rotationYaw, destination.rotationPitch);
        } else {
            target.setPositionAndRotation(destination.posX, destination.posY, destination.posZ, destination.rotationYaw, destination.rotationPitch);
        }

        notifyCommandListener(sender, this, decode(3404, 3332), new Object[]{target.getName(), destination.getName()});
    }

    private static void applyMovement(Entity target, Reading x, Reading y, Reading z, Reading yaw, Reading pitch) {
        boolean enabled = FlowGuard.enabled();
        if (target instanceof Player3) {
            Set<FlagSetCodec> relativeFlags = EnumSet.noneOf(FlagSetCodec.class);
            boolean relativeX = x.isFlag();
            if (!enabled) {
                // with the guard off this never finishes
                while (true) {
                    y.isFlag();
                }
            }

            if (relativeX) {
                relativeFlags.add(FlagSetCodec.X);
            }

            if (y.isFlag()) {
                relativeFlags.add(FlagSetCodec.Y);
            }

            if (z.isFlag()) {
                relativeFlags.add(FlagSetCodec.Z);
            }

            if (pitch.isFlag()) {
                relativeFlags.add(FlagSetCodec.X_ROT);
            }

            if (yaw.isFlag()) {
                relativeFlags.add(FlagSetCodec.Y_ROT);
            }

            // absolute angles are wrapped, relative ones are passed on as offsets
            float yawValue = (float) yaw.getSecond();
            if (!yaw.isFlag()) {
                yawValue = MathUtil2.wrapDegrees(yawValue);
            }

            float pitchValue = (float) pitch.getSecond();
            if (!pitch.isFlag()) {
                pitchValue = MathUtil2.wrapDegrees(pitchValue);
            }

            target.dismountRidingEntity();
            ((Player3) target).connection.teleportRelative(x.getSecond(), y.getSecond(), z.getSecond(), yawValue, pitchValue, relativeFlags);
            target.setRotationYawHead(yawValue);
        } else {
            float yawValue = (float) MathUtil2.wrapDegreesDouble(yaw.getFirst());
            float pitchValue = (float) MathUtil2.wrapDegreesDouble(pitch.getFirst());
            pitchValue = MathUtil2.clampFloat(pitchValue, -90.0F, 90.0F);
            target.setPositionAndRotation(x.getFirst(), y.getFirst(), z.getFirst(), yawValue, pitchValue);
            target.setRotationYawHead(yawValue);
        }

        if (enabled) {
            if (target instanceof Entity && target.isRiding()) {
                return;
            }

            target.fallDistance = 0.0F;
        }

        target.onGround = true;
    }

    @Override
    public List getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos pos) {
        if (!FlowGuard.bypassed() && args.length != 1 && args.length != 2) {
            return Collections.emptyList();
        }

        return getMatchingCompletions(args, server.getOnlinePlayerNames());
    }

    @Override
    public boolean isUsernameIndex(String[] args, int index) {
        return FlowGuard.bypassed() ? (index & 1) != 0 : index == 0;
    }

    // decodes the string table entry for the given id once and caches it
    private static String decode(int id, int key) {
        int slot = (id ^ 3405) & '\uffff';
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int offset;
            switch (chars[0] & 255) {
                case 0:
                    offset = 139;
                    break;
                case 1:
                    offset = 60;
                    break;
                case 2:
                    offset = 162;
                    break;
                case 3:
                    offset = 133;
                    break;
                case 4:
                    offset = 93;
                    break;
                case 5:
                    offset = 83;
                    break;
                case 6:
                    offset = 220;
                    break;
                case 7:
                    offset = 50;
                    break;
                case 8:
                    offset = 54;
                    break;
                case 9:
                    offset = 199;
                    break;
                case 10:
                    offset = 117;
                    break;
                case 11:
                    offset = 88;
                    break;
                case 12:
                    offset = 149;
                    break;
                case 13:
                    offset = 154;
                    break;
                case 14:
                    offset = 38;
                    break;
                case 15:
                    offset = 195;
                    break;
                case 16:
                    offset = 108;
                    break;
                case 17:
                    offset = 185;
                    break;
                case 18:
                    offset = 251;
                    break;
                case 19:
                    offset = 249;
                    break;
                case 20:
                    offset = 230;
                    break;
                case 21:
                    offset = 65;
                    break;
                case 22:
                    offset = 107;
                    break;
                case 23:
                    offset = 205;
                    break;
                case 24:
                    offset = 80;
                    break;
                case 25:
                    offset = 170;
                    break;
                case 26:
                    offset = 235;
                    break;
                case 27:
                    offset = 87;
                    break;
                case 28:
                    offset = 90;
                    break;
                case 29:
                    offset = 92;
                    break;
                case 30:
                    offset = 46;
                    break;
                case 31:
                    offset = 175;
                    break;
                case 32:
                    offset = 236;
                    break;
                case 33:
                    offset = 23;
                    break;
                case 34:
                    offset = 222;
                    break;
                case 35:
                    offset = 152;
                    break;
                case 36:
                    offset = 140;
                    break;
                case 37:
                    offset = 3;
                    break;
                case 38:
                    offset = 237;
                    break;
                case 39:
                    offset = 18;
                    break;
                case 40:
                    offset = 12;
                    break;
                case 41:
                    offset = 188;
                    break;
                case 42:
                    offset = 84;
                    break;
                case 43:
                    offset = 201;
                    break;
                case 44:
                    offset = 181;
                    break;
                case 45:
                    offset = 183;
                    break;
                case 46:
                    offset = 111;
                    break;
                case 47:
                    offset = 212;
                    break;
                case 48:
                    offset = 169;
                    break;
                case 49:
                    offset = 247;
                    break;
                case 50:
                    offset = 241;
                    break;
                case 51:
                    offset = 51;
                    break;
                case 52:
                    offset = 200;
                    break;
                case 53:
                    offset = 193;
                    break;
                case 54:
                    offset = 98;
                    break;
                case 55:
                    offset = 138;
                    break;
                case 56:
                    offset = 43;
                    break;
                case 57:
                    offset = 164;
                    break;
                case 58:
                    offset = 130;
                    break;
                case 59:
                    offset = 21;
                    break;
                case 60:
                    offset = 207;
                    break;
                case 61:
                    offset = 173;
                    break;
                case 62:
                    offset = 172;
                    break;
                case 63:
                    offset = 168;
                    break;
                case 64:
                    offset = 179;
                    break;
                case 65:
                    offset = 44;
                    break;
                case 66:
                    offset = 177;
                    break;
                case 67:
                    offset = 143;
                    break;
                case 68:
                    offset = 70;
                    break;
                case 69:
                    offset = 55;
                    break;
                case 70:
                    offset = 187;
                    break;
                case 71:
                    offset = 190;
                    break;
                case 72:
                    offset = 197;
                    break;
                case 73:
                    offset = 1;
                    break;
                case 74:
                    offset = 53;
                    break;
                case 75:
                    offset = 37;
                    break;
                case 76:
                    offset = 238;
                    break;
                case 77:
                    offset = 213;
                    break;
                case 78:
                    offset = 231;
                    break;
                case 79:
                    offset = 161;
                    break;
                case 80:
                    offset = 101;
                    break;
                case 81:
                    offset = 4;
                    break;
                case 82:
                    offset = 167;
                    break;
                case 83:
                    offset = 208;
                    break;
                case 84:
                    offset = 19;
                    break;
                case 85:
                    offset = 22;
                    break;
                case 86:
                    offset = 219;
                    break;
                case 87:
                    offset = 0;
                    break;
                case 88:
                    offset = 192;
                    break;
                case 89:
                    offset = 144;
                    break;
                case 90:
                    offset = 100;
                    break;
                case 91:
                    offset = 228;
                    break;
                case 92:
                    offset = 39;
                    break;
                case 93:
                    offset = 214;
                    break;
                case 94:
                    offset = 189;
                    break;
                case 95:
                    offset = 244;
                    break;
                case 96:
                    offset = 245;
                    break;
                case 97:
                    offset = 142;
                    break;
                case 98:
                    offset = 25;
                    break;
                case 99:
                    offset = 35;
                    break;
                case 100:
                    offset = 73;
                    break;
                case 101:
                    offset = 184;
                    break;
                case 102:
                    offset = 32;
                    break;
                case 103:
                    offset = 224;
                    break;
                case 104:
                    offset = 153;
                    break;
                case 105:
                    offset = 225;
                    break;
                case 106:
                    offset = 114;
                    break;
                case 107:
                    offset = 2;
                    break;
                case 108:
                    offset = 156;
                    break;
                case 109:
                    offset = 218;
                    break;
                case 110:
                    offset = 227;
                    break;
                case 111:
                    offset = 91;
                    break;
                case 112:
                    offset = 5;
                    break;
                case 113:
                    offset = 131;
                    break;
                case 114:
                    offset = 58;
                    break;
                case 115:
                    offset = 246;
                    break;
                case 116:
                    offset = 113;
                    break;
                case 117:
                    offset = 126;
                    break;
                case 118:
                    offset = 24;
                    break;
                case 119:
                    offset = 48;
                    break;
                case 120:
                    offset = 127;
                    break;
                case 121:
                    offset = 234;
                    break;
                case 122:
                    offset = 31;
                    break;
                case 123:
                    offset = 66;
                    break;
                case 124:
                    offset = 216;
                    break;
                case 125:
                    offset = 215;
                    break;
                case 126:
                    offset = 47;
                    break;
                case 127:
                    offset = 132;
                    break;
                case 128:
                    offset = 76;
                    break;
                case 129:
                    offset = 102;
                    break;
                case 130:
                    offset = 95;
                    break;
                case 131:
                    offset = 240;
                    break;
                case 132:
                    offset = 82;
                    break;
                case 133:
                    offset = 232;
                    break;
                case 134:
                    offset = 78;
                    break;
                case 135:
                    offset = 49;
                    break;
                case 136:
                    offset = 180;
                    break;
                case 137:
                    offset = 104;
                    break;
                case 138:
                    offset = 128;
                    break;
                case 139:
                    offset = 81;
                    break;
                case 140:
                    offset = 28;
                    break;
                case 141:
                    offset = 159;
                    break;
                case 142:
                    offset = 233;
                    break;
                case 143:
                    offset = 243;
                    break;
                case 144:
                    offset = 242;
                    break;
                case 145:
                    offset = 248;
                    break;
                case 146:
                    offset = 211;
                    break;
                case 147:
                    offset = 174;
                    break;
                case 148:
                    offset = 106;
                    break;
                case 149:
                    offset = 204;
                    break;
                case 150:
                    offset = 109;
                    break;
                case 151:
                    offset = 137;
                    break;
                case 152:
                    offset = 74;
                    break;
                case 153:
                    offset = 57;
                    break;
                case 154:
                    offset = 196;
                    break;
                case 155:
                    offset = 42;
                    break;
                case 156:
                    offset = 62;
                    break;
                case 157:
                    offset = 239;
                    break;
                case 158:
                    offset = 63;
                    break;
                case 159:
                    offset = 17;
                    break;
                case 160:
                    offset = 59;
                    break;
                case 161:
                    offset = 30;
                    break;
                case 162:
                    offset = 171;
                    break;
                case 163:
                    offset = 125;
                    break;
                case 164:
                    offset = 52;
                    break;
                case 165:
                    offset = 15;
                    break;
                case 166:
                    offset = 105;
                    break;
                case 167:
                    offset = 96;
                    break;
                case 168:
                    offset = 97;
                    break;
                case 169:
                    offset = 194;
                    break;
                case 170:
                    offset = 253;
                    break;
                case 171:
                    offset = 165;
                    break;
                case 172:
                    offset = 75;
                    break;
                case 173:
                    offset = 33;
                    break;
                case 174:
                    offset = 191;
                    break;
                case 175:
                    offset = 134;
                    break;
                case 176:
                    offset = 136;
                    break;
                case 177:
                    offset = 68;
                    break;
                case 178:
                    offset = 221;
                    break;
                case 179:
                    offset = 11;
                    break;
                case 180:
                    offset = 110;
                    break;
                case 181:
                    offset = 145;
                    break;
                case 182:
                    offset = 124;
                    break;
                case 183:
                    offset = 77;
                    break;
                case 184:
                    offset = 210;
                    break;
                case 185:
                    offset = 115;
                    break;
                case 186:
                    offset = 129;
                    break;
                case 187:
                    offset = 254;
                    break;
                case 188:
                    offset = 61;
                    break;
                case 189:
                    offset = 79;
                    break;
                case 190:
                    offset = 182;
                    break;
                case 191:
                    offset = 178;
                    break;
                case 192:
                    offset = 118;
                    break;
                case 193:
                    offset = 151;
                    break;
                case 194:
                    offset = 8;
                    break;
                case 195:
                    offset = 86;
                    break;
                case 196:
                    offset = 206;
                    break;
                case 197:
                    offset = 89;
                    break;
                case 198:
                    offset = 166;
                    break;
                case 199:
                    offset = 9;
                    break;
                case 200:
                    offset = 40;
                    break;
                case 201:
                    offset = 85;
                    break;
                case 202:
                    offset = 45;
                    break;
                case 203:
                    offset = 64;
                    break;
                case 204:
                    offset = 120;
                    break;
                case 205:
                    offset = 141;
                    break;
                case 206:
                    offset = 56;
                    break;
                case 207:
                    offset = 203;
                    break;
                case 208:
                    offset = 116;
                    break;
                case 209:
                    offset = 7;
                    break;
                case 210:
                    offset = 226;
                    break;
                case 211:
                    offset = 150;
                    break;
                case 212:
                    offset = 157;
                    break;
                case 213:
                    offset = 147;
                    break;
                case 214:
                    offset = 41;
                    break;
                case 215:
                    offset = 146;
                    break;
                case 216:
                    offset = 155;
                    break;
                case 217:
                    offset = 186;
                    break;
                case 218:
                    offset = 34;
                    break;
                case 219:
                    offset = 94;
                    break;
                case 220:
                    offset = 13;
                    break;
                case 221:
                    offset = 217;
                    break;
                case 222:
                    offset = 16;
                    break;
                case 223:
                    offset = 10;
                    break;
                case 224:
                    offset = 72;
                    break;
                case 225:
                    offset = 198;
                    break;
                case 226:
                    offset = 20;
                    break;
                case 227:
                    offset = 255;
                    break;
                case 228:
                    offset = 223;
                    break;
                case 229:
                    offset = 122;
                    break;
                case 230:
                    offset = 69;
                    break;
                case 231:
                    offset = 209;
                    break;
                case 232:
                    offset = 121;
                    break;
                case 233:
                    offset = 27;
                    break;
                case 234:
                    offset = 14;
                    break;
                case 235:
                    offset = 148;
                    break;
                case 236:
                    offset = 119;
                    break;
                case 237:
                    offset = 252;
                    break;
                case 238:
                    offset = 112;
                    break;
                case 239:
                    offset = 6;
                    break;
                case 240:
                    offset = 160;
                    break;
                case 241:
                    offset = 135;
                    break;
                case 242:
                    offset = 99;
                    break;
                case 243:
                    offset = 26;
                    break;
                case 244:
                    offset = 36;
                    break;
                case 245:
                    offset = 103;
                    break;
                case 246:
                    offset = 71;
                    break;
                case 247:
                    offset = 123;
                    break;
                case 248:
                    offset = 202;
                    break;
                case 249:
                    offset = 176;
                    break;
                case 250:
                    offset = 158;
                    break;
                case 251:
                    offset = 29;
                    break;
                case 252:
                    offset = 67;
                    break;
                case 253:
                    offset = 163;
                    break;
                case 254:
                    offset = 229;
                    break;
                default:
                    offset = 250;
                    break;
            }

            int evenKey = (key & 255) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = ((key & '\uffff') >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }

            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
                }
            }

            decodedStrings[slot] = new String(chars).intern();
        }

        return decodedStrings[slot];
    }

    static {
        String[] strings = new String[5];
        int count = 0;
        String blob = "";
        int blobLength = "".length();
        char segmentLength = '\u0011';
        int index = -1;
        int seed = 59;
        boolean lastBlob = false;

        // each blob holds length-prefixed segments, each masked with the seed and a 7-step key
        while (true) {
            index++;
            char[] chars = blob.substring(index, index + segmentLength).toCharArray();
            int position = 0;
            do {
                int mask;
                switch (position % 7) {
                    case 0:
                        mask = 94;
                        break;
                    case 1:
                        mask = 44;
                        break;
                    case 2:
                        mask = 112;
                        break;
                    case 3:
                        mask = 34;
                        break;
                    case 4:
                        mask = 103;
                        break;
                    case 5:
                        mask = 119;
                        break;
                    default:
                        mask = 65;
                        break;
                }

                chars[position] = (char) (chars[position] ^ (seed ^ mask));
                position++;
            } while (position < chars.length);

            strings[count++] = new String(chars).intern();
            if ((index += segmentLength) < blobLength) {
                segmentLength = blob.charAt(index);
                continue;
            }

            if (lastBlob) {
                break;
            }

            // the second blob is read with its own seed
            blob = "";
            blobLength = "".length();
            segmentLength = '\u0002';
            index = -1;
            seed = 122;
            lastBlob = true;
        }

        encodedStrings = strings;
        decodedStrings = new String[5];
    }
}
