package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A living entity: it has health, carries items in its equipment slots, takes status effects and
 * may belong to a team.
 */
public class Entity extends Entity2 {
    /**
     * Insertion order makes updates and lists run in the order effects were added; there is one
     * entry per type.
     */
    private final Map<StatusEffect, ItemStack2> activeEffects = new LinkedHashMap<>();
    /**
     * The EnumMap holds only slots that were set; getItemInSlot turns a missing slot into EMPTY.
     */
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final ResourceCache2 attributes = new ResourceCache2();
    private float health = 20.0F;
    private float stepHeight = 0.6F;
    private double maxHeight = 256.0D;
    private boolean inCombat;
    /** Set while it means to jump this tick. */
    protected boolean isJumping;
    @javax.annotation.Nullable
    private Entity lastAttacker;
    private int lastAttackerTime;
    @javax.annotation.Nullable
    private Entity lastTarget;
    private int lastTargetTime;
    private boolean sneaking;
    private boolean gliding;
    private int ticksElytraFlying;
    private boolean invisible;
    private boolean invulnerable;
    private boolean onLadder;
    private StackBase team;
    private ItemStack activeItem;
    private int activeItemTicks;
    public EnumHand swingingHand = EnumHand.MAIN_HAND;
    /** The ticks since the arm swing began (-1: no swing), and how far it has gone now and the tick before (0 to 1). */
    protected int swingTicks = -1;
    public float swingProgress;
    public float prevSwingProgress;
    public float bodyYaw;
    /** The body's yaw the tick before, to draw it between ticks. */
    public float prevBodyYaw;
    /** How far its legs have swung, and how wide they swing now (and did the tick before). */
    public float limbSwing;
    public float limbSwingAmount;
    public float prevLimbSwingAmount;
    /** Set while it is in the air from a jump or a push. */
    public boolean isAirBorne;
    private boolean sprinting;
    private int air = 300;
    /** The yaw of the head, which may turn apart from the body. */
    public float rotationYawHead;

    public void setRotationYawHead(float rotationYawHead) {
        this.rotationYawHead = rotationYawHead;
    }

    public float prevRotationYawHead;
    /** How many arrows stick in the entity. */
    private int arrowShotCount;
    public int ticks;
    private double lastX;
    private double lastZ;

    /** The facing of the body, as set, and as it was before this tick's thinking. */
    public float damageScale;
    /** Ticks left of the flash of being hurt, which starts at maxHurtTime on each hurt. */
    public int hurtTime;
    public int maxHurtTime;
    public float damageScaleCopy;
    /** The distance walked, and at what distance the next step is heard. */
    private float distanceWalked;
    private float nextStepDistance = 1.0F;

    public Entity(World world) {
        super(world);
        // This runs from the constructor before any subclass fields are set, so overrides must not
        // rely on them.
        this.registerAttributes();
        // Health is set after the attributes so it starts at the maximum they give; the initial 20
        // is clamped to that maximum.
        this.setHealth(this.getMaxHealth());
    }

    /** Sets the starting values of the kind's attributes; kinds override one of these names. */
    protected void registerAttributes() {
        // Each of the three names calls the next, so a kind overriding any one of them replaces
        // what follows it.
        this.initAttributes();
    }

    protected void initAttributes() {
        this.applyEntityAttributes();
    }

    protected void applyEntityAttributes() {
    }

    /** The sound made when hurt, and on dying; none unless a kind has one. */
    @javax.annotation.Nullable
    protected SoundEvent getHurtSound(DamageSource2 source) {
        return null;
    }

    @javax.annotation.Nullable
    protected SoundEvent getDeathSound() {
        return null;
    }

    /** The loot table the kind drops from when it dies; none unless a kind has one. */
    @javax.annotation.Nullable
    protected NamespacedId getLootTable() {
        return null;
    }

    @javax.annotation.Nullable
    protected NamespacedId getDeathLootTable() {
        // This defaults to the kind's loot table; a kind may give a different one on death.
        return this.getLootTable();
    }

    /** Whether walking makes steps that are heard. */
    protected boolean canFly() {
        return true;
    }

    /** A step on the block at the position; a kind with a step sound plays it here. */
    protected void playStepSound(BlockPos2 pos, Block block) {
    }

