package unnamed;

import java.util.UUID;

import javax.annotation.Nullable;

public abstract class OwnableEntity extends MobEntity implements Projectile {
	private static final String[] encodedStrings = new String[] { "\u00b0\u00a6Z\u00e9\u0005", "\u0098\u0004\u0013°Â" };
	private static final String[] decodedStrings = new String[encodedStrings.length];
	protected Block requiredBlock;
	private UUID ownerUuid;
	private int cooldown;

	public OwnableEntity(World world) {
		super(world);
		this.requiredBlock = Blocks.GRASS;
	}

	@Override
	protected void updateAi() {
		if (this.getAge() != 0) {
			this.cooldown = 0;
		}
		super.updateAi();
	}

	@Override
	public void livingTick() {
		super.livingTick();
		if (this.getAge() != 0) {
			this.cooldown = 0;
		}
		if (this.cooldown <= 0 || --this.cooldown % 10 != 0) {
			return;
		}
		double v0 = this.random.nextGaussian() * 0.02;
		double v1 = this.random.nextGaussian() * 0.02;
		double v2 = this.random.nextGaussian() * 0.02;
		this.world.spawnParticle(ParticleType.HEART, this.posX + this.random.nextFloat() * this.width * 2.0f - this.width, this.posY + 0.5 + this.random.nextFloat() * this.height, this.posZ + this.random.nextFloat() * this.width * 2.0f - this.width, v0, v1, v2, new int[0]);
	}

	@Override
	public boolean damage(DamageSource2 source, float amount) {
		if (this.isInvulnerableTo(source)) {
			return false;
		}
		this.cooldown = 0;
		return super.damage(source, amount);
	}

	@Override
	public float getPathWeight(BlockPos pos) {
		return (this.world.getBlockState(pos.down())
				.getBlock() != this.requiredBlock)
						? (this.world.getBrightness(pos) - 0.5f) : 10.0f;
	}

	@Override
	public void writeNbt(NbtCompound nbt) {
		super.writeNbt(nbt);
		nbt.putInt(decodeString(19538, -9101), this.cooldown);
		if (this.ownerUuid != null) {
			nbt.putUuid(decodeString(19539, 28283), this.ownerUuid);
		}
	}

	@Override
	public double getStepHeight2() {
		return 0.14;
	}

	@Override
	public void readNbt(NbtCompound nbt) {
		super.readNbt(nbt);
		this.cooldown = nbt.getInt(decodeString(19538, -9101));
		this.ownerUuid = (nbt.containsUuid(decodeString(19539, 28283)) ? nbt.getUuid(decodeString(19539, 28283)) : null);
	}

	@Override
	public boolean canSpawn() {
		int x = MathUtil2.floor(this.posX);
		int y = MathUtil2.floor(this.getBoundingBox().minY);
		int z = MathUtil2.floor(this.posZ);
		BlockPos spot = new BlockPos(x, y, z);
		return this.world.getBlockState(spot.down()).getBlock() == this.requiredBlock &&
				this.world.getLightLevel(spot) > 8 && super.canSpawn();
	}

	@Override
	public int getAmbientSoundInterval() {
		return 120;
	}

	@Override
	protected boolean canDespawn() {
		return false;
	}

	@Override
	protected int getExperienceReward(EntityPlayer player) {
		return 1 + this.world.random.nextInt(3);
	}

	public boolean isBreedingItem(ItemStack stack) {
		return stack.getItem() == Items.WHEAT;
	}

	@Override
	public boolean interact(EntityPlayer player, EnumHand hand) {
		ItemStack stack = player.getHeldItem(hand);
		if (!stack.isEmpty()) {
			if (this.isBreedingItem(stack) && this.getAge() == 0 && this.cooldown <= 0) {
				this.consumeItem(player, stack);
				this.startCooldown(player);
				return true;
			}
			if (this.isChild() && this.isBreedingItem(stack)) {
				this.consumeItem(player, stack);
				this.ageUp((int) (-this.getAge() / 20 * 0.1f), true);
				return true;
			}
		}
		return super.interact(player, hand);
	}

	protected void consumeItem(EntityPlayer player, ItemStack stack) {
		if (!player.abilities.creative) {
			stack.shrink(1);
		}
	}

	public void startCooldown(@Nullable EntityPlayer owner) {
		this.cooldown = 600;
		if (owner != null) {
			this.ownerUuid = owner.getUuid();
		}
		this.world.broadcastEntityEvent(this, (byte) 18);
	}

	@Nullable
	public Player3 getOwner() {
		if (this.ownerUuid == null) {
			return null;
		}
		EntityPlayer ownerEntity = this.world.getPlayerByUuid(this.ownerUuid);
		return (ownerEntity instanceof Player3) ? ((Player3)ownerEntity) : null;
	}

