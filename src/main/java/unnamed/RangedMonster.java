/*
 * Defines a bow-using hostile mob that registers its movement and targeting goals, equips a bow at
 * spawn and fires arrows at a target through applyPower. On the client, while the mob is
 * invisible, tick sometimes rerolls four offsets for mirror images and starts a three-tick blend.
 * getInterpolatedPositions reads the cooldown and trailPositions that tick writes, so it only sees
 * a transition that tick has already started. The arm pose comes from a casting state and from
 * synched flag 1, which setActive writes.
 */
package unnamed;

public class RangedMonster extends Barrier implements EntityMover {
    private int cooldown;
    /**
     * Row 0 holds the previous offsets and row 1 the current ones, with four images in each row.
     */
    private final Vec3[][] trailPositions;

    public RangedMonster(World level) {
        super(level);
        this.setSize(0.6F, 1.95F);
        this.experienceValue = 5;
        this.trailPositions = new Vec3[2][4];

        // Zero vectors fill both rows, so interpolation never meets null before the first reroll.
        for(int i = 0; i < 4; ++i) {
            this.trailPositions[0][i] = new Vec3(0.0, 0.0, 0.0);
            this.trailPositions[1][i] = new Vec3(0.0, 0.0, 0.0);
        }

    }

    @Override
    protected void registerGoals() {
        super.registerGoals();

        this.goalSelector.addGoal(0, new FlagToggleTask(this));
        this.goalSelector.addGoal(1, new BarrierGoal(this));
        this.goalSelector.addGoal(4, new RegenerationBehavior(this, null));
        this.goalSelector.addGoal(5, new SpeedBoostBehavior(this, null));
        this.goalSelector.addGoal(6, new StrafeTask(this, 0.5, 20, 15.0F));
        this.goalSelector.addGoal(8, new GoalMoveToTarget(this, 0.6));
        this.goalSelector.addGoal(9, new NearestTargetGoal(this, EntityPlayer.class, 3.0F, 1.0F));
        this.goalSelector.addGoal(10, new NearestTargetGoal(this, Mob2.class, 8.0F));

        this.targetSelector.addGoal(1, new NearbyTypeTargetGoal(this, true, new Class[]{RangedMonster.class}));
        this.targetSelector.addGoal(2, new NearestTargetGoal2(this, EntityPlayer.class, true).setUnseenMemoryTicks(300));
        this.targetSelector.addGoal(3, new NearestTargetGoal2(this, Entry.class, false).setUnseenMemoryTicks(300));
        this.targetSelector.addGoal(3, new NearestTargetGoal2(this, IgnitingMonster.class, false).setUnseenMemoryTicks(300));
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        this.getAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.5);
        this.getAttribute(Attributes2.FOLLOW_RANGE).setBaseValue(18.0);
        this.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(32.0);

    }

    @Override
    public Marker4 finalizeSpawn(TimeWeight difficultyInstance, Marker4 compoundTag) {
        // The bow is placed in the main hand before super.finalizeSpawn runs, so the parent's
        // spawn logic already sees it equipped.
        this.setItemInSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
        return super.finalizeSpawn(difficultyInstance, compoundTag);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
    }

    @Override
    protected NamespacedId getLootTable() {
        return LootTables.RANGED_MONSTER;
    }

    @Override
    public BoundingBox getRenderBoundingBox() {
        // The box is widened by 3 on x and z because image offsets reach ±3 on those axes, so the
        // images stay inside it.
        return this.getBoundingBox().grow(3.0, 0.0, 3.0);
    }

    @Override
    public void tick() {
        super.tick();

        // Client side only: animate the mirror images while invisible
        if (this.world.isRemote && this.isInvisible()) {
            // Cooldown drops once per client tick and is clamped at 0. At 0,
            // getInterpolatedPositions returns the current offsets unblended.
            --this.cooldown;
            if (this.cooldown < 0) {
                this.cooldown = 0;
            }

            // A reroll happens when hurtTime is 1 or when ticksExisted is a multiple of 1200.
            // Otherwise, when hurtTime equals maxHurtTime - 1, the images blend back to zero
            // offset.
            if (this.hurtTime != 1 && this.ticksExisted % 1200 != 0) {
                if (this.hurtTime == this.maxHurtTime - 1) {
                    this.cooldown = 3;

                    for(int i = 0; i < 4; ++i) {
                        // The old current offsets become the starting point, and the new target is
                        // the mob's own position.
                        this.trailPositions[0][i] = this.trailPositions[1][i];
                        this.trailPositions[1][i] = new Vec3(0.0, 0.0, 0.0);
                    }
                }
            } else {
                this.cooldown = 3;

                for(int k = 0; k < 4; ++k) {
                    this.trailPositions[0][k] = this.trailPositions[1][k];
                    // nextInt(13) gives 0..12, so x and z range from -3.0 to 3.0 in steps of 0.5.
                    // For example, 2 gives (-6+2)*0.5 = -2.0. The y offset is max(0, 0..5 - 4), so
                    // it is 1 only when nextInt(6) returns 5 and 0 otherwise.
                    this.trailPositions[1][k] = new Vec3((double)(-6.0F + (float)this.random.nextInt(13)) * 0.5, (double)Math.max(0, this.random.nextInt(6) - 4), (double)(-6.0F + (float)this.random.nextInt(13)) * 0.5);
                }

                // Sixteen cloud particles are scattered inside the mob's width and height around
                // its position.
                for(int i2 = 0; i2 < 16; ++i2) {
                    this.world.spawnParticle(ParticleType.CLOUD, this.posX + (this.random.nextDouble() - 0.5) * (double)this.width, this.posY + this.random.nextDouble() * (double)this.height, this.posZ + (this.random.nextDouble() - 0.5) * (double)this.width, 0.0, 0.0, 0.0, new int[0]);
                }

                this.world.playLocalSound(this.posX, this.posY, this.posZ, SoundEvents.RANGED_MONSTER_TRAIL, this.getSoundCategory(), 1.0F, 1.0F, false);
            }
        }

    }

    public Vec3[] getInterpolatedPositions(float partialTick) {
        int cooldown;
        // This returns the internal row-1 array itself, not a new array.
        if (this.cooldown <= 0) {
            return this.trailPositions[1];
        }
        cooldown = this.cooldown;
        // Progress is the weight of the previous offsets and falls toward 0 as cooldown runs down.
        // With cooldown 1 and partialTick 0.5, (1-0.5)/3 ≈ 0.167, and its fourth root is ≈ 0.639.
        // The root keeps the old positions dominant until late in the blend.
        double progress = ((float)cooldown - partialTick) / 3.0F;
        progress = Math.pow(progress, 0.25);
        Vec3[] result = new Vec3[4];

        for(int i = 0; i < 4; ++i) {
            // Each image is current*(1-progress) + previous*progress.
            result[i] = this.trailPositions[1][i].scale(1.0 - progress).add(this.trailPositions[0][i].scale(progress));
        }

        return result;
    }

    @Override
    public boolean isOnSameTeam(Entity2 target) {
        if (super.isOnSameTeam(target)) {
            return true;
        } else if (target instanceof Entity3 && ((Entity3)target).getCreatureType() == EntityType.ILLAGER) {
            // Allied only while neither side belongs to a team
            StackBase infestee = this.getTeam();
            if (infestee != null || target.getTeam() != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.RANGED_MONSTER_AMBIENT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.RANGED_MONSTER_DEATH;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource2 source) {
        return SoundEvents.RANGED_MONSTER_HURT;
    }

    @Override
    protected SoundEvent getSoundEvent() {
        return SoundEvents.RANGED_MONSTER_EFFECT;
    }

    @Override
    public void applyPower(Entity target, float power) {
        ArrowEntity arrow = this.createArrow(power);
        double xd = target.posX - this.posX;
        // The arrow aims at a point one third of the target's height above its box bottom,
        // measured from the arrow's own height.
        double yd = target.getBoundingBox().minY + (double)(target.height / 3.0F) - arrow.posY;
        double zd = target.posZ - this.posZ;
        double xzd = (double) MathUtil2.sqrt(xd * xd + zd * zd);
        // The vertical term gains 0.2 of the horizontal distance to lift the shot into an arc: at
        // 10 blocks it adds 2. The last argument is 14 - 4×difficulty id, for example 10 for id 1
        // and 2 for id 3.
        arrow.shoot(xd, yd + xzd * (double)0.2F, zd, 1.6F, (float)(14 - this.world.getDifficulty().getId() * 4));
        // Pitch is 1 divided by a value in 0.8..1.2, which gives about 0.83 to 1.25.
        this.playSound(SoundEvents.RANGED_MONSTER_SHOOT, 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
        // The arrow is added to the world only after shoot has set its heading.
        this.world.spawnEntity(arrow);
    }

    protected ArrowEntity createArrow(float power) {
        ParticleEmitter arrow = new ParticleEmitter(this.world, this);
        // The new emitter is aimed with this mob and the given power before it is returned as the
        // arrow.
        arrow.applyPlayerAim(this, power);
        return arrow;
    }

    public boolean isCharging() {
        // Flag 1 is the same flag that setActive writes, and it selects the AIMING pose.
        return this.getFlag(1);
    }

    @Override
    public void setActive(boolean active) {
        this.setFlag(1, active);
    }

    @Override
    public ArmPose getMobCategory() {
        ArmPose category;

        // Casting takes precedence over charging, and CROSSED is the fallback.
        if (this.isCasting()) {
            category = ArmPose.CASTING;
        } else if (this.isCharging()) {
            category = ArmPose.AIMING;
        } else {
            category = ArmPose.CROSSED;
        }

        return category;
    }
}