    /** The group the creature belongs to, which some enchantments and mobs single out. */
    public EntityType getCreatureType() {
        return EntityType.UNDEFINED;
    }

    /** How far above its feet the entity sits on what it rides. */
    public double getStepHeight2() {
        return 0.0D;
    }

    /** How strongly the entity jumps, as a share of a full jump. */
    public float getJumpFactor() {
        return 1.0F;
    }

    public int getArrowShotCount() {
        return this.arrowShotCount;
    }

    public void setArrowShotCount(int count) {
        this.arrowShotCount = count;
    }

    public void setDamageScale(float scale) {
        this.damageScale = scale;
    }

    /** Harm to the entity by the source, as {@link #attackEntityFrom} takes it; kinds override this name. */
    public boolean attackEntity(DamageSource2 source, float amount) {
        // When the entity is invulnerable to the source or the harm does not land, no sound plays
        // and false is answered.
        if (this.isInvulnerable(source) || !this.damage(source, amount)) {
            return false;
        }
        // Health at or below 0 after the harm picks the death sound.
        SoundEvent sound = this.health <= 0.0F ? this.getDeathSound() : this.getHurtSound(source);
        if (sound != null) {
            // The pitch varies between 0.8 and 1.2 around 1.0.
            this.playSound(sound, 1.0F, (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F);
        }
        return true;
    }

    /** How many ticks an arm swing lasts. */
    protected static final int SWING_TICKS = 6;

    /** How far the arm swing has gone between the last tick and this one: a swing that ended runs on to 1, one begun again from 0. */
    public float getSwingProgress(float partialTicks) {
        if (this.swingProgress < this.prevSwingProgress) {
            // With prev at 5/6 and now 0, at half a tick an ended swing gives 11/12 and a
            // restarted one gives 0.
            return this.swingTicks < 0 ? this.prevSwingProgress + (1.0F - this.prevSwingProgress) * partialTicks : this.swingProgress * partialTicks;
        }
        return this.prevSwingProgress + (this.swingProgress - this.prevSwingProgress) * partialTicks;
    }

    /** The ticks over which the client would still move it to the position the server sent (0: none). */
    protected int newPosRotationIncrements;

    /** How hard it drives itself forward, along its yaw. */
    public float moveForward;

    /** The living body's own step of a tick: it moves as it is driven, then touches what it meets. */
    public void onLivingUpdate() {
        this.travel(0.0F, 0.0F, this.moveForward);
        this.collideWithNearbyEntities();
    }

    /** Whether other living bodies push it when they touch it; a dead body is not pushed. */
    public boolean canBePushed() {
        return !this.isDead;
    }

    /** Touches (collideWithEntity) each pushable living body whose box meets its own. */
    protected void collideWithNearbyEntities() {
        if (this.world == null) {
            return;
        }
        for (Entity2 other : this.world.getEntitiesWithinAABBExcludingEntity(this, this.getEntityBoundingBox())) {
            if (other instanceof Entity && ((Entity) other).canBePushed()) {
                this.collideWithEntity(other);
            }
        }
    }

    /** How much of a fall's harm this kind takes. */
    public float getFallDamageMultiplier() {
        return 1.0F;
    }

    @Override
    public void onUpdate() {
        // The previous values are saved before they are updated, so between-tick drawing has both
        // ends.
        this.prevBodyYaw = this.bodyYaw;
        this.prevSwingProgress = this.swingProgress;
        // The swing counts 0 to 5 and then goes to -1; from 5 the next tick gives -1, never 6.
        this.swingTicks = this.swingTicks >= 0 && this.swingTicks + 1 < SWING_TICKS ? this.swingTicks + 1 : -1;
        // Progress is ticks / 6, so tick 3 gives 0.5; a swing that is not running reads 0.
        this.swingProgress = this.swingTicks < 0 ? 0.0F : (float) this.swingTicks / SWING_TICKS;
        this.prevRotationYawHead = this.rotationYawHead;
        if (this.hurtTime > 0) {
            --this.hurtTime;
        }
        super.onUpdate();
        // with its eyes under water it spends air (adjustValue: a kind that needs none keeps it; a water mob breathes there) and drowns as a water mob does out of it
        if (!this.canBreatheUnderwater() && this.isInWater() && this.world.getBlockState(new BlockPos(this.posX, this.posY + this.getEyeHeight(), this.posZ)).getMaterial() == BlockBehavior.WATER) {
            this.setAir(this.adjustValue(this.getAir()));
            // Air counts down past 0; at -20 it resets to 0 and 2 harm is done, so drowning hurts
            // every 20 ticks at the default rate.
            if (this.getAir() == -20) {
                this.setAir(0);
                this.attackEntityFrom(DamageSource2.DROWN, 2.0F);
            }
        } else {
            // Out of water, or with water breathing, air refills to 300 at once.
            this.setAir(300);
        }
        ++this.ticks;
        // The glide counter resets to 0 on any tick without gliding.
        this.ticksElytraFlying = this.gliding ? this.ticksElytraFlying + 1 : 0;
        // The position is saved before onLivingUpdate, so isMoving compares with where this tick's
        // move began.
        this.lastX = this.posX;
        this.lastZ = this.posZ;
        this.onLivingUpdate();
        double walkedX = this.posX - this.prevPosX;
        double walkedZ = this.posZ - this.prevPosZ;
        // Walking adds 0.6 per block moved across the ground, so one block adds 0.6.
        this.distanceWalked += (float) Math.sqrt(walkedX * walkedX + walkedZ * walkedZ) * 0.6F;
        if (this.onGround && this.canFly() && this.distanceWalked > this.nextStepDistance && this.world != null) {
            // The next step is due at the next whole distance, so at 2.3 the next is 3.
            this.nextStepDistance = (float) ((int) this.distanceWalked + 1);
            // The block 0.2 below the feet is the one stood on, not the one stood in.
            BlockPos2 below = new BlockPos2(this.posX, this.posY - 0.2D, this.posZ);
            this.playStepSound(below, this.world.getBlockState(below).getBlock());
        }
        this.updateEffects();
        // Use ticks count down only while an item is in use, and the use finishes on the tick they
        // reach 0.
        if (this.activeItem != null && --this.activeItemTicks <= 0) {
            // used to its end: its item finishes the use (eaten, drunk) and the hand holds what it answers
            ItemStack used = this.activeItem;
            // The active item is cleared before finishUsing, so during that call the entity
            // reports no item in use.
            this.activeItem = null;
            ItemStack result = used.getItem().finishUsing(used, this.world, this);
            // Hands are compared by identity: the result goes to the hand still holding that very
            // stack, and if neither does it is not placed anywhere.
            EquipmentSlot hand = this.getMainHandItem() == used ? EquipmentSlot.MAINHAND : this.getOffHandItem() == used ? EquipmentSlot.OFFHAND : null;
            if (hand != null) {
                this.setItemInSlot(hand, result);
            }
        }
        // Death is checked last, after effects and item use may have changed health.
        if (this.health <= 0.0F) {
            this.setDead();
        }
    }

    // ---- health

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        // Health is clamped to 0 to max; with max 20, setting 25 gives 20 and -3 gives 0.
        this.health = Math.max(0.0F, Math.min(health, this.getMaxHealth()));
    }

