package unnamed;

import com.google.common.base.Optional;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

public class Wolf extends PassiveMob2 implements EntitySelectors2 {
	private static final UUID ATTACK_MODIFIER_UUID;
	private static final AttributeModifier attackModifier;
	protected static final IndexedTarget variantData;
	protected static final IndexedTarget homePosData;
	protected static final IndexedTarget flagsData;
	protected static final IndexedTarget collarColorData;
	public static final BlockKind DEFAULT_COLLAR_COLOR;
	private float prevTailAngle;
	private float tailAngle;
	private BlockPos2 homePos;
	private int angerTime;

	private static final String[] encodedStrings;
	private static final String[] decodedStrings;

	// Decrypts an entry of the string table on first use and caches it.
	private static String decodeString(final int n, final int n2) {
		final int n3 = (n ^ 0xFFFF9812) & 0xFFFF;
		if (Wolf.decodedStrings[n3] == null) {
			final char[] charArray = Wolf.encodedStrings[n3].toCharArray();
			int n4;
			switch (charArray[0] & 0xFF) {
				case 0: {
					n4 = 182;
					break;
				}
				case 1: {
					n4 = 127;
					break;
				}
				case 2: {
					n4 = 188;
					break;
				}
				case 3: {
					n4 = 232;
					break;
				}
				case 4: {
					n4 = 226;
					break;
				}
				case 5: {
					n4 = 185;
					break;
				}
				case 6: {
					n4 = 85;
					break;
				}
				case 7: {
					n4 = 26;
					break;
				}
				case 8: {
					n4 = 124;
					break;
				}
				case 9: {
					n4 = 0;
					break;
				}
				case 10: {
					n4 = 68;
					break;
				}
				case 11: {
					n4 = 202;
					break;
				}
				case 12: {
					n4 = 181;
					break;
				}
				case 13: {
					n4 = 64;
					break;
				}
				case 14: {
					n4 = 107;
					break;
				}
				case 15: {
					n4 = 134;
					break;
				}
				case 16: {
					n4 = 106;
					break;
				}
				case 17: {
					n4 = 167;
					break;
				}
				case 18: {
					n4 = 149;
					break;
				}
				case 19: {
					n4 = 178;
					break;
				}
				case 20: {
					n4 = 197;
					break;
				}
				case 21: {
					n4 = 234;
					break;
				}
				case 22: {
					n4 = 162;
					break;
				}
				case 23: {
					n4 = 209;
					break;
				}
				case 24: {
					n4 = 171;
					break;
				}
				case 25: {
					n4 = 58;
					break;
				}
				case 26: {
					n4 = 40;
					break;
				}
				case 27: {
					n4 = 105;
					break;
				}
				case 28: {
					n4 = 59;
					break;
				}
				case 29: {
					n4 = 49;
					break;
				}
				case 30: {
					n4 = 168;
					break;
				}
				case 31: {
					n4 = 70;
					break;
				}
				case 32: {
					n4 = 47;
					break;
				}
				case 33: {
					n4 = 177;
					break;
				}
				case 34: {
					n4 = 97;
					break;
				}
				case 35: {
					n4 = 238;
					break;
				}
				case 36: {
					n4 = 246;
					break;
				}
				case 37: {
					n4 = 73;
					break;
				}
				case 38: {
					n4 = 146;
					break;
				}
				case 39: {
					n4 = 51;
					break;
				}
				case 40: {
					n4 = 219;
					break;
				}
				case 41: {
					n4 = 82;
					break;
				}
				case 42: {
					n4 = 159;
					break;
				}
				case 43: {
					n4 = 25;
					break;
				}
				case 44: {
					n4 = 228;
					break;
				}
				case 45: {
					n4 = 211;
					break;
				}
				case 46: {
					n4 = 223;
					break;
				}
				case 47: {
					n4 = 32;
					break;
				}
				case 48: {
					n4 = 229;
					break;
				}
				case 49: {
					n4 = 21;
					break;
				}
				case 50: {
					n4 = 83;
					break;
				}
				case 51: {
					n4 = 80;
					break;
				}
				case 52: {
					n4 = 1;
					break;
				}
				case 53: {
					n4 = 216;
					break;
				}
				case 54: {
					n4 = 150;
					break;
				}
				case 55: {
					n4 = 121;
					break;
				}
				case 56: {
					n4 = 205;
					break;
				}
				case 57: {
					n4 = 224;
					break;
				}
				case 58: {
					n4 = 46;
					break;
				}
				case 59: {
					n4 = 4;
					break;
				}
				case 60: {
					n4 = 12;
					break;
				}
				case 61: {
					n4 = 244;
					break;
				}
				case 62: {
					n4 = 231;
					break;
				}
				case 63: {
					n4 = 220;
					break;
				}
				case 64: {
					n4 = 84;
					break;
				}
				case 65: {
					n4 = 36;
					break;
				}
				case 66: {
					n4 = 20;
					break;
				}
				case 67: {
					n4 = 247;
					break;
				}
				case 68: {
					n4 = 31;
					break;
				}
				case 69: {
					n4 = 195;
					break;
				}
				case 70: {
					n4 = 71;
					break;
				}
				case 71: {
					n4 = 57;
					break;
				}
				case 72: {
					n4 = 52;
					break;
				}
				case 73: {
					n4 = 41;
					break;
				}
				case 74: {
					n4 = 5;
					break;
				}
				case 75: {
					n4 = 87;
					break;
				}
				case 76: {
					n4 = 200;
					break;
				}
				case 77: {
					n4 = 210;
					break;
				}
				case 78: {
					n4 = 199;
					break;
				}
				case 79: {
					n4 = 206;
					break;
				}
				case 80: {
					n4 = 187;
					break;
				}
				case 81: {
					n4 = 89;
					break;
				}
				case 82: {
					n4 = 19;
					break;
				}
				case 83: {
					n4 = 241;
					break;
				}
				case 84: {
					n4 = 29;
					break;
				}
				case 85: {
					n4 = 13;
					break;
				}
				case 86: {
					n4 = 148;
					break;
				}
				case 87: {
					n4 = 18;
					break;
				}
				case 88: {
					n4 = 67;
					break;
				}
				case 89: {
					n4 = 176;
					break;
				}
				case 90: {
					n4 = 141;
					break;
				}
				case 91: {
					n4 = 129;
					break;
				}
				case 92: {
					n4 = 113;
					break;
				}
				case 93: {
					n4 = 221;
					break;
				}
				case 94: {
					n4 = 164;
					break;
				}
				case 95: {
					n4 = 249;
					break;
				}
				case 96: {
					n4 = 74;
					break;
				}
				case 97: {
					n4 = 158;
					break;
				}
				case 98: {
					n4 = 192;
					break;
				}
				case 99: {
					n4 = 27;
					break;
				}
				case 100: {
					n4 = 115;
					break;
				}
				case 101: {
					n4 = 34;
					break;
				}
				case 102: {
					n4 = 15;
					break;
				}
				case 103: {
					n4 = 193;
					break;
				}
				case 104: {
					n4 = 43;
					break;
				}
				case 105: {
					n4 = 203;
					break;
				}
				case 106: {
					n4 = 78;
					break;
				}
				case 107: {
					n4 = 8;
					break;
				}
				case 108: {
					n4 = 122;
					break;
				}
				case 109: {
					n4 = 128;
					break;
				}
				case 110: {
					n4 = 14;
					break;
				}
				case 111: {
					n4 = 142;
					break;
				}
				case 112: {
					n4 = 37;
					break;
				}
				case 113: {
					n4 = 112;
					break;
				}
				case 114: {
					n4 = 137;
					break;
				}
				case 115: {
					n4 = 11;
					break;
				}
				case 116: {
					n4 = 163;
					break;
				}
				case 117: {
					n4 = 103;
					break;
				}
				case 118: {
					n4 = 145;
					break;
				}
				case 119: {
					n4 = 189;
					break;
				}
				case 120: {
					n4 = 69;
					break;
				}
				case 121: {
					n4 = 54;
					break;
				}
				case 122: {
					n4 = 63;
					break;
				}
				case 123: {
					n4 = 99;
					break;
				}
				case 124: {
					n4 = 98;
					break;
				}
				case 125: {
					n4 = 225;
					break;
				}
				case 126: {
					n4 = 3;
					break;
				}
				case 127: {
					n4 = 53;
					break;
				}
				case 128: {
					n4 = 243;
					break;
				}
				case 129: {
					n4 = 116;
					break;
				}
				case 130: {
					n4 = 147;
					break;
				}
				case 131: {
					n4 = 86;
					break;
				}
				case 132: {
					n4 = 248;
					break;
				}
				case 133: {
					n4 = 153;
					break;
				}
				case 134: {
					n4 = 91;
					break;
				}
				case 135: {
					n4 = 214;
					break;
				}
				case 136: {
					n4 = 138;
					break;
				}
				case 137: {
					n4 = 100;
					break;
				}
				case 138: {
					n4 = 183;
					break;
				}
				case 139: {
					n4 = 212;
					break;
				}
				case 140: {
					n4 = 204;
					break;
				}
				case 141: {
					n4 = 77;
					break;
				}
				case 142: {
					n4 = 17;
					break;
				}
				case 143: {
					n4 = 45;
					break;
				}
				case 144: {
					n4 = 33;
					break;
				}
				case 145: {
					n4 = 213;
					break;
				}
				case 146: {
					n4 = 186;
					break;
				}
				case 147: {
					n4 = 95;
					break;
				}
				case 148: {
					n4 = 236;
					break;
				}
				case 149: {
					n4 = 92;
					break;
				}
				case 150: {
					n4 = 194;
					break;
				}
				case 151: {
					n4 = 191;
					break;
				}
				case 152: {
					n4 = 170;
					break;
				}
				case 153: {
					n4 = 35;
					break;
				}
				case 154: {
					n4 = 245;
					break;
				}
				case 155: {
					n4 = 254;
					break;
				}
				case 156: {
					n4 = 48;
					break;
				}
				case 157: {
					n4 = 131;
					break;
				}
				case 158: {
					n4 = 173;
					break;
				}
				case 159: {
					n4 = 7;
					break;
				}
				case 160: {
					n4 = 250;
					break;
				}
				case 161: {
					n4 = 155;
					break;
				}
				case 162: {
					n4 = 217;
					break;
				}
				case 163: {
					n4 = 50;
					break;
				}
				case 164: {
					n4 = 130;
					break;
				}
				case 165: {
					n4 = 62;
					break;
				}
				case 166: {
					n4 = 108;
					break;
				}
				case 167: {
					n4 = 135;
					break;
				}
				case 168: {
					n4 = 88;
					break;
				}
				case 169: {
					n4 = 198;
					break;
				}
				case 170: {
					n4 = 179;
					break;
				}
				case 171: {
					n4 = 65;
					break;
				}
				case 172: {
					n4 = 120;
					break;
				}
				case 173: {
					n4 = 165;
					break;
				}
				case 174: {
					n4 = 222;
					break;
				}
				case 175: {
					n4 = 242;
					break;
				}
				case 176: {
					n4 = 140;
					break;
				}
				case 177: {
					n4 = 175;
					break;
				}
				case 178: {
					n4 = 239;
					break;
				}
				case 179: {
					n4 = 123;
					break;
				}
				case 180: {
					n4 = 56;
					break;
				}
				case 181: {
					n4 = 96;
					break;
				}
				case 182: {
					n4 = 215;
					break;
				}
				case 183: {
					n4 = 218;
					break;
				}
				case 184: {
					n4 = 255;
					break;
				}
				case 185: {
					n4 = 66;
					break;
				}
				case 186: {
					n4 = 253;
					break;
				}
				case 187: {
					n4 = 180;
					break;
				}
				case 188: {
					n4 = 143;
					break;
				}
				case 189: {
					n4 = 93;
					break;
				}
				case 190: {
					n4 = 118;
					break;
				}
				case 191: {
					n4 = 10;
					break;
				}
				case 192: {
					n4 = 207;
					break;
				}
				case 193: {
					n4 = 172;
					break;
				}
				case 194: {
					n4 = 235;
					break;
				}
				case 195: {
					n4 = 136;
					break;
				}
				case 196: {
					n4 = 101;
					break;
				}
				case 197: {
					n4 = 208;
					break;
				}
				case 198: {
					n4 = 55;
					break;
				}
				case 199: {
					n4 = 102;
					break;
				}
				case 200: {
					n4 = 154;
					break;
				}
				case 201: {
					n4 = 201;
					break;
				}
				case 202: {
					n4 = 139;
					break;
				}
				case 203: {
					n4 = 9;
					break;
				}
				case 204: {
					n4 = 60;
					break;
				}
				case 205: {
					n4 = 22;
					break;
				}
				case 206: {
					n4 = 132;
					break;
				}
				case 207: {
					n4 = 90;
					break;
				}
				case 208: {
					n4 = 156;
					break;
				}
				case 209: {
					n4 = 237;
					break;
				}
				case 210: {
					n4 = 44;
					break;
				}
				case 211: {
					n4 = 30;
					break;
				}
				case 212: {
					n4 = 160;
					break;
				}
				case 213: {
					n4 = 152;
					break;
				}
				case 214: {
					n4 = 117;
					break;
				}
				case 215: {
					n4 = 119;
					break;
				}
				case 216: {
					n4 = 28;
					break;
				}
				case 217: {
					n4 = 72;
					break;
				}
				case 218: {
					n4 = 79;
					break;
				}
				case 219: {
					n4 = 196;
					break;
				}
				case 220: {
					n4 = 6;
					break;
				}
				case 221: {
					n4 = 114;
					break;
				}
				case 222: {
					n4 = 125;
					break;
				}
				case 223: {
					n4 = 111;
					break;
				}
				case 224: {
					n4 = 61;
					break;
				}
				case 225: {
					n4 = 81;
					break;
				}
				case 226: {
					n4 = 190;
					break;
				}
				case 227: {
					n4 = 39;
					break;
				}
				case 228: {
					n4 = 184;
					break;
				}
				case 229: {
					n4 = 109;
					break;
				}
				case 230: {
					n4 = 104;
					break;
				}
				case 231: {
					n4 = 252;
					break;
				}
				case 232: {
					n4 = 42;
					break;
				}
				case 233: {
					n4 = 133;
					break;
				}
				case 234: {
					n4 = 24;
					break;
				}
				case 235: {
					n4 = 169;
					break;
				}
				case 236: {
					n4 = 251;
					break;
				}
				case 237: {
					n4 = 110;
					break;
				}
				case 238: {
					n4 = 126;
					break;
				}
				case 239: {
					n4 = 227;
					break;
				}
				case 240: {
					n4 = 233;
					break;
				}
				case 241: {
					n4 = 157;
					break;
				}
				case 242: {
					n4 = 2;
					break;
				}
				case 243: {
					n4 = 240;
					break;
				}
				case 244: {
					n4 = 230;
					break;
				}
				case 245: {
					n4 = 151;
					break;
				}
				case 246: {
					n4 = 76;
					break;
				}
				case 247: {
					n4 = 38;
					break;
				}
				case 248: {
					n4 = 144;
					break;
				}
				case 249: {
					n4 = 23;
					break;
				}
				case 250: {
					n4 = 161;
					break;
				}
				case 251: {
					n4 = 75;
					break;
				}
				case 252: {
					n4 = 166;
					break;
				}
				case 253: {
					n4 = 174;
					break;
				}
				case 254: {
					n4 = 94;
					break;
				}
				default: {
					n4 = 16;
					break;
				}
			}
			final int n5 = n4;
			int i = (n2 & 0xFF) - n5;
			if (i < 0) {
				i += 256;
			}
			int j = ((n2 & 0xFFFF) >>> 8) - n5;
			if (j < 0) {
				j += 256;
			}
			for (int k = 0; k < charArray.length; ++k) {
				if (k % 2 == 0) {
					charArray[k] ^= (char)i;
					i = ((i >>> 3 | i << 5) ^ charArray[k]) & 0xFF;
				}
				else {
					charArray[k] ^= (char)j;
					j = ((j >>> 3 | j << 5) ^ charArray[k]) & 0xFF;
				}
			}
			Wolf.decodedStrings[n3] = new String(charArray).intern();
		}
		return Wolf.decodedStrings[n3];
	}
	static {
		// Unpacks the string table from two length-prefixed segments, each xored with its own key.
		final String[] array = new String[8];
		int n2 = 0;
		String substring = "";
		int i = "".length();
		char c = '\n';
		int n3 = -1;
		int key = 95;
		boolean secondSegment = false;
		while (true) {
			++n3;
			final char[] charArray = substring.substring(n3, n3 + c).toCharArray();
			int k = 0;
			do {
				int mask;
				switch (k % 7) {
					case 0: {
						mask = 11;
						break;
					}
					case 1: {
						mask = 75;
						break;
					}
					case 2: {
						mask = 12;
						break;
					}
					case 3: {
						mask = 48;
						break;
					}
					case 4: {
						mask = 35;
						break;
					}
					case 5: {
						mask = 80;
						break;
					}
					default: {
						mask = 91;
						break;
					}
				}
				charArray[k] = (char)(charArray[k] ^ (key ^ mask));
				++k;
			} while (k < charArray.length);
			array[n2++] = new String(charArray).intern();
			if ((n3 += c) < i) {
				c = substring.charAt(n3);
				continue;
			}
			if (secondSegment) {
				break;
			}
			substring = "";
			i = "".length();
			c = '\u0005';
			n3 = -1;
			key = 3;
			secondSegment = true;
		}
		encodedStrings = array;
		decodedStrings = new String[8];
		ATTACK_MODIFIER_UUID = UUID.fromString(decodeString(-26602, 2234));
		attackModifier = new AttributeModifier(Wolf.ATTACK_MODIFIER_UUID, decodeString(-26607, 27008), 20.0, 0).setSaved(false);
		variantData = EntityDataManager.createKey(Wolf.class, ItemRegistry.FACING);
		homePosData = EntityDataManager.createKey(Wolf.class, ItemRegistry.OPTIONAL_BLOCK_POS);
		flagsData = EntityDataManager.createKey(Wolf.class, ItemRegistry.BYTE);
		collarColorData = EntityDataManager.createKey(Wolf.class, ItemRegistry.BYTE);
		DEFAULT_COLLAR_COLOR = BlockKind.RED;
	}
	public Wolf(final World world) {
		super(world);
		this.setSize(1.0f, 1.0f);
		prevRotationYawHead = 180.0f;
		rotationYawHead = 180.0f;
		isImmuneToFire = true;
		this.homePos = null;
		this.maxFallHeight = 5;
	}
	@Nullable
	@Override
	public Marker4 finalizeSpawn(final TimeWeight difficulty, @Nullable final Marker4 data) {
		this.rotationYawHead = 180.0f;
		prevRotationYawHead = 180.0f;
		this.bodyYaw = 180.0f;
		rotationYaw = 180.0f;
		prevRotationYaw = 180.0f;
		this.prevBodyYaw = 180.0f;
		return super.finalizeSpawn(difficulty, data);
	}
	@Override
	protected void registerGoals() {
		this.goalSelector.addGoal(1, new NearestTargetGoal(this, EntityPlayer.class, 8.0f));
		this.goalSelector.addGoal(4, new AttackGoal(this));
		this.goalSelector.addGoal(7, new ActionTimer(this, null));
		this.goalSelector.addGoal(8, new RandomCircleTask(this));
		this.targetSelector.addGoal(1, new NearbyTypeTargetGoal(this, true, new Class[0]));
		this.targetSelector.addGoal(2, new WanderTask2(this, this));
		this.targetSelector.addGoal(3, new AttackTask(this));
	}
	@Override
	public boolean canBeLeashedBy(EntityPlayer player) {
		return false;
	}
	@Override
	public SoundCategory getSoundCategory() {
		return SoundCategory.HOSTILE;
	}
	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEvents.WOLF_AMBIENT;
	}
	@Override
	public void onLivingUpdate() {
		// Global mode switch; the regular path runs while it is unset.
		final boolean q = Flags.isAltMode();
		if (q || !this.isSitting()) {
			super.onLivingUpdate();
		}
	}
	@Override
	protected SoundEvent getDeathSound() {
		return SoundEvents.WOLF_DEATH;
	}
	@Override
	protected SoundEvent getHurtSound(final DamageSource2 source) {
		if (this.isSitting()) {
			return SoundEvents.WOLF_HURT_CLOSED;
		}
		return SoundEvents.WOLF_HURT;
	}
	@Override
	protected void entityInit() {
		super.entityInit();
		this.dataManager.register(Wolf.variantData, Direction2.DOWN);
		this.dataManager.register(Wolf.homePosData, Optional.absent());
		this.dataManager.register(Wolf.flagsData, Byte.valueOf((byte)0));
		this.dataManager.register(Wolf.collarColorData, Byte.valueOf((byte)Wolf.DEFAULT_COLLAR_COLOR.getMetadata()));
	}
	@Override
	protected void applyEntityAttributes() {
		super.applyEntityAttributes();
		this.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(30.0);
	}
	@Override
	protected PathNavigator2 createNavigator(final World world) {
		return new StaticPathNavigator(this, world);
	}
	public static void registerFixes(final Registry2 a) {
		Entity3.registerMobFixes(a, Wolf.class);
	}
	@Override
	public void readEntityFromNBT(final NbtCompound a) {
		super.readEntityFromNBT(a);
		final boolean q = Flags.isAltMode();
		this.dataManager.set(Wolf.variantData, Direction2.byIndex(a.getByte(decodeString(-26606, 3746))));
		this.dataManager.set(Wolf.flagsData, Byte.valueOf(a.getByte(decodeString(-26603, 16331))));
		EntityDataManager indexedTarget = this.dataManager;
		IndexedTarget indexedTarget2 = Wolf.collarColorData;
		if (!q) {
			indexedTarget.set(indexedTarget2, Byte.valueOf(a.getByte(decodeString(-26604, 19197))));
			if (a.hasKey(decodeString(-26601, -10828))) {
				final int n2 = a.getInteger(decodeString(-26601, -10828));
				final int n3 = a.getInteger(decodeString(-26608, 19804));
				final int n4 = a.getInteger(decodeString(-26605, 9191));
				this.dataManager.set(Wolf.homePosData, Optional.of(new BlockPos2(n2, n3, n4)));
				return;
			}
			indexedTarget = this.dataManager;
			indexedTarget2 = Wolf.homePosData;
		}
		indexedTarget.set(indexedTarget2, Optional.absent());
	}
	@Override
	public void writeEntityToNBT(final NbtCompound a) {
		final boolean q = Flags.isAltMode();
		super.writeEntityToNBT(a);
		a.setByte(decodeString(-26606, 3746), (byte)((Direction2)this.dataManager.get(Wolf.variantData)).getIndex());
		a.setByte(decodeString(-26603, 16331), ((Byte)this.dataManager.get(Wolf.flagsData)).byteValue());
		a.setByte(decodeString(-26604, 19197), ((Byte)this.dataManager.get(Wolf.collarColorData)).byteValue());
		final BlockPos2 homePos = this.getHomePos();
		Label_0115: {
			if (q || q) {
				break Label_0115;
			}
			if (homePos == null) {
				return;
			}
			a.setInteger(decodeString(-26601, -10828), homePos.getX());
			a.setInteger(decodeString(-26608, 19804), homePos.getY());
		}
		a.setInteger(decodeString(-26605, 9191), homePos.getZ());
	}
	@Override
	public void updateAITasks() {
		super.updateAITasks();
		BlockPos2 blockPos = (BlockPos2)((Optional)this.dataManager.get(Wolf.homePosData)).orNull();
		if (blockPos == null && !this.world.isRemote) {
			blockPos = new BlockPos2(this);
			this.dataManager.set(Wolf.homePosData, Optional.of(blockPos));
		}
		if (this.isRiding()) {
			blockPos = null;
			final float rotationYaw = this.getRidingEntity().rotationYaw;
			this.bodyYaw = rotationYaw;
			this.rotationYawHead = rotationYaw;
			prevRotationYawHead = rotationYaw;
			this.angerTime = 0;
		}
		else if (!this.world.isRemote) {
			final BlockState blockState = this.world.getBlockState(blockPos);
			if (blockState.getMaterial() != BlockBehavior.OPAQUE_SIMPLE) {
				final Block block = blockState.getBlock();
				if (block == Blocks.MOVING_PISTON) {
					final Direction2 direction = blockState.getValue(BaseProcessor.FACING);
					if (this.world.isAirBlock(blockPos.offset(direction))) {
						blockPos = blockPos.offset(direction);
						this.dataManager.set(Wolf.homePosData, Optional.of(blockPos));
					}
					else {
						this.tryTeleport();
					}
				}
				else if (block == Blocks.PISTON_HEAD) {
					final Direction2 direction = blockState.getValue(BaseProcessor.FACING);
					if (this.world.isAirBlock(blockPos.offset(direction))) {
						blockPos = blockPos.offset(direction);
						this.dataManager.set(Wolf.homePosData, Optional.of(blockPos));
					}
					else {
						this.tryTeleport();
					}
				}
				else {
					this.tryTeleport();
				}
			}
			// Re-attach to another solid neighbour when the current one is gone.
			if (!this.world.isBlockNormalCube(blockPos.offset(this.getVariant()), false)) {
				boolean attached = false;
				for (final Direction2 direction : Direction2.values()) {
					if (this.world.isBlockNormalCube(blockPos.offset(direction), false)) {
						this.dataManager.set(Wolf.variantData, direction);
						attached = true;
						break;
					}
				}
				if (!attached) {
					this.tryTeleport();
				}
			}
			if (this.world.isBlockNormalCube(blockPos.offset(this.getVariant().getOpposite()), false)) {
				this.tryTeleport();
			}
		}
		final float n = this.getFlags() * 0.01f;
		this.prevTailAngle = this.tailAngle;
		if (this.tailAngle > n) {
			this.tailAngle = MathUtil2.clampFloat(this.tailAngle - 0.05f, n, 1.0f);
		}
		else if (this.tailAngle < n) {
			this.tailAngle = MathUtil2.clampFloat(this.tailAngle + 0.05f, 0.0f, n);
		}
		if (blockPos == null) {
			return;
		}
		if (this.world.isRemote) {
			if (this.angerTime > 0 && this.homePos != null) {
				this.angerTime--;
			}
			else {
				this.homePos = blockPos;
			}
		}
		this.posX = blockPos.getX() + 0.5;
		this.posY = blockPos.getY();
		this.posZ = blockPos.getZ() + 0.5;
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		this.lastTickPosX = this.posX;
		this.lastTickPosY = this.posY;
		this.lastTickPosZ = this.posZ;
		final double extent = 0.5 - MathUtil2.sin((0.5f + this.tailAngle) * 3.1415927f) * 0.5;
		final double prevExtent = 0.5 - MathUtil2.sin((0.5f + this.prevTailAngle) * 3.1415927f) * 0.5;
		final double delta = extent - prevExtent;
		double n6 = 0.0;
		double n2 = 0.0;
		double n3 = 0.0;
		final Direction2 variant = this.getVariant();
		switch (EnumOrdinalMap3.ordinalMap[variant.ordinal()]) {
			case 1: {
				this.setBoundingBox(new BoundingBox(this.posX - 0.5, this.posY, this.posZ - 0.5, this.posX + 0.5, this.posY + 1.0 + extent, this.posZ + 0.5));
				n2 = delta;
				break;
			}
			case 2: {
				this.setBoundingBox(new BoundingBox(this.posX - 0.5, this.posY - extent, this.posZ - 0.5, this.posX + 0.5, this.posY + 1.0, this.posZ + 0.5));
				n2 = -delta;
				break;
			}
			case 3: {
				this.setBoundingBox(new BoundingBox(this.posX - 0.5, this.posY, this.posZ - 0.5, this.posX + 0.5, this.posY + 1.0, this.posZ + 0.5 + extent));
				n3 = delta;
				break;
			}
			case 4: {
				this.setBoundingBox(new BoundingBox(this.posX - 0.5, this.posY, this.posZ - 0.5 - extent, this.posX + 0.5, this.posY + 1.0, this.posZ + 0.5));
				n3 = -delta;
				break;
			}
			case 5: {
				this.setBoundingBox(new BoundingBox(this.posX - 0.5, this.posY, this.posZ - 0.5, this.posX + 0.5 + extent, this.posY + 1.0, this.posZ + 0.5));
				n6 = delta;
				break;
			}
			case 6: {
				this.setBoundingBox(new BoundingBox(this.posX - 0.5 - extent, this.posY, this.posZ - 0.5, this.posX + 0.5, this.posY + 1.0, this.posZ + 0.5));
				n6 = -delta;
				break;
			}
			default: {
				break;
			}
		}
		// While opening, push overlapping entities out of the way.
		if (delta > 0.0) {
			final List list = this.world.getEntitiesExcept(this, this.getBoundingBox());
			if (list.isEmpty()) {
				return;
			}
			final Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				final Entity2 entity = (Entity2)iterator.next();
				if (entity instanceof Wolf || entity.noClip) {
					continue;
				}
				entity.move(MovementType.PUSHED_BY_MOB, n6, n2, n3);
			}
		}
	}
	@Override
	public void move(final MovementType a, final double a2, final double a3, final double a4) {
		if (a == MovementType.PUSHED_BY_BLOCK) {
			this.tryTeleport();
			return;
		}
		super.move(a, a2, a3, a4);
	}
	@Override
	public void setPosition(final double a, final double a2, final double a3) {
		super.setPosition(a, a2, a3);
		if (this.dataManager == null || this.ticksExisted == 0) {
			return;
		}
		final Optional<BlockPos2> a4 = (Optional<BlockPos2>)this.dataManager.get(Wolf.homePosData);
		final Optional<BlockPos2> set = Optional.of(new BlockPos2(a, a2, a3));
		if (set.equals(a4)) {
			return;
		}
		this.dataManager.set(Wolf.homePosData, set);
		this.dataManager.set(Wolf.flagsData, Byte.valueOf((byte)0));
		this.isAirBorne = true;
	}
	protected boolean tryTeleport() {
		final boolean c = Flags.isPrimaryMode();
		final boolean c2 = this.isAIDisabled();
		if (!c) {
			return c2;
		}
		if (c2 || !this.isEntityAlive()) {
			return true;
		}
		final BlockPos2 blockPos = new BlockPos2(this);
		for (int i = 0; i < 5; ++i) {
			final BlockPos2 b = blockPos.add(8 - this.random.nextInt(17), 8 - this.random.nextInt(17), 8 - this.random.nextInt(17));
			if (b.getY() > 0 && this.world.isAirBlock(b) && this.world.isInsideWorldBorder(this) && this.world.getCollisionBoxes(this, new BoundingBox(b)).isEmpty()) {
				boolean c3 = false;
				for (final Direction2 direction : Direction2.values()) {
					if (this.world.isBlockNormalCube(b.offset(direction), false)) {
						this.dataManager.set(Wolf.variantData, direction);
						c3 = true;
						break;
					}
				}
				if (c3) {
					this.playSound(SoundEvents.WOLF_TELEPORT, 1.0f, 1.0f);
					this.dataManager.set(Wolf.homePosData, Optional.of(b));
					this.dataManager.set(Wolf.flagsData, Byte.valueOf((byte)0));
					this.setAttackTarget((Entity)null);
					return true;
				}
			}
		}
		return false;
	}
	@Override
	public void dismountRidingEntity() {
		super.dismountRidingEntity();
		motionZ = (motionX = 0.0);
		motionY = 0.0;
		prevRotationYawHead = 180.0f;
		this.rotationYawHead = 180.0f;
		this.bodyYaw = 180.0f;
	}
	@Override
	public void notifyDataManagerChange(final IndexedTarget a) {
		final boolean q = Flags.isAltMode();
		if (q) {
			return;
		}
		if (Wolf.homePosData.equals(a) && this.world.isRemote && !this.isRiding()) {
			final BlockPos2 homePos = this.getHomePos();
			if (homePos != null) {
				if (this.homePos == null) {
					this.homePos = homePos;
				}
				else {
					this.angerTime = 6;
				}
				this.posX = homePos.getX() + 0.5;
				this.posY = homePos.getY();
				this.posZ = homePos.getZ() + 0.5;
				this.prevPosX = this.posX;
				this.prevPosY = this.posY;
				this.prevPosZ = this.posZ;
				this.lastTickPosX = this.posX;
				this.lastTickPosY = this.posY;
				this.lastTickPosZ = this.posZ;
			}
		}
		super.notifyDataManagerChange(a);
	}
	@Override
	public void setPositionAndRotationDirect(final double a, final double a2, final double a3, final float a4, final float a5, final int a6, final boolean a7) {
		this.newPosRotationIncrements = 0;
	}
	@Override
	public boolean attackEntityFrom(final DamageSource2 a, final float a2) {
		final boolean c = Flags.isPrimaryMode();
		final boolean sitting = this.isSitting();
		if (!c) {
			return sitting;
		}
		if (sitting) {
			final Entity2 p = a.getImmediateSource();
			if (p instanceof ArrowEntity) {
				return false;
			}
		}
		final boolean a3 = super.attackEntityFrom(a, a2);
		if (!a3) {
			return false;
		}
		if (this.getHealth() < this.getMaxHealth() * 0.5 && this.random.nextInt(4) == 0) {
			this.tryTeleport();
		}
		return true;
	}
	private boolean isSitting() {
		final boolean c = Flags.isPrimaryMode();
		final int flags = this.getFlags();
		if (!c) {
			return (flags & 0x1) != 0x0;
		}
		return flags == 0;
	}
	@Nullable
	@Override
	public BoundingBox getCollisionBoundingBox() {
		final boolean q = Flags.isAltMode();
		if (q || this.isEntityAlive()) {
			return this.getBoundingBox();
		}
		return null;
	}
	public Direction2 getVariant() {
		return (Direction2)this.dataManager.get(Wolf.variantData);
	}
	@Nullable
	public BlockPos2 getHomePos() {
		return (BlockPos2)((Optional)this.dataManager.get(Wolf.homePosData)).orNull();
	}
	public void setHomePos(@Nullable final BlockPos2 a) {
		this.dataManager.set(Wolf.homePosData, Optional.fromNullable(a));
	}
	public int getFlags() {
		return ((Byte)this.dataManager.get(Wolf.flagsData)).byteValue();
	}
	public void setFlag(final int n) {
		if (!this.world.isRemote) {
			this.getAttribute(Attributes2.ARMOR).removeModifier(Wolf.attackModifier);
			if (n == 0) {
				this.getAttribute(Attributes2.ARMOR).applyModifier(Wolf.attackModifier);
				this.playSound(SoundEvents.WOLF_CLOSE, 1.0f, 1.0f);
			}
			else {
				this.playSound(SoundEvents.WOLF_OPEN, 1.0f, 1.0f);
			}
		}
		this.dataManager.set(Wolf.flagsData, Byte.valueOf((byte)n));
	}
	public float getInterpolatedTailAngle(final float n) {
		return this.prevTailAngle + (this.tailAngle - this.prevTailAngle) * n;
	}
	public int getAngerTime() {
		return this.angerTime;
	}
	public BlockPos2 getCachedHome() {
		return this.homePos;
	}
	@Override
	public float getEyeHeight() {
		return 0.5f;
	}
	@Override
	public int getHorizontalFaceSpeed() {
		return 180;
	}
	@Override
	public int getVerticalFaceSpeed() {
		return 180;
	}
	@Override
	public void collideWithEntity(final Entity2 entityIn) {
	}
	@Override
	public float getFallDamageMultiplier() {
		return 0.0f;
	}
	public boolean hasHome() {
		final boolean q = Flags.isAltMode();
		final BlockPos2 blockPos2 = this.homePos;
		if (q) {
			return blockPos2 != null;
		}
		if (blockPos2 == null) {
			return false;
		}
		return this.getHomePos() != null;
	}
	@Nullable
	@Override
	protected NamespacedId getDeathLootTable() {
		return LootTables.WOLF;
	}
	public BlockKind getCollarDyeColor() {
		return BlockKind.byMetadata(((Byte)this.dataManager.get(Wolf.collarColorData)).byteValue());
	}
}
