package unnamed;

/** Something that moves about the world, at a position in block units. */
public class Entity2 {
    public double posX;
    /** The chunk (and section) this entity was last filed in. */
    public int chunkCoordX, chunkCoordY, chunkCoordZ;
    public double posY;
    public double posZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float rotationYaw;
    public float rotationPitch;
    /** Yaw and pitch at the start of this tick, which drawing blends from. */
    public float prevRotationYaw;
    public float prevRotationPitch;
    public float width = 0.6F;
    public float height = 1.8F;
    public float fallDistance;
    public boolean onGround;
    public boolean isDead;
    public int ticksExisted;
    public World world;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    public boolean preventEntitySpawning;
    public boolean isImmuneToFire;
    public boolean collided;
    /** Set when the last move ran into a block beside the entity. */
    public boolean collidedHorizontally;
    /** Set by a web it stands in, until its next move. */
    protected boolean isInWeb;
    private boolean silent;
    private String customName = "";
    private boolean alwaysRenderNameTag;
    @javax.annotation.Nullable
    private Entity2 ridingEntity;
    private final java.util.List<Entity2> passengers = new java.util.ArrayList<>();
    /** Set when something pushed the entity, so that its new motion is sent on. */
    public boolean velocityChanged;
    protected boolean inWater;
    /** Whether the entity passes through blocks. */
    public boolean isColliding;
    /** Whether the entity moves through blocks without stopping on them. */
    public boolean noClip;
    /** Whether the entity is drawn even where its box is out of view. */
    public boolean ignoreFrustum;
    /** Whether the world takes the entity in even where its chunk is not loaded. */
    public boolean forceSpawn;
    /** True until the entity's first tick has run. */
    protected boolean firstUpdate = true;
    private boolean noGravity;
    protected final java.util.Random rand = new java.util.Random();
    /**
     * This is one generator under two names, so a draw through either advances the same sequence.
     */
    protected final java.util.Random random = this.rand;
    protected final EntityDataManager dataManager = new EntityDataManager(this);
    private java.util.UUID uniqueId = java.util.UUID.randomUUID();
    private static Entity2 instance;
    private static int nextEntityId;
    /**
     * Each entity takes the counter's next number, starting from 0, until setEntityId replaces it
     * with the server's.
     */
    private int entityId = nextEntityId++;

    public Entity2() {
    }

    public Entity2(World world) {
        this.world = world;
        // The hooks chain initDataManager, entityInit, defineSynchedData and onAdded, so an
        // override that skips super stops the later ones. They run inside the constructor, before
        // a subclass's own field initializers.
        this.initDataManager();
    }

    /** Registers the synced values of this kind of entity with their starting values. */
    protected void initDataManager() {
        this.entityInit();
    }

    /** The same hook as {@link #initDataManager}, under the names that other kinds override. */
    protected void entityInit() {
        this.defineSynchedData();
    }

    protected void defineSynchedData() {
        this.onAdded();
    }

    /** The same hook again, under the name some kinds override. */
    protected void onAdded() {
    }

    public EntityDataManager getDataManager() {
        return this.dataManager;
    }

    /** Told when a synced value changed. */
    public void notifyDataManagerChange(IndexedTarget key) {
    }

    protected boolean isCollidable() {
        return true;
    }

    public boolean isFalling() {
        return !this.onGround;
    }

    public boolean checkOnGround() {
        return this.onGround;
    }

    /** Finds whether water fills some of its box, splashing as it enters (as the dropped item's own check does); answers that. */
    public boolean handleWaterMovement() {
        boolean wasInWater = this.inWater;
        this.inWater = this.world != null && this.world.isMaterialInBox(this.getBoundingBox(), BlockBehavior.WATER, this);
        // The splash happens only on entering water: not while the entity is already in water, and
        // not before its first tick has finished.
        if (this.inWater && !wasInWater && !this.firstUpdate) {
            this.doWaterSplashEffect();
        }
        return this.inWater;
    }

