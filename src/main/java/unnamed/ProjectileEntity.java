package unnamed;

public class ProjectileEntity extends Creature {
  private int cooldown = -1;
  protected Block defaultItem = Blocks.TNT;
  private static final String[] stringTable;
  private static final String[] internTable;

  static {
    String[] decoded = new String[2];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    char chunkLength = '\u0007';
    int offset = -1;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int pos = 0;
      // each character is masked with 20 and a key that repeats every seven positions
      do {
        int mask;
        switch (pos % 7) {
          case 0:
            mask = 104;
            break;
          case 1:
            mask = 44;
            break;
          case 2:
            mask = 36;
            break;
          case 3:
            mask = 111;
            break;
          case 4:
            mask = 30;
            break;
          case 5:
            mask = 59;
            break;
          default:
            mask = 46;
            break;
        }
        chars[pos] = (char) (chars[pos] ^ (20 ^ mask));
        pos++;
      } while (pos < chars.length);
      decoded[count++] = new String(chars).intern();
      // the character after each chunk gives the length of the next one
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      break;
    }
    stringTable = decoded;
    internTable = new String[2];
  }

  public ProjectileEntity(World worldIn) {
    super(worldIn);
  }

  public ProjectileEntity(World worldIn, double x, double y, double z) {
    super(worldIn, x, y, z);
  }

  public static void register(Registry2 registry) {
    Creature.register(registry, ProjectileEntity.class);
  }

  @Override
  public MobType getSpawnType() {
    return MobType.TNT;
  }

  @Override
  public BlockState getDrop() {
    return Blocks.TNT.getDefaultState();
  }

  @Override
  public void tick() {
    boolean toggle = Flags.isDisabled();
    super.tick();
    if (toggle) {
      if (this.cooldown == 0) {
        return;
      }
    } else {
      if (this.cooldown > 0) {
        --this.cooldown;
        this.world.spawnParticle(ParticleType.SMOKE, this.posX, this.posY + 0.5D, this.posZ, 0.0D, 0.0D, 0.0D, new int[0]);
      } else if (this.cooldown == 0) {
        this.spawnSplash(this.motionX * this.motionX + this.motionZ * this.motionZ);
      }

      if (!this.collidedHorizontally) {
        return;
      }
    }

    double speed = this.motionX * this.motionX + this.motionZ * this.motionZ;
    if (speed >= 0.009999999776482582D) {
      this.spawnSplash(speed);
    }
  }

  @Override
  public boolean canHurtEntity(DamageSource2 source, float amount) {
    boolean toggle = Flags.isEnabled();
    Entity2 attacker = source.getImmediateSource();
    if (!toggle) {
      return attacker instanceof ArrowEntity;
    }

    if (attacker instanceof ArrowEntity) {
      ArrowEntity arrow = (ArrowEntity) attacker;
      if (arrow.isBurning()) {
        double arrowSpeed = arrow.motionX * arrow.motionX + arrow.motionY * arrow.motionY + arrow.motionZ * arrow.motionZ;
        this.spawnSplash(arrowSpeed);
      }
    }

    return this.superCanHurtEntity(source, amount);
  }

  @Override
  public void onPlayerUpdate(DamageSource2 source) {
    boolean toggle = Flags.isEnabled();
    double speed = this.motionX * this.motionX + this.motionZ * this.motionZ;
    boolean fire = source.isFireDamage();
    if (!toggle) {
      return;
    }

    if (fire || source.isExplosion() || speed >= 0.009999999776482582D) {
      if (this.cooldown < 0) {
        this.explode();
        this.cooldown = this.rand.nextInt(20) + this.rand.nextInt(20);
      }
    } else {
      super.onPlayerUpdate(source);
      if (!source.isExplosion() && this.world.getGameRules().getBoolean(decrypt(21333, -25440))) {
        this.dropItem(new ItemStack(this.defaultItem, 1), 0.0F);
      }
    }
  }

  protected void spawnSplash(double speedSquared) {
    boolean toggle = Flags.isDisabled();
    if (!this.world.isRemote) {
      double power = Math.sqrt(speedSquared);
      if (!toggle) {
        if (power > 5.0D) {
          power = 5.0D;
        }

        this.world.createExplosion(this, this.posX, this.posY, this.posZ, (float)(4.0D + this.rand.nextDouble() * 1.5D * power), true);
      }

      this.setDead();
    }

  }

  @Override
  public void onMove(float distance, float damageMultiplier) {
    boolean toggle = Flags.isDisabled();
    if (toggle) {
      return;
    }

    if (distance >= 3.0F) {
      float scaled = distance / 10.0F;
      this.spawnSplash((double)(scaled * scaled));
    }

    super.onMove(distance, damageMultiplier);
  }

  @Override
  public void handleCollision(int x, int y, int z, boolean powered) {
    boolean toggle = Flags.isEnabled();
    if (!toggle) {
      return;
    }

    if (powered && this.cooldown < 0) {
      this.explode();
    }

  }

  @Override
  public void handleStatus(byte status) {
    boolean toggle = Flags.isEnabled();
    if (toggle) {
      if (status == 10) {
        this.explode();
      } else {
        this.superHandleStatus(status);
      }
      return;
    }

    while (true) {
      this.explode();
    }
  }

  public void explode() {
    boolean toggle = Flags.isEnabled();
    this.cooldown = 80;
    boolean skipSound = this.world.isRemote;
    if (toggle) {
      if (skipSound) {
        return;
      }

      this.world.broadcastEntityEvent(this, (byte)10);
      skipSound = this.isSilent();
    }

    if (skipSound) {
      return;
    }

    this.world.playSound((EntityPlayer)null, this.posX, this.posY, this.posZ, SoundEvents.TNT_PRIMED, SoundCategory.BLOCKS, 1.0F, 1.0F);
  }

  public int getCooldown() {
    return this.cooldown;
  }

  public boolean isReady() {
    boolean toggle = Flags.isDisabled();
    if (toggle) {
      return (this.cooldown & 1) != 0;
    }

    return this.cooldown > -1;
  }

  @Override
  public float getBlockResistance(Explosion explosion, World worldIn, BlockPos2 pos, BlockState state) {
    boolean toggle = Flags.isEnabled();
    if (toggle && this.isReady()) {
      if (AbstractSupportedBlock.hasSolidSupport(state)) {
        return 0.0F;
      }

      if (AbstractSupportedBlock.isWireAt(worldIn, pos.up())) {
        return 0.0F;
      }
    }

    return this.superGetBlockResistance(explosion, worldIn, pos, state);
  }

  @Override
  public boolean canExplodeBlock(Explosion explosion, World worldIn, BlockPos2 pos, BlockState state, float power) {
    boolean toggle = Flags.isDisabled();
    boolean ready = this.isReady();
    if (toggle) {
      return ready;
    }

    if (ready) {
      if (AbstractSupportedBlock.hasSolidSupport(state)) {
        return false;
      }

      if (AbstractSupportedBlock.isWireAt(worldIn, pos.up())) {
        return false;
      }
    }

    return super.canExplodeBlock(explosion, worldIn, pos, state, power);
  }

  @Override
  protected void readAdditional(NbtCompound tag) {
    boolean toggle = Flags.isEnabled();
    if (toggle) {
      this.superReadAdditional(tag);
      if (!tag.contains(decrypt(21332, -11747), 99)) {
        return;
      }
    }

    this.cooldown = tag.getInt(decrypt(21332, -11747));
  }

  @Override
  protected void writeAdditional(NbtCompound tag) {
    super.writeAdditional(tag);
    tag.putInt(decrypt(21332, -11747), this.cooldown);
  }

  private static ErrorWrapper rethrow(ErrorWrapper exception) {
    return exception;
  }

  private static String decrypt(int id, int seed) {
    int index = (id ^ 0x5354) & 0xffff;
    if (internTable[index] == null) {
      char[] chars = stringTable[index].toCharArray();
      int shift;
      switch(chars[0] & 0xff) {
        case 0:
          shift = 115;
          break;
        case 1:
          shift = 246;
          break;
        case 2:
          shift = 171;
          break;
        case 3:
          shift = 16;
          break;
        case 4:
          shift = 13;
          break;
        case 5:
          shift = 138;
          break;
        case 6:
          shift = 205;
          break;
        case 7:
          shift = 52;
          break;
        case 8:
          shift = 250;
          break;
        case 9:
          shift = 210;
          break;
        case 10:
          shift = 71;
          break;
        case 11:
          shift = 134;
          break;
        case 12:
          shift = 168;
          break;
        case 13:
          shift = 165;
          break;
        case 14:
          shift = 152;
          break;
        case 15:
          shift = 51;
          break;
        case 16:
          shift = 218;
          break;
        case 17:
          shift = 0;
          break;
        case 18:
          shift = 124;
          break;
        case 19:
          shift = 208;
          break;
        case 20:
          shift = 207;
          break;
        case 21:
          shift = 75;
          break;
        case 22:
          shift = 201;
          break;
        case 23:
          shift = 54;
          break;
        case 24:
          shift = 40;
          break;
        case 25:
          shift = 214;
          break;
        case 26:
          shift = 186;
          break;
        case 27:
          shift = 74;
          break;
        case 28:
          shift = 99;
          break;
        case 29:
          shift = 141;
          break;
        case 30:
          shift = 146;
          break;
        case 31:
          shift = 32;
          break;
        case 32:
          shift = 144;
          break;
        case 33:
          shift = 101;
          break;
        case 34:
          shift = 20;
          break;
        case 35:
          shift = 21;
          break;
        case 36:
          shift = 248;
          break;
        case 37:
          shift = 6;
          break;
        case 38:
          shift = 79;
          break;
        case 39:
          shift = 70;
          break;
        case 40:
          shift = 125;
          break;
        case 41:
          shift = 53;
          break;
        case 42:
          shift = 81;
          break;
        case 43:
          shift = 174;
          break;
        case 44:
          shift = 226;
          break;
        case 45:
          shift = 41;
          break;
        case 46:
          shift = 2;
          break;
        case 47:
          shift = 166;
          break;
        case 48:
          shift = 160;
          break;
        case 49:
          shift = 145;
          break;
        case 50:
          shift = 225;
          break;
        case 51:
          shift = 55;
          break;
        case 52:
          shift = 175;
          break;
        case 53:
          shift = 140;
          break;
        case 54:
          shift = 163;
          break;
        case 55:
          shift = 35;
          break;
        case 56:
          shift = 83;
          break;
        case 57:
          shift = 197;
          break;
        case 58:
          shift = 103;
          break;
        case 59:
          shift = 135;
          break;
        case 60:
          shift = 78;
          break;
        case 61:
          shift = 200;
          break;
        case 62:
          shift = 251;
          break;
        case 63:
          shift = 157;
          break;
        case 64:
          shift = 182;
          break;
        case 65:
          shift = 123;
          break;
        case 66:
          shift = 133;
          break;
        case 67:
          shift = 148;
          break;
        case 68:
          shift = 156;
          break;
        case 69:
          shift = 37;
          break;
        case 70:
          shift = 184;
          break;
        case 71:
          shift = 4;
          break;
        case 72:
          shift = 136;
          break;
        case 73:
          shift = 232;
          break;
        case 74:
          shift = 158;
          break;
        case 75:
          shift = 12;
          break;
        case 76:
          shift = 113;
          break;
        case 77:
          shift = 25;
          break;
        case 78:
          shift = 231;
          break;
        case 79:
          shift = 90;
          break;
        case 80:
          shift = 170;
          break;
        case 81:
          shift = 215;
          break;
        case 82:
          shift = 59;
          break;
        case 83:
          shift = 216;
          break;
        case 84:
          shift = 196;
          break;
        case 85:
          shift = 31;
          break;
        case 86:
          shift = 238;
          break;
        case 87:
          shift = 183;
          break;
        case 88:
          shift = 34;
          break;
        case 89:
          shift = 204;
          break;
        case 90:
          shift = 72;
          break;
        case 91:
          shift = 5;
          break;
        case 92:
          shift = 244;
          break;
        case 93:
          shift = 230;
          break;
        case 94:
          shift = 8;
          break;
        case 95:
          shift = 86;
          break;
        case 96:
          shift = 36;
          break;
        case 97:
          shift = 253;
          break;
        case 98:
          shift = 154;
          break;
        case 99:
          shift = 62;
          break;
        case 100:
          shift = 242;
          break;
        case 101:
          shift = 80;
          break;
        case 102:
          shift = 217;
          break;
        case 103:
          shift = 190;
          break;
        case 104:
          shift = 126;
          break;
        case 105:
          shift = 9;
          break;
        case 106:
          shift = 118;
          break;
        case 107:
          shift = 172;
          break;
        case 108:
          shift = 159;
          break;
        case 109:
          shift = 7;
          break;
        case 110:
          shift = 65;
          break;
        case 111:
          shift = 57;
          break;
        case 112:
          shift = 33;
          break;
        case 113:
          shift = 212;
          break;
        case 114:
          shift = 236;
          break;
        case 115:
          shift = 191;
          break;
        case 116:
          shift = 14;
          break;
        case 117:
          shift = 3;
          break;
        case 118:
          shift = 199;
          break;
        case 119:
          shift = 179;
          break;
        case 120:
          shift = 249;
          break;
        case 121:
          shift = 111;
          break;
        case 122:
          shift = 224;
          break;
        case 123:
          shift = 45;
          break;
        case 124:
          shift = 151;
          break;
        case 125:
          shift = 189;
          break;
        case 126:
          shift = 187;
          break;
        case 127:
          shift = 120;
          break;
        case 128:
          shift = 195;
          break;
        case 129:
          shift = 178;
          break;
        case 130:
          shift = 92;
          break;
        case 131:
          shift = 56;
          break;
        case 132:
          shift = 234;
          break;
        case 133:
          shift = 61;
          break;
        case 134:
          shift = 153;
          break;
        case 135:
          shift = 169;
          break;
        case 136:
          shift = 220;
          break;
        case 137:
          shift = 68;
          break;
        case 138:
          shift = 49;
          break;
        case 139:
          shift = 106;
          break;
        case 140:
          shift = 18;
          break;
        case 141:
          shift = 24;
          break;
        case 142:
          shift = 60;
          break;
        case 143:
          shift = 10;
          break;
        case 144:
          shift = 50;
          break;
        case 145:
          shift = 64;
          break;
        case 146:
          shift = 149;
          break;
        case 147:
          shift = 26;
          break;
        case 148:
          shift = 100;
          break;
        case 149:
          shift = 194;
          break;
        case 150:
          shift = 143;
          break;
        case 151:
          shift = 131;
          break;
        case 152:
          shift = 66;
          break;
        case 153:
          shift = 176;
          break;
        case 154:
          shift = 164;
          break;
        case 155:
          shift = 94;
          break;
        case 156:
          shift = 162;
          break;
        case 157:
          shift = 173;
          break;
        case 158:
          shift = 185;
          break;
        case 159:
          shift = 127;
          break;
        case 160:
          shift = 108;
          break;
        case 161:
          shift = 28;
          break;
        case 162:
          shift = 27;
          break;
        case 163:
          shift = 116;
          break;
        case 164:
          shift = 209;
          break;
        case 165:
          shift = 97;
          break;
        case 166:
          shift = 150;
          break;
        case 167:
          shift = 213;
          break;
        case 168:
          shift = 22;
          break;
        case 169:
          shift = 96;
          break;
        case 170:
          shift = 104;
          break;
        case 171:
          shift = 89;
          break;
        case 172:
          shift = 254;
          break;
        case 173:
          shift = 188;
          break;
        case 174:
          shift = 121;
          break;
        case 175:
          shift = 167;
          break;
        case 176:
          shift = 142;
          break;
        case 177:
          shift = 223;
          break;
        case 178:
          shift = 203;
          break;
        case 179:
          shift = 102;
          break;
        case 180:
          shift = 67;
          break;
        case 181:
          shift = 42;
          break;
        case 182:
          shift = 114;
          break;
        case 183:
          shift = 229;
          break;
        case 184:
          shift = 46;
          break;
        case 185:
          shift = 88;
          break;
        case 186:
          shift = 85;
          break;
        case 187:
          shift = 130;
          break;
        case 188:
          shift = 129;
          break;
        case 189:
          shift = 192;
          break;
        case 190:
          shift = 227;
          break;
        case 191:
          shift = 84;
          break;
        case 192:
          shift = 198;
          break;
        case 193:
          shift = 93;
          break;
        case 194:
          shift = 15;
          break;
        case 195:
          shift = 48;
          break;
        case 196:
          shift = 87;
          break;
        case 197:
          shift = 105;
          break;
        case 198:
          shift = 23;
          break;
        case 199:
          shift = 39;
          break;
        case 200:
          shift = 240;
          break;
        case 201:
          shift = 77;
          break;
        case 202:
          shift = 38;
          break;
        case 203:
          shift = 221;
          break;
        case 204:
          shift = 252;
          break;
        case 205:
          shift = 233;
          break;
        case 206:
          shift = 63;
          break;
        case 207:
          shift = 228;
          break;
        case 208:
          shift = 29;
          break;
        case 209:
          shift = 222;
          break;
        case 210:
          shift = 1;
          break;
        case 211:
          shift = 247;
          break;
        case 212:
          shift = 109;
          break;
        case 213:
          shift = 43;
          break;
        case 214:
          shift = 137;
          break;
        case 215:
          shift = 177;
          break;
        case 216:
          shift = 211;
          break;
        case 217:
          shift = 107;
          break;
        case 218:
          shift = 112;
          break;
        case 219:
          shift = 147;
          break;
        case 220:
          shift = 122;
          break;
        case 221:
          shift = 128;
          break;
        case 222:
          shift = 219;
          break;
        case 223:
          shift = 206;
          break;
        case 224:
          shift = 155;
          break;
        case 225:
          shift = 44;
          break;
        case 226:
          shift = 132;
          break;
        case 227:
          shift = 239;
          break;
        case 228:
          shift = 255;
          break;
        case 229:
          shift = 139;
          break;
        case 230:
          shift = 95;
          break;
        case 231:
          shift = 235;
          break;
        case 232:
          shift = 237;
          break;
        case 233:
          shift = 243;
          break;
        case 234:
          shift = 73;
          break;
        case 235:
          shift = 47;
          break;
        case 236:
          shift = 193;
          break;
        case 237:
          shift = 161;
          break;
        case 238:
          shift = 241;
          break;
        case 239:
          shift = 82;
          break;
        case 240:
          shift = 98;
          break;
        case 241:
          shift = 181;
          break;
        case 242:
          shift = 110;
          break;
        case 243:
          shift = 180;
          break;
        case 244:
          shift = 58;
          break;
        case 245:
          shift = 17;
          break;
        case 246:
          shift = 30;
          break;
        case 247:
          shift = 202;
          break;
        case 248:
          shift = 69;
          break;
        case 249:
          shift = 76;
          break;
        case 250:
          shift = 19;
          break;
        case 251:
          shift = 119;
          break;
        case 252:
          shift = 117;
          break;
        case 253:
          shift = 245;
          break;
        case 254:
          shift = 11;
          break;
        default:
          shift = 91;
          break;
      }

      // even and odd positions use separate rolling keys taken from the low and high byte of the seed
      int evenKey = (seed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }

      int oddKey = ((seed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }

      for(int i = 0; i < chars.length; ++i) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char)(chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }

      internTable[index] = (new String(chars)).intern();
    }

    return internTable[index];
  }

  private boolean superCanHurtEntity(DamageSource2 source, float amount) {
    return super.canHurtEntity(source, amount);
  }

  private void superHandleStatus(byte status) {
    super.handleStatus(status);
  }

  private float superGetBlockResistance(Explosion explosion, World worldIn, BlockPos2 pos, BlockState state) {
    return super.getBlockResistance(explosion, worldIn, pos, state);
  }

  private void superReadAdditional(NbtCompound tag) {
    super.readAdditional(tag);
  }
}
