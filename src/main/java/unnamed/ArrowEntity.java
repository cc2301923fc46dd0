package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.List;

import javax.annotation.Nullable;

public abstract class ArrowEntity extends Entity2 implements IProjectile {
    private static final Predicate targetFilter;
    private static final DataKey flagsParameter;
    private int xTile = -1;
    private int yTile = -1;
    private int zTile = -1;
    private Block inTileBlock;
    private int inTileMeta;
    protected boolean inGround;
    protected int timeInGround;
    public PickupStatus pickupStatus = PickupStatus.DISALLOWED;
    public int shake;
    public Entity2 shootingEntity;
    private int life;
    private int ticksInAir;
    private double damage = 2.0D;
    private int knockbackStrength;
    private static final String[] stringData;
    private static final String[] stringCache;

    static {
        // Decodes the packed string table; each chunk is prefixed by its length.
        String[] decoded = new String[13];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\u0005';
        int offset = -1;
        int key = 96;
        boolean secondBlock = false;

        while (true) {
            offset++;
            char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
            int position = 0;
            do {
                int mask;
                switch (position % 7) {
                    case 0:
                        mask = 119;
                        break;
                    case 1:
                        mask = 67;
                        break;
                    case 2:
                        mask = 86;
                        break;
                    case 3:
                        mask = 103;
                        break;
                    case 4:
                        mask = 97;
                        break;
                    case 5:
                        mask = 110;
                        break;
                    default:
                        mask = 56;
                        break;
                }
                chars[position] = (char) (chars[position] ^ (key ^ mask));
                position++;
            } while (position < chars.length);

            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < dataLength) {
                chunkLength = data.charAt(offset);
                continue;
            }

            if (secondBlock) {
                break;
            }

            data = "";
            dataLength = "".length();
            chunkLength = '\u0005';
            offset = -1;
            key = 44;
            secondBlock = true;
        }

