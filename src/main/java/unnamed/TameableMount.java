package unnamed;

import javax.annotation.Nullable;

/**
 * The base of the riding animals that a player tames by riding them; a tamed one is spared by the
 * grey hunters of its owner ({@link GazerEntity#shouldAttack}).
 */
public abstract class TameableMount extends OwnableEntity {
    /** How high it jumps with a rider. */
    protected static final Attributes2.Ranged attribute = new Attributes2.Ranged("jump_strength", 0.5D, 0.0D, 10.0D); // plain picks: no file gives them
    private boolean tame;
    private boolean saddled;
    /** Slot 0 the saddle, slot 1 the armour. */
    protected final MountInventory inventory = new MountInventory(this, 2);

    public TameableMount(World world) {
        super(world);
    }

    /** Called by its inventory on every change. */
    public void checkColorChange(ContainerView inventory) {
        // Any change to the inventory re-reads the saddle state.
        this.refreshEquipment();
    }

    /** Reads what it wears from the inventory. */
    protected void refreshEquipment() {
        // Only a saddle in slot 0 counts; slot 1 is not read here.
        this.saddled = this.inventory.getStack(0).getItem() == Items.SADDLE;
    }

    public boolean isSaddled() {
        return this.saddled;
    }

    /** Whether it takes a saddle (its menu shows the saddle slot): a grown one does. */
    public boolean isComplete() {
        return !this.isChild();
    }

    /** Whether it has an armour slot. */
    public boolean wearsArmor() {
        return false;
    }

    /** Whether the stack may be worn in the armour slot. */
    public boolean isFood(ItemStack stack) {
        return false;
    }

    @Override
    protected void playStepSound(BlockPos2 pos, Block block) {
        this.playStepSound(block.getSoundType());
    }

    protected void playStepSound(SoundType stepState) {
    }

    @Nullable
    protected SoundEvent getEatSound() {
        return null;
    }

    /** Eats the breeding food held out to it: heals, and a young one grows; answers whether it ate. */
    protected boolean handleEating(EntityPlayer player, ItemStack stack) {
        if (!this.isBreedingItem(stack)) {
            return false;
        }
        boolean ate = false;
        // Heals a hurt mount, grows a young one, or both; a grown mount at full health eats
        // nothing and false is returned.
        if (this.getHealth() < this.getMaxHealth()) {
            this.heal(2.0F);
            ate = true;
        }
        if (this.isChild()) {
            this.ageUp(20, true);
            ate = true;
        }
        SoundEvent sound = this.getEatSound();
        if (ate && sound != null) {
            // The pitch is 1.0 give or take up to 0.2.
            this.playSound(sound, 1.0F, 1.0F + (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F);
        }
        return ate;
    }

    /** An untamed one refuses what it is handed, crying out. */
    protected void makeMad() {
        SoundEvent sound = this.getAmbientSound();
        if (sound != null) {
            this.playSound(sound, 1.0F, 1.0F);
        }
    }

    /** The player opens its inventory: its menu opens it, with the player's own beside it. */
    public void openInventory(EntityPlayer player) {
        // Only the server opens it, and only for a tamed mount.
        if (!this.world.isRemote && this.isTame()) {
            player.openContainer = new PlayerInventoryContainer(player.inventory, this.inventory, this, player);
        }
    }

    /** The player gets on its back, facing its way. */
    protected void mountTo(EntityPlayer player) {
        // Facing is copied on both sides; only the server starts the ride.
        player.rotationYaw = this.rotationYaw;
        player.rotationPitch = this.rotationPitch;
        if (!this.world.isRemote) {
            player.startRiding(this);
        }
    }

    protected double getRandomMaxHealth() {
        // 15 to 30: 15 plus 0 to 7 plus 0 to 8.
        return 15.0D + this.rand.nextInt(8) + this.rand.nextInt(9);
    }

    protected double getRandomMovementSpeed() {
        // 0.1125 to 0.3375: 0.45 plus three draws of 0 to 0.3, all divided by 4.
        return (0.45D + this.rand.nextDouble() * 0.3D + this.rand.nextDouble() * 0.3D + this.rand.nextDouble() * 0.3D) * 0.25D;
    }

    protected double getRandomJumpStrength() {
        // 0.4 to 1.0: 0.4 plus three draws of 0 to 0.2.
        return 0.4D + this.rand.nextDouble() * 0.2D + this.rand.nextDouble() * 0.2D + this.rand.nextDouble() * 0.2D;
    }

    public boolean isTame() {
        return this.tame;
    }

    public void setTame(boolean tame) {
        this.tame = tame;
    }

    /** Whether it is ready to pair now: tamed, grown, unhurt, and in the mood. */
    public boolean canBreed() {
        return this.isTame() && !this.isChild() && this.getHealth() >= this.getMaxHealth() && this.isCoolingDown();
    }

    /** Gives the foal the parents' strengths: the mean of their health and speed, each nudged at random. */
    protected void inheritParentTraits(MobEntity mate, TameableMount child) {
        // A mate that is not an Entity has no attributes to read, so the foal keeps its own.
        if (!(mate instanceof Entity)) {
            return;
        }
        Entity other = (Entity) mate;
        // The mean of both parents and a fresh roll of 15 to 30, as getRandomMaxHealth gives; e.g.
        // 20, 24 and 22 give 22.
        double health = (this.getAttribute(Attributes2.MAX_HEALTH).getBaseValue() + other.getAttribute(Attributes2.MAX_HEALTH).getBaseValue()
                + 15.0D + this.rand.nextInt(8) + this.rand.nextInt(9)) / 3.0D;
        child.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(health);
        // Speed is the same mean of three, the third a fresh roll as getRandomMovementSpeed gives.
        double speed = (this.getAttribute(Attributes2.MOVEMENT_SPEED).getBaseValue() + other.getAttribute(Attributes2.MOVEMENT_SPEED).getBaseValue()
                + (0.45D + this.rand.nextDouble() * 0.3D + this.rand.nextDouble() * 0.3D + this.rand.nextDouble() * 0.3D) * 0.25D) / 3.0D;
        child.getAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(speed);
    }
}
