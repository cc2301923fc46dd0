/*
 * A flying mob that switches between hanging under a solid block and flitting towards random
 * nearby target points. Its hanging state is bit 0 of a byte held in the synced data manager. That
 * byte is registered in entityInit, read and written through the hanging accessors, and saved to
 * NBT under HANGING_TAG. onUpdate freezes a hanging bat in place, while updateAITasks decides when
 * it drops or settles and steers its motion towards roostPos. canSpawnHere limits spawning to dark
 * spots below sea level, with looser limits in a late-October window.
 */
package unnamed;

import java.util.Calendar;

import javax.annotation.Nullable;

public class Bat extends SelectableMob
{
    /**
     * Key for the byte whose low bit marks hanging; it is created in the static block and must be
     * registered in entityInit before any get or set.
     */
    private static final IndexedTarget HANGING_FLAG;
    /** The spot the bat is currently flying towards. */
    private BlockPos2 roostPos;
    /**
     * NBT key under which the whole hanging byte is written and read back; it is built in the
     * static block.
     */
    private static final String HANGING_TAG;

    public Bat(World worldIn)
    {
        super(worldIn);
        this.setSize(0.5F, 0.9F);
        // A new bat starts out hanging, so its first AI tick checks the block above it.
        this.setIsBatHanging(true);
    }

    @Override
    protected void entityInit()
    {
        super.entityInit();
        // Registered as 0, so every bit starts clear until the constructor sets the hanging bit.
        this.dataManager.register(HANGING_FLAG, Byte.valueOf((byte)0));
    }

    @Override
    protected float getSoundVolume()
    {
        return 0.1F;
    }

    @Override
    protected float getSoundPitch()
    {
        return super.getSoundPitch() * 0.95F;
    }

    @Override
    @Nullable
    public SoundEvent getAmbientSound()
    {
        // A flying bat returns its ambient sound; a hanging one stays silent unless
        // Flags.enabled() holds and a 1-in-4 roll hits.
        return this.getIsBatHanging() && (!Flags.enabled() || this.rand.nextInt(4) != 0) ? null : SoundEvents.BAT_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource2 damageSourceIn)
    {
        return SoundEvents.BAT_HURT;
    }

    @Override
    protected SoundEvent getDeathSound()
    {
        return SoundEvents.BAT_DEATH;
    }

    @Override
    public boolean canBePushed()
    {
        // With no pushing and empty collision hooks, other entities never shove the bat.
        return false;
    }

    @Override
    protected void collideWithEntity(Entity2 entityIn)
    {
    }

    @Override
    protected void collideWithNearbyEntities()
    {
    }

    @Override
    protected void applyEntityAttributes()
    {
        super.applyEntityAttributes();
        this.getEntityAttribute(Attributes2.MAX_HEALTH).setBaseValue(6.0D);
    }

    public boolean getIsBatHanging()
    {
        // Only bit 0 is tested, and the other bits of the byte are ignored.
        return (((Byte)this.dataManager.get(HANGING_FLAG)).byteValue() & 1) != 0;
    }

