package unnamed;

import javax.annotation.Nullable;

/**
 * A mob: a living entity that thinks. Each tick it runs its target goals, then its other goals;
 * the goals pick the entity it attacks.
 */
public class Entity3 extends Entity {
    public final GoalSelector goalSelector = new GoalSelector();
    /** The experience the mob is worth when killed. */
    protected int experienceValue;
    public final GoalSelector targetSelector = new GoalSelector();
    /** The same selectors as goalSelector and targetSelector, under the names some mobs use. */
    public final GoalSelector tasks = this.goalSelector;
    public final GoalSelector targetTasks = this.targetSelector;
    public Camera moveControl = new Camera(this);
    public LookControl lookControl = new LookControl(this);
    public JumpControl jumpControl = new JumpControl(this);
    private final Sensing sensing = new Sensing(this);
    /** Finds and follows its paths; made when first asked for (the goals ask from their constructors). */
    private PathNavigator2 navigator;
    @Nullable
    private Entity attackTarget;
    @Nullable
    private Entity attacker;
    private int idleTime;
    private int ambientSoundTicks;
    private boolean child;
    private boolean inLava;
    @Nullable
    private Entity2 leashHolder;
    /** What its path finding makes of each kind of cell, where set: below 0 never walked, more is dearer. */
    private final java.util.Map<BlockStatus, Float> pathPriorities = new java.util.EnumMap<>(BlockStatus.class);

    /** Where an entity carries the item: a worn piece in its slot, a shield in the off hand, anything else in the main hand. */
    public static EquipmentSlot getSlotForItem(ItemStack stack) {
        // Attachable is checked first, so an item that is also a ConnectionCheckBehavior goes to
        // its own slot rather than the chest.
        if (stack.getItem() instanceof Attachable) {
            return ((Attachable) stack.getItem()).getEquipmentSlot();
        }
        if (stack.getItem() instanceof ConnectionCheckBehavior) {
            return EquipmentSlot.CHEST;
        }
        // The shield is matched by the item itself, not by its class.
        return stack.getItem() == Items.SHIELD ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
    }

    public static EquipmentSlot getSlotFor(ItemStack stack) {
        return getSlotForItem(stack);
    }

    public Entity3(World world) {
        super(world);
        // This runs inside the constructor, before a subclass's own field initializers. An
        // override of registerGoals or createNavigator therefore sees that subclass's fields still
        // at their defaults.
        this.registerGoals();
    }

    /**
     * Registers the data-fix walker of a mob kind with the fix registry: a stored mob of that kind
     * has the item tags it names passed through the item fixes. The living entity of this build
     * saves no item lists of its own, so the walker names none.
     */
    public static void register(Registry2 registry, Class<?> type) {
        // An empty array names no item tags for the walker to fix.
        registry.registerWalker(DataFixTypes.ENTITY, new PathResolver(type, new String[0]));
    }

    public static void registerMob(Registry2 registry, Class<?> type) {
        register(registry, type);
    }

    public static void registerFixes(Registry2 registry, Class<?> type) {
        register(registry, type);
    }

    public static void registerMobFixes(Registry2 registry, Class<?> type) {
        register(registry, type);
    }

    public static void registerFixesFor(Registry2 registry, Class<?> type) {
        register(registry, type);
    }

    public static void registerEntityClass(Registry2 registry, Class<?> type) {
        register(registry, type);
    }

    /** Adds the goals of this kind of mob to its selectors. */
    protected void registerGoals() {
    }

    @Override
    public void onUpdate() {
        // lava is the liquid block of the lava material, as the bucket (ChainedResolver) tells it apart
        BlockState feet = this.world == null ? null : this.world.getBlockState(new BlockPos2(this));
        this.inLava = feet != null && feet.getBlock() instanceof LiquidBlock && BlockBehavior.WATER_FLOW.equals(feet.getMaterial());
        super.onUpdate();
        if (!this.isDead) {
            this.updateAi();
            // The counter keeps rising past the interval until the 1-in-20 roll hits, and only
            // then resets, even when the kind has no sound. With the default 80, the first sound
            // comes at tick 80 at the earliest, and on average about 20 ticks later.
            if (++this.ambientSoundTicks >= this.getAmbientSoundInterval() && this.rand.nextInt(20) == 0) {
                this.ambientSoundTicks = 0;
                SoundEvent sound = this.getAmbientSound();
                if (sound != null) {
                    this.playSound(sound, this.getSoundVolume(), this.getSoundPitch());
                }
            }
        }
    }

    /** The sound it makes while idle, now and then; none unless a kind of mob has one. */
    @Nullable
    protected SoundEvent getAmbientSound() {
        return null;
    }

    /** How many ticks at least pass between two of its idle sounds. */
    public int getAmbientSoundInterval() {
        return 80;
    }