    /**
     * Moves by the amounts; a fall stops on top of the first block that is not air, which sets
     * onGround and collided.
     */
    public void move(MovementType type, double dx, double dy, double dz) {
        // The web's slowing lasts for one move, since the flag clears here. Horizontal moves
        // shrink to a quarter and vertical moves to a twentieth, and setInWeb must be called again
        // to keep the slowing.
        if (this.isInWeb) {
            this.isInWeb = false;
            dx *= 0.25D;
            dy *= 0.05D;
            dz *= 0.25D;
        }
        double y = this.posY + dy;
        this.collided = false;
        this.onGround = false;
        // Only a downward move looks for ground, so any other move leaves onGround false even on
        // top of a block. Only the block holding the new foot point is tested, not the whole box.
        if (dy < 0.0D && this.world != null && !this.noClip) {
            BlockPos below = new BlockPos(this.posX + dx, y, this.posZ + dz);
            if (this.world.isBlockLoaded(below) && !this.world.isAirBlock(below)) {
                // The feet go to the top of the block that the new foot point is in. A posY of
                // 64.2 with dy -0.5 gives 63.7, which becomes 64.0.
                y = Math.floor(y) + 1.0D;
                this.onGround = true;
                this.collided = true;
            }
        }
        BlockPos ahead = new BlockPos(this.posX + dx, this.posY, this.posZ + dz);
        // This only flags the bump, and the horizontal move below is still applied in full. Only
        // the block at foot height at the new x and z is tested.
        this.collidedHorizontally = (dx != 0.0D || dz != 0.0D) && this.world != null && !this.noClip
                && this.world.isBlockLoaded(ahead) && !this.world.isAirBlock(ahead);
        BlockPos2 landing = new BlockPos2(this.posX + dx, y - 1.0D, this.posZ + dz);
        // onGround is set only where world is non-null, so getBlockState is never reached without
        // a world. The state is looked up one block under the new feet.
        this.updateFallState(dy, this.onGround, this.onGround ? this.world.getBlockState(landing) : null, landing);
        this.setPosition(this.posX + dx, y, this.posZ + dz);
        // a living thing that walks along the ground steps on the block under it
        if (this.onGround && (dx != 0.0D || dz != 0.0D) && this instanceof Entity) {
            // onGround implies a world here, for the same reason as above.
            this.world.getBlockState(landing).getBlock().onEntityWalk(this.world, landing, (Entity) this);
        }
    }

    /** Counts how far it falls; on landing the block below takes the fall of a living entity, and the count starts over. */
    protected void updateFallState(double dy, boolean onGround, @javax.annotation.Nullable BlockState state, BlockPos2 pos) {
        if (onGround) {
            // Only a living entity that has fallen some distance and landed on a known block tells
            // that block.
            if (this.fallDistance > 0.0F && state != null && this instanceof Entity) {
                state.getBlock().onLanding(this.world, pos, (Entity) this, this.fallDistance);
            }
            // The count restarts on any landing, whether or not a block took the fall.
            this.fallDistance = 0.0F;
        } else if (dy < 0.0D) {
            // dy is negative here, so subtracting it adds the drop: a move of -0.5 adds 0.5.
            this.fallDistance -= (float) dy;
        }
    }

    /** A fall of the distance ends; a thing that does not live takes no harm from it. */
    public void fall(float distance, float damageMultiplier) {
    }

    protected void writeEntityToNBT(NbtCompound tag) {
    }

    protected void readEntityFromNBT(NbtCompound tag) {
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Where it was at the start of this tick. */
    public double lastTickPosX;
    public double lastTickPosY;
    public double lastTickPosZ;
    @javax.annotation.Nullable
    private BoundingBox fixedBox;

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        // Any move drops a box set by setBoundingBox, going back to the box the size makes.
        this.fixedBox = null;
    }

    /** Sets a box other than the one its size makes, kept until it is put somewhere else (Wolf, the shell opening). */
    public void setBoundingBox(BoundingBox box) {
        this.fixedBox = box;
    }

