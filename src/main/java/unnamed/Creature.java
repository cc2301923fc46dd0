package unnamed;

/**
 * A minecart: a cart of some kind ({@link MobType}) that may carry a rider or show a block in it.
 * A blow rocks it and adds to its damage, which wears off again tick by tick; once the damage
 * passes 40 (or a creative player hits it) it breaks. Off rails it rolls, falls and slows down as
 * a loose thing does.
 */
public abstract class Creature extends Entity2 {
    private static final DataKey<Integer> ROLL_AMPLITUDE = EntityDataManager.createKey(Creature.class, ItemRegistry.INTEGER);
    private static final DataKey<Integer> ROLL_DIRECTION = EntityDataManager.createKey(Creature.class, ItemRegistry.INTEGER);
    /**
     * These three values are synced through the data manager, so all three must be registered in
     * defineSynchedData before any get or set.
     */
    private static final DataKey<Float> DAMAGE = EntityDataManager.createKey(Creature.class, ItemRegistry.entryK);

    public Creature(World world) {
        super(world);
        this.preventEntitySpawning = true;
        // A little under a block wide, so that it fits a one-block gap.
        this.setSize(0.9F, 0.6F); // plain picks: no file gives the size
    }

    public Creature(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
        // The previous position starts at the spawn point, so the first tick does not move from
        // somewhere else.
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
    }

    /** Registers the data fixes of the kind of cart. */
    public static void register(Registry2 registry, Class<?> type) {
        registry.registerWalker(DataFixTypes.ENTITY, new PathResolver(type, new String[0]));
    }

    public static void registerBaseTypes(Registry2 registry, Class<?> type) {
        register(registry, type);
    }

    public static void registerEntity(Registry2 registry, Class<?> type) {
        register(registry, type);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        this.dataManager.register(ROLL_AMPLITUDE, Integer.valueOf(0));
        // The direction starts at 1 and each blow negates it, so the rocking swaps sides blow by
        // blow.
        this.dataManager.register(ROLL_DIRECTION, Integer.valueOf(1));
        this.dataManager.register(DAMAGE, Float.valueOf(0.0F));
    }

    /** What the cart is; the kinds answer under either name, so callers ask this one. */
    public MobType getMobType() {
        // Calls run from getMobType to getSpawnType. A kind overriding either name is heard.
        return this.getSpawnType();
    }

    public MobType getSpawnType() {
        return MobType.RIDEABLE;
    }

    /** The block shown in the cart; the kinds answer under one of three names, so callers ask this one. */
    public BlockState getDisplayState() {
        // This chains through getDrop to getAmbientSound, so a kind may override any of the three.
        return this.getDrop();
    }

    public BlockState getDrop() {
        return this.getAmbientSound();
    }

    public BlockState getAmbientSound() {
        // A plain cart shows no block.
        return Blocks.AIR.getDefaultState();
    }

    @Override
    public boolean canBeCollidedWith() {
        // A dead cart can no longer be hit.
        return !this.isDead;
    }

    @Override
    public boolean attackEntityFrom(DamageSource2 source, float amount) {
        return this.canHurtEntity(source, amount);
    }

    /** A blow rocks the cart and adds ten times its strength to the damage; enough damage breaks it. */
    public boolean canHurtEntity(DamageSource2 source, float amount) {
        // On the client, or once dead, the blow counts as handled but changes nothing.
        if (this.world == null || this.world.isRemote || this.isDead) {
            return true;
        }
        if (this.isInvulnerableTo(source)) {
            return false;
        }
        this.setRollDirection(-this.getRollDirection());
        this.setRollAmplitude(10);
        this.markChanged();
        // Example: a blow of 3 adds 30. A second blow 5 ticks later finds 25 left and brings the
        // damage to 55, which is over 40, so the cart breaks.
        this.setDamage(this.getDamage() + amount * 10.0F);
        boolean creative = source.getTrueSource() instanceof EntityPlayer && ((EntityPlayer) source.getTrueSource()).isCreativeMode();
        if (creative || this.getDamage() > 40.0F) {
            // Riders get off before the cart is removed or broken.
            this.removePassengers();
            // A creative blow removes an unnamed cart outright. A named cart, like any cart past
            // 40, goes through onPlayerUpdate.
            if (creative && !this.hasCustomName()) {
                this.setDead();
            } else {
                this.onPlayerUpdate(source);
            }
        }
        return true;
    }

    /** The cart breaks; a kind that carries something drops it as well. */
    public void onPlayerUpdate(DamageSource2 source) {
        this.setDead();
    }

    /** Passing over a powered (or unpowered) activator spot; the same hook as {@link #handleCollision}. */
    public void onPassOver(int x, int y, int z, boolean powered) {
        this.handleCollision(x, y, z, powered);
    }

    public void handleCollision(int x, int y, int z, boolean powered) {
    }

    /** A landing after a fall of the distance; a cart takes no harm from it. */
    public void onMove(float distance, float damageMultiplier) {
    }

    @Override
    public void fall(float distance, float damageMultiplier) {
        // Landing from a fall only reaches onMove, which does nothing for a cart.
        this.onMove(distance, damageMultiplier);
    }

    @Override
    protected void updateFallState(double dy, boolean onGround, @javax.annotation.Nullable BlockState state, BlockPos2 pos) {
        // The fall is handed on before super handles the landing.
        if (onGround && this.fallDistance > 0.0F) {
            this.fall(this.fallDistance, 1.0F);
        }
        super.updateFallState(dy, onGround, state, pos);
    }

    @Override
    public void tick() {
        super.tick();
        // Rocking and damage each drop by 1 per tick, so the damage from a blow wears off after
        // ten times its strength in ticks.
        if (this.getRollAmplitude() > 0) {
            this.setRollAmplitude(this.getRollAmplitude() - 1);
        }
        if (this.getDamage() > 0.0F) {
            this.setDamage(this.getDamage() - 1.0F);
        }
        if (!this.hasNoGravity()) {
            // Gravity takes 0.04 off the vertical speed each tick before the move.
            this.motionY -= 0.04D;
        }
        this.move(MovementType.SELF, this.motionX, this.motionY, this.motionZ);
        // Example: 1.0 block per tick on the ground is 0.5 after one tick and 0.25 after two. In
        // the air it loses 5% per tick, the same as vertical speed.
        double friction = this.onGround ? 0.5D : 0.95D;
        this.motionX *= friction;
        this.motionY *= 0.95D;
        this.motionZ *= friction;
    }

    public boolean isRidden() {
        return this.isBeingRidden();
    }

    public void removePassengers() {
        // Walks a copy, because each dismount changes the passenger list.
        for (Entity2 passenger : new java.util.ArrayList<>(this.getPassengers())) {
            passenger.dismountRidingEntity();
        }
    }

    /** Marks the cart's state as changed, so that it is sent on. */
    public void markChanged() {
        this.markDamaged();
    }

    public void setDamage(float damage) {
        this.dataManager.set(DAMAGE, Float.valueOf(damage));
    }

    public float getDamage() {
        return this.dataManager.get(DAMAGE);
    }

    public void setRollAmplitude(int amplitude) {
        this.dataManager.set(ROLL_AMPLITUDE, Integer.valueOf(amplitude));
    }

    public int getRollAmplitude() {
        return this.dataManager.get(ROLL_AMPLITUDE);
    }

    public void setRollDirection(int direction) {
        this.dataManager.set(ROLL_DIRECTION, Integer.valueOf(direction));
    }

    public int getRollDirection() {
        return this.dataManager.get(ROLL_DIRECTION);
    }
}
