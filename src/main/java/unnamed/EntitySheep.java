/*
 * Models a sheep mob whose wool color and shorn state share one synced byte, which shearing,
 * breeding, loot choice, spawning and save/load all read or write. entityInit registers that byte
 * under woolData; getFleeceColor and setFleeceColor use its low four bits, and getSheared and
 * setSheared use bit 16. The eating animation runs off eatTimer. updateAi copies the eat goal's
 * cooldown into it, while on the remote side handleStatus(10) sets it to 40 and livingTick counts
 * it down, and both head-pose methods read it. The static initializer must run first: it unpacks
 * the two save-key texts that decodeString decodes lazily and caches, creates the data key, and
 * fills the per-color RGB table.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

public class EntitySheep extends OwnableEntity
{
    /**
     * Key of the single synced byte. Bits 0-3 hold the fleece color metadata and bit 4 (value 16)
     * marks the sheep as shorn, while both setters carry bits 5-7 along untouched. It is created
     * in the static initializer and registered with 0 in entityInit.
     */
    private static final DataKey<Byte> woolData;
    /**
     * A 2-by-1 grid of two dye stacks whose metadata pickOffspringColor overwrites with each
     * parent's dye value before asking ItemUtil.getResult what the grid yields. The same stacks
     * are reused on every breeding, so each call leaves the last parents' values behind.
     */
    private final ItemGrid breedingInventory = new ItemGrid(new NeverUsableContainer(this), 2, 1);

    /** Holds the RGB table of the sheep colors */
    private static final Map<BlockKind, float[]> woolColors;

    /**
     * Eating countdown in ticks, read by both head-pose methods. updateAi copies it from the eat
     * goal, status 10 sets it to 40, and on the remote side it drops by one per tick, never below
     * 0.
     */
    private int eatTimer;
    /**
     * Kept so updateAi can read this goal's cooldown; it is assigned in registerGoals and stays
     * null until that has run.
     */
    private EatBlockGoal eatGrassAI;
    /**
     * Packed save-key texts filled by the static initializer; decodeString turns slot n of this
     * array into slot n of decryptedStrings.
     */
    private static final String[] encryptedStrings;
    /**
     * Cache of decoded texts with the same two slots as encryptedStrings; a null slot means that
     * text has not been decoded yet.
     */
    private static final String[] decryptedStrings;

    /**
     * Scales each of the three RGB components by 0.75, so 1.0 becomes 0.75 and 0.4 becomes 0.3;
     * the result is a new array and the color's own component array is not written.
     */
    private static float[] darkenColor(BlockKind color)
    {
        float[] afloat = color.getColorComponents();
        float f = 0.75F;
        return new float[] {afloat[0] * 0.75F, afloat[1] * 0.75F, afloat[2] * 0.75F};
    }

    /**
     * Reads the table filled in the static initializer, where every BlockKind value is put, so any
     * color finds an entry; the stored array itself is returned, so writing into it changes the
     * shared table.
     */
    public static float[] getRgbForColor(BlockKind color)
    {
        return woolColors.get(color);
    }

    public EntitySheep(World worldIn)
    {
        super(worldIn);
        // Hitbox of 0.9 wide by 1.3 tall; getEyeHeight scales this height.
        this.setSize(0.9F, 1.3F);
        // Both grid slots start as plain dye stacks, so pickOffspringColor only has to change
        // their metadata rather than create items.
        this.breedingInventory.setSlot(0, new ItemStack(Items.dye));
        this.breedingInventory.setSlot(1, new ItemStack(Items.dye));
    }

    @Override
    protected void registerGoals()
    {
        // Kept in a field before being added at priority 5, so updateAi polls the cooldown of the
        // same instance the selector runs.
        this.eatGrassAI = new EatBlockGoal(this);
        this.goalSelector.addChild(0, new FlagToggleTask(this));
        this.goalSelector.addChild(1, new GoalMoveToTargetWithPath(this, 1.25D));
        this.goalSelector.addChild(2, new NearestTargetTask(this, 1.0D));
        this.goalSelector.addChild(3, new RangedTargetTask(this, 1.1D, Items.WHEAT, false));
        this.goalSelector.addChild(4, new FollowNearestGoal(this, 1.1D));
        this.goalSelector.addChild(5, this.eatGrassAI);
        this.goalSelector.addChild(6, new WanderTask(this, 1.0D));
        this.goalSelector.addChild(7, new NearestTargetGoal(this, EntityPlayer.class, 6.0F));
        this.goalSelector.addChild(8, new RandomCircleTask(this));
    }

    @Override
    protected void updateAi()
    {
        // Copies the cooldown before the parent's AI step, so the head-pose methods see the value
        // the eat goal held when this update began.
        this.eatTimer = this.eatGrassAI.getCooldown();
        super.updateAi();
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void livingTick()
    {
        if (this.world.isRemote)
        {
            // The remote side gets the timer from handleStatus(10) rather than from updateAi, so
            // it counts down here; Math.max holds it at 0, and a start of 40 reaches 0 after 40
            // ticks.
            this.eatTimer = Math.max(0, this.eatTimer - 1);
        }

        super.livingTick();
    }

    @Override
    protected void applyEntityAttributes()
    {
        super.applyEntityAttributes();
        // Max health 8, and base speed 0.23 written as the double that the float 0.23F widens to.
        this.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(8.0D);
        this.getAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.23000000417232513D);
    }

    @Override
    protected void entityInit()
    {
        super.entityInit();
        // Default byte 0 means color metadata 0 and not shorn; sheep that go through
        // onInitialSpawn then get a random color.
        this.dataManager.register(woolData, Byte.valueOf((byte)0));
    }

    @Override
    @Nullable
    protected NamespacedId getLootTable()
    {
        // A shorn sheep uses one table whatever its color. Otherwise the fleece color's ordinal is
        // passed through DyeColorOrdinalMap.ordinalMap, and the resulting case picks a per-color
        // table.
        if (this.getSheared())
        {
            return LootTables.shearedSheep;
        }
        else
        {
            switch (DyeColorOrdinalMap.ordinalMap[this.getFleeceColor().ordinal()])
            {
                // Case 1 and any value with no case of its own both give the white table.
                case 1:
                default:
                    return LootTables.sheepWhite;
                case 2:
                    return LootTables.sheepOrange;
                case 3:
                    return LootTables.sheepMagenta;
                case 4:
                    return LootTables.sheepLightBlue;
                case 5:
                    return LootTables.sheepYellow;
                case 6:
                    return LootTables.sheepLime;
                case 7:
                    return LootTables.sheepPink;
                case 8:
                    return LootTables.sheepGray;
                case 9:
                    return LootTables.sheepSilver;
                case 10:
                    return LootTables.sheepCyan;
                case 11:
                    return LootTables.sheepPurple;
                case 12:
                    return LootTables.sheepBlue;
                case 13:
                    return LootTables.sheepBrown;
                case 14:
                    return LootTables.sheepGreen;
                case 15:
                    return LootTables.sheepRed;
                case 16:
                    return LootTables.sheepBlack;
            }
        }
    }

    @Override
    public void handleStatus(byte id)
    {
        // Status 10 starts the eating animation at 40 ticks, the length both head-pose methods are
        // built around; every other id goes to the parent.
        if (id == 10)
        {
            this.eatTimer = 40;
        }
        else
        {
            super.handleStatus(id);
        }
    }

    /**
     * Returns how far the head is lowered, from 0 to 1, where progress is the elapsed fraction of
     * the current tick. Over the 40-tick timer the head ramps down from 40 to 36, holds at 1 from
     * 36 to 4, and ramps back up from 4 to 0; with no timer left it returns 0.
     */
    public float getHeadRotationPointY(float progress)
    {
        if (this.eatTimer <= 0)
        {
            return 0.0F;
        }
        else if (this.eatTimer >= 4 && this.eatTimer <= 36)
        {
            return 1.0F;
        }
        else if (this.eatTimer < 4)
        {
            // Raising ramp: eatTimer 2 and progress 0.5 give (2 - 0.5) / 4 = 0.375, falling to 0
            // as the timer runs out.
            return (this.eatTimer - progress) / 4.0F;
        }
        else
        {
            // Lowering ramp for 37 to 40: eatTimer 38 and progress 0.5 give -(38 - 40 - 0.5) / 4 =
            // 0.625, while 40 with progress 0 gives 0.
            return -(this.eatTimer - 40 - progress) / 4.0F;
        }
    }

    /**
     * Returns the head pitch in radians. In the held part of the eating animation it swings around
     * PI/5 by up to 0.21991149 along a sine of the elapsed fraction; during the ramps it stays at
     * PI/5, and with no timer left it follows the entity's own pitch.
     */
    public float getHeadRotationAngle(float progress)
    {
        if (this.eatTimer > 4 && this.eatTimer <= 36)
        {
            // f runs from 1 toward 0 as the timer goes from 36 to 5. For eatTimer 20 and progress
            // 0, f = 16 / 32 = 0.5 and the sine argument is 0.5 * 28.7 = 14.35.
            float f = (this.eatTimer - 4 - progress) / 32.0F;
            return ((float)Math.PI / 5F) + 0.21991149F * MathUtil2.sin(f * 28.7F);
        }
        else
        {
            // 0.017453292 is PI / 180, converting rotationPitch from degrees to radians when no
            // eating is in progress.
            return this.eatTimer > 0 ? ((float)Math.PI / 5F) : this.rotationPitch * 0.017453292F;
        }
    }

    @Override
    public boolean interact(EntityPlayer player, EnumHand hand)
    {
        ItemStack itemstack = player.getHeldItem(hand);

        // Shearing needs shears in hand, an unshorn sheep and an adult; any other item, or any
        // failed check, goes straight to the parent's interact.
        if (itemstack.getItem() == Items.SHEARS && !this.getSheared() && !this.isChild())
        {
            // Only the non-remote side changes state and spawns drops; the item damage and sound
            // below run on both sides.
            if (!this.world.isRemote)
            {
                this.setSheared(true);
                // nextInt(3) gives 0 to 2, so 1 to 3 wool items drop, each carrying the fleece
                // color's metadata.
                int i = 1 + this.rand.nextInt(3);

                for (int j = 0; j < i; ++j)
                {
                    DroppedItem entityitem = this.entityDropItem(new ItemStack(Item.getItemFromBlock(Blocks.wool), 1, this.getFleeceColor().getMetadata()), 1.0F);
                    // Each drop gets a random nudge: up to 0.05 along x, in the positive direction
                    // only, and between -0.1 and 0.1 along y and z, since the difference of two
                    // floats in [0,1) lies in (-1,1).
                    entityitem.motionX += (double)(this.rand.nextFloat() * 0.05F);
                    entityitem.motionY += (double)((this.rand.nextFloat() - this.rand.nextFloat()) * 0.1F);
                    entityitem.motionZ += (double)((this.rand.nextFloat() - this.rand.nextFloat()) * 0.1F);
                }
            }

            itemstack.damageItem(1, player);
            this.playSound(SoundEvents.sheepShear, 1.0F, 1.0F);
        }

        // The parent's result is returned even after a shearing, so the caller sees whatever the
        // parent decides about the interaction.
        return super.interact(player, hand);
    }

    public static void registerFixes(Registry2 fixer)
    {
        // Hands this entity class to Entity3's shared registration routine.
        Entity3.registerFixes(fixer, EntitySheep.class);
    }

    /**
     * Writes subclass entity data to NBT.
     */
    @Override
    public void writeEntityToNBT(NbtCompound compound)
    {
        super.writeEntityToNBT(compound);
        // decodeString(32761, ...) resolves slot 0 and decodeString(32760, ...) resolves slot 1,
        // since 32761 ^ 32761 = 0 and 32760 ^ 32761 = 1; the color is saved as its metadata byte.
        compound.setBoolean(decodeString(32761, -3532), this.getSheared());
        compound.setByte(decodeString(32760, 6320), (byte)this.getFleeceColor().getMetadata());
    }

    /**
     * Reads subclass entity data from NBT.
     */
    @Override
    public void readEntityFromNBT(NbtCompound compound)
    {
        super.readEntityFromNBT(compound);
        // Uses the same two key calls as writeEntityToNBT, so the shorn flag and color reload from
        // the keys they were saved under; the two methods must change together.
        this.setSheared(compound.getBoolean(decodeString(32761, -3532)));
        this.setFleeceColor(BlockKind.byMetadata(compound.getByte(decodeString(32760, 6320))));
    }

    /**
     * Returns the sound this mob makes while it's alive.
     */
    @Override
    protected SoundEvent getAmbientSound()
    {
        return SoundEvents.sheepAmbient;
    }

    /**
     * Returns the sound this mob makes when it is hurt.
     */
    @Override
    protected SoundEvent getHurtSound(DamageSource2 source)
    {
        return SoundEvents.sheepHurt;
    }

    /**
     * Returns the sound this mob makes on death.
     */
    @Override
    protected SoundEvent getDeathSound()
    {
        return SoundEvents.sheepDeath;
    }

    @Override
    protected void playStepSound(BlockPos2 pos, Block blockIn)
    {
        // Steps play at volume 0.15 and normal pitch, whatever position and block are passed in.
        this.playSound(SoundEvents.sheepStep, 0.15F, 1.0F);
    }

    public BlockKind getFleeceColor()
    {
        // Masks the low four bits: a stored byte of 19 (16 + 3) gives metadata 3 and ignores the
        // shorn bit.
        return BlockKind.byMetadata((this.dataManager.get(woolData).byteValue() & 15));
    }

    public void setFleeceColor(BlockKind color)
    {
        byte b0 = this.dataManager.get(woolData).byteValue();
        // Keeps the upper four bits, including shorn bit 16, and replaces the lower four: with a
        // stored 19 and color metadata 5, (19 & 240) | 5 = 16 | 5 = 21.
        this.dataManager.set(woolData, Byte.valueOf((byte)(b0 & 240 | color.getMetadata() & 15)));
    }

    public boolean getSheared()
    {
        // Only bit 16 counts, so the color bits never affect the result.
        return (this.dataManager.get(woolData).byteValue() & 16) != 0;
    }

    public void setSheared(boolean sheared)
    {
        byte b0 = this.dataManager.get(woolData).byteValue();

        if (sheared)
        {
            // OR sets bit 16 and leaves the color bits; -17 has every bit set except 16, so the
            // AND below clears only that bit, turning 21 back into 5.
            this.dataManager.set(woolData, Byte.valueOf((byte)(b0 | 16)));
        }
        else
        {
            this.dataManager.set(woolData, Byte.valueOf((byte)(b0 & -17)));
        }
    }

    /**
     * returns a BlockKind object for a random sheep color, weighted by spawn probability
     */
    public static BlockKind getRandomSheepColor(Random random)
    {
        // i is uniform over 0 to 99: 0-4 gives black (5%), 5-9 gray (5%), 10-14 light gray (5%)
        // and 15-17 brown (3%). For 18-99 (82%) a further 1-in-500 roll picks pink, about 0.164%
        // overall, and otherwise white.
        int i = random.nextInt(100);
        return i < 5 ? BlockKind.BLACK : (i < 10 ? BlockKind.GRAY : (i < 15 ? BlockKind.LIGHT_GRAY : (i < 18 ? BlockKind.BROWN : (random.nextInt(500) == 0 ? BlockKind.PINK : BlockKind.WHITE))));
    }

    public EntitySheep createChild(MobEntity ageable)
    {
        // The mate must be an EntitySheep, because this cast throws ClassCastException otherwise;
        // createOffspring passes its argument straight here.
        EntitySheep entitysheep = (EntitySheep)ageable;
        EntitySheep entitysheep1 = new EntitySheep(this.world);
        // Only the fleece color is set; the child otherwise keeps the default byte from
        // entityInit, so it starts unshorn.
        entitysheep1.setFleeceColor(this.pickOffspringColor(this, entitysheep));
        return entitysheep1;
    }

    @Override
    public void eatGrass()
    {
        // Eating regrows the wool by clearing bit 16; a child also has ageUp called with 60 and
        // false.
        this.setSheared(false);

        if (this.isChild())
        {
            this.ageUp(60, false);
        }
    }

    /**
     * Initializes a newly spawned sheep with a random fleece color.
     */
    @Override
    @Nullable
    public Marker4 onInitialSpawn(TimeWeight difficulty, @Nullable Marker4 livingdata)
    {
        // The parent's spawn setup runs first and its returned data is passed back unchanged; the
        // color then comes from the world's random source with the weights in getRandomSheepColor.
        livingdata = super.onInitialSpawn(difficulty, livingdata);
        this.setFleeceColor(getRandomSheepColor(this.world.rand));
        return livingdata;
    }

    /**
     * Picks the child's fleece color by mixing the parents' dye colors, or one parent's color at random.
     */
    private BlockKind pickOffspringColor(OwnableEntity parent1, OwnableEntity parent2)
    {
        // Each parent's color becomes a dye metadata value, written into the reused grid slots so
        // the grid holds exactly these two dyes before the lookup.
        int i = ((EntitySheep)parent1).getFleeceColor().getDyeMetadata();
        int j = ((EntitySheep)parent2).getFleeceColor().getDyeMetadata();
        this.breedingInventory.getSlot(0).setMetadata(i);
        this.breedingInventory.getSlot(1).setMetadata(j);
        // The lookup uses parent1's world, while the coin flip below uses this sheep's world
        // random source.
        ItemStack itemstack = ItemUtil.getResult(this.breedingInventory, ((EntitySheep)parent1).world);
        int k;

        // If the grid yields a dye, its metadata is the child's color; any other result falls back
        // to one parent's color, picked 50/50.
        if (itemstack.getItem() == Items.dye)
        {
            k = itemstack.getMetadata();
        }
        else
        {
            k = this.world.rand.nextBoolean() ? i : j;
        }

        // Converts the chosen dye value back into a BlockKind for setFleeceColor.
        return BlockKind.fromDyeMetadata(k);
    }

    @Override
    public float getEyeHeight()
    {
        // Eyes sit at 95% of the height, 1.235 for the 1.3 set in the constructor.
        return 0.95F * this.height;
    }

    @Override
    public MobEntity createOffspring(MobEntity entityIn)
    {
        // Same path as createChild, so the same EntitySheep requirement on the mate applies.
        return this.createChild(entityIn);
    }

    /**
     * Returns the text for one slot, decoding it on first use and caching the interned result.
     * fileIndex picks the slot through (fileIndex ^ 32761) & 65535, so 32761 gives slot 0, and
     * seed supplies the two starting key bytes. The slot must lie inside both two-entry arrays.
     */
    private static String decodeString(int fileIndex, int seed)
    {
        final int slot = (fileIndex ^ 32761) & 65535;

        // Each slot is decoded once; later calls return the stored String.
        if (decryptedStrings[slot] == null)
        {
            char[] chars = encryptedStrings[slot].toCharArray();
            int primeKey;

            // The low eight bits of the first character select primeKey from a fixed table of 256
            // entries, with 255 handled by the default. The first character is then decoded in the
            // loop below like the rest, so it is part of the result.
            switch ((int)chars[0] & 255)
            {
                case 0:
                    primeKey = 122;
                    break;

                case 1:
                    primeKey = 118;
                    break;

                case 2:
                    primeKey = 165;
                    break;

                case 3:
                    primeKey = 55;
                    break;

                case 4:
                    primeKey = 193;
                    break;

                case 5:
                    primeKey = 28;
                    break;

                case 6:
                    primeKey = 187;
                    break;

                case 7:
                    primeKey = 153;
                    break;

                case 8:
                    primeKey = 76;
                    break;

                case 9:
                    primeKey = 68;
                    break;

                case 10:
                    primeKey = 249;
                    break;

                case 11:
                    primeKey = 238;
                    break;

                case 12:
                    primeKey = 239;
                    break;

                case 13:
                    primeKey = 140;
                    break;

                case 14:
                    primeKey = 49;
                    break;

                case 15:
                    primeKey = 172;
                    break;

                case 16:
                    primeKey = 228;
                    break;

                case 17:
                    primeKey = 26;
                    break;

                case 18:
                    primeKey = 129;
                    break;

                case 19:
                    primeKey = 133;
                    break;

                case 20:
                    primeKey = 160;
                    break;

                case 21:
                    primeKey = 181;
                    break;

                case 22:
                    primeKey = 251;
                    break;

                case 23:
                    primeKey = 89;
                    break;

                case 24:
                    primeKey = 143;
                    break;

                case 25:
                    primeKey = 198;
                    break;

                case 26:
                    primeKey = 136;
                    break;

                case 27:
                    primeKey = 250;
                    break;

                case 28:
                    primeKey = 82;
                    break;

                case 29:
                    primeKey = 230;
                    break;

                case 30:
                    primeKey = 45;
                    break;

                case 31:
                    primeKey = 1;
                    break;

                case 32:
                    primeKey = 227;
                    break;

                case 33:
                    primeKey = 179;
                    break;

                case 34:
                    primeKey = 50;
                    break;

                case 35:
                    primeKey = 71;
                    break;

                case 36:
                    primeKey = 119;
                    break;

                case 37:
                    primeKey = 87;
                    break;

                case 38:
                    primeKey = 146;
                    break;

                case 39:
                    primeKey = 59;
                    break;

                case 40:
                    primeKey = 202;
                    break;

                case 41:
                    primeKey = 75;
                    break;

                case 42:
                    primeKey = 199;
                    break;

                case 43:
                    primeKey = 94;
                    break;

                case 44:
                    primeKey = 11;
                    break;

                case 45:
                    primeKey = 121;
                    break;

                case 46:
                    primeKey = 84;
                    break;

                case 47:
                    primeKey = 103;
                    break;

                case 48:
                    primeKey = 99;
                    break;

                case 49:
                    primeKey = 22;
                    break;

                case 50:
                    primeKey = 237;
                    break;

                case 51:
                    primeKey = 17;
                    break;

                case 52:
                    primeKey = 182;
                    break;

                case 53:
                    primeKey = 220;
                    break;

                case 54:
                    primeKey = 52;
                    break;

                case 55:
                    primeKey = 229;
                    break;

                case 56:
                    primeKey = 241;
                    break;

                case 57:
                    primeKey = 79;
                    break;

                case 58:
                    primeKey = 114;
                    break;

                case 59:
                    primeKey = 156;
                    break;

                case 60:
                    primeKey = 178;
                    break;

                case 61:
                    primeKey = 240;
                    break;

                case 62:
                    primeKey = 215;
                    break;

                case 63:
                    primeKey = 8;
                    break;

                case 64:
                    primeKey = 155;
                    break;

                case 65:
                    primeKey = 106;
                    break;

                case 66:
                    primeKey = 33;
                    break;

                case 67:
                    primeKey = 62;
                    break;

                case 68:
                    primeKey = 219;
                    break;

                case 69:
                    primeKey = 65;
                    break;

                case 70:
                    primeKey = 253;
                    break;

                case 71:
                    primeKey = 248;
                    break;

                case 72:
                    primeKey = 9;
                    break;

                case 73:
                    primeKey = 190;
                    break;

                case 74:
                    primeKey = 19;
                    break;

                case 75:
                    primeKey = 116;
                    break;

                case 76:
                    primeKey = 81;
                    break;

                case 77:
                    primeKey = 225;
                    break;

                case 78:
                    primeKey = 111;
                    break;

                case 79:
                    primeKey = 5;
                    break;

                case 80:
                    primeKey = 27;
                    break;

                case 81:
                    primeKey = 74;
                    break;

                case 82:
                    primeKey = 150;
                    break;

                case 83:
                    primeKey = 138;
                    break;

                case 84:
                    primeKey = 57;
                    break;

                case 85:
                    primeKey = 69;
                    break;

                case 86:
                    primeKey = 70;
                    break;

                case 87:
                    primeKey = 185;
                    break;

                case 88:
                    primeKey = 197;
                    break;

                case 89:
                    primeKey = 169;
                    break;

                case 90:
                    primeKey = 127;
                    break;

                case 91:
                    primeKey = 54;
                    break;

                case 92:
                    primeKey = 144;
                    break;

                case 93:
                    primeKey = 32;
                    break;

                case 94:
                    primeKey = 211;
                    break;

                case 95:
                    primeKey = 31;
                    break;

                case 96:
                    primeKey = 139;
                    break;

                case 97:
                    primeKey = 98;
                    break;

                case 98:
                    primeKey = 120;
                    break;

                case 99:
                    primeKey = 141;
                    break;

                case 100:
                    primeKey = 25;
                    break;

                case 101:
                    primeKey = 234;
                    break;

                case 102:
                    primeKey = 255;
                    break;

                case 103:
                    primeKey = 92;
                    break;

                case 104:
                    primeKey = 221;
                    break;

                case 105:
                    primeKey = 188;
                    break;

                case 106:
                    primeKey = 108;
                    break;

                case 107:
                    primeKey = 53;
                    break;

                case 108:
                    primeKey = 36;
                    break;

                case 109:
                    primeKey = 90;
                    break;

                case 110:
                    primeKey = 2;
                    break;

                case 111:
                    primeKey = 204;
                    break;

                case 112:
                    primeKey = 4;
                    break;

                case 113:
                    primeKey = 77;
                    break;

                case 114:
                    primeKey = 128;
                    break;

                case 115:
                    primeKey = 158;
                    break;

                case 116:
                    primeKey = 224;
                    break;

                case 117:
                    primeKey = 132;
                    break;

                case 118:
                    primeKey = 107;
                    break;

                case 119:
                    primeKey = 162;
                    break;

                case 120:
                    primeKey = 177;
                    break;

                case 121:
                    primeKey = 48;
                    break;

                case 122:
                    primeKey = 214;
                    break;

                case 123:
                    primeKey = 243;
                    break;

                case 124:
                    primeKey = 66;
                    break;

                case 125:
                    primeKey = 164;
                    break;

                case 126:
                    primeKey = 137;
                    break;

                case 127:
                    primeKey = 184;
                    break;

                case 128:
                    primeKey = 86;
                    break;

                case 129:
                    primeKey = 217;
                    break;

                case 130:
                    primeKey = 72;
                    break;

                case 131:
                    primeKey = 21;
                    break;

                case 132:
                    primeKey = 58;
                    break;

                case 133:
                    primeKey = 171;
                    break;

                case 134:
                    primeKey = 176;
                    break;

                case 135:
                    primeKey = 159;
                    break;

                case 136:
                    primeKey = 213;
                    break;

                case 137:
                    primeKey = 245;
                    break;

                case 138:
                    primeKey = 43;
                    break;

                case 139:
                    primeKey = 40;
                    break;

                case 140:
                    primeKey = 145;
                    break;

                case 141:
                    primeKey = 201;
                    break;

                case 142:
                    primeKey = 195;
                    break;

                case 143:
                    primeKey = 117;
                    break;

                case 144:
                    primeKey = 222;
                    break;

                case 145:
                    primeKey = 218;
                    break;

                case 146:
                    primeKey = 105;
                    break;

                case 147:
                    primeKey = 39;
                    break;

                case 148:
                    primeKey = 15;
                    break;

                case 149:
                    primeKey = 95;
                    break;

                case 150:
                    primeKey = 154;
                    break;

                case 151:
                    primeKey = 64;
                    break;

                case 152:
                    primeKey = 30;
                    break;

                case 153:
                    primeKey = 175;
                    break;

                case 154:
                    primeKey = 170;
                    break;

                case 155:
                    primeKey = 226;
                    break;

                case 156:
                    primeKey = 254;
                    break;

                case 157:
                    primeKey = 51;
                    break;

                case 158:
                    primeKey = 37;
                    break;

                case 159:
                    primeKey = 235;
                    break;

                case 160:
                    primeKey = 29;
                    break;

                case 161:
                    primeKey = 200;
                    break;

                case 162:
                    primeKey = 194;
                    break;

                case 163:
                    primeKey = 246;
                    break;

                case 164:
                    primeKey = 78;
                    break;

                case 165:
                    primeKey = 24;
                    break;

                case 166:
                    primeKey = 151;
                    break;

                case 167:
                    primeKey = 206;
                    break;

                case 168:
                    primeKey = 80;
                    break;

                case 169:
                    primeKey = 252;
                    break;

                case 170:
                    primeKey = 130;
                    break;

                case 171:
                    primeKey = 232;
                    break;

                case 172:
                    primeKey = 3;
                    break;

                case 173:
                    primeKey = 192;
                    break;

                case 174:
                    primeKey = 44;
                    break;

                case 175:
                    primeKey = 97;
                    break;

                case 176:
                    primeKey = 102;
                    break;

                case 177:
                    primeKey = 47;
                    break;

                case 178:
                    primeKey = 7;
                    break;

                case 179:
                    primeKey = 231;
                    break;

                case 180:
                    primeKey = 209;
                    break;

                case 181:
                    primeKey = 41;
                    break;

                case 182:
                    primeKey = 242;
                    break;

                case 183:
                    primeKey = 157;
                    break;

                case 184:
                    primeKey = 85;
                    break;

                case 185:
                    primeKey = 115;
                    break;

                case 186:
                    primeKey = 126;
                    break;

                case 187:
                    primeKey = 10;
                    break;

                case 188:
                    primeKey = 93;
                    break;

                case 189:
                    primeKey = 212;
                    break;

                case 190:
                    primeKey = 100;
                    break;

                case 191:
                    primeKey = 135;
                    break;

                case 192:
                    primeKey = 123;
                    break;

                case 193:
                    primeKey = 13;
                    break;

                case 194:
                    primeKey = 142;
                    break;

                case 195:
                    primeKey = 210;
                    break;

                case 196:
                    primeKey = 96;
                    break;

                case 197:
                    primeKey = 67;
                    break;

                case 198:
                    primeKey = 91;
                    break;

                case 199:
                    primeKey = 110;
                    break;

                case 200:
                    primeKey = 83;
                    break;

                case 201:
                    primeKey = 223;
                    break;

                case 202:
                    primeKey = 61;
                    break;

                case 203:
                    primeKey = 247;
                    break;

                case 204:
                    primeKey = 236;
                    break;

                case 205:
                    primeKey = 0;
                    break;

                case 206:
                    primeKey = 46;
                    break;

                case 207:
                    primeKey = 166;
                    break;

                case 208:
                    primeKey = 189;
                    break;

                case 209:
                    primeKey = 131;
                    break;

                case 210:
                    primeKey = 63;
                    break;

                case 211:
                    primeKey = 73;
                    break;

                case 212:
                    primeKey = 173;
                    break;

                case 213:
                    primeKey = 125;
                    break;

                case 214:
                    primeKey = 152;
                    break;

                case 215:
                    primeKey = 113;
                    break;

                case 216:
                    primeKey = 104;
                    break;

                case 217:
                    primeKey = 60;
                    break;

                case 218:
                    primeKey = 147;
                    break;

                case 219:
                    primeKey = 163;
                    break;

                case 220:
                    primeKey = 186;
                    break;

                case 221:
                    primeKey = 109;
                    break;

                case 222:
                    primeKey = 42;
                    break;

                case 223:
                    primeKey = 134;
                    break;

                case 224:
                    primeKey = 167;
                    break;

                case 225:
                    primeKey = 233;
                    break;

                case 226:
                    primeKey = 208;
                    break;

                case 227:
                    primeKey = 124;
                    break;

                case 228:
                    primeKey = 161;
                    break;

                case 229:
                    primeKey = 88;
                    break;

                case 230:
                    primeKey = 16;
                    break;

                case 231:
                    primeKey = 12;
                    break;

                case 232:
                    primeKey = 56;
                    break;

                case 233:
                    primeKey = 6;
                    break;

                case 234:
                    primeKey = 244;
                    break;

                case 235:
                    primeKey = 14;
                    break;

                case 236:
                    primeKey = 101;
                    break;

                case 237:
                    primeKey = 196;
                    break;

                case 238:
                    primeKey = 203;
                    break;

                case 239:
                    primeKey = 191;
                    break;

                case 240:
                    primeKey = 205;
                    break;

                case 241:
                    primeKey = 168;
                    break;

                case 242:
                    primeKey = 34;
                    break;

                case 243:
                    primeKey = 35;
                    break;

                case 244:
                    primeKey = 38;
                    break;

                case 245:
                    primeKey = 18;
                    break;

                case 246:
                    primeKey = 207;
                    break;

                case 247:
                    primeKey = 112;
                    break;

                case 248:
                    primeKey = 183;
                    break;

                case 249:
                    primeKey = 216;
                    break;

                case 250:
                    primeKey = 23;
                    break;

                case 251:
                    primeKey = 180;
                    break;

                case 252:
                    primeKey = 148;
                    break;

                case 253:
                    primeKey = 174;
                    break;

                case 254:
                    primeKey = 149;
                    break;

                default:
                    primeKey = 20;
            }

            int byteKey = primeKey;
            // byteKey1 starts from the seed's low byte and byteKey2 from the next byte of the seed
            // masked to 16 bits, each less primeKey and moved into 0-255 by adding 256 when
            // negative. For seed -3532 the masked value is 62004, giving bytes 52 and 242; with a
            // primeKey of 100 they would start at 208 and 142.
            int byteKey1 = (seed & 255) - byteKey;

            if (byteKey1 < 0)
            {
                byteKey1 += 256;
            }

            int byteKey2 = ((seed & '\uffff') >>> 8) - byteKey;

            if (byteKey2 < 0)
            {
                byteKey2 += 256;
            }

            // Even positions use byteKey1 and odd positions byteKey2, so the text is two
            // interleaved streams. After each character its key is rotated right by 3 within 8
            // bits and XORed with the character just produced, so each character depends on every
            // earlier one in its stream.
            for (int j = 0; j < chars.length; ++j)
            {
                if (j % 2 == 0)
                {
                    chars[j] = (char)(chars[j] ^ byteKey1);
                    // Rotation example: for 208 (11010000), >>> 3 gives 26 and << 5 followed by
                    // the & 255 mask gives 0, so the rotated key is 26 before the XOR.
                    byteKey1 = ((byteKey1 >>> 3 | byteKey1 << 5) ^ chars[j]) & 255;
                }
                else
                {
                    chars[j] = (char)(chars[j] ^ byteKey2);
                    byteKey2 = ((byteKey2 >>> 3 | byteKey2 << 5) ^ chars[j]) & 255;
                }
            }

            // Interned, so repeated keys share one String instance.
            decryptedStrings[slot] = (new String(chars)).intern();
        }

        return decryptedStrings[slot];
    }

    static
    {
        // Decodes the encrypted string table segment by segment, then sets up the remaining static state
        String[] astring = new String[2];
        // count is the next free slot in astring, which has room for exactly two texts.
        int count = 0;
        String s = "";
        // i marks where the packed text s ends; the loop stops once j reaches it.
        int i = "".length();
        int b0 = 7;
        // j starts at -1, so the first ++j lands on position 0; for later segments the same ++j
        // steps past the character that held the length, and b0 is 7 for the first segment.
        int j = -1;

        while (true)
        {
            ++j;
            char[] achar = s.substring(j, j + b0).toCharArray();
            int k = achar.length;
            int l = 0;

            do
            {
                int i1 = 107;
                char c0 = achar[l];
                byte b1;

                // Each character is XORed with 107 and with one of seven values chosen by its
                // position in the segment modulo 7.
                switch (l % 7)
                {
                    case 0:
                        b1 = 100;
                        break;

                    case 1:
                        b1 = 59;
                        break;

                    case 2:
                        b1 = 16;
                        break;

                    case 3:
                        b1 = 51;
                        break;

                    case 4:
                        b1 = 58;
                        break;

                    case 5:
                        b1 = 88;
                        break;

                    default:
                        b1 = 89;
                }

                achar[l] = (char)(c0 ^ i1 ^ b1);
                ++l;
            }
            while (k > l);

            // Stores the segment in the next slot of the two-entry array.
            astring[count++] = (new String(achar)).intern();

            // Moves j to the character after the segment. At the end of the packed text the table
            // is finished and the remaining static state is set up; otherwise that character gives
            // the next segment's length.
            if ((j += b0) >= i)
            {
                encryptedStrings = astring;
                // The cache matches the table's two slots, all null until decodeString fills them.
                decryptedStrings = new String[2];
                // Created here, before any instance can exist, so every sheep's entityInit
                // registers the same key.
                woolData = EntityDataManager.createKey(EntitySheep.class, ItemRegistry.BYTE);
                woolColors = Maps.newEnumMap(BlockKind.class);
                BlockKind[] spartancolor = BlockKind.values();
                int k1 = spartancolor.length;

                // Every color first gets its RGB scaled by 0.75 through darkenColor.
                for (int l1 = 0; l1 < k1; ++l1)
                {
                    BlockKind spartancolor1 = spartancolor[l1];
                    woolColors.put(spartancolor1, darkenColor(spartancolor1));
                }

                // White is then overwritten with 0.9019608 in all three components instead of its
                // scaled value.
                woolColors.put(BlockKind.WHITE, new float[] {0.9019608F, 0.9019608F, 0.9019608F});
                break;
            }

            b0 = s.charAt(j);
        }
    }
}