    /** Puts the entity at x, y, z facing yaw and pitch, as if it had stood there the tick before too. */
    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        // The previous values equal the current ones, so nothing is blended from the old spot.
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
        this.prevRotationYaw = this.rotationYaw = yaw;
        this.prevRotationPitch = this.rotationPitch = pitch;
        this.setPosition(x, y, z);
    }

    /** The same as {@link #setLocationAndAngles}, under the name some callers use. */
    public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
        this.setLocationAndAngles(x, y, z, yaw, pitch);
    }

    /** Moves the entity to x, y, z keeping the way it faces (the arrow that swaps places, MovingEntity). */
    public void setPositionAndUpdate(double x, double y, double z) {
        this.setLocationAndAngles(x, y, z, this.rotationYaw, this.rotationPitch);
    }

    /** One tick of the entity's life, as the world runs it. */
    public void onUpdate() {
        // The tick chains onUpdate, update, tickArrow and tick. An override that skips super loses
        // the bookkeeping in tick, including the previous values that drawing blends from.
        this.update();
    }

    /** The tick under the name some kinds override: runs {@link #tickArrow()}. */
    public void update() {
        this.tickArrow();
    }

    /** The tick under another name some kinds override: runs {@link #tick()}. */
    public void tickArrow() {
        this.tick();
    }

    /** What the entity does each tick; subclasses move and think here. */
    public void tick() {
        // The start-of-tick values are taken before anything this tick changes position or turn,
        // so previous and current differ by exactly this tick's change.
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.lastTickPosX = this.posX;
        this.lastTickPosY = this.posY;
        this.lastTickPosZ = this.posZ;
        this.prevRotationYaw = this.rotationYaw;
        this.prevRotationPitch = this.rotationPitch;
        ++this.ticksExisted;
        // Water is checked while firstUpdate is still true, so an entity that starts in water
        // makes no splash on its first tick.
        this.updateWaterState();
        // The burn counts down one per tick until it reaches 0.
        if (this.fire > 0) {
            --this.fire;
        }
        this.firstUpdate = false;
    }

    /** Plays the sound where the entity stands. */
    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (this.world != null) {
            this.world.playSound(null, this.posX, this.posY, this.posZ, sound, this.getSoundCategory(), volume, pitch);
        }
    }

    public SoundCategory getSoundCategory() {
        return SoundCategory.NEUTRAL;
    }

    /** Harm to this entity; a thing that does not live takes none. Answers whether it was hurt. */
    public boolean attackEntityFrom(DamageSource2 source, float amount) {
        return this.hurt(source, amount);
    }

    /** The harm under the name that the kinds which take it override. */
    public boolean hurt(DamageSource2 source, float amount) {
        return false;
    }

    /** Fire's harm of one tick. */
    protected void burn(int amount) {
    }

    /** Marks that a hit pushed the entity, so that its new motion is sent on. */
    protected void markDamaged() {
        this.velocityChanged = true;
    }

    public boolean isInvulnerableTo(DamageSource2 source) {
        return this.isInvulnerable(source);
    }

    /** Whether a player's hit lands on this entity. */
    public boolean isAttackable() {
        return true;
    }

    public boolean isInvulnerable() {
        return false;
    }

    /** Whether the harm passes this entity by; only falling out of the world reaches the invulnerable. */
    public boolean isInvulnerable(DamageSource2 source) {
        // Falling out of the world always gets through, even to an invulnerable entity.
        return this.isInvulnerable() && source != DamageSource2.OUT_OF_WORLD;
    }

    /** Whether players' aim can pick this entity. */
    public boolean isPickable() {
        return false;
    }

    /** Whether the entity is, or is a part of, the given one. */
    public boolean isOwnedBy(Entity2 entity) {
        return this == entity;
    }

    /** Hooks of the kinds whose parts set themselves up and save under these names. */
    protected void onTouch() {
    }

    protected void readSaveData(NbtCompound compound) {
    }

    protected void writeSaveData(NbtCompound compound) {
    }

    public World getWorld() {
        return this.world;
    }

    /** Moves the entity into another world (through a portal or on respawning). */
    public void setWorld(World world) {
        this.world = world;
    }

    public boolean isOnGround() {
        return this.onGround;
    }

    /** Takes the position and the turn of the other entity. */
    public void copyLocationAndAnglesFrom(Entity2 other) {
        // The previous values are kept, unlike in setLocationAndAngles, so the move still blends
        // over a tick.
        this.setPosition(other.posX, other.posY, other.posZ);
        this.rotationYaw = other.rotationYaw;
        this.rotationPitch = other.rotationPitch;
    }

    public double distanceTo(Entity2 other) {
        return Math.sqrt(this.getDistanceSq(other));
    }

    /**
     * The enchantments that act on a hit of the attacker on the target: those of the target's gear
     * against the attacker, and those of the attacker's against the target.
     */
    protected void applyEnchantments(Entity attacker, Entity2 target) {
        if (target instanceof Entity) {
            EnchantmentHelper.applyEnchantmentEffects((Entity) target, attacker);
        }
        EnchantmentHelper.applyWeaponEffects(attacker, target);
    }

    /** Ticks the entity still burns. */
    private int fire;

    public boolean isBurning() {
        return this.fire > 0 && !this.isImmuneToFire;
    }

    public boolean isOnFire() {
        return this.isBurning();
    }

    /** Sets the entity burning for the seconds, unless it burns longer already. */
    public void setFire(int seconds) {
        // Seconds become ticks at 20 per second, so 3 seconds is 60 ticks. Taking the max keeps a
        // longer burn that is already running.
        this.fire = Math.max(this.fire, seconds * 20);
    }

    public void extinguish() {
        this.fire = 0;
    }

    /** Pushes the entity by the amounts. */
    public void addVelocity(double x, double y, double z) {
        this.motionX += x;
        this.motionY += y;
        this.motionZ += z;
        // setVelocity below leaves this flag alone, unlike this push.
        this.velocityChanged = true;
    }

    /** Sets the motion, as the server sends it. */
    public void setVelocity(double x, double y, double z) {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
    }

    protected void setRotation(float yaw, float pitch) {
        // Java's % keeps the sign, so angles land strictly between -360 and 360: -450 becomes -90
        // and 450 becomes 90.
        this.rotationYaw = yaw % 360.0F;
        this.rotationPitch = pitch % 360.0F;
    }

    /** Puts the entity where the server says it is; the increments are the ticks to get there over. */
    public void setPositionAndRotationDirect(double x, double y, double z, float yaw, float pitch, int increments, boolean teleport) {
        this.setPosition(x, y, z);
        this.setRotation(yaw, pitch);
    }

    /** Lets each block that the entity's box stands in act on it (fire burns it, a plate is pressed...). */
    protected void updateBoundingBox() {
        if (this.world == null) {
            return;
        }
        BoundingBox box = this.getBoundingBox();
        // The box is pulled in by 0.001 so that a box ending exactly on a face does not reach the
        // next block: a maxX of 5.0 tests up to block 4, not 5. Only loaded blocks are told.
        for (int x = (int) Math.floor(box.minX + 0.001D); x <= (int) Math.floor(box.maxX - 0.001D); ++x) {
            for (int y = (int) Math.floor(box.minY + 0.001D); y <= (int) Math.floor(box.maxY - 0.001D); ++y) {
                for (int z = (int) Math.floor(box.minZ + 0.001D); z <= (int) Math.floor(box.maxZ - 0.001D); ++z) {
                    BlockPos2 pos = new BlockPos2(x, y, z);
                    if (this.world.isBlockLoaded(pos)) {
                        BlockState state = this.world.getBlockState(pos);
                        state.getBlock().onEntityCollision(this.world, pos, state, this);
                    }
                }
            }
        }
    }

    /** How much farther than its size says the entity is still drawn. */
    public double getRenderDistanceWeight() {
        return 1.0D;
    }

    /** Whether the entity is near enough to be drawn: within 64 times its size. */
    public boolean isInRangeToRenderDist(double distanceSq) {
        // An average edge of 1.0 with weight 1 gives 64 blocks. Both sides are squared, so
        // distanceSq must stay under 4096.
        double size = this.getBoundingBox().getAverageEdgeLength() * 64.0D * this.getRenderDistanceWeight();
        return distanceSq < size * size;
    }

    /** Whether the entity is near enough to the viewer at x, y, z to be drawn. */
    public boolean isInRangeToRender3d(double x, double y, double z) {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        return this.isInRangeToRenderDist(dx * dx + dy * dy + dz * dz);
    }

    /** How lit the entity is, from 0 to 1: the world's light where its eyes are. */
    public float getBrightness() {
        BlockPos pos = new BlockPos(this.posX, this.posY + (double) this.getEyeHeight(), this.posZ);
        return this.world != null && this.world.isBlockLoaded(pos) ? this.world.getBrightness(pos) : 0.0F;
    }

    /** The light the entity is drawn in, packed as sky light and block light, each 0 to 15. */
    public int getBrightnessForRender() {
        int light = (int) (this.getBrightness() * 15.0F);
        // Sky light goes in bits 20 to 23 and block light in bits 4 to 7, both with the same
        // value. A brightness of 0.5 truncates to 7, which packs as 7 << 20 | 7 << 4.
        return light << 20 | light << 4;
    }

    /** The team the entity plays on; a thing that is not alive plays on none. */
    @javax.annotation.Nullable
    public StackBase getTeam() {
        return null;
    }

    /** How a pushing piston moves the entity. */
    public PushReaction getPushReaction() {
        return PushReaction.NORMAL;
    }

    /** Whether the other is this very entity. */
    public boolean isEntityEqual(Entity2 other) {
        return this == other;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isSpectatorEntity() {
        return this.isSpectator();
    }

    /** Whether other entities and the player's aim may hit this entity. */
    public boolean canBeCollidedWith() {
        return false;
    }

    public void setDead() {
        this.isDead = true;
    }

    public boolean isDead() {
        return this.isDead;
    }

    public boolean isEntityAlive() {
        return !this.isDead;
    }

    public boolean isAlive() {
        return this.isEntityAlive();
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** The box the entity fills: width wide and deep, height tall, standing on its position. */
    public BoundingBox getBoundingBox() {
        if (this.fixedBox != null) {
            return this.fixedBox;
        }
        // The default 0.6 by 1.8 size gives a box reaching 0.3 either side of posX and posZ, from
        // posY up to posY + 1.8.
        double half = this.width / 2.0D;
        return new BoundingBox(this.posX - half, this.posY, this.posZ - half, this.posX + half, this.posY + this.height, this.posZ + half);
    }

    /** How well the block stands against a blast this entity sets off. */
    public float getBlockResistance(Explosion explosion, World world, BlockPos2 pos, BlockState state) {
        return state.getBlock().getResistance();
    }

    /** Whether a blast this entity sets off breaks the block; any block by default. */
    public boolean canExplodeBlock(Explosion explosion, World world, BlockPos2 pos, BlockState state, float power) {
        return true;
    }

    /** The box the entity is drawn within, which a kind may widen past its body. */
    public BoundingBox getRenderBoundingBox() {
        return this.getBoundingBox();
    }

    public BoundingBox getEntityBoundingBox() {
        return this.getBoundingBox();
    }

    public double getDistanceSqToPoint(double x, double y, double z) {
        return this.getDistanceSq(x, y, z);
    }

    public double getDistanceSq(Entity2 other) {
        return this.getDistanceSq(other.posX, other.posY, other.posZ);
    }

    public float getEyeHeight() {
        // At the default height of 1.8 the eyes sit at 1.53.
        return this.height * 0.85F;
    }

    public java.util.UUID getUniqueID() {
        return this.uniqueId;
    }

    /** The number this entity is known by on the wire; each entity takes the next one. */
    public int getId() {
        return this.entityId;
    }

    public int getEntityId() {
        return this.entityId;
    }

    /** Takes the id the server knows this entity by. */
    public void setEntityId(int id) {
        this.entityId = id;
    }

    /** The name this entity's scores are kept under: its id as text. */
    public String getScoreName() {
        return this.uniqueId.toString();
    }

    /** Caught in a web: its next move is slowed to a crawl, and it does not fall hard. */
    public void setInWeb() {
        this.isInWeb = true;
        this.fallDistance = 0.0F;
    }

    /** Drops the stack where the entity stands, offsetY above its feet; answers the item dropped, or null for none. */
    @javax.annotation.Nullable
    public DroppedItem entityDropItem(ItemStack stack, float offsetY) {
        // An empty stack or a missing world spawns nothing.
        if (stack.isEmpty() || this.world == null) {
            return null;
        }
        DroppedItem item = new DroppedItem(this.world, this.posX, this.posY + offsetY, this.posZ, stack);
        // The item is marked before it is spawned.
        item.setRecentlyDropped();
        this.world.spawnEntity(item);
        return item;
    }

    public DroppedItem dropItemStack(ItemStack stack, float offsetY) {
        return this.entityDropItem(stack, offsetY);
    }

    public DroppedItem dropItem(ItemStack stack, float offsetY) {
        return this.entityDropItem(stack, offsetY);
    }

    public DroppedItem dropItem(Item item, int count) {
        return this.entityDropItem(new ItemStack(item, count), 0.0F);
    }

    /** Whether it makes no sounds of its own. */
    public boolean isSilent() {
        return this.silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /** Whether it stands in water. */
    public boolean isWet() {
        return this.inWater;
    }

    /** Told when it bumps into the other entity; a kind that reacts to a bump does so here. */
    protected void collideWithEntity(Entity2 entity) {
    }

    /** How far above its feet a rider of this entity sits. */
    public double getRideHeight() {
        // At the default height of 1.8 a rider sits 1.35 above the feet.
        return this.height * 0.75D;
    }

    /** Gets off what it rides and on the vehicle, sitting at its ride height; answers whether it did. */
    public boolean startRiding(Entity2 vehicle) {
        if (vehicle == this) {
            return false;
        }
        if (this.ridingEntity != null) {
            // Leaving the old vehicle first keeps the entity in at most one passenger list through
            // this method.
            this.dismountRidingEntity();
        }
        this.ridingEntity = vehicle;
        vehicle.passengers.add(this);
        // The rider is placed here only once, at the vehicle's position raised by its ride height.
        this.setPosition(vehicle.posX, vehicle.posY + vehicle.getRideHeight(), vehicle.posZ);
        return true;
    }

    public boolean isRiding() {
        return this.ridingEntity != null;
    }

    /** The entities of the given kind that ride this one, directly or on other riders. */
    public <T extends Entity2> java.util.Set<T> getRecursivePassengersByType(Class<T> type) {
        // This is a set, so a rider reached twice is listed once.
        java.util.Set<T> found = new java.util.HashSet<>();
        for (Entity2 passenger : this.passengers) {
            if (type.isInstance(passenger)) {
                found.add(type.cast(passenger));
            }
            found.addAll(passenger.getRecursivePassengersByType(type));
        }
        return found;
    }

    /** The names the entity is tagged with. */
    public java.util.Set<String> getTags() {
        return this.tags;
    }

    /** Tags the entity with the name; an entity holds at most 1024 tags. */
    public boolean addTag(String tag) {
        // The cap is on the number of tags held. A duplicate tag still answers true and is kept
        // only once.
        if (this.tags.size() >= 1024) {
            return false;
        }
        this.tags.add(tag);
        return true;
    }

    /** Gets off the entity it rides, if any. */
    public void dismountRidingEntity() {
        if (this.ridingEntity != null) {
            // Both sides of the link are cleared together.
            this.ridingEntity.passengers.remove(this);
            this.ridingEntity = null;
        }
    }

    /** The box that other entities bump into as into a block; most entities have none. */
    @javax.annotation.Nullable
    public BoundingBox getCollisionBoundingBox() {
        return null;
    }

    /** The box that stops another entity moving into this one, as a block would (HostileMob); most entities have none. */
    @javax.annotation.Nullable
    public BoundingBox getCollisionBox(Entity2 other) {
        return null;
    }

    /** The entities riding this one. */
    public java.util.List<Entity2> getPassengers() {
        return this.passengers;
    }

    public boolean isBeingRidden() {
        return !this.passengers.isEmpty();
    }

    /**
     * Writes the entity with its kind's name, for a chunk save; answers false, writing nothing, for
     * an entity that is dead, rides another (its vehicle saves it) or whose kind was never registered.
     */
    public boolean writeToNbt(NbtCompound compound) {
        String name = ClassResolver.getName(this);
        // Only this method writes "id". saveToNbt alone leaves it out, and readFromNbt does not
        // read it.
        if (this.isDead || this.ridingEntity != null || name == null) {
            return false;
        }
        compound.setString("id", name);
        this.saveToNbt(compound);
        return true;
    }

    /** Writes the entity into the compound, whatever its state, and answers the compound. */
    public NbtCompound saveToNbt(NbtCompound compound) {
        compound.setDouble("x", this.posX);
        compound.setDouble("y", this.posY);
        compound.setDouble("z", this.posZ);
        compound.setDouble("dx", this.motionX);
        compound.setDouble("dy", this.motionY);
        compound.setDouble("dz", this.motionZ);
        compound.putFloat("yaw", this.rotationYaw);
        compound.putFloat("pitch", this.rotationPitch);
        // The three kind hooks run in the same order as their reads in readFromNbt.
        this.writeEntityToNBT(compound);
        this.writeSaveData(compound);
        this.addAdditionalSaveData(compound);
        return compound;
    }

    /** Reads what {@link #writeToNbt} wrote. */
    public void readFromNbt(NbtCompound compound) {
        // Going through setPosition also drops any fixed box.
        this.setPosition(compound.getDouble("x"), compound.getDouble("y"), compound.getDouble("z"));
        this.motionX = compound.getDouble("dx");
        this.motionY = compound.getDouble("dy");
        this.motionZ = compound.getDouble("dz");
        this.rotationYaw = compound.getFloat("yaw");
        this.rotationPitch = compound.getFloat("pitch");
        this.readEntityFromNBT(compound);
        this.readSaveData(compound);
        this.readAdditionalSaveData(compound);
    }

    @javax.annotation.Nullable
    public Entity2 getRidingEntity() {
        return this.ridingEntity;
    }

    public java.util.UUID getUuid() {
        return this.getUniqueID();
    }

    /** An event that befell the entity, as the world passes it on (18: hearts of a pairing animal, ...); kinds handle theirs. */
    public void handleStatus(byte status) {
    }

    /** A player's use of a hand on this entity; answers whether it did something. */
    public boolean interact(EntityPlayer player, EnumHand hand) {
        return false;
    }

    /** A player's use of a hand at a point of this entity (relative to its position); an entity has nothing to do there unless it says so. */
    public ActionResult interactAt(EntityPlayer player, Vec3 hitVec, EnumHand hand) {
        return ActionResult.PASS;
    }

    public java.util.UUID getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(java.util.UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    /** The entity the client views the world from; null until one is set. */
    public static Entity2 getInstance() {
        return instance;
    }

    /** Whether the entity stands apart from gravity; none does unless told. */
    public boolean hasNoGravity() {
        return this.noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** The parts a many-part entity is made of, each an entity of its own; null for a whole one. */
    public Entity2[] getParts() {
        return null;
    }

    /** Whether it is hidden from view; only a living entity can be. */
    public boolean isInvisible() {
        return false;
    }

    /** The way it looks at the given part of a tick, from its yaw and pitch then, as a unit vector. */
    public Vec3 getLookVec(float partialTicks) {
        // A partialTicks of 0 gives the start-of-tick angle, 1 gives the current one and 0.5 gives
        // the angle halfway between.
        float yaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * partialTicks;
        float pitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * partialTicks;
        // Yaw 0 with pitch 0 gives (0, 0, 1). Pitch 90 gives y = sin(-π/2) = -1, which is straight
        // down. Subtracting π from the yaw puts yaw 0 on +z.
        double yawRad = Math.toRadians(-yaw) - Math.PI;
        double pitchRad = Math.toRadians(-pitch);
        double horizontal = -Math.cos(pitchRad);
        return new Vec3(Math.sin(yawRad) * horizontal, Math.sin(pitchRad), Math.cos(yawRad) * horizontal);
    }

    /** The horizontal direction it faces, from its yaw. */
    public Direction getHorizontalFacing() {
        // The yaw is taken in quarters and rounded. Yaw 90 gives 1.5, which floors to index 1. Yaw
        // 350 gives 4 and yaw -90 gives -1, which & 3 wraps to 0 and 3.
        return Direction.byHorizontalIndex((int) Math.floor(this.rotationYaw * 4.0F / 360.0F + 0.5D) & 3);
    }

    /** Adds what the entity is and where it stands to a crash report. */
    public void addEntityCrashInfo(ReportCategory category) {
        category.addDetail("Entity class", this.getClass().getName());
        category.addDetail("Entity number", Integer.valueOf(this.getEntityId()));
        category.addDetail("Entity position", String.format("%.2f, %.2f, %.2f", this.posX, this.posY, this.posZ));
        category.addDetail("Entity riding", new StringifyCallable(this));
    }

    /** Whether other entities bump into this one. */
    protected boolean canBeCollided() {
        return this.isCollidable();
    }

    /** Whether the block at the point is not air, so that an entity there is stuck in it. */
    protected boolean isBlockSolid(double x, double y, double z) {
        BlockPos pos = new BlockPos(x, y, z);
        return this.world != null && this.world.isBlockLoaded(pos) && !this.world.isAirBlock(pos);
    }

    /** Finds whether the entity stands in water now, splashing as it enters; answers that. */
    public boolean updateWaterState() {
        return this.handleWaterMovement();
    }

    /** The splash of entering water: the sound, louder the faster the fall. */
    protected void doWaterSplashEffect() {
        // The volume caps at 1, which is reached at a combined speed of 5; a motionY of -1 alone
        // gives 0.2. The pitch varies by up to 0.4 either way around 1.
        float volume = (float) Math.min(1.0D, Math.abs(this.motionY) * 0.2D + Math.abs(this.motionX) * 0.2D);
        this.playSound(SoundEvents.ENTITY_GENERIC_SPLASH, volume, 1.0F + (this.rand.nextFloat() - this.rand.nextFloat()) * 0.4F);
    }

    /** A player walked into this entity; things that can be picked up act on it. */
    public void playerTouch(EntityPlayer player) {
    }

    /** The kind's own save data, beside the position and motion. */
    protected void addAdditionalSaveData(NbtCompound compound) {
        this.writeAdditional(compound);
    }

    protected void readAdditionalSaveData(NbtCompound compound) {
        this.readAdditional(compound);
    }

    /** The same save hooks, under the names some kinds override. */
    protected void writeAdditional(NbtCompound compound) {
    }

    protected void readAdditional(NbtCompound compound) {
    }

    /** A strike of lightning hit the entity: it takes the strike's harm. */
    public void onStruckByLightning(Entity2 bolt) {
        this.attackEntityFrom(DamageSource2.LIGHTNING_BOLT, 5.0F);
    }

    /** The same as {@link #onStruckByLightning}, under the name the strike calls. */
    public void onStruckBy(Entity2 bolt) {
        this.onStruckByLightning(bolt);
    }

    public boolean hasCustomName() {
        return !this.customName.isEmpty();
    }

    /** The name a player gave it with a name tag; empty when it has none. */
    public String getCustomName() {
        return this.customName;
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    /** Whether its name shows even when no one looks at it. */
    public void setAlwaysRenderNameTag(boolean alwaysRender) {
        this.alwaysRenderNameTag = alwaysRender;
    }

    public boolean isAlwaysRenderNameTag() {
        return this.alwaysRenderNameTag;
    }

    public void enableAlwaysRenderNameTag() {
        this.alwaysRenderNameTag = true;
    }

    /** The name shown for the entity. */
    /** Whether the entity crouches; living entities override this, others never do. */
    public boolean isSneaking() {
        return false;
    }

    public String getName() {
        return this.getNameInternal();
    }

    /** The name of the entity's kind. */
    protected String getNameInternal() {
        return this.getClass().getSimpleName();
    }

        /** The id of the dimension the entity is in. */
    public int dimension;
    private final java.util.Set<String> tags = new java.util.HashSet<>();

/**
     * Sends the entity to the given dimension: it leaves this world. Answers the entity that arrives
     * there, or null where none does; this client holds no world of another dimension to take it in.
     */
    @javax.annotation.Nullable
    public Entity2 split(int dimension) {
        // The entity is removed only on a world that is not remote, and only once. The answer is
        // always null.
        if (this.world != null && !this.world.isRemote && !this.isDead) {
            this.world.removeEntity(this);
            this.setDead();
        }
        return null;
    }

    /** Stops on a state that the caller found broken. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    private static Entity2 current;

    /** A second entity slot, null unless set; guards in callers test it. */
    public static Entity2 current() {
        return current;
    }

    /** The same slot as {@link #current()}, under the name some callers read. */
    public static Entity2 getCurrent() {
        return current;
    }

    /** Stops on a state that the caller found broken, as {@link #report} does. */
    public static void mark(String message) {
        report(message);
    }
}