	public boolean isCoolingDown() {
		return this.cooldown > 0;
	}

	public void resetCooldown() {
		this.cooldown = 0;
	}

	public boolean canPairWith(OwnableEntity other) {
		if (other == this) {
			return false;
		}
		if (other.getClass() != this.getClass()) {
			return false;
		}
		boolean isCoolingDown = this.isCoolingDown();
		if (!isCoolingDown) {
			return false;
		}
		return other.isCoolingDown();
	}

	@Override
	public void handleStatus(byte status) {
		if (status == 18) {
			for (int i = 0; i < 7; ++i) {
				double v0 = this.random.nextGaussian() * 0.02;
				double v2 = this.random.nextGaussian() * 0.02;
				double v3 = this.random.nextGaussian() * 0.02;
				this.world.spawnParticle(ParticleType.HEART, this.posX + this.random.nextFloat() * this.width * 2.0f - this.width, this.posY + 0.5 + this.random.nextFloat() * this.height, this.posZ + this.random.nextFloat() * this.width * 2.0f - this.width, v0, v2, v3, new int[0]);
			}
		} else {
			super.handleStatus(status);
		}
	}

	// Decodes the stored string at the given index once and caches it.
	private static String decodeString(int index, int key) {
		int n = (index ^ 0x4C53) & 0xFFFF;
		if (OwnableEntity.decodedStrings[n] == null) {
			char[] o = OwnableEntity.encodedStrings[n].toCharArray();
			int shift;
			switch (o[0] & 0xFF) {
				case 0:
					shift = 31;
					break;
				case 1:
					shift = 182;
					break;
				case 2:
					shift = 3;
					break;
				case 3:
					shift = 179;
					break;
				case 4:
					shift = 88;
					break;
				case 5:
					shift = 83;
					break;
				case 6:
					shift = 244;
					break;
				case 7:
					shift = 247;
					break;
				case 8:
					shift = 187;
					break;
				case 9:
					shift = 118;
					break;
				case 10:
					shift = 59;
					break;
				case 11:
					shift = 76;
					break;
				case 12:
					shift = 21;
					break;
				case 13:
					shift = 100;
					break;
				case 14:
					shift = 110;
					break;
				case 15:
					shift = 94;
					break;
				case 16:
					shift = 32;
					break;
				case 17:
					shift = 168;
					break;
				case 18:
					shift = 167;
					break;
				case 19:
					shift = 191;
					break;
				case 20:
					shift = 122;
					break;
				case 21:
					shift = 195;
					break;
				case 22:
					shift = 35;
					break;
				case 23:
					shift = 192;
					break;
				case 24:
					shift = 198;
					break;
				case 25:
					shift = 29;
					break;
				case 26:
					shift = 36;
					break;
				case 27:
					shift = 147;
					break;
				case 28:
					shift = 92;
					break;
				case 29:
					shift = 40;
					break;
				case 30:
					shift = 121;
					break;
				case 31:
					shift = 213;
					break;
				case 32:
					shift = 33;
					break;
				case 33:
					shift = 210;
					break;
				case 34:
					shift = 45;
					break;
				case 35:
					shift = 161;
					break;
				case 36:
					shift = 62;
					break;
				case 37:
					shift = 220;
					break;
				case 38:
					shift = 115;
					break;
				case 39:
					shift = 53;
					break;
				case 40:
					shift = 166;
					break;
				case 41:
					shift = 135;
					break;
				case 42:
					shift = 73;
					break;
				case 43:
					shift = 71;
					break;
				case 44:
					shift = 224;
					break;
				case 45:
					shift = 215;
					break;
				case 46:
					shift = 249;
					break;
				case 47:
					shift = 206;
					break;
				case 48:
					shift = 58;
					break;
				case 49:
					shift = 228;
					break;
				case 50:
					shift = 170;
					break;
				case 51:
					shift = 236;
					break;
				case 52:
					shift = 190;
					break;
				case 53:
					shift = 61;
					break;
				case 54:
					shift = 142;
					break;
				case 55:
					shift = 27;
					break;
				case 56:
					shift = 22;
					break;
				case 57:
					shift = 69;
					break;
				case 58:
					shift = 201;
					break;
				case 59:
					shift = 97;
					break;
				case 60:
					shift = 46;
					break;
				case 61:
					shift = 75;
					break;
				case 62:
					shift = 86;
					break;
				case 63:
					shift = 235;
					break;
				case 64:
					shift = 2;
					break;
				case 65:
					shift = 211;
					break;
				case 66:
					shift = 9;
					break;
				case 67:
					shift = 124;
					break;
				case 68:
					shift = 189;
					break;
				case 69:
					shift = 79;
					break;
				case 70:
					shift = 205;
					break;
				case 71:
					shift = 227;
					break;
				case 72:
					shift = 225;
					break;
				case 73:
					shift = 188;
					break;
				case 74:
					shift = 112;
					break;
				case 75:
					shift = 90;
					break;
				case 76:
					shift = 39;
					break;
				case 77:
					shift = 165;
					break;
				case 78:
					shift = 105;
					break;
				case 79:
					shift = 152;
					break;
				case 80:
					shift = 108;
					break;
				case 81:
					shift = 87;
					break;
				case 82:
					shift = 51;
					break;
				case 83:
					shift = 23;
					break;
				case 84:
					shift = 8;
					break;
				case 85:
					shift = 107;
					break;
				case 86:
					shift = 0;
					break;
				case 87:
					shift = 93;
					break;
				case 88:
					shift = 212;
					break;
				case 89:
					shift = 250;
					break;
				case 90:
					shift = 133;
					break;
				case 91:
					shift = 66;
					break;
				case 92:
					shift = 25;
					break;
				case 93:
					shift = 106;
					break;
				case 94:
					shift = 20;
					break;
				case 95:
					shift = 52;
					break;
				case 96:
					shift = 173;
					break;
				case 97:
					shift = 6;
					break;
				case 98:
					shift = 130;
					break;
				case 99:
					shift = 64;
					break;
				case 100:
					shift = 144;
					break;
				case 101:
					shift = 49;
					break;
				case 102:
					shift = 60;
					break;
				case 103:
					shift = 255;
					break;
				case 104:
					shift = 248;
					break;
				case 105:
					shift = 50;
					break;
				case 106:
					shift = 196;
					break;
				case 107:
					shift = 42;
					break;
				case 108:
					shift = 24;
					break;
				case 109:
					shift = 243;
					break;
				case 110:
					shift = 148;
					break;
				case 111:
					shift = 125;
					break;
				case 112:
					shift = 47;
					break;
				case 113:
					shift = 253;
					break;
				case 114:
					shift = 193;
					break;
				case 115:
					shift = 238;
					break;
				case 116:
					shift = 126;
					break;
				case 117:
					shift = 10;
					break;
				case 118:
					shift = 34;
					break;
				case 119:
					shift = 254;
					break;
				case 120:
					shift = 172;
					break;
				case 121:
					shift = 1;
					break;
				case 122:
					shift = 149;
					break;
				case 123:
					shift = 102;
					break;
				case 124:
					shift = 30;
					break;
				case 125:
					shift = 176;
					break;
				case 126:
					shift = 209;
					break;
				case 127:
					shift = 214;
					break;
				case 128:
					shift = 72;
					break;
				case 129:
					shift = 169;
					break;
				case 130:
					shift = 230;
					break;
				case 131:
					shift = 208;
					break;
				case 132:
					shift = 234;
					break;
				case 133:
					shift = 171;
					break;
				case 134:
					shift = 117;
					break;
				case 135:
					shift = 136;
					break;
				case 136:
					shift = 204;
					break;
				case 137:
					shift = 145;
					break;
				case 138:
					shift = 158;
					break;
				case 139:
					shift = 43;
					break;
				case 140:
					shift = 223;
					break;
				case 141:
					shift = 229;
					break;
				case 142:
					shift = 175;
					break;
				case 143:
					shift = 251;
					break;
				case 144:
					shift = 232;
					break;
				case 145:
					shift = 57;
					break;
				case 146:
					shift = 13;
					break;
				case 147:
					shift = 114;
					break;
				case 148:
					shift = 155;
					break;
				case 149:
					shift = 54;
					break;
				case 150:
					shift = 48;
					break;
				case 151:
					shift = 137;
					break;
				case 152:
					shift = 163;
					break;
				case 153:
					shift = 252;
					break;
				case 154:
					shift = 68;
					break;
				case 155:
					shift = 7;
					break;
				case 156:
					shift = 65;
					break;
				case 157:
					shift = 98;
					break;
				case 158:
					shift = 63;
					break;
				case 159:
					shift = 151;
					break;
				case 160:
					shift = 216;
					break;
				case 161:
					shift = 132;
					break;
				case 162:
					shift = 99;
					break;
				case 163:
					shift = 26;
					break;
				case 164:
					shift = 154;
					break;
				case 165:
					shift = 138;
					break;
				case 166:
					shift = 89;
					break;
				case 167:
					shift = 207;
					break;
				case 168:
					shift = 104;
					break;
				case 169:
					shift = 157;
					break;
				case 170:
					shift = 128;
					break;
				case 171:
					shift = 140;
					break;
				case 172:
					shift = 12;
					break;
				case 173:
					shift = 174;
					break;
				case 174:
					shift = 111;
					break;
				case 175:
					shift = 28;
					break;
				case 176:
					shift = 84;
					break;
				case 177:
					shift = 162;
					break;
				case 178:
					shift = 143;
					break;
				case 179:
					shift = 74;
					break;
				case 180:
					shift = 183;
					break;
				case 181:
					shift = 116;
					break;
				case 182:
					shift = 19;
					break;
				case 183:
					shift = 240;
					break;
				case 184:
					shift = 96;
					break;
				case 185:
					shift = 221;
					break;
				case 186:
					shift = 120;
					break;
				case 187:
					shift = 123;
					break;
				case 188:
					shift = 85;
					break;
				case 189:
					shift = 82;
					break;
				case 190:
					shift = 202;
					break;
				case 191:
					shift = 5;
					break;
				case 192:
					shift = 246;
					break;
				case 193:
					shift = 11;
					break;
				case 194:
					shift = 16;
					break;
				case 195:
					shift = 160;
					break;
				case 196:
					shift = 41;
					break;
				case 197:
					shift = 70;
					break;
				case 198:
					shift = 199;
					break;
				case 199:
					shift = 245;
					break;
				case 200:
					shift = 141;
					break;
				case 201:
					shift = 127;
					break;
				case 202:
					shift = 55;
					break;
				case 203:
					shift = 113;
					break;
				case 204:
					shift = 217;
					break;
				case 205:
					shift = 78;
					break;
				case 206:
					shift = 233;
					break;
				case 207:
					shift = 177;
					break;
				case 208:
					shift = 200;
					break;
				case 209:
					shift = 184;
					break;
				case 210:
					shift = 77;
					break;
				case 211:
					shift = 194;
					break;
				case 212:
					shift = 15;
					break;
				case 213:
					shift = 180;
					break;
				case 214:
					shift = 95;
					break;
				case 215:
					shift = 219;
					break;
				case 216:
					shift = 14;
					break;
				case 217:
					shift = 150;
					break;
				case 218:
					shift = 91;
					break;
				case 219:
					shift = 44;
					break;
				case 220:
					shift = 237;
					break;
				case 221:
					shift = 38;
					break;
				case 222:
					shift = 186;
					break;
				case 223:
					shift = 226;
					break;
				case 224:
					shift = 17;
					break;
				case 225:
					shift = 37;
					break;
				case 226:
					shift = 129;
					break;
				case 227:
					shift = 241;
					break;
				case 228:
					shift = 156;
					break;
				case 229:
					shift = 181;
					break;
				case 230:
					shift = 134;
					break;
				case 231:
					shift = 218;
					break;
				case 232:
					shift = 67;
					break;
				case 233:
					shift = 222;
					break;
				case 234:
					shift = 178;
					break;
				case 235:
					shift = 139;
					break;
				case 236:
					shift = 103;
					break;
				case 237:
					shift = 101;
					break;
				case 238:
					shift = 203;
					break;
				case 239:
					shift = 131;
					break;
				case 240:
					shift = 239;
					break;
				case 241:
					shift = 56;
					break;
				case 242:
					shift = 80;
					break;
				case 243:
					shift = 109;
					break;
				case 244:
					shift = 185;
					break;
				case 245:
					shift = 164;
					break;
				case 246:
					shift = 242;
					break;
				case 247:
					shift = 231;
					break;
				case 248:
					shift = 119;
					break;
				case 249:
					shift = 18;
					break;
				case 250:
					shift = 146;
					break;
				case 251:
					shift = 153;
					break;
				case 252:
					shift = 197;
					break;
				case 253:
					shift = 159;
					break;
				case 254:
					shift = 81;
					break;
				default:
					shift = 4;
					break;
			}
			int keyLow = (key & 0xFF) - shift;
			if (keyLow < 0) {
				keyLow += 256;
			}
			int keyHigh = ((key & 0xFFFF) >>> 8) - shift;
			if (keyHigh < 0) {
				keyHigh += 256;
			}
			for (int i = 0; i < o.length; ++i) {
				if (i % 2 == 0) {
					o[i] ^= keyLow;
					keyLow = ((keyLow >>> 3 | keyLow << 5) ^ o[i]) & 0xFF;
				} else {
					o[i] ^= keyHigh;
					keyHigh = ((keyHigh >>> 3 | keyHigh << 5) ^ o[i]) & 0xFF;
				}
			}
			OwnableEntity.decodedStrings[n] = new String(o).intern();
		}
		return OwnableEntity.decodedStrings[n];
	}
}
