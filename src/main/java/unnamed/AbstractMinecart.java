package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

public abstract class AbstractMinecart extends Entity2 {

private static final Predicate ENTITY_SELECTOR;
private int updateCounter;
private static final String[] encryptedStrings;
private static final String[] decryptedStrings;

static {
	String[] pool = new String[4];
	int count = 0;
	String blob = "";
	int blobLength = "".length();
	char pieceLength = '\u0006';
	int offset = -1;
	int blobKey = 84;
	boolean lastBlob = false;

	// Each blob holds length-prefixed pieces; every piece is xor-decoded into the pool
	while (true) {
		offset++;
		char[] chars = blob.substring(offset, offset + pieceLength).toCharArray();
		int index = 0;

		do {
			int mix;
			switch (index % 7) {
			case 0: mix = 61; break;
			case 1: mix = 8; break;
			case 2: mix = 55; break;
			case 3: mix = 87; break;
			case 4: mix = 40; break;
			case 5: mix = 111; break;
			default: mix = 7; break;
			}
			chars[index] = (char) (chars[index] ^ (blobKey ^ mix));
			index++;
		} while (index < chars.length);

		pool[count++] = new String(chars).intern();

		if ((offset += pieceLength) < blobLength) {
			pieceLength = blob.charAt(offset);
			continue;
		}

		if (lastBlob) {
			break;
		}

		blob = "";
		blobLength = "".length();
		pieceLength = '\u0005';
		offset = -1;
		blobKey = 105;
		lastBlob = true;
	}

	encryptedStrings = pool;
	decryptedStrings = new String[4];
	ENTITY_SELECTOR = new SpecialTypePredicate();
}

public AbstractMinecart(World world) {
	super(world);

	setSize(0.5F, 0.5F);
}

public AbstractMinecart(World world, BlockPos blockPos) {
	this(world);

	position = blockPos;
}

@Override
protected void entityInit() {
}

protected BlockPos position;

protected void setRail(Direction railState) {
	Validate.notNull(railState);
	Validate.isTrue(railState.getAxis().isHorizontal());

	this.railState = railState;

	rotationYaw = railState.getHorizontalIndex() * 90;
	prevRotationYaw = rotationYaw;

	updateBoundingBox();
}

@Nullable
public Direction railState;

/** The thin box the entity fills on its wall; null until it is hung. */
@Nullable
private BoundingBox hangingBox;

protected void setEntityBoundingBox(BoundingBox box) {
	hangingBox = box;
}

@Override
public BoundingBox getBoundingBox() {
	return hangingBox != null ? hangingBox : super.getBoundingBox();
}

protected void updateBoundingBox() {
	boolean standardFlow = Flags.isStandardFlow();

	// Only the standard flow tolerates a missing rail state
	if (standardFlow && this.railState == null) {
		return;
	}

	double x = position.getX() + 0.5;
	double y = position.getY() + 0.5;
	double z = position.getZ() + 0.5;
	double inset = 0.46875;
	double widthOffset = getOffset(getWidthBlocks());
	double heightOffset = getOffset(getDepthBlocks());

	x -= railState.getXOffset() * inset;
	z -= railState.getZOffset() * inset;
	y += heightOffset;

	Direction side = railState.rotateCounterClockwise();

	x += widthOffset * side.getXOffset();
	z += widthOffset * side.getZOffset();

	posX = x;
	posY = y;
	posZ = z;

	double halfX = getWidthBlocks();
	double halfY = getDepthBlocks();
	double halfZ = getWidthBlocks();

	if (!standardFlow) {
		// without the standard flow this loop never ends
		while (true) {
			halfZ = 1.0;
		}
	}

	if (railState.getAxis() == Axis.Z) {
		halfZ = 1.0;
	} else {
		halfX = 1.0;
	}

	halfX /= 32.0;
	halfY /= 32.0;
	halfZ /= 32.0;

	setEntityBoundingBox(new BoundingBox(x - halfX, y - halfY, z - halfZ, x + halfX, y + halfY, z + halfZ));
}

// Half a block when the size is a multiple of 32, otherwise none
private double getOffset(int size) {
	return size % 32 == 0 ? 0.5 : 0.0;
}

private static String decryptString(int id, int key) {
	int index = (id ^ 0x5239) & 0xffff;
	if (decryptedStrings[index] == null) {
		char[] chars = encryptedStrings[index].toCharArray();
		int seed;
		switch (chars[0] & 0xff) {
		case 0: seed = 202; break;
		case 1: seed = 21; break;
		case 2: seed = 72; break;
		case 3: seed = 144; break;
		case 4: seed = 112; break;
		case 5: seed = 20; break;
		case 6: seed = 155; break;
		case 7: seed = 198; break;
		case 8: seed = 245; break;
		case 9: seed = 163; break;
		case 10: seed = 169; break;
		case 11: seed = 222; break;
		case 12: seed = 221; break;
		case 13: seed = 203; break;
		case 14: seed = 129; break;
		case 15: seed = 179; break;
		case 16: seed = 162; break;
		case 17: seed = 43; break;
		case 18: seed = 17; break;
		case 19: seed = 67; break;
		case 20: seed = 125; break;
		case 21: seed = 95; break;
		case 22: seed = 113; break;
		case 23: seed = 225; break;
		case 24: seed = 219; break;
		case 25: seed = 149; break;
		case 26: seed = 147; break;
		case 27: seed = 15; break;
		case 28: seed = 190; break;
		case 29: seed = 199; break;
		case 30: seed = 2; break;
		case 31: seed = 114; break;
		case 32: seed = 249; break;
		case 33: seed = 45; break;
		case 34: seed = 177; break;
		case 35: seed = 9; break;
		case 36: seed = 99; break;
		case 37: seed = 204; break;
		case 38: seed = 160; break;
		case 39: seed = 220; break;
		case 40: seed = 83; break;
		case 41: seed = 38; break;
		case 42: seed = 34; break;
		case 43: seed = 32; break;
		case 44: seed = 105; break;
		case 45: seed = 62; break;
		case 46: seed = 234; break;
		case 47: seed = 154; break;
		case 48: seed = 218; break;
		case 49: seed = 238; break;
		case 50: seed = 213; break;
		case 51: seed = 108; break;
		case 52: seed = 42; break;
		case 53: seed = 69; break;
		case 54: seed = 241; break;
		case 55: seed = 70; break;
		case 56: seed = 85; break;
		case 57: seed = 88; break;
		case 58: seed = 146; break;
		case 59: seed = 58; break;
		case 60: seed = 250; break;
		case 61: seed = 140; break;
		case 62: seed = 0; break;
		case 63: seed = 7; break;
		case 64: seed = 77; break;
		case 65: seed = 201; break;
		case 66: seed = 130; break;
		case 67: seed = 254; break;
		case 68: seed = 226; break;
		case 69: seed = 71; break;
		case 70: seed = 240; break;
		case 71: seed = 75; break;
		case 72: seed = 141; break;
		case 73: seed = 52; break;
		case 74: seed = 30; break;
		case 75: seed = 3; break;
		case 76: seed = 127; break;
		case 77: seed = 107; break;
		case 78: seed = 194; break;
		case 79: seed = 14; break;
		case 80: seed = 76; break;
		case 81: seed = 136; break;
		case 82: seed = 24; break;
		case 83: seed = 227; break;
		case 84: seed = 210; break;
		case 85: seed = 229; break;
		case 86: seed = 120; break;
		case 87: seed = 214; break;
		case 88: seed = 248; break;
		case 89: seed = 53; break;
		case 90: seed = 110; break;
		case 91: seed = 153; break;
		case 92: seed = 84; break;
		case 93: seed = 191; break;
		case 94: seed = 78; break;
		case 95: seed = 97; break;
		case 96: seed = 61; break;
		case 97: seed = 80; break;
		case 98: seed = 35; break;
		case 99: seed = 103; break;
		case 100: seed = 152; break;
		case 101: seed = 187; break;
		case 102: seed = 231; break;
		case 103: seed = 216; break;
		case 104: seed = 6; break;
		case 105: seed = 104; break;
		case 106: seed = 27; break;
		case 107: seed = 5; break;
		case 108: seed = 236; break;
		case 109: seed = 171; break;
		case 110: seed = 228; break;
		case 111: seed = 188; break;
		case 112: seed = 117; break;
		case 113: seed = 82; break;
		case 114: seed = 74; break;
		case 115: seed = 16; break;
		case 116: seed = 196; break;
		case 117: seed = 138; break;
		case 118: seed = 37; break;
		case 119: seed = 158; break;
		case 120: seed = 251; break;
		case 121: seed = 47; break;
		case 122: seed = 139; break;
		case 123: seed = 64; break;
		case 124: seed = 197; break;
		case 125: seed = 184; break;
		case 126: seed = 135; break;
		case 127: seed = 31; break;
		case 128: seed = 235; break;
		case 129: seed = 4; break;
		case 130: seed = 26; break;
		case 131: seed = 170; break;
		case 132: seed = 207; break;
		case 133: seed = 166; break;
		case 134: seed = 161; break;
		case 135: seed = 89; break;
		case 136: seed = 137; break;
		case 137: seed = 168; break;
		case 138: seed = 156; break;
		case 139: seed = 49; break;
		case 140: seed = 106; break;
		case 141: seed = 124; break;
		case 142: seed = 215; break;
		case 143: seed = 50; break;
		case 144: seed = 230; break;
		case 145: seed = 176; break;
		case 146: seed = 175; break;
		case 147: seed = 206; break;
		case 148: seed = 205; break;
		case 149: seed = 159; break;
		case 150: seed = 94; break;
		case 151: seed = 208; break;
		case 152: seed = 91; break;
		case 153: seed = 118; break;
		case 154: seed = 40; break;
		case 155: seed = 165; break;
		case 156: seed = 183; break;
		case 157: seed = 13; break;
		case 158: seed = 109; break;
		case 159: seed = 46; break;
		case 160: seed = 217; break;
		case 161: seed = 115; break;
		case 162: seed = 189; break;
		case 163: seed = 244; break;
		case 164: seed = 247; break;
		case 165: seed = 193; break;
		case 166: seed = 233; break;
		case 167: seed = 143; break;
		case 168: seed = 66; break;
		case 169: seed = 48; break;
		case 170: seed = 185; break;
		case 171: seed = 86; break;
		case 172: seed = 200; break;
		case 173: seed = 56; break;
		case 174: seed = 73; break;
		case 175: seed = 102; break;
		case 176: seed = 111; break;
		case 177: seed = 1; break;
		case 178: seed = 68; break;
		case 179: seed = 28; break;
		case 180: seed = 29; break;
		case 181: seed = 132; break;
		case 182: seed = 93; break;
		case 183: seed = 148; break;
		case 184: seed = 186; break;
		case 185: seed = 192; break;
		case 186: seed = 181; break;
		case 187: seed = 122; break;
		case 188: seed = 232; break;
		case 189: seed = 96; break;
		case 190: seed = 211; break;
		case 191: seed = 81; break;
		case 192: seed = 133; break;
		case 193: seed = 151; break;
		case 194: seed = 39; break;
		case 195: seed = 212; break;
		case 196: seed = 119; break;
		case 197: seed = 87; break;
		case 198: seed = 253; break;
		case 199: seed = 121; break;
		case 200: seed = 8; break;
		case 201: seed = 252; break;
		case 202: seed = 59; break;
		case 203: seed = 246; break;
		case 204: seed = 142; break;
		case 205: seed = 92; break;
		case 206: seed = 100; break;
		case 207: seed = 51; break;
		case 208: seed = 180; break;
		case 209: seed = 239; break;
		case 210: seed = 224; break;
		case 211: seed = 54; break;
		case 212: seed = 209; break;
		case 213: seed = 126; break;
		case 214: seed = 79; break;
		case 215: seed = 101; break;
		case 216: seed = 195; break;
		case 217: seed = 167; break;
		case 218: seed = 174; break;
		case 219: seed = 237; break;
		case 220: seed = 18; break;
		case 221: seed = 131; break;
		case 222: seed = 36; break;
		case 223: seed = 145; break;
		case 224: seed = 60; break;
		case 225: seed = 128; break;
		case 226: seed = 22; break;
		case 227: seed = 242; break;
		case 228: seed = 255; break;
		case 229: seed = 12; break;
		case 230: seed = 123; break;
		case 231: seed = 164; break;
		case 232: seed = 173; break;
		case 233: seed = 150; break;
		case 234: seed = 41; break;
		case 235: seed = 19; break;
		case 236: seed = 11; break;
		case 237: seed = 223; break;
		case 238: seed = 65; break;
		case 239: seed = 178; break;
		case 240: seed = 172; break;
		case 241: seed = 134; break;
		case 242: seed = 243; break;
		case 243: seed = 33; break;
		case 244: seed = 63; break;
		case 245: seed = 182; break;
		case 246: seed = 57; break;
		case 247: seed = 44; break;
		case 248: seed = 25; break;
		case 249: seed = 10; break;
		case 250: seed = 98; break;
		case 251: seed = 116; break;
		case 252: seed = 90; break;
		case 253: seed = 23; break;
		case 254: seed = 157; break;
		default: seed = 55; break;
		}

		int evenKey = (key & 0xff) - seed;
		if (evenKey < 0) {
			evenKey += 256;
		}
		int oddKey = ((key & 0xffff) >>> 8) - seed;
		if (oddKey < 0) {
			oddKey += 256;
		}

		// Decrypt string in place, even and odd positions use separate rolling keys.
		for (int i = 0; i < chars.length; i++) {
			if (i % 2 == 0) {
				chars[i] = (char) (chars[i] ^ evenKey);
				evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
			} else {
				chars[i] = (char) (chars[i] ^ oddKey);
				oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
			}
		}
		decryptedStrings[index] = new String(chars).intern();
	}
	return decryptedStrings[index];
}

@Override
public void onUpdate() {
	boolean shortcutFlow = Flags.isShortcutFlow();

	prevPosX = posX;
	prevPosY = posY;
	prevPosZ = posZ;

	int previousCounter = updateCounter++;

	if (shortcutFlow) {
		if (previousCounter != 0) {
			return;
		}
	} else {
		// Check the support only every 100 ticks, and only on the server
		if (previousCounter != 100 || world.isRemote) {
			return;
		}

		updateCounter = 0;

		if (isDead || isOnRail()) {
			return;
		}
	}

	setDead();
	applyRailMotion(null);
}

public boolean isOnRail() {
	boolean shortcutFlow = Flags.isShortcutFlow();

	boolean noCollisions = world.getCollisionBoxes(this, getEntityBoundingBox()).isEmpty();

	if (!shortcutFlow && !noCollisions) {
		return false;
	}

	int k = Math.max(1, getWidthBlocks() / 16);
	int l = Math.max(1, getDepthBlocks() / 16);

	BlockPos blockpos = position.step(railState.getOpposite());
	Direction direction = railState.rotateCounterClockwise();

	MutableBlockPos blockpos$mutableblockpos = new MutableBlockPos();

	if (shortcutFlow) {
		return false;
	}

	// Every block behind the entity must be solid or a redstone component
	for (int a = 0; a < k; ++a) {
		for (int b = 0; b < l; ++b) {
			int i = (k - 1) / -2;
			int j = (l - 1) / -2;

			blockpos$mutableblockpos.setFromPos(blockpos).move(Direction2.of(direction), a + i).move(Direction2.UP, b + j);

			BlockState blockstate = world.getBlockState(blockpos$mutableblockpos);

			if (!blockstate.getMaterial().isSolidBlock() && !BaseRedstoneComponent.isRedstoneComponent(blockstate)) {
				return false;
			}
		}
	}

	return world.getEntitiesExcept(this, getEntityBoundingBox(), ENTITY_SELECTOR).isEmpty();
}

public abstract int getWidthBlocks();

public abstract int getDepthBlocks();

public abstract void applyRailMotion(@Nullable Entity2 entity);

/** Plays the sound of the entity being hung up. */
public abstract void destroy();

@Override
public boolean canBeCollidedWith() {
	return true;
}

public boolean hitByEntity(Entity2 entity) {
	boolean standardFlow = Flags.isStandardFlow();

	boolean isPlayer = entity instanceof EntityPlayer;

	if (!standardFlow) {
		return isPlayer;
	}

	if (!isPlayer) {
		return false;
	}

	return attackEntityFrom(DamageSource.causePlayerDamage((EntityPlayer) entity), 0.0F);
}

@Override
public DroppedItem entityDropItem(ItemStack stack, float offsetY) {
	DroppedItem itementity = new DroppedItem(this.world, this.posX + this.railState.getXOffset() * 0.15F, this.posY + offsetY, this.posZ + this.railState.getZOffset() * 0.15F, stack);

	itementity.setRecentlyDropped();

	this.world.spawnEntity(itementity);

	return itementity;
}

protected boolean isPersistent() {
	return false;
}

public Direction getRailState() {
	return this.railState;
}

@Override
public boolean attackEntityFrom(DamageSource2 source, float amount) {
	boolean shortcutFlow = Flags.isShortcutFlow();

	boolean invulnerable = isInvulnerableTo(source);

	if (shortcutFlow) {
		return invulnerable;
	}

	if (invulnerable) {
		return false;
	}

	if (!isDead && !world.isRemote) {
		setDead();
		velocityChanged = true;
		applyRailMotion(source.getSourceEntity());
	}

	return true;
}

@Override
public void move(MovementType type, double double_additionalXMotion, double double_additionalYMotion, double double_additionalZMotion) {
	boolean shortcutFlow = Flags.isShortcutFlow();

	boolean shouldBreak = world.isRemote;

	if (!shortcutFlow) {
		if (shouldBreak || isDead) {
			return;
		}

		shouldBreak = double_additionalXMotion * double_additionalXMotion + double_additionalYMotion * double_additionalYMotion
			+ double_additionalZMotion * double_additionalZMotion > 0.0;
	}

	if (shouldBreak) {
		setDead();
		applyRailMotion(null);
	}
}

@Override
public void setVelocity(double double_newXMotion, double double_newYMotion, double double_newZMotion) {
	boolean shortcutFlow = Flags.isShortcutFlow();

	boolean shouldBreak = world.isRemote;

	if (!shortcutFlow) {
		if (shouldBreak || isDead) {
			return;
		}

		shouldBreak = double_newXMotion * double_newXMotion + double_newYMotion * double_newYMotion
			+ double_newZMotion * double_newZMotion > 0.0;
	}

	if (shouldBreak) {
		setDead();
		applyRailMotion(null);
	}
}

@Override
public void writeEntityToNBT(NbtCompound nbI) {
	nbI.setByte(decryptString( 21049, -21056), (byte)this.railState.getHorizontalIndex());

	BlockPos blockpos = this.getPosition();

	nbI.setInteger(decryptString( 21050, 6600), blockpos.getX());
	nbI.setInteger(decryptString( 21048, -7115), blockpos.getY());
	nbI.setInteger(decryptString( 21051, 20000), blockpos.getZ());
}

@Override
public void readEntityFromNBT(NbtCompound tagCompound) {
	this.position = new BlockPos(tagCompound.getInteger(decryptString( 21050, 6600)), tagCompound.getInteger(decryptString( 21048, -7115)), tagCompound.getInteger(decryptString( 21051, 20000)));

	this.setRail(Direction.byHorizontalIndex(tagCompound.getByte(decryptString( 21049, -21056))));
}

@Override
public void setPosition(double double_, double double_2, double double_3) {
	position = new BlockPos(double_, double_2, double_3);
	updateBoundingBox();
	velocityChanged = true;
}

public BlockPos getPosition() {
	return this.position;
}

public float getRailRotation(Rotation rotation) {
	boolean standardFlow = Flags.isStandardFlow();

	if (!standardFlow) {
		// without the standard flow this loop never ends
		while (true) {
			MathUtil2.wrapDegrees(rotationYaw);
			railState = railState.rotateCounterClockwise();
			railState = railState.rotateClockwise();
		}
	}

	if (railState != null && railState.getAxis() != Axis.Y) {
		switch (rotation) {
		case CLOCKWISE_180:
			railState = railState.getOpposite();

			break;

		case COUNTERCLOCKWISE_90:
			railState = railState.rotateCounterClockwise();

			break;

		case CLOCKWISE_90:
			railState = railState.rotateClockwise();

			break;
		}
	}

	float f = MathUtil2.wrapDegrees(rotationYaw);

	switch (rotation) {
	case CLOCKWISE_180:
		return f + 180.0F;

	case COUNTERCLOCKWISE_90:
		return f + 270.0F;

	case CLOCKWISE_90:
		return f + 90.0F;

	default:
		return f;
	}
}

public float getSlowdownFactor(Mirror type) {
	return this.getRailRotation(type.toRotation(this.railState));
}

@Override
public void onStruckByLightning(Entity2 bolt) {
}

}