        stringData = decoded;
        stringCache = new String[13];
        targetFilter = Predicates.and(new Predicate[]{Predicates2.NOT_SPECTATING, Predicates2.IS_ALIVE, new EligibilityPredicate()});
        flagsParameter = EntityDataManager.createKey(ArrowEntity.class, ItemRegistry.BYTE);
    }

    private static String decrypt(int id, int key) {
        int index = (id ^ 0x1878) & 0xffff;
        if (stringCache[index] == null) {
            char[] chars = stringData[index].toCharArray();
            int seed;
            switch (chars[0] & 0xff) {
                case 0:
                    seed = 172;
                    break;
                case 1:
                    seed = 173;
                    break;
                case 2:
                    seed = 127;
                    break;
                case 3:
                    seed = 20;
                    break;
                case 4:
                    seed = 178;
                    break;
                case 5:
                    seed = 92;
                    break;
                case 6:
                    seed = 95;
                    break;
                case 7:
                    seed = 201;
                    break;
                case 8:
                    seed = 115;
                    break;
                case 9:
                    seed = 166;
                    break;
                case 10:
                    seed = 217;
                    break;
                case 11:
                    seed = 0;
                    break;
                case 12:
                    seed = 181;
                    break;
                case 13:
                    seed = 72;
                    break;
                case 14:
                    seed = 32;
                    break;
                case 15:
                    seed = 121;
                    break;
                case 16:
                    seed = 63;
                    break;
                case 17:
                    seed = 200;
                    break;
                case 18:
                    seed = 117;
                    break;
                case 19:
                    seed = 105;
                    break;
                case 20:
                    seed = 11;
                    break;
                case 21:
                    seed = 114;
                    break;
                case 22:
                    seed = 202;
                    break;
                case 23:
                    seed = 240;
                    break;
                case 24:
                    seed = 210;
                    break;
                case 25:
                    seed = 85;
                    break;
                case 26:
                    seed = 215;
                    break;
                case 27:
                    seed = 161;
                    break;
                case 28:
                    seed = 174;
                    break;
                case 29:
                    seed = 255;
                    break;
                case 30:
                    seed = 1;
                    break;
                case 31:
                    seed = 149;
                    break;
                case 32:
                    seed = 214;
                    break;
                case 33:
                    seed = 228;
                    break;
                case 34:
                    seed = 22;
                    break;
                case 35:
                    seed = 185;
                    break;
                case 36:
                    seed = 124;
                    break;
                case 37:
                    seed = 153;
                    break;
                case 38:
                    seed = 162;
                    break;
                case 39:
                    seed = 44;
                    break;
                case 40:
                    seed = 193;
                    break;
                case 41:
                    seed = 28;
                    break;
                case 42:
                    seed = 125;
                    break;
                case 43:
                    seed = 70;
                    break;
                case 44:
                    seed = 53;
                    break;
                case 45:
                    seed = 179;
                    break;
                case 46:
                    seed = 62;
                    break;
                case 47:
                    seed = 251;
                    break;
                case 48:
                    seed = 54;
                    break;
                case 49:
                    seed = 78;
                    break;
                case 50:
                    seed = 144;
                    break;
                case 51:
                    seed = 155;
                    break;
                case 52:
                    seed = 212;
                    break;
                case 53:
                    seed = 10;
                    break;
                case 54:
                    seed = 133;
                    break;
                case 55:
                    seed = 246;
                    break;
                case 56:
                    seed = 4;
                    break;
                case 57:
                    seed = 254;
                    break;
                case 58:
                    seed = 55;
                    break;
                case 59:
                    seed = 15;
                    break;
                case 60:
                    seed = 176;
                    break;
                case 61:
                    seed = 122;
                    break;
                case 62:
                    seed = 167;
                    break;
                case 63:
                    seed = 138;
                    break;
                case 64:
                    seed = 90;
                    break;
                case 65:
                    seed = 45;
                    break;
                case 66:
                    seed = 244;
                    break;
                case 67:
                    seed = 221;
                    break;
                case 68:
                    seed = 3;
                    break;
                case 69:
                    seed = 24;
                    break;
                case 70:
                    seed = 67;
                    break;
                case 71:
                    seed = 37;
                    break;
                case 72:
                    seed = 35;
                    break;
                case 73:
                    seed = 156;
                    break;
                case 74:
                    seed = 142;
                    break;
                case 75:
                    seed = 83;
                    break;
                case 76:
                    seed = 177;
                    break;
                case 77:
                    seed = 231;
                    break;
                case 78:
                    seed = 86;
                    break;
                case 79:
                    seed = 198;
                    break;
                case 80:
                    seed = 42;
                    break;
                case 81:
                    seed = 159;
                    break;
                case 82:
                    seed = 183;
                    break;
                case 83:
                    seed = 196;
                    break;
                case 84:
                    seed = 113;
                    break;
                case 85:
                    seed = 17;
                    break;
                case 86:
                    seed = 190;
                    break;
                case 87:
                    seed = 46;
                    break;
                case 88:
                    seed = 235;
                    break;
                case 89:
                    seed = 123;
                    break;
                case 90:
                    seed = 223;
                    break;
                case 91:
                    seed = 41;
                    break;
                case 92:
                    seed = 51;
                    break;
                case 93:
                    seed = 233;
                    break;
                case 94:
                    seed = 192;
                    break;
                case 95:
                    seed = 68;
                    break;
                case 96:
                    seed = 211;
                    break;
                case 97:
                    seed = 169;
                    break;
                case 98:
                    seed = 94;
                    break;
                case 99:
                    seed = 243;
                    break;
                case 100:
                    seed = 191;
                    break;
                case 101:
                    seed = 99;
                    break;
                case 102:
                    seed = 204;
                    break;
                case 103:
                    seed = 216;
                    break;
                case 104:
                    seed = 224;
                    break;
                case 105:
                    seed = 225;
                    break;
                case 106:
                    seed = 73;
                    break;
                case 107:
                    seed = 180;
                    break;
                case 108:
                    seed = 16;
                    break;
                case 109:
                    seed = 248;
                    break;
                case 110:
                    seed = 139;
                    break;
                case 111:
                    seed = 106;
                    break;
                case 112:
                    seed = 146;
                    break;
                case 113:
                    seed = 6;
                    break;
                case 114:
                    seed = 60;
                    break;
                case 115:
                    seed = 158;
                    break;
                case 116:
                    seed = 2;
                    break;
                case 117:
                    seed = 195;
                    break;
                case 118:
                    seed = 89;
                    break;
                case 119:
                    seed = 236;
                    break;
                case 120:
                    seed = 136;
                    break;
                case 121:
                    seed = 120;
                    break;
                case 122:
                    seed = 64;
                    break;
                case 123:
                    seed = 220;
                    break;
                case 124:
                    seed = 206;
                    break;
                case 125:
                    seed = 184;
                    break;
                case 126:
                    seed = 88;
                    break;
                case 127:
                    seed = 230;
                    break;
                case 128:
                    seed = 242;
                    break;
                case 129:
                    seed = 250;
                    break;
                case 130:
                    seed = 140;
                    break;
                case 131:
                    seed = 61;
                    break;
                case 132:
                    seed = 39;
                    break;
                case 133:
                    seed = 112;
                    break;
                case 134:
                    seed = 213;
                    break;
                case 135:
                    seed = 165;
                    break;
                case 136:
                    seed = 208;
                    break;
                case 137:
                    seed = 26;
                    break;
                case 138:
                    seed = 232;
                    break;
                case 139:
                    seed = 189;
                    break;
                case 140:
                    seed = 137;
                    break;
                case 141:
                    seed = 87;
                    break;
                case 142:
                    seed = 194;
                    break;
                case 143:
                    seed = 23;
                    break;
                case 144:
                    seed = 38;
                    break;
                case 145:
                    seed = 209;
                    break;
                case 146:
                    seed = 229;
                    break;
                case 147:
                    seed = 76;
                    break;
                case 148:
                    seed = 247;
                    break;
                case 149:
                    seed = 79;
                    break;
                case 150:
                    seed = 82;
                    break;
                case 151:
                    seed = 135;
                    break;
                case 152:
                    seed = 126;
                    break;
                case 153:
                    seed = 81;
                    break;
                case 154:
                    seed = 222;
                    break;
                case 155:
                    seed = 109;
                    break;
                case 156:
                    seed = 12;
                    break;
                case 157:
                    seed = 43;
                    break;
                case 158:
                    seed = 40;
                    break;
                case 159:
                    seed = 116;
                    break;
                case 160:
                    seed = 164;
                    break;
                case 161:
                    seed = 207;
                    break;
                case 162:
                    seed = 128;
                    break;
                case 163:
                    seed = 77;
                    break;
                case 164:
                    seed = 111;
                    break;
                case 165:
                    seed = 227;
                    break;
                case 166:
                    seed = 5;
                    break;
                case 167:
                    seed = 241;
                    break;
                case 168:
                    seed = 226;
                    break;
                case 169:
                    seed = 150;
                    break;
                case 170:
                    seed = 25;
                    break;
                case 171:
                    seed = 34;
                    break;
                case 172:
                    seed = 188;
                    break;
                case 173:
                    seed = 48;
                    break;
                case 174:
                    seed = 101;
                    break;
                case 175:
                    seed = 75;
                    break;
                case 176:
                    seed = 199;
                    break;
                case 177:
                    seed = 148;
                    break;
                case 178:
                    seed = 74;
                    break;
                case 179:
                    seed = 237;
                    break;
                case 180:
                    seed = 131;
                    break;
                case 181:
                    seed = 69;
                    break;
                case 182:
                    seed = 160;
                    break;
                case 183:
                    seed = 245;
                    break;
                case 184:
                    seed = 9;
                    break;
                case 185:
                    seed = 134;
                    break;
                case 186:
                    seed = 104;
                    break;
                case 187:
                    seed = 187;
                    break;
                case 188:
                    seed = 65;
                    break;
                case 189:
                    seed = 151;
                    break;
                case 190:
                    seed = 239;
                    break;
                case 191:
                    seed = 253;
                    break;
                case 192:
                    seed = 252;
                    break;
                case 193:
                    seed = 14;
                    break;
                case 194:
                    seed = 154;
                    break;
                case 195:
                    seed = 119;
                    break;
                case 196:
                    seed = 27;
                    break;
                case 197:
                    seed = 66;
                    break;
                case 198:
                    seed = 57;
                    break;
                case 199:
                    seed = 19;
                    break;
                case 200:
                    seed = 234;
                    break;
                case 201:
                    seed = 107;
                    break;
                case 202:
                    seed = 49;
                    break;
                case 203:
                    seed = 50;
                    break;
                case 204:
                    seed = 219;
                    break;
                case 205:
                    seed = 98;
                    break;
                case 206:
                    seed = 218;
                    break;
                case 207:
                    seed = 100;
                    break;
                case 208:
                    seed = 147;
                    break;
                case 209:
                    seed = 152;
                    break;
                case 210:
                    seed = 36;
                    break;
                case 211:
                    seed = 175;
                    break;
                case 212:
                    seed = 197;
                    break;
                case 213:
                    seed = 33;
                    break;
                case 214:
                    seed = 93;
                    break;
                case 215:
                    seed = 132;
                    break;
                case 216:
                    seed = 182;
                    break;
                case 217:
                    seed = 71;
                    break;
                case 218:
                    seed = 141;
                    break;
                case 219:
                    seed = 143;
                    break;
                case 220:
                    seed = 30;
                    break;
                case 221:
                    seed = 13;
                    break;
                case 222:
                    seed = 145;
                    break;
                case 223:
                    seed = 29;
                    break;
                case 224:
                    seed = 103;
                    break;
                case 225:
                    seed = 129;
                    break;
                case 226:
                    seed = 203;
                    break;
                case 227:
                    seed = 171;
                    break;
                case 228:
                    seed = 56;
                    break;
                case 229:
                    seed = 96;
                    break;
                case 230:
                    seed = 8;
                    break;
                case 231:
                    seed = 91;
                    break;
                case 232:
                    seed = 80;
                    break;
                case 233:
                    seed = 21;
                    break;
                case 234:
                    seed = 59;
                    break;
                case 235:
                    seed = 58;
                    break;
                case 236:
                    seed = 97;
                    break;
                case 237:
                    seed = 52;
                    break;
                case 238:
                    seed = 130;
                    break;
                case 239:
                    seed = 205;
                    break;
                case 240:
                    seed = 47;
                    break;
                case 241:
                    seed = 84;
                    break;
                case 242:
                    seed = 249;
                    break;
                case 243:
                    seed = 110;
                    break;
                case 244:
                    seed = 186;
                    break;
                case 245:
                    seed = 108;
                    break;
                case 246:
                    seed = 18;
                    break;
                case 247:
                    seed = 163;
                    break;
                case 248:
                    seed = 168;
                    break;
                case 249:
                    seed = 102;
                    break;
                case 250:
                    seed = 31;
                    break;
                case 251:
                    seed = 170;
                    break;
                case 252:
                    seed = 118;
                    break;
                case 253:
                    seed = 7;
                    break;
                case 254:
                    seed = 157;
                    break;
                default:
                    seed = 238;
                    break;
            }

            int evenKey = (key & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = ((key & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }

            for (int position = 0; position < chars.length; position++) {
                if (position % 2 == 0) {
                    chars[position] = (char) (chars[position] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (chars[position] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }

            stringCache[index] = new String(chars).intern();
        }

        return stringCache[index];
    }

    public ArrowEntity(World world) {
        super(world);
        this.setSize(0.5F, 0.5F);
    }

    public ArrowEntity(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
    }

    public ArrowEntity(World world, Entity shooter) {
        this(world);

        float angle;
        if (shooter.rotationYaw > 0.0F) {
            angle = shooter.rotationYaw - 1.0F;
        } else {
            angle = shooter.rotationYaw + 1.0F;
        }

        angle /= 180.0F;
        angle *= 3.1415927F;
        this.posX = shooter.posX - MathUtil2.cos(angle) * 0.16F;
        this.posY = shooter.posY + shooter.getEyeHeight() - 0.10000000149011612D;
        this.posZ = shooter.posZ - MathUtil2.sin(angle) * 0.16F;
        this.rotationYaw = shooter.rotationYaw;
        this.rotationPitch = shooter.rotationPitch;
        this.setPosition(this.posX, this.posY, this.posZ);
        this.shootingEntity = shooter;
        if (shooter instanceof EntityPlayer) {
            this.pickupStatus = PickupStatus.ALLOWED;
        }

    }

    @Override
    public boolean isInRangeToRenderDist(double distanceSq) {
        double size = this.getBoundingBox().getAverageEdgeLength() * 10.0D;
        if (Double.isNaN(size)) {
            size = 1.0D;
        }

        size = size * 64.0D * this.getRenderDistanceWeight();
        return distanceSq < size * size;
    }

    @Override
    protected void defineSynchedData() {
        this.dataManager.register(flagsParameter, Byte.valueOf((byte) 0));
    }

    public void shootTowardsRotation(Entity2 shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        float x = -MathUtil2.sin(yaw * 0.017453292F) * MathUtil2.cos(pitch * 0.017453292F);
        float y = -MathUtil2.sin(pitch * 0.017453292F);
        float z = MathUtil2.cos(yaw * 0.017453292F) * MathUtil2.cos(pitch * 0.017453292F);
        this.shoot(x, y, z, velocity * 1.5F, inaccuracy);
    }

    @Override
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        float length = MathUtil2.sqrtDouble(x * x + y * y + z * z);
        x /= length;
        y /= length;
        z /= length;
        x += this.random.nextGaussian() * 0.007499999832361937D * inaccuracy;
        y += this.random.nextGaussian() * 0.007499999832361937D * inaccuracy;
        z += this.random.nextGaussian() * 0.007499999832361937D * inaccuracy;
        x *= velocity;
        y *= velocity;
        z *= velocity;
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
        float horizontal = MathUtil2.sqrtDouble(x * x + z * z);
        this.rotationYaw = (float) (MathUtil2.atan2(x, z) * 57.29577951308232D);
        this.rotationPitch = (float) (MathUtil2.atan2(y, horizontal) * 57.29577951308232D);
        this.prevRotationYaw = this.rotationYaw;
        this.prevRotationPitch = this.rotationPitch;
        this.life = 0;
    }

    @Override
    public void setPositionAndRotationDirect(double x, double y, double z, float yaw, float pitch, int increments, boolean teleport) {
        this.setPosition(x, y, z);
        this.setRotation(yaw, pitch);
    }

    @Override
    public void setVelocity(double x, double y, double z) {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
        if (this.prevRotationPitch == 0.0F && this.prevRotationYaw == 0.0F) {
            float horizontal = MathUtil2.sqrtDouble(x * x + z * z);
            this.rotationPitch = (float) (MathUtil2.atan2(y, horizontal) * 57.29577951308232D);
            this.rotationYaw = (float) (MathUtil2.atan2(x, z) * 57.29577951308232D);
            this.prevRotationPitch = this.rotationPitch;
            this.prevRotationYaw = this.rotationYaw;
            this.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
            this.life = 0;
        }

    }

    @Override
    public void tickArrow() {
        super.tickArrow();
        if (this.prevRotationPitch == 0.0F && this.prevRotationYaw == 0.0F) {
            float horizontal = MathUtil2.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ);
            this.rotationYaw = (float) (MathUtil2.atan2(this.motionX, this.motionZ) * 57.29577951308232D);
            this.rotationPitch = (float) (MathUtil2.atan2(this.motionY, horizontal) * 57.29577951308232D);
            this.prevRotationYaw = this.rotationYaw;
            this.prevRotationPitch = this.rotationPitch;
        }

        BlockPos tilePos = new BlockPos(this.xTile, this.yTile, this.zTile);
        BlockState tileState = this.world.getBlockState(tilePos);
        Block tileBlock = tileState.getBlock();
        if (tileState.getMaterial() != BlockBehavior.OPAQUE_SIMPLE) {
            BoundingBox collisionBox = tileState.getCollisionBoundingBox(this.world, tilePos);
            if (collisionBox != Block.NULL_AABB && collisionBox.offset(tilePos).contains(new Vec3(this.posX, this.posY, this.posZ))) {
                this.inGround = true;
            }
        }

        if (this.shake > 0) {
            --this.shake;
        }

        if (this.inGround) {
            int tileMeta = tileBlock.getMetaFromState(tileState);
            if ((tileBlock == this.inTileBlock && tileMeta == this.inTileMeta) || this.world.collidesWithAnyBlock(this.getBoundingBox().grow(0.05D))) {
                ++this.life;
                if (this.life >= 1200) {
                    this.setDead();
                }
            } else {
                this.inGround = false;
                this.motionX *= (double) (this.random.nextFloat() * 0.2F);
                this.motionY *= (double) (this.random.nextFloat() * 0.2F);
                this.motionZ *= (double) (this.random.nextFloat() * 0.2F);
                this.life = 0;
                this.ticksInAir = 0;
            }

            ++this.timeInGround;
        } else {
            this.timeInGround = 0;
            ++this.ticksInAir;
            Vec3 start = new Vec3(this.posX, this.posY, this.posZ);
            Vec3 end = new Vec3(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
            AiContext hit = this.world.rayTraceBlocks(start, end, false, true, false);
            start = new Vec3(this.posX, this.posY, this.posZ);
            end = new Vec3(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
            if (hit != null) {
                end = new Vec3(hit.hitVec.xCoord, hit.hitVec.yCoord, hit.hitVec.zCoord);
            }

            Entity2 entity = this.findEntityOnPath(start, end);
            if (entity != null) {
                hit = new AiContext(entity);
            }

            if (hit != null && hit.entityHit instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) hit.entityHit;
                if (this.shootingEntity instanceof EntityPlayer && !((EntityPlayer) this.shootingEntity).canAttackPlayer(player)) {
                    hit = null;
                }
            }

            if (hit != null) {
                this.onAiContext(hit);
            }

            if (this.isCritical()) {
                for (int step = 0; step < 4; ++step) {
                    this.world.spawnParticle(ParticleType.CRIT, this.posX + this.motionX * step / 4.0D, this.posY + this.motionY * step / 4.0D, this.posZ + this.motionZ * step / 4.0D, -this.motionX, -this.motionY + 0.2D, -this.motionZ, new int[0]);
                }
            }

            this.posX += this.motionX;
            this.posY += this.motionY;
            this.posZ += this.motionZ;
            float horizontal = MathUtil2.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ);
            this.rotationYaw = (float) (MathUtil2.atan2(this.motionX, this.motionZ) * 57.29577951308232D);
            this.rotationPitch = (float) (MathUtil2.atan2(this.motionY, horizontal) * 57.29577951308232D);

            while (this.rotationPitch - this.prevRotationPitch < -180.0F) {
                this.prevRotationPitch -= 360.0F;
            }

            while (this.rotationPitch - this.prevRotationPitch >= 180.0F) {
                this.prevRotationPitch += 360.0F;
            }

            while (this.rotationYaw - this.prevRotationYaw < -180.0F) {
                this.prevRotationYaw -= 360.0F;
            }

            while (this.rotationYaw - this.prevRotationYaw >= 180.0F) {
                this.prevRotationYaw += 360.0F;
            }

            this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2F;
            this.rotationYaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * 0.2F;
            float drag = 0.99F;
            float gravity = 0.05F;
            if (this.isWet()) {
                for (int step = 0; step < 4; ++step) {
                    this.world.spawnParticle(ParticleType.CRIT_MAGIC, this.posX - this.motionX * 0.25D, this.posY - this.motionY * 0.25D, this.posZ - this.motionZ * 0.25D, this.motionX, this.motionY, this.motionZ, new int[0]);
                }

                drag = 0.8F;
            }

            if (this.isWet()) {
                this.extinguish();
            }

            this.motionX *= (double) drag;
            this.motionY *= (double) drag;
            this.motionZ *= (double) drag;
            if (!this.hasNoGravity()) {
                this.motionY -= 0.05000000074505806D;
            }

            this.setPosition(this.posX, this.posY, this.posZ);
            this.updateBoundingBox();
        }

    }

    protected void onAiContext(AiContext hit) {
        Entity2 entity = hit.entityHit;
        if (entity != null) {
            float speed = MathUtil2.sqrtDouble(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
            int damageAmount = MathUtil2.ceilDouble(speed * this.damage);
            if (this.isCritical()) {
                damageAmount += this.random.nextInt(damageAmount / 2 + 2);
            }

            DamageSource source;
            if (this.shootingEntity == null) {
                source = DamageSource.causeArrowDamage(this, this);
            } else {
                source = DamageSource.causeArrowDamage(this, this.shootingEntity);
            }

            if (this.isOnFire() && !(entity instanceof TeleportingMob)) {
                entity.setFire(5);
            }

            if (entity.attackEntityFrom(source, damageAmount)) {
                if (entity instanceof Entity) {
                    Entity living = (Entity) entity;
                    if (!this.world.isRemote) {
                        if (!(this.shootingEntity instanceof Entity) || !entity.equals(this.shootingEntity)) {
                            living.setArrowShotCount(living.getArrowShotCount() + 1);
                        }
                    }

                    if (this.knockbackStrength > 0) {
                        float horizontalSpeed = MathUtil2.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ);
                        if (horizontalSpeed > 0.0F) {
                            living.addVelocity(this.motionX * this.knockbackStrength * 0.6000000238418579D / horizontalSpeed, 0.1D, this.motionZ * this.knockbackStrength * 0.6000000238418579D / horizontalSpeed);
                        }
                    }

                    if (this.shootingEntity instanceof Entity) {
                        EnchantmentHelper.applyEnchantmentEffects(living, this.shootingEntity);
                        EnchantmentHelper.applyWeaponEffects((Entity) this.shootingEntity, living);
                    }

                    this.onLivingHit(living);
                    if (this.shootingEntity != null && living != this.shootingEntity && living instanceof EntityPlayer && this.shootingEntity instanceof Player3) {
                        ((Player3) this.shootingEntity).connection.sendPacket(new SPacketEntityEffect(6, 0.0F));
                    }
                }

                this.playSound(SoundEvents.ARROW_HIT, 1.0F, 1.2F / (this.random.nextFloat() * 0.2F + 0.9F));
                if (!(entity instanceof TeleportingMob)) {
                    this.setDead();
                }
            } else {
                this.motionX *= -0.10000000149011612D;
                this.motionY *= -0.10000000149011612D;
                this.motionZ *= -0.10000000149011612D;
                this.rotationYaw += 180.0F;
                this.prevRotationYaw += 180.0F;
                this.ticksInAir = 0;
                if (!this.world.isRemote && this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ < 0.0010000000474974513D) {
                    if (this.pickupStatus == PickupStatus.ALLOWED) {
                        this.dropItem(this.getArrowItem(), 0.1F);
                    }

                    this.setDead();
                }
            }
        } else {
            BlockPos hitPos = hit.getBlockPos();
            this.xTile = hitPos.getX();
            this.yTile = hitPos.getY();
            this.zTile = hitPos.getZ();
            BlockState hitState = this.world.getBlockState(hitPos);
            this.inTileBlock = hitState.getBlock();
            this.inTileMeta = this.inTileBlock.getMetaFromState(hitState);
            this.motionX = (float) (hit.hitVec.xCoord - this.posX);
            this.motionY = (float) (hit.hitVec.yCoord - this.posY);
            this.motionZ = (float) (hit.hitVec.zCoord - this.posZ);
            float length = MathUtil2.sqrtDouble(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
            this.posX -= this.motionX / length * 0.05000000074505806D;
            this.posY -= this.motionY / length * 0.05000000074505806D;
            this.posZ -= this.motionZ / length * 0.05000000074505806D;
            this.playSound(SoundEvents.ARROW_HIT, 1.0F, 1.2F / (this.random.nextFloat() * 0.2F + 0.9F));
            this.inGround = true;
            this.shake = 7;
            this.setCritical(false);
            if (hitState.getMaterial() != BlockBehavior.OPAQUE_SIMPLE) {
                this.inTileBlock.onEntityCollision(this.world, new BlockPos2(hitPos), hitState, this);
            }
        }

    }

    @Override
    public void move(MovementType type, double x, double y, double z) {
        super.move(type, x, y, z);
        if (this.inGround) {
            this.xTile = MathUtil2.floor(this.posX);
            this.yTile = MathUtil2.floor(this.posY);
            this.zTile = MathUtil2.floor(this.posZ);
        }

    }

    protected void onLivingHit(Entity living) {
    }

    @Nullable
    protected Entity2 findEntityOnPath(Vec3 start, Vec3 end) {
        Entity2 result = null;
        List candidates = this.world.getEntitiesExcept(this, this.getBoundingBox().expand(this.motionX, this.motionY, this.motionZ).grow(1.0D), targetFilter);
        double closest = 0.0D;

        for (int index = 0; index < candidates.size(); ++index) {
            Entity2 candidate = (Entity2) candidates.get(index);
            if (candidate != this.shootingEntity || this.ticksInAir >= 5) {
                BoundingBox box = candidate.getBoundingBox().grow(0.30000001192092896D);
                AiContext intercept = box.calculateIntercept(start, end);
                if (intercept != null) {
                    double distance = start.distanceTo(intercept.hitVec);
                    if (distance < closest || closest == 0.0D) {
                        result = candidate;
                        closest = distance;
                    }
                }
            }
        }

        return result;
    }

    public static void addDebugSection(Registry2 registry, String name) {
    }

    public static void addDebugInfo(Registry2 registry) {
        addDebugSection(registry, decrypt(6266, 24777));
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        tag.setInt(decrypt(6265, 22285), this.xTile);
        tag.setInt(decrypt(6270, 19804), this.yTile);
        tag.setInt(decrypt(6264, -13942), this.zTile);
        tag.setShort(decrypt(6267, -22173), (short) this.life);
        NamespacedId blockId = Block.registry.getKey(this.inTileBlock);
        tag.setString(decrypt(6271, -4426), blockId == null ? "" : blockId.toString());
        tag.setByte(decrypt(6258, -22094), (byte) this.inTileMeta);
        tag.setByte(decrypt(6259, -31591), (byte) this.shake);
        tag.setByte(decrypt(6257, -32058), (byte) (this.inGround ? 1 : 0));
        tag.setByte(decrypt(6268, -20788), (byte) this.pickupStatus.ordinal());
        tag.setDouble(decrypt(6260, 11209), this.damage);
        tag.setBoolean(decrypt(6256, 15248), this.isCritical());
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        this.xTile = tag.getInt(decrypt(6265, 22285));
        this.yTile = tag.getInt(decrypt(6270, 19804));
        this.zTile = tag.getInt(decrypt(6264, -13942));
        this.life = tag.getShort(decrypt(6267, -22173));
        if (tag.hasKey(decrypt(6271, -4426), 8)) {
            this.inTileBlock = Block.byName(tag.getString(decrypt(6271, -4426)));
        } else {
            this.inTileBlock = Block.byId(tag.getByte(decrypt(6271, -4426)) & 255);
        }

        this.inTileMeta = tag.getByte(decrypt(6258, -22094)) & 255;
        this.shake = tag.getByte(decrypt(6259, -31591)) & 255;
        this.inGround = tag.getByte(decrypt(6257, -32058)) == 1;
        if (tag.hasKey(decrypt(6260, 11209), 99)) {
            this.damage = tag.getDouble(decrypt(6260, 11209));
        }

        if (tag.hasKey(decrypt(6268, -20788), 99)) {
            this.pickupStatus = PickupStatus.getByOrdinal(tag.getByte(decrypt(6268, -20788)));
        } else if (tag.hasKey(decrypt(6269, -2458), 99)) {
            this.pickupStatus = tag.getBoolean(decrypt(6269, -2458)) ? PickupStatus.ALLOWED : PickupStatus.DISALLOWED;
        }

        this.setCritical(tag.getBoolean(decrypt(6256, 15248)));
    }

    @Override
    public void playerTouch(EntityPlayer player) {
        if (!this.world.isRemote && this.inGround && this.shake <= 0) {
            boolean canPickUp = this.pickupStatus == PickupStatus.ALLOWED || this.pickupStatus == PickupStatus.CREATIVE_ONLY && player.isCreativeMode();
            if (this.pickupStatus == PickupStatus.ALLOWED && !player.inventory.addItemStackToInventory(this.getArrowItem())) {
                canPickUp = false;
            }

            if (canPickUp) {
                player.onItemPickup(this, 1);
                this.setDead();
            }
        }
    }

    protected abstract ItemStack getArrowItem();

    @Override
    public boolean canBeCollidedWith() {
        return false;
    }

    public void setDamage(double damage) {
        this.damage = damage;
    }

    public double getDamage() {
        return this.damage;
    }

    public void setKnockbackStrength(int knockbackStrength) {
        this.knockbackStrength = knockbackStrength;
    }

    @Override
    public boolean isAttackable() {
        return false;
    }

    @Override
    public float getEyeHeight() {
        return 0.0F;
    }

    public void setCritical(boolean critical) {
        byte flags = (Byte) this.dataManager.get(flagsParameter);
        if (critical) {
            this.dataManager.set(flagsParameter, (byte) (flags | 1));
        } else {
            this.dataManager.set(flagsParameter, (byte) (flags & ~1));
        }
    }

    public boolean isCritical() {
        byte flags = (Byte) this.dataManager.get(flagsParameter);
        return (flags & 1) != 0;
    }

    public void applyPlayerAim(Entity shooter, float distanceFactor) {
        int powerLevel = EnchantmentHelper.getMaxEnchantLevel(DataKeys.POWER, shooter);
        int punchLevel = EnchantmentHelper.getMaxEnchantLevel(DataKeys.PUNCH, shooter);
        this.setDamage(distanceFactor * 2.0F + this.random.nextGaussian() * 0.25D + this.world.getDifficulty().getId() * 0.11F);
        if (powerLevel > 0) {
            this.setDamage(this.getDamage() + powerLevel * 0.5D + 0.5D);
        }

        if (punchLevel > 0) {
            this.setKnockbackStrength(punchLevel);
        }

        if (EnchantmentHelper.getMaxEnchantLevel(DataKeys.FLAME, shooter) > 0) {
            this.setFire(100);
        }

    }

}