    /** The value of the max health attribute. */
    public float getMaxHealth() {
        return (float) this.getAttribute(Attributes2.MAX_HEALTH).getValue();
    }

    public void setMaxHealth(float maxHealth) {
        this.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(maxHealth);
        // Health is clamped again, so lowering the max cuts health down to it.
        this.setHealth(this.health);
    }

    /** Heals by the amount, never past the maximum; the dead are not healed. */
    public void heal(float amount) {
        if (this.health > 0.0F) {
            this.setHealth(this.health + amount);
        }
    }

    /** Takes the amount off health unless invulnerable; answers whether it hurt. */
    public boolean damageEntity(float amount) {
        // A zero or negative amount, or an entity already at 0 health, does nothing and answers
        // false.
        if (this.invulnerable || this.isDead || this.health <= 0.0F || amount <= 0.0F) {
            return false;
        }
        this.setHealth(this.health - amount);
        return true;
    }

    /** Takes the harm unless invulnerable; answers whether it hurt. */
    public boolean damage(DamageSource2 source, float amount) {
        boolean hurt = this.damageEntity(amount);
        if (hurt && source.getTrueSource() instanceof Player3) {
            CriteriaTriggers.PLAYER_HURT_ENTITY.trigger((Player3) source.getTrueSource(), this, source, amount, amount, false);
        }
        if (hurt && this instanceof Player3) {
            CriteriaTriggers.ENTITY_HURT_PLAYER.trigger((Player3) this, source, amount, amount, false);
        }
        if (hurt) {
            // Each hurt restarts the 10-tick flash.
            this.maxHurtTime = 10;
            this.hurtTime = this.maxHurtTime;
        }
        if (hurt && source.getTrueSource() instanceof Entity) {
            this.lastAttacker = (Entity) source.getTrueSource();
            this.lastAttackerTime = this.ticksExisted;
        }
        // onDeath and the kill triggers fire only on the harm that brings health to 0; later harm
        // is refused at 0, so this happens once per death.
        if (hurt && this.health <= 0.0F) {
            this.onDeath(source);
            if (source.getTrueSource() instanceof Player3) {
                CriteriaTriggers.PLAYER_KILLED_ENTITY.trigger((Player3) source.getTrueSource(), this, source);
            }
            if (this instanceof Player3) {
                CriteriaTriggers.ENTITY_KILLED_PLAYER.trigger((Player3) this, source.getTrueSource(), source);
            }
        }
        return hurt;
    }

