/*
 * Models a small projectile that flies along its motion vector, is slowed and pulled down each
 * tick, and ends when it strikes an entity or a block. It is set up in one of two ways: from a
 * FuelSource, where it spawns beside that source and records it as thrower, or at a given point
 * with a given velocity. shoot or setVelocity can then set its motion and facing. Each tick first
 * restores a thrower saved by UUID, then ray-traces blocks along the step, lets findEntityOnPath
 * pick an entity on the clipped segment, and hands the winning hit to onImpact before moving. The
 * save methods write and read that UUID under keys returned by decodeString, whose table the
 * static initializer builds.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

public class ThrownProjectile extends Entity2 implements IProjectile
{

	/**
	 * Entity credited as the indirect source of damage in onImpact and skipped by
	 * findEntityOnPath. While it is null, no damage is dealt and any entity on the path can be
	 * hit. It is set by the FuelSource constructor, or by resolveThrower after a save is read.
	 */
	public FuelSource thrower;
	/**
	 * Holds the thrower compound read from a save until the next tick. There resolveThrower
	 * consumes it and sets it back to null, so the world search for the thrower runs at most once
	 * per read.
	 */
	private NbtCompound thrownData;

	/**
	 * Sets no thrower, position or motion itself. Anything beyond what the Entity2 constructor
	 * sets must come from later calls such as shoot, setVelocity or a save read.
	 */
	public ThrownProjectile(World world)
	{
		super(world);
	}

	/**
	 * Spawns the projectile next to the given FuelSource and records it as thrower, so that source
	 * is both spared by hit detection and credited with damage.
	 */
	public ThrownProjectile(World world, FuelSource sheep)
	{
		super(world);
		
		this.thrower = sheep;

		// Places the projectile half of (width + 1) out from the source's centre, in the
		// horizontal direction that bodyYaw gives once 0.017453292F converts degrees to radians,
		// and 0.1 below eye height. For example, with width 0.9 and bodyYaw 0, sin is 0 and cos is
		// 1, so x stays at posX and z becomes posZ + 0.95.
		this.setPosition(sheep.posX - (double) (sheep.width + 1.0F) * 0.5D * (double) MathUtil2.sin(sheep.bodyYaw * 0.017453292F), sheep.posY + (double) sheep.getEyeHeight() - 0.10000000149011612D,
				sheep.posZ + (double) (sheep.width + 1.0F) * 0.5D * (double) MathUtil2.cos(sheep.bodyYaw * 0.017453292F));

		this.setSize(0.25F, 0.25F);
	}

	/**
	 * Starts the projectile at a fixed point with a given velocity and no thrower, so a hit from
	 * it deals no damage in onImpact.
	 */
	public ThrownProjectile(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
	{
		super(world);

		this.setPosition(x, y, z);

		// Emits seven launch particles. Their horizontal velocity is the launch velocity scaled by
		// 0.4, 0.5 and so on up to 1.0, while the vertical part stays unscaled, which spreads them
		// along the launch line.
		for (int i = 0; i < 7; ++i)
		{
			double spread = 0.4D + 0.1D * (double) i;
			world.spawnParticle(ParticleType.LAUNCH, x, y, z, velocityX * spread, velocityY, velocityZ * spread, new int[0]);
		}

		// Motion is stored directly, without the facing update that shoot and setVelocity perform,
		// so rotation only starts turning toward the motion inside tick.
		this.motionX = velocityX;
		this.motionY = velocityY;
		this.motionZ = velocityZ;
	}

	/**
	 * Runs one step of flight: collision along the segment from the current position to position
	 * plus motion, then the move itself, then facing, and finally drag and gravity for the next
	 * step.
	 */
	@Override
	public void tick()
	{
		super.tick();

		// True only on the first tick after readAdditionalSaveData found a thrower entry, because
		// resolveThrower always clears it.
		if (this.thrownData != null)
		{
			this.resolveThrower();
		}

		Vec3 start = new Vec3(this.posX, this.posY, this.posZ);
		Vec3 end = new Vec3(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);

		// Looks for the first block between the current position and where the projectile would be
		// after this tick's motion. A null result means the segment is clear of blocks.
		AiContext result = this.world.rayTraceBlocks(start, end);
		start = new Vec3(this.posX, this.posY, this.posZ);
		end = new Vec3(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);

		// A block hit clips the segment at its hit point, so entities lying beyond that block are
		// not considered.
		if (result != null)
		{
			end = new Vec3(result.hitVec.x, result.hitVec.y, result.hitVec.z);
		}

		Entity2 entity = findEntityOnPath(start, end);

		AiContext entityResult = entity == null ? null : new AiContext(entity);

		// An entity on the segment wins over the block hit. The segment was already cut at the
		// block, so any entity found lies no farther along it.
		if (entityResult != null)
		{
			result = entityResult;
		}

		if (result != null)
		{
			// Impact is handled before the position advances, so onImpact sees the projectile
			// where it stood at the start of the tick.
			this.onImpact(result);
		}

		// The move uses the motion left from the previous tick; drag and gravity below change it
		// only for the next tick.
		this.posX += this.motionX;
		this.posY += this.motionY;
		this.posZ += this.motionZ;
		
		// Horizontal speed feeds atan2, so pitch is the climb angle measured from the horizontal
		// plane. For example, motion (3, 4, 0) gives horizontal 3 and a pitch of atan2(4, 3) ≈
		// 53.13 degrees.
		float horizontal = MathUtil2.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);

		// 57.2957763671875 is 180/π as a float and turns the atan2 radians into degrees. Yaw uses
		// atan2(x, z), so motion along +z gives 0 and motion along +x gives 90.
		this.rotationYaw = (float) (MathUtil2.atan2(this.motionX, this.motionZ) * 57.2957763671875D);

		// keep the previous angles within 180 degrees so the interpolation turns the short way
		for (this.rotationPitch = (float) (MathUtil2.atan2(this.motionY, horizontal) * 57.2957763671875D); this.rotationPitch
				- this.prevRotationPitch < -180.0F; this.prevRotationPitch -= 360.0F)
		{
		}

		// With rotationPitch 170 and prevRotationPitch -170 the gap is 340, so prev becomes 190
		// and the gap drops to -20.
		while (this.rotationPitch - this.prevRotationPitch >= 180.0F)
		{
			this.prevRotationPitch += 360.0F;
		}

		// Yaw gets the same unwrapping as pitch. A target of -175 and a previous value of 175 give
		// a gap of -350, so the previous value becomes -185 and the gap becomes 10.
		while (this.rotationYaw - this.prevRotationYaw < -180.0F)
		{
			this.prevRotationYaw -= 360.0F;
		}

		while (this.rotationYaw - this.prevRotationYaw >= 180.0F)
		{
			this.prevRotationYaw += 360.0F;
		}

		// Each tick closes only 20% of the gap between the previous and target angle, so facing
		// eases toward the flight direction. From a previous 10 and a target 60, pitch becomes 20.
		this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2F;
		this.rotationYaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * 0.2F;

		float drag = 0.99F;
		float gravity = 0.06F;
		boolean inWater;

		// The step continues only while the box overlaps material of behaviour OPAQUE_SIMPLE and
		// handleWaterMovement then returns false. In either other case the projectile is marked
		// dead and the tick ends before drag and gravity apply.
		if (this.world.isMaterialInBox(this.getBoundingBox(), BlockBehavior.OPAQUE_SIMPLE, this))
		{
			inWater = this.handleWaterMovement();
		} else
		{

			this.setDead();
			return;
		}

		if (inWater)
		{
			this.setDead();
			return;
		}

		// 0.9900000095367432 is 0.99F widened to double. A speed of 1.0 falls to about 0.904 after
		// ten ticks of drag alone.
		this.motionX *= 0.9900000095367432D;
		this.motionY *= 0.9900000095367432D;
		this.motionZ *= 0.9900000095367432D;

		// Gravity, 0.06F widened, is subtracted after drag, so it is not itself damped this tick.
		// Entities flagged with no gravity keep only the drag.
		if (!this.hasNoGravity())
		{
			this.motionY -= 0.05999999865889549D;
		}

		// Routes the coordinates already advanced above through setPosition, so whatever that
		// method keeps in step with position follows the move.
		this.setPosition(this.posX, this.posY, this.posZ);

	}

	/**
	 * Always replaces the motion, but rederives facing only when both previous angles are exactly
	 * 0. A projectile already aimed by shoot or an earlier tick keeps its facing.
	 */
	@Override
	public void setVelocity(double x, double y, double z)
	{
		this.motionX = x;
		this.motionY = y;
		this.motionZ = z;
		if (this.prevRotationPitch == 0.0F)
		{
			if (this.prevRotationYaw == 0.0F)
			{
				// For example, velocity (1, 0, 0) gives horizontal 1, pitch 0 and yaw atan2(1, 0)
				// = 90 degrees. The previous angles are then copied so no turn is interpolated,
				// and setLocationAndAngles receives the current position unchanged.
				float horizontal = MathUtil2.sqrt(x * x + z * z);
				this.rotationPitch = (float) (MathUtil2.atan2(y, horizontal) * 57.2957763671875D);
				this.rotationYaw = (float) (MathUtil2.atan2(x, z) * 57.2957763671875D);
				this.prevRotationPitch = this.rotationPitch;
				this.prevRotationYaw = this.rotationYaw;
				this.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
			}
		}
	}

	/**
	 * Returns the nearest entity whose box, grown by 0.3, the segment from start to end passes
	 * through, or null if none does. Candidates come from the projectile's box stretched by this
	 * tick's motion and grown by 1 on every side, with the projectile itself excluded; the thrower
	 * is skipped afterwards. Nearness is the squared distance from start to the intercept point,
	 * which ranks the same as true distance.
	 */
	@Nullable
	private Entity2 findEntityOnPath(Vec3 start, Vec3 end)
	{
		Entity2 entity = null;
		List<Entity2> list = this.world.getEntitiesWithinAABBExcludingEntity(this, this.getBoundingBox().expand(this.motionX, this.motionY, this.motionZ).grow(1.0D));
		double closestDistance = 0.0D;

		for (Entity2 candidate : list)
		{
			if (candidate == this.thrower)
				continue;

			BoundingBox box = candidate.getBoundingBox().grow(0.30000001192092896D);
			AiContext hit = box.calculateIntercept(start, end);

			if (hit != null)
			{
				double distance = start.distanceSquared(hit.hitVec);

				// A closestDistance of 0 marks that nothing has been kept yet, so the first
				// intercept is always accepted. Later intercepts replace it only when strictly
				// nearer, so of two at the same distance the earlier one in the list stays.
				if (distance < closestDistance || closestDistance == 0.0D)
				{
					entity = candidate;
					closestDistance = distance;
				}
			}
		}

		return entity;
	}

	/**
	 * Turns a direction into motion. It normalises the direction, adds per-axis Gaussian noise
	 * scaled by 0.0075 × inaccuracy, multiplies by velocity, and faces the projectile along the
	 * result. The direction must be non-zero, because a length of 0 makes every component NaN. For
	 * example, direction (3, 0, 4) with velocity 1.5 and inaccuracy 0 normalises to (0.6, 0, 0.8),
	 * giving motion (0.9, 0, 1.2), yaw atan2(0.9, 1.2) ≈ 36.87 degrees and pitch 0.
	 */
	@Override
	public void shoot(double x, double y, double z, float velocity, float inaccuracy)
	{
		float length = MathUtil2.sqrt(x * x + y * y + z * z);
		x = x / (double) length;
		y = y / (double) length;
		z = z / (double) length;
		// Noise is added after normalising, so its size relative to the direction does not depend
		// on the input's length. The lines below then scale it together with the direction by
		// velocity.
		x = x + this.rand.nextGaussian() * 0.007499999832361937D * (double) inaccuracy;
		y = y + this.rand.nextGaussian() * 0.007499999832361937D * (double) inaccuracy;
		z = z + this.rand.nextGaussian() * 0.007499999832361937D * (double) inaccuracy;
		x = x * (double) velocity;
		y = y * (double) velocity;
		z = z * (double) velocity;
		this.motionX = x;
		this.motionY = y;
		this.motionZ = z;
		float horizontal = MathUtil2.sqrt(x * x + z * z);
		this.rotationYaw = (float) (MathUtil2.atan2(x, z) * 57.2957763671875D);
		this.rotationPitch = (float) (MathUtil2.atan2(y, horizontal) * 57.2957763671875D);
		// The previous angles are set equal to the new ones so the 20% easing in tick does not
		// swing from the old facing. This also keeps setVelocity's zero-angle check false unless
		// both new angles are 0.
		this.prevRotationYaw = this.rotationYaw;
		this.prevRotationPitch = this.rotationPitch;
	}

	/**
	 * Deals 1.0 damage only when an entity was hit and the thrower is known. The damage source
	 * names this projectile as direct cause and the thrower as indirect one, and is flagged as a
	 * projectile; a block hit deals nothing. The projectile is marked dead only when
	 * world.isRemote is false, otherwise it stays alive after the call.
	 */
	public void onImpact(AiContext result)
	{

		if (result.entityHit != null && this.thrower != null)
		{
			result.entityHit.attackEntityFrom(DamageSource.causeIndirectDamage(this, this.thrower).setProjectile(), 1.0F);
		}

		if (!this.world.isRemote)
		{
			this.setDead();
		}

	}

	/**
	 * Registers no synchronised data of its own.
	 */
	@Override
	protected void defineSynchedData()
	{
		
	}

	/**
	 * Restores the thrower only as raw data. The compound under the outer key is kept in
	 * thrownData and matched to an entity on the next tick. It is read only when hasKey reports
	 * type 10 for that key; otherwise thrownData is left as it was.
	 */
	@Override
	protected void readAdditionalSaveData(NbtCompound nbt)
	{
		if (nbt.hasKey(decodeString(-26399, -2890), 10))
		{
			this.thrownData = nbt.getCompoundTag(decodeString(-26399, -2890));
		}
	}

	/**
	 * Writes nothing when there is no thrower, so a projectile saved without one is read back
	 * without one. Otherwise the thrower's UUID goes into a nested compound under the same outer
	 * key that readAdditionalSaveData looks up, and under the inner key that resolveThrower reads.
	 * The decodeString arguments for each key must stay identical across these three methods.
	 */
	@Override
	protected void addAdditionalSaveData(NbtCompound nbt)
	{
		if (this.thrower != null)
		{
			NbtCompound throwerTag = new NbtCompound();
			UUID uuid = this.thrower.getUniqueID();
			throwerTag.setUniqueId(decodeString(-26400, -18317), uuid);
			nbt.setTag(decodeString(-26399, -2890), throwerTag);
		}
	}

	/**
	 * Matches the saved UUID against FuelSource entities found in the projectile's box grown by 15
	 * on each side, and takes the first match. If no entity there has that UUID, or the entry
	 * holds no UUID, thrower stays as it was. The saved data is dropped anyway, so the lookup is
	 * never retried.
	 */
	private void resolveThrower()
	{
		if (this.thrownData != null)
		{
			if (this.thrownData.hasUniqueId(decodeString(-26400, -18317)))
			{
				UUID uuid = this.thrownData.getUniqueId(decodeString(-26400, -18317));

				for (FuelSource candidate : this.world.getEntitiesWithinAABB(FuelSource.class, this.getBoundingBox().grow(15.0D)))
				{
					if (candidate.getUniqueID().equals(uuid))
					{
						this.thrower = candidate;
						break;
					}
				}
			}
		}

		this.thrownData = null;
	}

    /**
     * Encoded entries, built once by the static initializer and indexed by the value decodeString
     * derives from its TAG argument.
     */
    private static final String[] encodedStrings;
    /**
     * Cache of decoded entries, the same size as the encoded table. A null slot means that entry
     * has not been decoded yet.
     */
    private static final String[] decodedStrings;

    // Decodes an entry of the string table on first use and caches it.
    private static String decodeString(final int TAG, final int KEY)
    {
        // XOR with 0xFFFF98E0 and a 16-bit mask map TAG to a table index. For example, -26400 is
        // 0xFFFF98E0 and gives 0, and -26399 gives 1.
        final int index = ((TAG ^ 0xFFFF98E0) & 0xFFFF);
        if (decodedStrings[index] == null)
        {
            // toCharArray returns a fresh array, so decoding in place leaves the entry in
            // encodedStrings untouched.
            final char[] charArray = encodedStrings[index].toCharArray();
            int shift = 0;
            // Only the low byte of the first encoded char picks the shift. Cases 0 to 254 each
            // give one value, and 255 falls to the default.
            switch ((charArray[0] & '\u00ff'))
            {
                case 0:
                	shift = 251;
                	break;
                case 1:
                	shift = 7;
                	break;
                case 2:
                	shift = 223;
                	break;
                case 3:
                	shift = 181;
                	break;
                case 4:
                	shift = 74;
                	break;
                case 5:
                	shift = 63;
                	break;
                case 6:
                	shift = 70;
                	break;
                case 7:
                	shift = 94;
                	break;
                case 8:
                	shift = 115;
                	break;
                case 9:
                	shift = 207;
                	break;
                case 10:
                	shift = 236;
                	break;
                case 11:
                	shift = 221;
                	break;
                case 12:
                	shift = 75;
                	break;
                case 13:
                	shift = 170;
                	break;
                case 14:
                	shift = 241;
                	break;
                case 15:
                	shift = 185;
                	break;
                case 16:
                	shift = 137;
                	break;
                case 17:
                	shift = 93;
                	break;
                case 18:
                	shift = 254;
                	break;
                case 19:
                	shift = 150;
                	break;
                case 20:
                	shift = 199;
                	break;
                case 21:
                	shift = 224;
                	break;
                case 22:
                	shift = 18;
                	break;
                case 23:
                	shift = 158;
                	break;
                case 24:
                	shift = 146;
                	break;
                case 25:
                	shift = 198;
                	break;
                case 26:
                	shift = 107;
                	break;
                case 27:
                	shift = 13;
                	break;
                case 28:
                	shift = 109;
                	break;
                case 29:
                	shift = 105;
                	break;
                case 30:
                	shift = 101;
                	break;
                case 31:
                	shift = 171;
                	break;
                case 32:
                	shift = 169;
                	break;
                case 33:
                	shift = 4;
                	break;
                case 34:
                	shift = 73;
                	break;
                case 35:
                	shift = 39;
                	break;
                case 36:
                	shift = 197;
                	break;
                case 37:
                	shift = 145;
                	break;
                case 38:
                	shift = 76;
                	break;
                case 39:
                	shift = 50;
                	break;
                case 40:
                	shift = 40;
                	break;
                case 41:
                	shift = 134;
                	break;
                case 42:
                	shift = 192;
                	break;
                case 43:
                	shift = 163;
                	break;
                case 44:
                	shift = 88;
                	break;
                case 45:
                	shift = 58;
                	break;
                case 46:
                	shift = 23;
                	break;
                case 47:
                	shift = 216;
                	break;
                case 48:
                	shift = 219;
                	break;
                case 49:
                	shift = 153;
                	break;
                case 50:
                	shift = 68;
                	break;
                case 51:
                	shift = 127;
                	break;
                case 52:
                	shift = 157;
                	break;
                case 53:
                	shift = 246;
                	break;
                case 54:
                	shift = 227;
                	break;
                case 55:
                	shift = 3;
                	break;
                case 56:
                	shift = 177;
                	break;
                case 57:
                	shift = 5;
                	break;
                case 58:
                	shift = 226;
                	break;
                case 59:
                	shift = 255;
                	break;
                case 60:
                	shift = 72;
                	break;
                case 61:
                	shift = 205;
                	break;
                case 62:
                	shift = 156;
                	break;
                case 63:
                	shift = 81;
                	break;
                case 64:
                	shift = 235;
                	break;
                case 65:
                	shift = 195;
                	break;
                case 66:
                	shift = 71;
                	break;
                case 67:
                	shift = 83;
                	break;
                case 68:
                	shift = 11;
                	break;
                case 69:
                	shift = 37;
                	break;
                case 70:
                	shift = 176;
                	break;
                case 71:
                	shift = 31;
                	break;
                case 72:
                	shift = 209;
                	break;
                case 73:
                	shift = 121;
                	break;
                case 74:
                	shift = 210;
                	break;
                case 75:
                	shift = 110;
                	break;
                case 76:
                	shift = 123;
                	break;
                case 77:
                	shift = 203;
                	break;
                case 78:
                	shift = 112;
                	break;
                case 79:
                	shift = 99;
                	break;
                case 80:
                	shift = 238;
                	break;
                case 81:
                	shift = 211;
                	break;
                case 82:
                	shift = 200;
                	break;
                case 83:
                	shift = 249;
                	break;
                case 84:
                	shift = 165;
                	break;
                case 85:
                	shift = 113;
                	break;
                case 86:
                	shift = 191;
                	break;
                case 87:
                	shift = 162;
                	break;
                case 88:
                	shift = 53;
                	break;
                case 89:
                	shift = 186;
                	break;
                case 90:
                	shift = 118;
                	break;
                case 91:
                	shift = 41;
                	break;
                case 92:
                	shift = 38;
                	break;
                case 93:
                	shift = 1;
                	break;
                case 94:
                	shift = 20;
                	break;
                case 95:
                	shift = 24;
                	break;
                case 96:
                	shift = 33;
                	break;
                case 97:
                	shift = 206;
                	break;
                case 98:
                	shift = 122;
                	break;
                case 99:
                	shift = 245;
                	break;
                case 100:
                	shift = 44;
                	break;
                case 101:
                	shift = 80;
                	break;
                case 102:
                	shift = 212;
                	break;
                case 103:
                	shift = 160;
                	break;
                case 104:
                	shift = 96;
                	break;
                case 105:
                	shift = 243;
                	break;
                case 106:
                	shift = 51;
                	break;
                case 107:
                	shift = 172;
                	break;
                case 108:
                	shift = 247;
                	break;
                case 109:
                	shift = 194;
                	break;
                case 110:
                	shift = 17;
                	break;
                case 111:
                	shift = 26;
                	break;
                case 112:
                	shift = 130;
                	break;
                case 113:
                	shift = 77;
                	break;
                case 114:
                	shift = 239;
                	break;
                case 115:
                	shift = 229;
                	break;
                case 116:
                	shift = 179;
                	break;
                case 117:
                	shift = 159;
                	break;
                case 118:
                	shift = 62;
                	break;
                case 119:
                	shift = 87;
                	break;
                case 120:
                	shift = 190;
                	break;
                case 121:
                	shift = 201;
                	break;
                case 122:
                	shift = 242;
                	break;
                case 123:
                	shift = 91;
                	break;
                case 124:
                	shift = 98;
                	break;
                case 125:
                	shift = 108;
                	break;
                case 126:
                	shift = 89;
                	break;
                case 127:
                	shift = 131;
                	break;
                case 128:
                	shift = 183;
                	break;
                case 129:
                	shift = 187;
                	break;
                case 130:
                	shift = 14;
                	break;
                case 131:
                	shift = 204;
                	break;
                case 132:
                	shift = 202;
                	break;
                case 133:
                	shift = 22;
                	break;
                case 134:
                	shift = 28;
                	break;
                case 135:
                	shift = 111;
                	break;
                case 136:
                	shift = 152;
                	break;
                case 137:
                	shift = 100;
                	break;
                case 138:
                	shift = 233;
                	break;
                case 139:
                	shift = 55;
                	break;
                case 140:
                	shift = 135;
                	break;
                case 141:
                	shift = 180;
                	break;
                case 142:
                	shift = 231;
                	break;
                case 143:
                	shift = 141;
                	break;
                case 144:
                	shift = 220;
                	break;
                case 145:
                	shift = 106;
                	break;
                case 146:
                	shift = 49;
                	break;
                case 147:
                	shift = 21;
                	break;
                case 148:
                	shift = 138;
                	break;
                case 149:
                	shift = 147;
                	break;
                case 150:
                	shift = 56;
                	break;
                case 151:
                	shift = 168;
                	break;
                case 152:
                	shift = 30;
                	break;
                case 153:
                	shift = 59;
                	break;
                case 154:
                	shift = 148;
                	break;
                case 155:
                	shift = 36;
                	break;
                case 156:
                	shift = 60;
                	break;
                case 157:
                	shift = 132;
                	break;
                case 158:
                	shift = 64;
                	break;
                case 159:
                	shift = 213;
                	break;
                case 160:
                	shift = 232;
                	break;
                case 161:
                	shift = 8;
                	break;
                case 162:
                	shift = 140;
                	break;
                case 163:
                	shift = 95;
                	break;
                case 164:
                	shift = 27;
                	break;
                case 165:
                	shift = 92;
                	break;
                case 166:
                	shift = 79;
                	break;
                case 167:
                	shift = 52;
                	break;
                case 168:
                	shift = 149;
                	break;
                case 169:
                	shift = 164;
                	break;
                case 170:
                	shift = 25;
                	break;
                case 171:
                	shift = 143;
                	break;
                case 172:
                	shift = 69;
                	break;
                case 173:
                	shift = 84;
                	break;
                case 174:
                	shift = 47;
                	break;
                case 175:
                	shift = 142;
                	break;
                case 176:
                	shift = 119;
                	break;
                case 177:
                	shift = 248;
                	break;
                case 178:
                	shift = 174;
                	break;
                case 179:
                	shift = 16;
                	break;
                case 180:
                	shift = 102;
                	break;
                case 181:
                	shift = 125;
                	break;
                case 182:
                	shift = 178;
                	break;
                case 183:
                	shift = 167;
                	break;
                case 184:
                	shift = 196;
                	break;
                case 185:
                	shift = 48;
                	break;
                case 186:
                	shift = 29;
                	break;
                case 187:
                	shift = 139;
                	break;
                case 188:
                	shift = 82;
                	break;
                case 189:
                	shift = 234;
                	break;
                case 190:
                	shift = 244;
                	break;
                case 191:
                	shift = 6;
                	break;
                case 192:
                	shift = 155;
                	break;
                case 193:
                	shift = 144;
                	break;
                case 194:
                	shift = 103;
                	break;
                case 195:
                	shift = 19;
                	break;
                case 196:
                	shift = 189;
                	break;
                case 197:
                	shift = 175;
                	break;
                case 198:
                	shift = 114;
                	break;
                case 199:
                	shift = 215;
                	break;
                case 200:
                	shift = 42;
                	break;
                case 201:
                	shift = 182;
                	break;
                case 202:
                	shift = 217;
                	break;
                case 203:
                	shift = 154;
                	break;
                case 204:
                	shift = 15;
                	break;
                case 205:
                	shift = 46;
                	break;
                case 206:
                	shift = 90;
                	break;
                case 207:
                	shift = 9;
                	break;
                case 208:
                	shift = 136;
                	break;
                case 209:
                	shift = 218;
                	break;
                case 210:
                	shift = 61;
                	break;
                case 211:
                	shift = 128;
                	break;
                case 212:
                	shift = 85;
                	break;
                case 213:
                	shift = 173;
                	break;
                case 214:
                	shift = 54;
                	break;
                case 215:
                	shift = 240;
                	break;
                case 216:
                	shift = 214;
                	break;
                case 217:
                	shift = 208;
                	break;
                case 218:
                	shift = 34;
                	break;
                case 219:
                	shift = 161;
                	break;
                case 220:
                	shift = 12;
                	break;
                case 221:
                	shift = 166;
                	break;
                case 222:
                	shift = 188;
                	break;
                case 223:
                	shift = 193;
                	break;
                case 224:
                	shift = 225;
                	break;
                case 225:
                	shift = 228;
                	break;
                case 226:
                	shift = 184;
                	break;
                case 227:
                	shift = 66;
                	break;
                case 228:
                	shift = 32;
                	break;
                case 229:
                	shift = 116;
                	break;
                case 230:
                	shift = 151;
                	break;
                case 231:
                	shift = 2;
                	break;
                case 232:
                	shift = 97;
                	break;
                case 233:
                	shift = 253;
                	break;
                case 234:
                	shift = 252;
                	break;
                case 235:
                	shift = 250;
                	break;
                case 236:
                	shift = 86;
                	break;
                case 237:
                	shift = 230;
                	break;
                case 238:
                	shift = 237;
                	break;
                case 239:
                	shift = 10;
                	break;
                case 240:
                	shift = 43;
                	break;
                case 241:
                	shift = 133;
                	break;
                case 242:
                	shift = 126;
                	break;
                case 243:
                	shift = 117;
                	break;
                case 244:
                	shift = 104;
                	break;
                case 245:
                	shift = 222;
                	break;
                case 246:
                	shift = 78;
                	break;
                case 247:
                	shift = 124;
                	break;
                case 248:
                	shift = 65;
                	break;
                case 249:
                	shift = 57;
                	break;
                case 250:
                	shift = 120;
                	break;
                case 251:
                	shift = 45;
                	break;
                case 252:
                	shift = 129;
                	break;
                case 253:
                	shift = 0;
                	break;
                case 254:
                	shift = 35;
                	break;
                default:
                	shift = 67;
            }
            final int i = shift;
            // Both keys are one byte of KEY minus the shift, wrapped into 0 to 255: key from the
            // low byte and key2 from the next byte. For instance, a byte of 10 with a shift of 20
            // gives -10, then 246.
            int key = (KEY & 0xFF) - i;
            if (key < 0) {
                key += 256;
            }
            int key2 = ((KEY & 0xFFFF) >>> 8) - i;
            if (key2 < 0) {
                key2 += 256;
            }
            // Even positions use key and odd positions use key2, so the two streams evolve
            // separately. After each character, its key is rotated right by 3 within 8 bits and
            // XORed with the just-decoded character, so each later character depends on all
            // earlier ones in its stream; for example, key 1 rotates to 32. The first character is
            // decoded too, even though its raw low byte chose the shift.
            for (int j = 0; j < charArray.length; ++j) {
                if (j % 2 == 0) {
                    charArray[j] ^= key;
                    key = ((key >>> 3 | key << 5) ^ charArray[j]) & 0xFF;
                }
                else {
                    charArray[j] ^= key2;
                    key2 = ((key2 >>> 3 | key2 << 5) ^ charArray[j]) & 0xFF;
                }
            }
            // Interning makes repeated lookups return one shared instance, and caching lets later
            // calls skip decoding entirely.
            decodedStrings[index] = new String(charArray).intern();
        }
        return decodedStrings[index];
    }

    // Unpacks the encoded string table; each chunk's length precedes it in the packed text.
    static {
        // Has room for exactly two entries, matching decodedStrings below. A third chunk in packed
        // would throw ArrayIndexOutOfBoundsException.
        final String[] strings = new String[2];
        int count = 0;
        final String packed = "";
        final int packedLength = packed.length();
        // The first chunk's length, 9, is given here instead of being read from packed, so packed
        // begins directly with that chunk's characters. offset starts at -1 because each loop pass
        // first steps over one length character.
        char chunkLength = '\t';
        int offset = -1;
        while (true) {
            offset++;
            // substring throws StringIndexOutOfBoundsException if a chunk's length runs past the
            // end of packed.
            final char[] charArray = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask cycles with period 7 over positions within the chunk, and each char is
                // XORed with 118 ^ mask.
                switch (index % 7) {
                    case 0:
                        mask = 30;
                        break;
                    case 1:
                        mask = 107;
                        break;
                    case 2:
                        mask = 15;
                        break;
                    case 3:
                        mask = 1;
                        break;
                    case 4:
                        mask = 8;
                        break;
                    case 5:
                        mask = 93;
                        break;
                    default:
                        mask = 46;
                        break;
                }
                charArray[index] = (char) (charArray[index] ^ (118 ^ mask));
                index++;
            } while (index < charArray.length);
            strings[count++] = new String(charArray).intern();
            // After a chunk, offset points at the next length character. The loop stops once
            // offset reaches the end; otherwise it reads that length, and the increment at the top
            // of the loop steps past it.
            if ((offset += chunkLength) >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(offset);
        }
        encodedStrings = strings;
        // The decoded cache starts all null, so each entry is decoded on its first decodeString
        // call.
        decodedStrings = new String[2];
    }
}
