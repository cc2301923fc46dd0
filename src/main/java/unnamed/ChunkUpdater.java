package unnamed;

import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChunkUpdater implements Runnable {
    static final Logger logger;
    private final ChunkSource chunkSource;
    private final UpdateListener listener;
    private boolean running = true;
    private static final String[] stringTable;
    private static final String[] stringCache;

    public ChunkUpdater(ChunkSource chunkSource) {
        this(chunkSource, null);
    }

    public ChunkUpdater(ChunkSource chunkSource, @Nullable UpdateListener listener) {
        this.chunkSource = chunkSource;
        this.listener = listener;
    }

    @Override
    public void run() {
        while (this.running) {
            try {
                this.updateChunk(this.chunkSource.nextChunk());
            } catch (InterruptedException e) {
                logger.debug(decryptString(-10818, -25403));
                return;
            } catch (Throwable t) {
                ErrorReport report = ErrorReport.create(t, decryptString(-10820, -17580));
                GameClient.getInstance().crash(GameClient.getInstance().addDetails(report));
                return;
            }
        }

    }

    protected void updateChunk(ChunkHolder holder) throws InterruptedException {
        boolean flag = Flags.isSet();
        holder.getLock().lock();

        try {
            if (flag) {
                return;
            }

            if (holder.getStatus() != ChunkStatus.PENDING) {
                if (!holder.isFinished()) {
                    logger.warn(decryptString(-10817, 6721), holder.getStatus());
                }

                return;
            }

            BlockPos2 playerPos = new BlockPos2(GameClient.getInstance().player);
            BlockPos2 chunkPos = holder.getChunk().getPosition();
            // a distant chunk is only built once all four neighbouring chunks are present
            if (chunkPos.add(8, 8, 8).distanceSq(playerPos) > 576.0D) {
                World world = holder.getChunk().getWorld();
                MutableBlockPos neighbour = new MutableBlockPos(chunkPos);
                if (!this.isChunkVisible(neighbour.set(chunkPos).offset(Direction.WEST, 16), world)
                        || !this.isChunkVisible(neighbour.set(chunkPos).offset(Direction.NORTH, 16), world)
                        || !this.isChunkVisible(neighbour.set(chunkPos).offset(Direction.EAST, 16), world)
                        || !this.isChunkVisible(neighbour.set(chunkPos).offset(Direction.SOUTH, 16), world)) {
                    return;
                }
            }

            holder.setStatus(ChunkStatus.COMPILING);
        } finally {
            holder.getLock().unlock();
        }

        Entity viewEntity = GameClient.getInstance().getViewEntity();
        if (viewEntity == null) {
            holder.finish();
            return;
        }

        holder.setListener(this.getTarget());
        float x = (float) viewEntity.posX;
        float y = (float) viewEntity.posY + viewEntity.getEyeHeight();
        float z = (float) viewEntity.posZ;
        LoadState loadState = holder.getLoadState();
        if (loadState == LoadState.REBUILD) {
            holder.getChunk().rebuild(x, y, z, holder);
        } else if (loadState == LoadState.RESORT) {
            holder.getChunk().resort(x, y, z, holder);
        }

        holder.getLock().lock();

        try {
            if (holder.getStatus() != ChunkStatus.COMPILING) {
                if (!holder.isFinished()) {
                    logger.warn(decryptString(-10819, 20810), holder.getStatus());
                }

                this.notifyUpdate(holder);
                return;
            }

            holder.setStatus(ChunkStatus.UPLOADING);
        } finally {
            holder.getLock().unlock();
        }

        ObjectStateTracker tracker = holder.getTracker();
        List futures = Lists.newArrayList();
        if (loadState == LoadState.REBUILD) {
            for (BlockRenderLayer layer : BlockRenderLayer.values()) {
                if (tracker.hasLayer(layer)) {
                    futures.add(this.chunkSource.uploadLayer(layer, holder.getListener().getBuffer(layer), holder.getChunk(), tracker, holder.getDistanceSq()));
                }
            }
        } else if (loadState == LoadState.RESORT) {
            futures.add(this.chunkSource.uploadLayer(BlockRenderLayer.TRANSLUCENT, holder.getListener().getBuffer(BlockRenderLayer.TRANSLUCENT), holder.getChunk(), tracker, holder.getDistanceSq()));
        }

        ListenableFuture future = Futures.allAsList(futures);
        holder.addFinishTask(new ChunksLoadedTask(this, future));
        Futures.addCallback(future, new LoadCompleteCallback(this, holder, tracker));
    }

    private boolean isChunkVisible(BlockPos2 pos, World world) {
        boolean flag = Flags.isSet();
        boolean empty = world.getChunk(pos.getX() >> 4, pos.getZ() >> 4).isEmpty();
        if (flag) {
            return empty;
        }

        return !empty;
    }

    private UpdateListener getTarget() throws InterruptedException {
        return Flags.isEnabled() ? (this.listener == null ? this.chunkSource.takeListener() : this.listener) : this.chunkSource.takeListener();
    }

    final void notifyUpdate(ChunkHolder holder) {
        boolean flag = Flags.isSet();
        if (!flag && this.listener != null) {
            return;
        }

        this.chunkSource.releaseListener(holder.getListener());
    }

    public void stop() {
        this.running = false;
    }

    private static Exception wrapException(Exception e) {
        return e;
    }

    private static String decryptString(int id, int seed) {
        int index = (id ^ 0xffffd5be) & 0xffff;
        if (stringCache[index] == null) {
            char[] chars = stringTable[index].toCharArray();
            int shift;
            switch (chars[0] & 255) {
                case 0:
                    shift = 114;
                    break;
                case 1:
                    shift = 201;
                    break;
                case 2:
                    shift = 163;
                    break;
                case 3:
                    shift = 213;
                    break;
                case 4:
                    shift = 41;
                    break;
                case 5:
                    shift = 88;
                    break;
                case 6:
                    shift = 151;
                    break;
                case 7:
                    shift = 253;
                    break;
                case 8:
                    shift = 35;
                    break;
                case 9:
                    shift = 102;
                    break;
                case 10:
                    shift = 244;
                    break;
                case 11:
                    shift = 154;
                    break;
                case 12:
                    shift = 18;
                    break;
                case 13:
                    shift = 12;
                    break;
                case 14:
                    shift = 108;
                    break;
                case 15:
                    shift = 14;
                    break;
                case 16:
                    shift = 97;
                    break;
                case 17:
                    shift = 153;
                    break;
                case 18:
                    shift = 152;
                    break;
                case 19:
                    shift = 9;
                    break;
                case 20:
                    shift = 68;
                    break;
                case 21:
                    shift = 155;
                    break;
                case 22:
                    shift = 186;
                    break;
                case 23:
                    shift = 255;
                    break;
                case 24:
                    shift = 89;
                    break;
                case 25:
                    shift = 195;
                    break;
                case 26:
                    shift = 198;
                    break;
                case 27:
                    shift = 33;
                    break;
                case 28:
                    shift = 214;
                    break;
                case 29:
                    shift = 82;
                    break;
                case 30:
                    shift = 139;
                    break;
                case 31:
                    shift = 221;
                    break;
                case 32:
                    shift = 185;
                    break;
                case 33:
                    shift = 189;
                    break;
                case 34:
                    shift = 115;
                    break;
                case 35:
                    shift = 147;
                    break;
                case 36:
                    shift = 30;
                    break;
                case 37:
                    shift = 56;
                    break;
                case 38:
                    shift = 211;
                    break;
                case 39:
                    shift = 222;
                    break;
                case 40:
                    shift = 46;
                    break;
                case 41:
                    shift = 48;
                    break;
                case 42:
                    shift = 55;
                    break;
                case 43:
                    shift = 44;
                    break;
                case 44:
                    shift = 187;
                    break;
                case 45:
                    shift = 183;
                    break;
                case 46:
                    shift = 188;
                    break;
                case 47:
                    shift = 217;
                    break;
                case 48:
                    shift = 120;
                    break;
                case 49:
                    shift = 73;
                    break;
                case 50:
                    shift = 245;
                    break;
                case 51:
                    shift = 40;
                    break;
                case 52:
                    shift = 59;
                    break;
                case 53:
                    shift = 121;
                    break;
                case 54:
                    shift = 132;
                    break;
                case 55:
                    shift = 215;
                    break;
                case 56:
                    shift = 60;
                    break;
                case 57:
                    shift = 223;
                    break;
                case 58:
                    shift = 219;
                    break;
                case 59:
                    shift = 71;
                    break;
                case 60:
                    shift = 160;
                    break;
                case 61:
                    shift = 94;
                    break;
                case 62:
                    shift = 15;
                    break;
                case 63:
                    shift = 11;
                    break;
                case 64:
                    shift = 52;
                    break;
                case 65:
                    shift = 226;
                    break;
                case 66:
                    shift = 122;
                    break;
                case 67:
                    shift = 248;
                    break;
                case 68:
                    shift = 174;
                    break;
                case 69:
                    shift = 203;
                    break;
                case 70:
                    shift = 53;
                    break;
                case 71:
                    shift = 240;
                    break;
                case 72:
                    shift = 92;
                    break;
                case 73:
                    shift = 10;
                    break;
                case 74:
                    shift = 156;
                    break;
                case 75:
                    shift = 193;
                    break;
                case 76:
                    shift = 202;
                    break;
                case 77:
                    shift = 63;
                    break;
                case 78:
                    shift = 133;
                    break;
                case 79:
                    shift = 50;
                    break;
                case 80:
                    shift = 124;
                    break;
                case 81:
                    shift = 74;
                    break;
                case 82:
                    shift = 47;
                    break;
                case 83:
                    shift = 16;
                    break;
                case 84:
                    shift = 231;
                    break;
                case 85:
                    shift = 129;
                    break;
                case 86:
                    shift = 69;
                    break;
                case 87:
                    shift = 79;
                    break;
                case 88:
                    shift = 105;
                    break;
                case 89:
                    shift = 176;
                    break;
                case 90:
                    shift = 148;
                    break;
                case 91:
                    shift = 21;
                    break;
                case 92:
                    shift = 91;
                    break;
                case 93:
                    shift = 104;
                    break;
                case 94:
                    shift = 7;
                    break;
                case 95:
                    shift = 242;
                    break;
                case 96:
                    shift = 254;
                    break;
                case 97:
                    shift = 96;
                    break;
                case 98:
                    shift = 23;
                    break;
                case 99:
                    shift = 85;
                    break;
                case 100:
                    shift = 5;
                    break;
                case 101:
                    shift = 225;
                    break;
                case 102:
                    shift = 237;
                    break;
                case 103:
                    shift = 161;
                    break;
                case 104:
                    shift = 181;
                    break;
                case 105:
                    shift = 98;
                    break;
                case 106:
                    shift = 111;
                    break;
                case 107:
                    shift = 239;
                    break;
                case 108:
                    shift = 252;
                    break;
                case 109:
                    shift = 158;
                    break;
                case 110:
                    shift = 0;
                    break;
                case 111:
                    shift = 78;
                    break;
                case 112:
                    shift = 31;
                    break;
                case 113:
                    shift = 62;
                    break;
                case 114:
                    shift = 190;
                    break;
                case 115:
                    shift = 243;
                    break;
                case 116:
                    shift = 116;
                    break;
                case 117:
                    shift = 220;
                    break;
                case 118:
                    shift = 178;
                    break;
                case 119:
                    shift = 204;
                    break;
                case 120:
                    shift = 229;
                    break;
                case 121:
                    shift = 77;
                    break;
                case 122:
                    shift = 177;
                    break;
                case 123:
                    shift = 25;
                    break;
                case 124:
                    shift = 238;
                    break;
                case 125:
                    shift = 145;
                    break;
                case 126:
                    shift = 117;
                    break;
                case 127:
                    shift = 109;
                    break;
                case 128:
                    shift = 234;
                    break;
                case 129:
                    shift = 165;
                    break;
                case 130:
                    shift = 236;
                    break;
                case 131:
                    shift = 20;
                    break;
                case 132:
                    shift = 184;
                    break;
                case 133:
                    shift = 241;
                    break;
                case 134:
                    shift = 197;
                    break;
                case 135:
                    shift = 230;
                    break;
                case 136:
                    shift = 42;
                    break;
                case 137:
                    shift = 17;
                    break;
                case 138:
                    shift = 107;
                    break;
                case 139:
                    shift = 93;
                    break;
                case 140:
                    shift = 168;
                    break;
                case 141:
                    shift = 103;
                    break;
                case 142:
                    shift = 65;
                    break;
                case 143:
                    shift = 149;
                    break;
                case 144:
                    shift = 212;
                    break;
                case 145:
                    shift = 194;
                    break;
                case 146:
                    shift = 172;
                    break;
                case 147:
                    shift = 126;
                    break;
                case 148:
                    shift = 28;
                    break;
                case 149:
                    shift = 210;
                    break;
                case 150:
                    shift = 125;
                    break;
                case 151:
                    shift = 227;
                    break;
                case 152:
                    shift = 38;
                    break;
                case 153:
                    shift = 159;
                    break;
                case 154:
                    shift = 90;
                    break;
                case 155:
                    shift = 206;
                    break;
                case 156:
                    shift = 134;
                    break;
                case 157:
                    shift = 143;
                    break;
                case 158:
                    shift = 127;
                    break;
                case 159:
                    shift = 171;
                    break;
                case 160:
                    shift = 113;
                    break;
                case 161:
                    shift = 179;
                    break;
                case 162:
                    shift = 66;
                    break;
                case 163:
                    shift = 180;
                    break;
                case 164:
                    shift = 81;
                    break;
                case 165:
                    shift = 3;
                    break;
                case 166:
                    shift = 34;
                    break;
                case 167:
                    shift = 51;
                    break;
                case 168:
                    shift = 169;
                    break;
                case 169:
                    shift = 24;
                    break;
                case 170:
                    shift = 86;
                    break;
                case 171:
                    shift = 250;
                    break;
                case 172:
                    shift = 45;
                    break;
                case 173:
                    shift = 192;
                    break;
                case 174:
                    shift = 167;
                    break;
                case 175:
                    shift = 39;
                    break;
                case 176:
                    shift = 87;
                    break;
                case 177:
                    shift = 49;
                    break;
                case 178:
                    shift = 80;
                    break;
                case 179:
                    shift = 19;
                    break;
                case 180:
                    shift = 131;
                    break;
                case 181:
                    shift = 232;
                    break;
                case 182:
                    shift = 173;
                    break;
                case 183:
                    shift = 164;
                    break;
                case 184:
                    shift = 8;
                    break;
                case 185:
                    shift = 70;
                    break;
                case 186:
                    shift = 191;
                    break;
                case 187:
                    shift = 75;
                    break;
                case 188:
                    shift = 141;
                    break;
                case 189:
                    shift = 216;
                    break;
                case 190:
                    shift = 4;
                    break;
                case 191:
                    shift = 1;
                    break;
                case 192:
                    shift = 136;
                    break;
                case 193:
                    shift = 205;
                    break;
                case 194:
                    shift = 43;
                    break;
                case 195:
                    shift = 58;
                    break;
                case 196:
                    shift = 166;
                    break;
                case 197:
                    shift = 22;
                    break;
                case 198:
                    shift = 110;
                    break;
                case 199:
                    shift = 61;
                    break;
                case 200:
                    shift = 157;
                    break;
                case 201:
                    shift = 135;
                    break;
                case 202:
                    shift = 67;
                    break;
                case 203:
                    shift = 235;
                    break;
                case 204:
                    shift = 128;
                    break;
                case 205:
                    shift = 2;
                    break;
                case 206:
                    shift = 106;
                    break;
                case 207:
                    shift = 218;
                    break;
                case 208:
                    shift = 76;
                    break;
                case 209:
                    shift = 233;
                    break;
                case 210:
                    shift = 27;
                    break;
                case 211:
                    shift = 142;
                    break;
                case 212:
                    shift = 137;
                    break;
                case 213:
                    shift = 99;
                    break;
                case 214:
                    shift = 140;
                    break;
                case 215:
                    shift = 138;
                    break;
                case 216:
                    shift = 37;
                    break;
                case 217:
                    shift = 146;
                    break;
                case 218:
                    shift = 208;
                    break;
                case 219:
                    shift = 249;
                    break;
                case 220:
                    shift = 144;
                    break;
                case 221:
                    shift = 119;
                    break;
                case 222:
                    shift = 209;
                    break;
                case 223:
                    shift = 182;
                    break;
                case 224:
                    shift = 84;
                    break;
                case 225:
                    shift = 83;
                    break;
                case 226:
                    shift = 196;
                    break;
                case 227:
                    shift = 200;
                    break;
                case 228:
                    shift = 29;
                    break;
                case 229:
                    shift = 207;
                    break;
                case 230:
                    shift = 123;
                    break;
                case 231:
                    shift = 175;
                    break;
                case 232:
                    shift = 150;
                    break;
                case 233:
                    shift = 246;
                    break;
                case 234:
                    shift = 54;
                    break;
                case 235:
                    shift = 118;
                    break;
                case 236:
                    shift = 13;
                    break;
                case 237:
                    shift = 199;
                    break;
                case 238:
                    shift = 100;
                    break;
                case 239:
                    shift = 72;
                    break;
                case 240:
                    shift = 247;
                    break;
                case 241:
                    shift = 64;
                    break;
                case 242:
                    shift = 251;
                    break;
                case 243:
                    shift = 26;
                    break;
                case 244:
                    shift = 130;
                    break;
                case 245:
                    shift = 170;
                    break;
                case 246:
                    shift = 101;
                    break;
                case 247:
                    shift = 6;
                    break;
                case 248:
                    shift = 228;
                    break;
                case 249:
                    shift = 36;
                    break;
                case 250:
                    shift = 224;
                    break;
                case 251:
                    shift = 162;
                    break;
                case 252:
                    shift = 112;
                    break;
                case 253:
                    shift = 57;
                    break;
                case 254:
                    shift = 95;
                    break;
                default:
                    shift = 32;
            }

            int evenKey = (seed & 255) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = ((seed & '\uffff') >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // even and odd positions use separate rolling keys fed by the decoded chars
            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
                }
            }

            stringCache[index] = (new String(chars)).intern();
        }

        return stringCache[index];
    }

    static {
        String[] table = new String[4];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char partLength = '&';
        int key = 21;
        int index = -1;
        boolean secondGroup = false;

        // each group is a sequence of length-prefixed parts
        while (true) {
            ++index;
            char[] chars = packed.substring(index, index + partLength).toCharArray();
            int pos = 0;

            do {
                int mask;
                switch (pos % 7) {
                    case 0:
                        mask = 105;
                        break;
                    case 1:
                        mask = 67;
                        break;
                    case 2:
                        mask = 80;
                        break;
                    case 3:
                        mask = 42;
                        break;
                    case 4:
                        mask = 114;
                        break;
                    case 5:
                        mask = 19;
                        break;
                    default:
                        mask = 42;
                        break;
                }

                chars[pos] = (char) (chars[pos] ^ (key ^ mask));
                ++pos;
            } while (pos < chars.length);

            table[count++] = (new String(chars)).intern();
            if ((index += partLength) < packedLength) {
                partLength = packed.charAt(index);
                continue;
            }

            if (secondGroup) {
                break;
            }

            packed = "";
            packedLength = packed.length();
            partLength = '\u000f';
            index = -1;
            key = 32;
            secondGroup = true;
        }

        stringTable = table;
        stringCache = new String[4];
        logger = LogManager.getLogger();
    }
}