    /** The way it looks, from its yaw and pitch, as a unit vector. */
    public Vec3 getLook(float partialTicks) {
        // Yaw 0 and pitch 0 give (0, 0, 1), and a positive pitch looks down.
        double yaw = Math.toRadians(-this.rotationYaw) - Math.PI;
        double pitch = Math.toRadians(-this.rotationPitch);
        double horizontal = -Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * horizontal, Math.sin(pitch), Math.cos(yaw) * horizontal);
    }

    /** Whether no block stands between its eyes and the other entity's. */
    public boolean canEntityBeSeen(Entity2 other) {
        Vec3 eyes = new Vec3(this.posX, this.posY + this.getEyeHeight(), this.posZ);
        Vec3 target = new Vec3(other.posX, other.posY + other.getEyeHeight(), other.posZ);
        // With no world the answer is false.
        return this.world != null && this.world.rayTraceBlocks(eyes, target) == null;
    }

    /**
     * Moves to the spot if it is loaded, has ground below and room for the body: its feet and head
     * are in air. Answers whether it moved.
     */
    public boolean attemptTeleport(double x, double y, double z) {
        if (this.world == null) {
            return false;
        }
        BlockPos feet = new BlockPos(x, y, z);
        // The head block is checked at y plus the body's height.
        BlockPos head = new BlockPos(x, y + this.height, z);
        // The spot must be loaded, have a non-air block below, and have air at the feet and at the
        // head.
        if (!this.world.isBlockLoaded(feet) || this.world.isAirBlock(feet.down())
                || !this.world.isAirBlock(feet) || !this.world.isAirBlock(head)) {
            return false;
        }
        this.setPosition(x, y, z);
        return true;
    }

    /** Whether it breathes under water (the water mobs, {@link AbstractActor}): it spends no air there. */
    public boolean canBreatheUnderwater() {
        return false;
    }

    /** The air it has left after a tick under water with the air given; a kind that needs no air keeps it all. */
    protected int adjustValue(int air) {
        return air - 1;
    }

    /** The air it has left: full (300) unless it spends it with its eyes under water, or a kind spends it (the water mobs, {@link AbstractActor}, out of water). */
    public int getAir() {
        return this.air;
    }

    public void setAir(int air) {
        this.air = air;
    }

    /** Whether it runs at its top speed. */
    public boolean isSprinting() {
        return this.sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** Rises a little while it swims up through lava. */
    protected void updateWalkSpeed() {
        this.motionY += 0.04D;
    }

    /** Leaps up from where it stands. */
    protected void jump() {
        this.motionY = 0.42D;
        this.isAirBorne = true;
    }

    /** Told once, when a harm from the source has killed it; a kind that drops or does something on dying does it here. */
    public void onDeath(DamageSource2 source) {
    }

    /** The living entity that last hurt this one, and the tick it did so. */
    @javax.annotation.Nullable
    public Entity getLastAttacker() {
        return this.lastAttacker;
    }

    public int getLastAttackerTime() {
        return this.lastAttackerTime;
    }

    /** The living entity that this one last hit, and the tick it did so. */
    @javax.annotation.Nullable
    public Entity getLastTarget() {
        return this.lastTarget;
    }

    public int getLastTargetTime() {
        return this.lastTargetTime;
    }

    public void setLastTarget(Entity2 target) {
        // A target that is not living clears the last target, but the time is still stamped.
        this.lastTarget = target instanceof Entity ? (Entity) target : null;
        this.lastTargetTime = this.ticksExisted;
    }

    @Override
    public boolean attackEntityFrom(DamageSource2 source, float amount) {
        return this.attackEntity(source, amount);
    }

    public boolean hurt(DamageSource2 source, float amount) {
        return this.damage(source, amount);
    }

    /**
     * Moves by its motion, after the inputs (sideways, up, ahead of its facing) pushed it; then
     * gravity pulls it and the air slows it.
     */
    public void travel(float strafe, float vertical, float forward) {
        // The inputs add at most 0.02 to the motion per tick.
        this.moveRelative(strafe, vertical, forward, 0.02F);
        this.move(MovementType.SELF, this.motionX, this.motionY, this.motionZ);
        // On the ground vertical motion stops; in the air gravity of 0.08 comes first and then 2%
        // drag, so from rest the motion is -0.0784 after one tick.
        this.motionY = this.onGround ? 0.0D : (this.motionY - 0.08D) * 0.98D;
        // Horizontal motion keeps 91% each tick, on the ground or in the air.
        this.motionX *= 0.91D;
        this.motionZ *= 0.91D;
    }

    /** Adds the inputs, turned by its yaw, to its motion; together they add at most friction. */
    public void moveRelative(float strafe, float up, float forward, float friction) {
        float length = strafe * strafe + up * up + forward * forward;
        // Near-zero input is skipped, which also avoids dividing by a tiny length.
        if (length < 1.0E-4F) {
            return;
        }
        // Inputs longer than 1 are scaled down to length 1, and shorter ones are used as they are.
        // With forward 1 and strafe 1 the length is √2, so each gets about 0.0141.
        float scale = friction / Math.max((float) Math.sqrt(length), 1.0F);
        double yaw = Math.toRadians(this.rotationYaw);
        double sin = Math.sin(yaw);
        double cos = Math.cos(yaw);
        // At yaw 0 forward input drives along +z, matching getLook.
        this.motionX += strafe * scale * cos - forward * scale * sin;
        this.motionY += up * scale;
        this.motionZ += forward * scale * cos + strafe * scale * sin;
    }

    @Override
    public void fall(float distance, float damageMultiplier) {
        this.causeFallDamage(distance, damageMultiplier * this.getFallDamageMultiplier());
    }

    /** A fall of more than three blocks hurts one point a block beyond, times the multiplier, as harm from the fall. */
    public void causeFallDamage(float distance, float multiplier) {
        // A distance of 5.5 with multiplier 1 gives ceil(2.5) = 3 harm; a fall of 3 or less gives
        // none.
        int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
        if (damage > 0) {
            this.attackEntityFrom(DamageSource2.FALL, (float) damage);
        }
        // The fall distance resets even when no harm is done.
        this.fallDistance = 0.0F;
    }

    @Override
    public boolean isEntityAlive() {
        return !this.isDead && this.health > 0.0F;
    }

    @Override
    public boolean canBeCollidedWith() {
        return !this.isDead;
    }

    // ---- attributes

    /** The value of the attribute on this entity, made at its starting value when first asked for. */
    public PlayerTracker getAttribute(NumericNode attribute) {
        PlayerTracker entry = this.attributes.findByKey(attribute);
        // The attribute is created and cached on first ask, so later calls share the same object.
        return entry != null ? entry : this.attributes.cache(attribute);
    }

    public PlayerTracker getEntityAttribute(NumericNode attribute) {
        return this.getAttribute(attribute);
    }

    // ---- status effects

    public boolean canBeAffected() {
        // Invulnerable entities take no effects.
        return !this.invulnerable;
    }

    /** Adds the effect, merging it into one of the same type that is already running. */
    /** Whether the effect may take hold on this entity; a kind that shrugs some off says no to them. */
    public boolean canAttack(ItemStack2 effect) {
        return true;
    }

    public void addEffect(ItemStack2 effect) {
        if (!this.canBeAffected() || !this.canAttack(effect)) {
            return;
        }
        // There is one effect per type; a second of the same type is merged into the running one,
        // and the new object is not kept.
        ItemStack2 running = this.activeEffects.get(effect.getType());
        if (running == null) {
            this.activeEffects.put(effect.getType(), effect);
        } else {
            running.mergeFrom(effect);
        }
    }

    public boolean hasEffect(StatusEffect type) {
        return this.activeEffects.containsKey(type);
    }

    public ItemStack2 getEffect(StatusEffect type) {
        return this.activeEffects.get(type);
    }

    public Collection<ItemStack2> getActiveEffects() {
        return this.activeEffects.values();
    }

    public void removePotionEffect(StatusEffect type) {
        this.activeEffects.remove(type);
    }

    public void clearActivePotions() {
        this.activeEffects.clear();
    }

    /** Runs each effect once and drops those that have run out. */
    protected void updateEffects() {
        // The loop runs over a copy, so removing effects from the map does not break it.
        Iterator<ItemStack2> it = new ArrayList<>(this.activeEffects.values()).iterator();
        while (it.hasNext()) {
            ItemStack2 effect = it.next();
            // A false from consume means the effect has run out.
            if (!effect.consume(this)) {
                this.activeEffects.remove(effect.getType());
            }
        }
    }

    // ---- items

    public ItemStack getItemInSlot(EquipmentSlot slot) {
        ItemStack stack = this.equipment.get(slot);
        return stack == null ? ItemStack.EMPTY : stack;
    }

    public void setItemInSlot(EquipmentSlot slot, ItemStack stack) {
        this.equipment.put(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return this.getItemInSlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getHeldItemMainhand() {
        return this.getMainHandItem();
    }

    public ItemStack getOffHandItem() {
        return this.getItemInSlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack getCurrentStack() {
        return this.getMainHandItem();
    }

    public Iterable<ItemStack> getHeldItems() {
        List<ItemStack> list = new ArrayList<>();
        list.add(this.getMainHandItem());
        list.add(this.getOffHandItem());
        return list;
    }

    public Iterable<ItemStack> getAllItems() {
        List<ItemStack> list = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            list.add(this.getItemInSlot(slot));
        }
        return list;
    }

    /** Slots 0-1 are the hands, 100-103 the armour from the feet up; answers whether the slot exists. */
    public boolean replaceItemInInventory(int slot, ItemStack stack) {
        EquipmentSlot target;
        // 98 and 99 are also accepted for the hands.
        if (slot == 0 || slot == 98) {
            target = EquipmentSlot.MAINHAND;
        } else if (slot == 1 || slot == 99) {
            target = EquipmentSlot.OFFHAND;
        } else if (slot >= 100 && slot <= 103) {
            // This relies on EquipmentSlot order, with the hands at 0 and 1 and the armour after
            // them, so 100 maps to the third value.
            target = EquipmentSlot.values()[slot - 100 + 2];
        } else {
            return false;
        }
        this.setItemInSlot(target, stack);
        return true;
    }

    public void setActiveItem(ItemStack stack, int ticks) {
        this.activeItem = stack;
        this.activeItemTicks = ticks;
    }

    public ItemStack getActiveItem() {
        return this.activeItem == null ? ItemStack.EMPTY : this.activeItem;
    }

    public boolean isUsingItem() {
        return this.activeItem != null;
    }

    /** Whether it holds up the item in use to ward off blows (an item used the sword's way). */
    public boolean isBlocking() {
        // An EMPTY stack never counts as blocking.
        return this.activeItem != null && !this.activeItem.isEmpty()
                && this.activeItem.getItem().getItemUseAction(this.activeItem) == Category3.SWORD;
    }

    /** Ticks left of the item's use; 0 when nothing is in use. */
    public int getItemInUseCount() {
        return this.activeItem == null ? 0 : this.activeItemTicks;
    }

    /** Ticks the item in use has been used so far; 0 when nothing is in use. */
    public int getUseDuration() {
        // With a use duration of 32 and 12 ticks left, this gives 20.
        return this.activeItem == null ? 0 : this.activeItem.getItem().getMaxItemUseDuration(this.activeItem) - this.activeItemTicks;
    }

    /** Lets go of the item in use, telling its item how many ticks were left. */
    public void stopUsingItem() {
        ItemStack stack = this.activeItem;
        int left = this.activeItemTicks;
        // The active item is cleared before the item is told, and only a non-empty stack is told.
        this.activeItem = null;
        if (stack != null && !stack.isEmpty()) {
            stack.getItem().onPlayerStoppedUsing(stack, this.world, this, left);
        }
    }

    public boolean isHandActive() {
        return this.isUsingItem();
    }

    public HandSide getPrimaryHand() {
        return HandSide.RIGHT;
    }

    // ---- combat and teams

    public void enterCombat() {
        this.inCombat = true;
    }

    public void endCombat() {
        this.inCombat = false;
    }

    public boolean isInCombat() {
        return this.inCombat;
    }

    public StackBase getTeam() {
        return this.team;
    }

    public void setTeam(StackBase team) {
        this.team = team;
    }

    public boolean isOnSameTeam(Entity other) {
        // Teams compare by identity, and having no team never matches, not even another entity
        // with none.
        return this.team != null && other != null && this.team == other.getTeam();
    }

    public boolean isOnSameTeam(Entity2 other) {
        return other instanceof Entity && this.isOnSameTeam((Entity) other);
    }

    // ---- state and movement

    public Random getRandom() {
        return this.rand;
    }

    public Random getRNG() {
        return this.rand;
    }

    public boolean isSneaking() {
        return this.sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** Whether the entity glides on wings. */
    public boolean isGliding() {
        return this.gliding;
    }

    public void setGliding(boolean gliding) {
        this.gliding = gliding;
    }

    /** The ticks the entity has glided without a break; 0 when it does not glide. */
    public int getTicksElytraFlying() {
        return this.ticksElytraFlying;
    }

    @Override
    public boolean isInvisible() {
        return this.invisible;
    }

    /** Whether it lies in a bed; no entity of this build goes to bed, so none does. */
    public boolean hasBlockBelow() {
        return false;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    @Override
    public boolean isInvulnerable() {
        return this.invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean isInWater() {
        return this.inWater;
    }

    public void setInWater(boolean inWater) {
        this.inWater = inWater;
    }

    public boolean isOnLadder() {
        return this.onLadder;
    }

    public void setOnLadder(boolean onLadder) {
        this.onLadder = onLadder;
    }

    /** Whether other things collide with it: only while alive. */
    public boolean isSolid() {
        return this.isEntityAlive();
    }

    /** Whether it moved across the ground in its last tick. */
    public boolean isMoving() {
        // This is an exact comparison, so any drift at all counts as moving.
        return this.posX != this.lastX || this.posZ != this.lastZ;
    }

    public float getStepHeight() {
        return this.stepHeight;
    }

    public void setStepHeight(float stepHeight) {
        this.stepHeight = stepHeight;
    }

    public double getY() {
        return this.posY;
    }

    public void setY(double y) {
        this.posY = y;
    }

    public double getMaxHeight() {
        return this.maxHeight;
    }

    public void setMaxHeight(double maxHeight) {
        this.maxHeight = maxHeight;
    }

    /** The horizontal direction it faces, from its yaw. */
    public Direction getHorizontalFacing() {
        // Yaw is rounded to the nearest quarter turn, and & 3 wraps it: 80° gives floor(1.389) = 1
        // and -90° gives -1, which wraps to 3.
        return Direction.byHorizontalIndex((int) Math.floor(this.rotationYaw * 4.0F / 360.0F + 0.5D) & 3);
    }

    public Direction getFacing() {
        return this.getHorizontalFacing();
    }

    public Vec3 getEyePosition(float partialTicks) {
        return new Vec3(this.posX, this.posY + this.getEyeHeight(), this.posZ);
    }

    public double distanceSqTo(Entity2 other) {
        return this.getDistanceSq(other);
    }

    public double distanceSqrTo(Entity2 other) {
        return this.getDistanceSq(other);
    }

    public String getEntityName() {
        return this.getClass().getSimpleName();
    }
}