    /** On dying, a mob of a world that runs the game (not a client's view of one) drops its loot. */
    @Override
    public void onDeath(DamageSource2 source) {
        super.onDeath(source);
        if (this.world != null && !this.world.isRemote) {
            // Looting is always 0 from here, so a death drops 0 to 2 of the item.
            this.onDeathDrop(source.getTrueSource() instanceof EntityPlayer, 0);
        }
    }

    /** Drops what this kind drops beyond its loot table; recentlyHit tells whether a player killed it. */
    protected void onDeathDrop(boolean recentlyHit, int lootingLevel) {
        Item item = this.getDropItem();
        if (item != null) {
            // nextInt(3) gives 0 to 2, and looting adds 0 to lootingLevel. At looting 2 that makes
            // 0 to 4. A count of 0 drops nothing.
            int count = this.rand.nextInt(3) + (lootingLevel > 0 ? this.rand.nextInt(lootingLevel + 1) : 0);
            if (count > 0) {
                this.dropItem(item, count);
            }
        }
    }

    /** The item it drops a few of when it dies; none unless a kind has one. */
    @Nullable
    protected Item getDropItem() {
        return null;
    }

    /** How loud its sounds are. */
    protected float getSoundVolume() {
        return 1.0F;
    }

    /** The pitch of each of its sounds: around 1, a little higher or lower each time. */
    protected float getSoundPitch() {
        // The difference of two uniform values lies between -1 and 1 and is most often near 0.
        // Scaled by 0.2, the pitch falls between 0.8 and 1.2, most often near 1.
        return (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F;
    }

    /** Whether it may take entities of the class as its target. */
    public boolean canTarget(Class entityClass) {
        return true;
    }

    /** Writes what a kind keeps beyond the entity's own data. */
    public void writeNbt(NbtCompound nbt) {
    }

    public void readNbt(NbtCompound nbt) {
    }

    @Override
    protected void writeAdditional(NbtCompound compound) {
        super.writeAdditional(compound);
        // The kind writes into the same compound after the entity has, so its keys must differ
        // from the entity's.
        this.writeNbt(compound);
    }

    @Override
    protected void readAdditional(NbtCompound compound) {
        super.readAdditional(compound);
        // The kind reads after the entity's own data has been read from the same compound.
        this.readNbt(compound);
    }

    /** How far it will drop without a second thought when finding its way. */
    public int getSafeFallDistance() {
        return this.maxFallHeight;
    }

    /**
     * Paths may drop 3 blocks unless a kind sets more or less.
     */
    protected int maxFallHeight = 3;

    /** Whether it may vanish when no player is near; a kind that stays answers no. */
    protected boolean canDespawn() {
        return true;
    }

    /** The experience a player gets for killing it. */
    protected int getExperienceReward(EntityPlayer player) {
        return this.experienceValue;
    }

    /**
     * Sets the mob up as it first spawns, at the difficulty of its place; answers the data that the
     * next mob of its group is set up with. A kind that sets itself up overrides this.
     */
    @Nullable
    public Marker4 finalizeSpawn(TimeWeight difficulty, @Nullable Marker4 data) {
        // By default the data passes through unchanged, so the next mob of the group gets the same
        // data.
        return data;
    }

    /** The same as {@link #finalizeSpawn}, under the name the spawners call. */
    @Nullable
    public Marker4 onInitialSpawn(TimeWeight difficulty, @Nullable Marker4 data) {
        // Overriding finalizeSpawn is enough, since the spawners reach it through here.
        return this.finalizeSpawn(difficulty, data);
    }

    /** Now and then enchants the weapon the mob spawned with, the more often and the stronger the harder the place. */
    protected void setEnchantmentBasedOnDifficulty(TimeWeight difficulty) {
        float factor = difficulty.computeFactor();
        ItemStack held = this.getItemInSlot(EquipmentSlot.MAINHAND);
        // An empty hand is never enchanted. The chance is 0.25 times the factor, so a factor of 0
        // never enchants, and a factor of 1 enchants one time in four.
        if (!held.isEmpty() && this.rand.nextFloat() < 0.25F * factor) {
            // The level is 5 plus the factor times 0 to 17, cut to a whole number. At factor 1
            // that is 5 to 22.
            this.setItemInSlot(EquipmentSlot.MAINHAND, EnchantmentHelper.enchantItem(this.rand, held, (int) (5.0F + factor * (float) this.rand.nextInt(18)), false));
        }
    }

    /** The mob has eaten the grass it grazed on; a kind that regrows something overrides this. */
    public void eatGrass() {
    }

    /** One step of the mob's thinking: its senses, goals, path, and its body's controls. */
    protected void updateAi() {
        if (this.noAi) {
            return;
        }
        // idle while no player is within 32 blocks: the wander goals rest once it has been idle 100 ticks
        this.idleTime = this.world != null && this.world.getClosestPlayer(this, 32.0D) != null ? 0 : this.idleTime + 1;
        // Order matters here. Target goals run before the other goals so those act on this tick's
        // target. The navigator runs after the goals so it follows a path they just set. The
        // controls run after the navigator, so they carry out what it asked this tick.
        this.sensing.clear();
        this.targetSelector.tick();
        this.goalSelector.tick();
        // There is no navigator until something first asks for one, and until then there is no
        // path to follow.
        if (this.navigator != null) {
            this.navigator.tick();
        }
        this.moveControl.tick();
        this.lookControl.tick();
        this.jumpControl.tick();
        this.updateAITasks();
    }

    /** Whether the mob's thinking is switched off: it then neither senses nor follows goals. */
    private boolean noAi;

    public void setNoAi(boolean noAi) {
        this.noAi = noAi;
    }

    public boolean isAiDisabled() {
        return this.noAi;
    }

    public boolean isAIDisabled() {
        return this.noAi;
    }

    /** What a kind does after its goals each tick (keeps a synced value up, picks its pace). */
    protected void updateAITasks() {
    }

    /** Whether the player may put a lead on it. */
    public boolean canBeLeashedBy(EntityPlayer player) {
        // A mob has one holder at a time, so a leashed mob cannot be leashed again.
        return !this.isLeashed();
    }

    /** How many of its kind at most spawn together in one chunk. */
    public int getCooldownTicks() {
        return 4;
    }

    /** Makes the navigator that finds this mob's paths: a walker's by default. */
    protected PathNavigator2 createNavigator(World world) {
        return new MobPathNavigator(this, world);
    }

    public PathNavigator2 getNavigator() {
        // Made once and kept. Later calls answer the same navigator, even if the world has changed
        // since.
        if (this.navigator == null) {
            this.navigator = this.createNavigator(this.world);
        }
        return this.navigator;
    }

    public PathNavigator2 getNavigation() {
        return this.getNavigator();
    }

    public PathNavigator2 getPathNavigator() {
        return this.getNavigator();
    }

    public Sensing getSensing() {
        return this.sensing;
    }

    public Sensing getEntitySenses() {
        return this.sensing;
    }

    public JumpControl getJumpControl() {
        return this.jumpControl;
    }

    public Camera getMoveControl() {
        return this.moveControl;
    }

    public Camera getMoveHelper() {
        return this.moveControl;
    }

    public LookControl getLookControl() {
        return this.lookControl;
    }

    public LookControl getLookHelper() {
        return this.lookControl;
    }

    /** Turns its body toward the entity's eyes at once, by at most maxYaw and maxPitch degrees. */
    public void lookAt(Entity2 target, float maxYaw, float maxPitch) {
        double dx = target.posX - this.posX;
        double dz = target.posZ - this.posZ;
        double dy = target.posY + target.getEyeHeight() - (this.posY + this.getEyeHeight());
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // Yaw 0 faces +z, so 90 is taken off the atan2 angle. A target due +z gives atan2(1, 0) =
        // 90, so yaw 0. A target above gives a negative pitch.
        float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, horizontal) * (180.0D / Math.PI));
        this.rotationPitch = LookControl.turn(this.rotationPitch, pitch, maxPitch);
        this.rotationYaw = LookControl.turn(this.rotationYaw, yaw, maxYaw);
    }

    /** How far it turns its head in a tick, in degrees. */
    public float getYawSpeed() {
        return 10.0F;
    }

    public float getPitchSpeed() {
        return 40.0F;
    }

    @Nullable
    public Entity getAttackTarget() {
        return this.attackTarget;
    }

    public void setAttackTarget(@Nullable Entity target) {
        this.attackTarget = target;
    }

    @Nullable
    public Entity getTarget() {
        return this.getAttackTarget();
    }

    public void setTarget(@Nullable Entity target) {
        this.setAttackTarget(target);
    }

    /** The last entity that hurt this mob. */
    @Nullable
    public Entity getAttacker() {
        return this.attacker;
    }

    public void setAttacker(@Nullable Entity attacker) {
        this.attacker = attacker;
        // Being hurt wakes the mob, as a player in range does.
        this.idleTime = 0;
    }

    @Nullable
    public Entity getLastHurtBy() {
        return this.getLastAttacker();
    }

    /** The tick of its life at which it was last hurt by an entity. */
    public int getLastHurtTime() {
        return this.getLastAttackerTime();
    }

    /** A mob remembers the living entity to blame for harm. */
    @Override
    public boolean damage(DamageSource2 source, float amount) {
        boolean hurt = super.damage(source, amount);
        // Only harm with an entity to blame changes the attacker. Harm with no entity behind it
        // leaves the last attacker in place.
        if (hurt && source.getTrueSource() instanceof Entity) {
            this.setAttacker((Entity) source.getTrueSource());
        }
        return hurt;
    }

    /** Hits the target with this mob's attack damage; answers whether it hurt. */
    public boolean doHurtTarget(Entity2 target) {
        this.setLastTarget(target);
        // The target is recorded even when it is not an Entity and so is never hit.
        return target instanceof Entity && target.attackEntityFrom(DamageSource2.causeMobDamage(this), this.getAttackDamage());
    }

    public boolean attackEntity(Entity2 target) {
        return this.doHurtTarget(target);
    }

    /** The value of the attack damage attribute. */
    public float getAttackDamage() {
        return (float) this.getAttribute(Attributes2.ATTACK_DAMAGE).getValue();
    }

    /** The value of the movement speed attribute. */
    public float getMoveSpeed() {
        return (float) this.getAttribute(Attributes2.MOVEMENT_SPEED).getValue();
    }

    /** Ticks it has been idle: without a player within 32 blocks (a hurt also wakes it). */
    public int getIdleTime() {
        return this.idleTime;
    }

    public double distanceToSqr(Entity2 other) {
        return this.getDistanceSq(other);
    }

    public boolean isChild() {
        return this.child;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    /** Solid cells and lava are never walked, fire and other harm cost 8, open cells and water nothing, unless set. */
    public float getPathPriority(BlockStatus status) {
        // A value set for a kind of cell wins over the defaults below. A null status finds no
        // entry and then fails in the switch.
        Float priority = this.pathPriorities.get(status);
        if (priority != null) {
            return priority;
        }
        switch (status) {
            case BLOCKED:
            case LAVA:
                return -1.0F;
            case DAMAGE_FIRE:
            case DANGER_FIRE:
            case DAMAGE_OTHER:
                return 8.0F;
            default:
                return 0.0F;
        }
    }

    public void setPathPriority(BlockStatus status, float priority) {
        // Setting a value replaces any earlier one for that status. EnumMap takes no null key.
        this.pathPriorities.put(status, priority);
    }

    public boolean isInLava() {
        return this.inLava;
    }

    public void setInLava(boolean inLava) {
        this.inLava = inLava;
    }

    /** The way it looks, from its yaw and pitch. */
    public Vec3 getLookVec() {
        // With yaw 0 and pitch 0 this gives (0, 0, 1), facing +z. With pitch -90 it gives (0, 1,
        // 0), straight up. The result always has length 1.
        double yaw = Math.toRadians(-this.rotationYaw) - Math.PI;
        double pitch = Math.toRadians(-this.rotationPitch);
        double horizontal = -Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * horizontal, Math.sin(pitch), Math.cos(yaw) * horizontal);
    }

    /** Whether the mob may spawn where it stands; a mob with no rule of its own may. */
    public boolean canSpawnHere() {
        return true;
    }

    /** Whether the mob's box is clear of blocks and of other entities where it stands. */
    public boolean isNotColliding() {
        BoundingBox box = this.getBoundingBox();
        // The mob itself is left out of the entity check, so only other entities count.
        return this.world.getCollisionBoxes(this, box).isEmpty() && this.world.getEntitiesExcept(this, box).isEmpty();
    }

    /** Shows the puff of a mob that appears or vanishes. */
    public void spawnExplosionParticle() {
        if (this.world == null) {
            return;
        }
        for (int i = 0; i < 20; ++i) {
            // The puffs spread up to one width either side and up to one height above its feet.
            // Each drifts slowly in a random direction.
            this.world.spawnParticle(ParticleType.EXPLOSION_LARGE,
                    this.posX + (this.rand.nextDouble() * 2.0D - 1.0D) * this.width, this.posY + this.rand.nextDouble() * this.height,
                    this.posZ + (this.rand.nextDouble() * 2.0D - 1.0D) * this.width,
                    this.rand.nextGaussian() * 0.02D, this.rand.nextGaussian() * 0.02D, this.rand.nextGaussian() * 0.02D);
        }
    }

    /** Whether a lead ties this mob to a holder. */
    public boolean isLeashed() {
        return this.leashHolder != null;
    }

    @Nullable
    public Entity2 getLeashHolder() {
        return this.leashHolder;
    }

    /** Ties this mob to the holder; sendPacket tells whether others are to be told. */
    public void attachLeash(Entity2 holder, boolean sendPacket) {
        this.leashHolder = holder;
    }

    /** Unties this mob; dropLead tells whether the lead falls to the ground. */
    public void detachLeash(boolean sendPacket, boolean dropLead) {
        this.leashHolder = null;
    }
}
