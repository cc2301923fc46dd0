/*
 * An ownable mob that sets its size, goal list, health, speed, sounds and loot table, and turns a
 * held bucket or milkable container into its milked form when a player interacts with it. The
 * interact path reads a global flag first, and with it off, milking is skipped entirely. Breeding
 * goes from getBreedOffspring to createChild, which builds a fresh instance in the same world. Eye
 * height depends on another global flag and on the cooldown state.
 */
package unnamed;

import javax.annotation.Nullable;

public class BreedableAnimal extends OwnableEntity {
    public BreedableAnimal(World world) {
        super(world);
        setSize(0.9f,1.4f);
    }
    public static void register(Registry2 registry) {
        Entity3.registerEntityClass(registry, BreedableAnimal.class);
    }
    @Override
    protected void registerGoals() {
        this.goalSelector.addTask(0, new FlagToggleTask(this));
        this.goalSelector.addTask(1, new GoalMoveToTargetWithPath(this, 2.0D));
        this.goalSelector.addTask(2, new NearestTargetTask(this, 1.0D));
        this.goalSelector.addTask(3, new RangedTargetTask(this, 1.25D, Items.WHEAT, false));
        this.goalSelector.addTask(4, new FollowNearestGoal(this, 1.25D));
        this.goalSelector.addTask(5, new WanderTask(this, 1.0D));
        this.goalSelector.addTask(6, new NearestTargetGoal(this, EntityPlayer.class, 6.0F));
        this.goalSelector.addTask(7, new RandomCircleTask(this));
    }
    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        this.getEntityAttribute(Attributes2.MAX_HEALTH).setBaseValue(10.0D);
        // The constant is the float 0.2 widened to double, so it matches a float-based speed
        // exactly.
        this.getEntityAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.20000000298023224D);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.ANIMAL_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource2 source) {
        return SoundEvents.ANIMAL_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.ANIMAL_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos2 pos, Block flags) {
        this.playSound(SoundEvents.ANIMAL_STEP, 0.15F, 1.0F);
    }

    /**
     * Get the sound volume
     */
    @Override
    protected float getSoundVolume() {
        return 0.4F;
    }

    @Override
    @Nullable
    protected NamespacedId getLootTable() {
        return LootTables.BREEDABLE_ANIMAL;
    }

    @Override
    public boolean interact(EntityPlayer player, EnumHand hand) {
        boolean interactEnabled = Flags.interactEnabled();
        ItemStack itemstack = player.getHeldItem(hand);
        // with interaction disabled, holding a bucket only reports creative mode
        if (!interactEnabled) {
            if (itemstack.getItem() == Items.BUCKET) {
                return player.abilities.creative;
            }
            return super.interact(player, hand);
        }

        // Milking needs a survival-mode player and no active cooldown. Otherwise the check falls
        // through to the container case and then to the parent handler.
        if (itemstack.getItem() == Items.BUCKET && !player.abilities.creative && !this.isCoolingDown()) {
            player.playSound(SoundEvents.ANIMAL_MILK, 1.0F, 1.0F);
            // The stack shrinks first, so the result depends on what is left. A single bucket
            // empties the slot and is replaced in hand, while a stack of 3 leaves 2 and the milk
            // bucket goes to the inventory, or is dropped at the player if the inventory is full.
            itemstack.shrink(1);
            if (itemstack.isEmpty()) {
                player.setHeldItem(hand, new ItemStack(Items.MILK_BUCKET));
            } else if (!player.inventory.addItemStackToInventory(new ItemStack(Items.MILK_BUCKET))) {
                player.dropItem(new ItemStack(Items.MILK_BUCKET), false);
            }
            // Returning true marks the interaction as handled, so the parent handler does not run.
            return true;
        }

        // Same flow as the bucket case, yielding the milked container instead.
        if (itemstack.getItem() == Items.MILKABLE_CONTAINER && !player.abilities.creative && !this.isCoolingDown()) {
            player.playSound(SoundEvents.ANIMAL_MILK, 1.0F, 1.0F);
            itemstack.shrink(1);
            if (itemstack.isEmpty()) {
                player.setHeldItem(hand, new ItemStack(Items.MILKED_CONTAINER));
            } else if (!player.inventory.addItemStackToInventory(new ItemStack(Items.MILKED_CONTAINER))) {
                player.dropItem(new ItemStack(Items.MILKED_CONTAINER), false);
            }
            return true;
        }

        return super.interact(player, hand);
    }

    /**
     * Creates a new animal of this kind in the same world.
     */
    public BreedableAnimal createChild(MobEntity VehicleLiving) {
        return new BreedableAnimal(this.world);
    }

    @Override
    public float getEyeHeight() {
        // Either condition lifts the eye to the entity's full height. Otherwise it stays at a
        // fixed 1.3, just under the 1.4 set in the constructor.
        if (Flags.eyeAtFullHeight() || this.isCoolingDown()) {
            return this.height;
        }
        return 1.3F;
    }

    @Override
    public MobEntity getBreedOffspring(MobEntity entityAgeable) {
        return createChild(entityAgeable);
    }
}
