package unnamed;

import javax.annotation.Nullable;

/**
 * A mob: a living entity that thinks. Each tick it runs its target goals, then its other goals;
 * the goals pick the entity it attacks.
 */
public class Entity3 extends Entity {
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector targetSelector = new GoalSelector();
    /** The same selectors as goalSelector and targetSelector, under the names some mobs use. */
    public final GoalSelector tasks = this.goalSelector;
    public final GoalSelector targetTasks = this.targetSelector;
    public Camera moveControl = new Camera(this);
    public LookControl lookControl = new LookControl(this);
    @Nullable
    private Entity attackTarget;
    @Nullable
    private Entity attacker;
    private int idleTime;
    private boolean child;
    private boolean inLava;
    @Nullable
    private Entity2 leashHolder;

    /** Where an entity carries the item: a shield in the off hand, anything else in the main hand. */
    public static EquipmentSlot getSlotForItem(ItemStack stack) {
        return stack.getItem() == Items.SHIELD ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
    }

    public static EquipmentSlot getSlotFor(ItemStack stack) {
        return getSlotForItem(stack);
    }

    public Entity3(World world) {
        super(world);
        this.registerGoals();
    }

    /** Adds the goals of this kind of mob to its selectors. */
    protected void registerGoals() {
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (!this.isDead) {
            ++this.idleTime;
            this.targetSelector.tick();
            this.goalSelector.tick();
            this.moveControl.tick();
            this.lookControl.tick();
        }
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
        this.idleTime = 0;
    }

    /** A mob remembers the living entity to blame for harm. */
    @Override
    public boolean damage(DamageSource2 source, float amount) {
        boolean hurt = super.damage(source, amount);
        if (hurt && source.getTrueSource() instanceof Entity) {
            this.setAttacker((Entity) source.getTrueSource());
        }
        return hurt;
    }

    /** Hits the target with this mob's attack damage; answers whether it hurt. */
    public boolean doHurtTarget(Entity2 target) {
        return target instanceof Entity && ((Entity) target).damage(DamageSource2.causeMobDamage(this), this.getAttackDamage());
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

    /** Ticks since this mob was last hurt. */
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

    public boolean isInLava() {
        return this.inLava;
    }

    public void setInLava(boolean inLava) {
        this.inLava = inLava;
    }

    public boolean isRiding() {
        return false;
    }

    /** The way it looks, from its yaw and pitch. */
    public Vec3 getLookVec() {
        double yaw = Math.toRadians(-this.rotationYaw) - Math.PI;
        double pitch = Math.toRadians(-this.rotationPitch);
        double horizontal = -Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * horizontal, Math.sin(pitch), Math.cos(yaw) * horizontal);
    }

    /** Shows the puff of a mob that appears or vanishes. */
    public void spawnExplosionParticle() {
        if (this.world == null) {
            return;
        }
        for (int i = 0; i < 20; ++i) {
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