    public void setIsBatHanging(boolean isHanging)
    {
        boolean flag = Flags.looping();
        byte b0 = ((Byte)this.dataManager.get(HANGING_FLAG)).byteValue();

        if (flag)
        {
            // with this flag set the hanging bit is cleared over and over without returning
            while (true)
            {
                this.dataManager.set(HANGING_FLAG,
                        Byte.valueOf((byte)(b0 & -2)));
            }
        }

        // Only bit 0 changes and the other bits are kept: b0 | 1 sets it, and b0 & -2 (binary
        // ...11111110) clears it, so b0 = 3 becomes 2.
        if (isHanging)
        {
            this.dataManager.set(HANGING_FLAG,
                    Byte.valueOf((byte)(b0 | 1)));
        }
        else
        {
            this.dataManager.set(HANGING_FLAG,
                    Byte.valueOf((byte)(b0 & -2)));
        }
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void onUpdate()
    {
        super.onUpdate();

        if (Flags.looping())
        {
            // with this flag set the damped vertical speed is written to posY without returning
            while (true)
            {
                this.posY = this.motionY * 0.6000000238418579D;
            }
        }

        // Hanging zeroes all motion and snaps the top of the box to the underside of the block
        // above; posY 64.3 with height 0.9 gives 64 + 1 - 0.9 = 64.1.
        if (this.getIsBatHanging())
        {
            this.motionX = 0.0D;
            this.motionY = 0.0D;
            this.motionZ = 0.0D;
            this.posY = (double)MathUtil2.floor(this.posY) + 1.0D
                    - (double)this.height;
        }
        else
        {
            // In flight the vertical speed is damped to 0.6 of itself on each tick.
            this.motionY *= 0.6000000238418579D;
        }
    }

    @Override
    protected void updateAITasks()
    {
        super.updateAITasks();
        BlockPos2 blockpos = new BlockPos2(this);
        BlockPos2 blockpos1 = blockpos.up();
        boolean flag = Flags.looping();

        // A hanging bat stays put only while the block above is a normal cube and no player is
        // within 4 blocks; otherwise it drops, plays world event 1025 and skips steering for this
        // tick.
        if (!flag && this.getIsBatHanging())
        {
            if (this.world.getBlockState(blockpos1).isNormalCube())
            {
                // About once in 200 ticks it turns its head to a random yaw from 0 to 359.
                if (this.rand.nextInt(200) == 0)
                {
                    this.rotationYawHead = this.rand.nextInt(360);
                }

                if (this.world.getClosestPlayer(this, 4.0D) == null)
                {
                    return;
                }
            }

            this.setIsBatHanging(false);
            this.world.playEvent(null, 1025, blockpos, 0);
            return;
        }

        // Drops a target that has become solid or lies below Y 1, which forces a new pick below.
        if (!flag && this.roostPos != null
                && (!this.world.isAirBlock(this.roostPos)
                        || this.roostPos.getY() < 1))
        {
            this.roostPos = null;
        }

        // A new target is picked when there is none, on a 1-in-30 roll, or once the bat's
        // truncated position is within squared distance 4 (2 blocks) of it.
        boolean pickNewRoost = flag
                || this.roostPos == null
                || this.rand.nextInt(30) == 0
                || this.roostPos.distanceSq((double)((int)this.posX),
                (double)((int)this.posY), (double)((int)this.posZ)) < 4.0D;

        // with the flag set a new roost is picked and steered towards without end
        do
        {
            if (pickNewRoost)
            {
                // X and Z offsets each span -6..6, because nextInt(7) - nextInt(7) runs from 0 - 6
                // to 6 - 0, and Y spans -2..3.
                this.roostPos = new BlockPos2((int)this.posX
                        + this.rand.nextInt(7) - this.rand.nextInt(7),
                        (int)this.posY + this.rand.nextInt(6) - 2,
                        (int)this.posZ + this.rand.nextInt(7)
                        - this.rand.nextInt(7));
            }

            // Aims at the block's horizontal centre and just above its floor; each motion axis
            // then moves 10% of the way to a fixed speed toward the target, so motionX 0 with the
            // target east becomes 0 + (0.5 - 0) * 0.1 = 0.05.
            double d2 = (double)this.roostPos.getX() + 0.5D - this.posX;
            double d0 = (double)this.roostPos.getY() + 0.1D - this.posY;
            double d1 = (double)this.roostPos.getZ() + 0.5D - this.posZ;
            this.motionX += (Math.signum(d2) * 0.5D - this.motionX) * 0.10000000149011612D;
            this.motionY += (Math.signum(d0) * 0.699999988079071D - this.motionY) * 0.10000000149011612D;
            this.motionZ += (Math.signum(d1) * 0.5D - this.motionZ) * 0.10000000149011612D;
            // Converts the motion direction to a yaw in degrees, since the factor is about 180/π;
            // wrapDegrees picks the shortest turn, so the yaw ends up facing the way the bat
            // moves.
            float f = (float)(MathUtil2.atan2(this.motionZ, this.motionX)
                    * 57.2957763671875D) - 90.0F;
            float f1 = MathUtil2.wrapDegrees(f - this.rotationYaw);
            this.moveForward = 0.5F;
            this.rotationYaw += f1;
        }
        while (flag);

        // About once in 100 ticks the bat hangs again if the block above its start-of-tick
        // position is a normal cube.
        if (this.rand.nextInt(100) == 0
                && this.world.getBlockState(blockpos1).isNormalCube())
        {
            this.setIsBatHanging(true);
        }
    }

    @Override
    protected boolean canFly()
    {
        return false;
    }

    /**
     * Fall distance and fall state are ignored, so a bat takes no fall damage.
     */
    @Override
    public void fall(float distance, float damageMultiplier)
    {
    }

    @Override
    protected void updateFallState(double y, boolean onGroundIn,
            BlockState state, BlockPos2 pos)
    {
    }

    @Override
    public boolean canBeCollidedWith()
    {
        return true;
    }

    @Override
    public boolean attackEntityFrom(DamageSource2 source, float amount)
    {
        boolean flag = Flags.enabled();
        boolean invulnerable = this.isInvulnerableTo(source);

        // without the flag only the invulnerability check is reported
        if (!flag)
        {
            return invulnerable;
        }
        else if (invulnerable)
        {
            return false;
        }
        else
        {
            // Only on the server, a hit knocks a hanging bat loose before the superclass applies
            // the damage.
            if (!this.world.isRemote && this.getIsBatHanging())
            {
                this.setIsBatHanging(false);
            }

            return super.attackEntityFrom(source, amount);
        }
    }

    /**
     * Register fixes for this entity
     */
    public static void registerFixesBat(Registry2 fixer)
    {
        Entity3.registerFixes(fixer, Bat.class);
    }

    /**
     * Reads subclass entity data from NBT.
     */
    @Override
    public void readEntityFromNBT(NbtCompound compound)
    {
        super.readEntityFromNBT(compound);
        // The whole stored byte is restored, so every bit written by writeEntityToNBT returns.
        this.dataManager.set(HANGING_FLAG, Byte
                .valueOf(compound.getByte(HANGING_TAG)));
    }

    /**
     * Writes subclass entity data to NBT.
     */
    @Override
    public void writeEntityToNBT(NbtCompound compound)
    {
        super.writeEntityToNBT(compound);
        compound.setByte(HANGING_TAG, ((Byte)this.dataManager
                .get(HANGING_FLAG)).byteValue());
    }

    /**
     * Checks if the entity's current position is a valid location to spawn this
     * entity.
     */
    @Override
    public boolean canSpawnHere()
    {
        // Spawn checks use the bottom of the bounding box, not the eye position.
        BlockPos2 blockpos = new BlockPos2(this.posX, this.getEntityBoundingBox().minY,
                this.posZ);
        boolean flag = Flags.looping();
        int i = blockpos.getY();

        if (!flag)
        {
            // Spots at or above sea level are refused, and i is then reused as the light level.
            if (i >= this.world.getSeaLevel())
            {
                return false;
            }

            i = this.world.getLightLevel(blockpos);
        }

        int j = 4;
        boolean halloween = this.isHalloween(this.world.getCurrentDate());

        if (flag)
        {
            return halloween;
        }

        // The date window raises the bound to 7; outside it half of all tries fail at once. A spot
        // then passes only if its light is at most nextInt(j), so with j = 4 light 3 passes 1 time
        // in 4 and light 0 always passes.
        if (halloween)
        {
            j = 7;
        }
        else
        {
            if (this.rand.nextBoolean())
            {
                return false;
            }
        }

        if (i > this.rand.nextInt(j))
        {
            return false;
        }

        // The superclass's own placement checks still have the final say.
        return super.canSpawnHere();
    }

    /**
     * Whether the date lies between October 20 and November 3.
     */
    private boolean isHalloween(Calendar calendar)
    {
        boolean flag = Flags.looping();
        // Calendar field 2 is the zero-based month, so adding 1 gives 1..12; field 5 is the day of
        // the month.
        int i = calendar.get(2) + 1;

        if (flag)
        {
            // with the flag set, months up to October never leave this loop
            while (i <= 10)
            {
                i = calendar.get(2) + 1;
            }

            return false;
        }

        // True from October 20 through November 3, inclusive.
        if (i == 10)
        {
            return calendar.get(5) >= 20;
        }

        if (i == 11)
        {
            return calendar.get(5) <= 3;
        }

        return false;
    }

    @Override
    public float getEyeHeight()
    {
        // Eyes sit at half the height, which is 0.45 for the 0.9 size set in the constructor.
        return this.height / 2.0F;
    }

    @Override
    @Nullable
    protected NamespacedId getLootTable()
    {
        return LootTables.BAT;
    }

    static
    {
        char[] chars = "".toCharArray();

        for (int i = 0; i < chars.length; ++i)
        {
            chars[i] = (char)(chars[i] ^ 99 ^ "kYo\nH1w".charAt(i % 7));
        }

        HANGING_TAG = (new String(chars)).intern();
        // The key is created once for the class, so every bat instance shares the same slot id.
        HANGING_FLAG = EntityDataManager.createKey(Bat.class, ItemRegistry.BYTE);
    }
}
