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
    private final Map<StatusEffect, ItemStack2> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<NumericNode, PlayerTracker> attributes = new java.util.HashMap<>();
    private float health = 20.0F;
    private float stepHeight = 0.6F;
    private double maxHeight = 256.0D;
    private boolean inCombat;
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
    public float bodyYaw;
    public int ticks;
    private double lastX;
    private double lastZ;

    public Entity(World world) {
        super(world);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        ++this.ticks;
        this.ticksElytraFlying = this.gliding ? this.ticksElytraFlying + 1 : 0;
        this.lastX = this.posX;
        this.lastZ = this.posZ;
        this.move(MovementType.SELF, this.motionX, this.motionY, this.motionZ);
        this.motionY = this.onGround ? 0.0D : (this.motionY - 0.08D) * 0.98D;
        this.motionX *= 0.91D;
        this.motionZ *= 0.91D;
        this.updateEffects();
        if (this.activeItem != null && --this.activeItemTicks <= 0) {
            this.activeItem = null;
        }
        if (this.health <= 0.0F) {
            this.setDead();
        }
    }

    // ---- health

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.getMaxHealth()));
    }

    /** The value of the max health attribute. */
    public float getMaxHealth() {
        return (float) this.getAttribute(Attributes2.MAX_HEALTH).getValue();
    }

    public void setMaxHealth(float maxHealth) {
        this.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(maxHealth);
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
        if (this.invulnerable || this.isDead || amount <= 0.0F) {
            return false;
        }
        this.setHealth(this.health - amount);
        return true;
    }

    /** Takes the harm unless invulnerable; answers whether it hurt. */
    public boolean damage(DamageSource2 source, float amount) {
        return this.damageEntity(amount);
    }

    @Override
    public boolean attackEntityFrom(DamageSource2 source, float amount) {
        return !this.isInvulnerable(source) && this.damage(source, amount);
    }

    public boolean hurt(DamageSource2 source, float amount) {
        return this.damage(source, amount);
    }

    /** A fall of more than three blocks hurts one point a block beyond, times the multiplier. */
    public void causeFallDamage(float distance, float multiplier) {
        int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
        if (damage > 0) {
            this.damageEntity((float) damage);
        }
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
        return this.attributes.computeIfAbsent(attribute, key -> new ResolvedEntry(null, key));
    }

    public PlayerTracker getEntityAttribute(NumericNode attribute) {
        return this.getAttribute(attribute);
    }

    // ---- status effects

    public boolean canBeAffected() {
        return !this.invulnerable;
    }

    /** Adds the effect, merging it into one of the same type that is already running. */
    public void addEffect(ItemStack2 effect) {
        if (!this.canBeAffected()) {
            return;
        }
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

    public void clearActivePotions() {
        this.activeEffects.clear();
    }

    /** Runs each effect once and drops those that have run out. */
    protected void updateEffects() {
        Iterator<ItemStack2> it = new ArrayList<>(this.activeEffects.values()).iterator();
        while (it.hasNext()) {
            ItemStack2 effect = it.next();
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
        if (slot == 0 || slot == 98) {
            target = EquipmentSlot.MAINHAND;
        } else if (slot == 1 || slot == 99) {
            target = EquipmentSlot.OFFHAND;
        } else if (slot >= 100 && slot <= 103) {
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

    public boolean isInvisible() {
        return this.invisible;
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
