/*
 * A large mob that defends a village. On a random cooldown it looks for the nearest village,
 * anchors its home area there, and picks targets through two ranked goal lists. Its hits deal
 * random damage and lift the target. Attack and flash timers are set on the entity and sent to
 * clients as event bytes 4, 11 and 34, which handleStatus plays back. Bit 0 of a synced byte is a
 * flag that stops it targeting players, is saved to NBT, and turns off the reputation penalty that
 * onDeath applies through the tracked village.
 */
package unnamed;

import javax.annotation.Nullable;

public class IgnitingMonster extends PassiveMob2 {
    protected static final IndexedTarget flagsKey;
    /**
     * Counts down in updateAi. The village lookup runs again each time it reaches zero or below.
     */
    private int cooldownTicks;
    @Nullable
    Village2 tracker;
    private int attackTimer;
    private int flashTimer;
    private static final String flagNbtKey;

    static {
        // the NBT key is stored XOR-encoded
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 79;
                    break;
                case 1:
                    key = 45;
                    break;
                case 2:
                    key = 99;
                    break;
                case 3:
                    key = 44;
                    break;
                case 4:
                    key = 77;
                    break;
                case 5:
                    key = 35;
                    break;
                default:
                    key = 61;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (90 ^ key));
        }
        flagNbtKey = new String(chars).intern();
        // Created once for the class; defineSynchedData registers a default byte of 0 under this
        // key.
        flagsKey = EntityDataManager.createKey(IgnitingMonster.class, ItemRegistry.BYTE);
    }

    public IgnitingMonster(World a) {
        super(a);
        this.setSize(1.4F, 2.7F);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addTask(1, new ChaseGoal(this, 1.0, true));
        this.goalSelector.addTask(2, new MoveToPosGoal(this, 0.9, 32.0F));
        this.goalSelector.addTask(3, new MobPathingGoal(this, 0.6, true));
        this.goalSelector.addTask(4, new GoalMoveToTargetSimple(this, 1.0));
        this.goalSelector.addTask(5, new FloatGoal(this));
        this.goalSelector.addTask(6, new WanderTask(this, 0.6));
        this.goalSelector.addTask(7, new NearestTargetGoal(this, EntityPlayer.class, 6.0F));
        this.goalSelector.addTask(8, new RandomCircleTask(this));
        this.targetSelector.addTask(1, new DefendVillageGoal(this));
        this.targetSelector.addTask(2, new NearbyTypeTargetGoal(this, false, new Class[0]));
        this.targetSelector.addTask(3, new NearestTargetGoal2(this, Entity3.class, 10, false, true, new NullSafeInstancePredicate(this)));
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        // All bits start clear, so getFlag returns false until setFlag or readNbt changes it.
        this.dataManager.register(flagsKey, Byte.valueOf((byte) 0));
    }

    @Override
    protected void updateAi() {
        // The field starts at 0, so the first call drops to -1 and runs the lookup at once. Later
        // delays range from 70 to 119 ticks.
        if (--this.cooldownTicks <= 0) {
            this.cooldownTicks = 70 + this.random.nextInt(50);
            this.tracker = this.world.getVillages().getNearestVillage(new BlockPos2(this), 32);
            if (this.tracker == null) {
                this.detachHome();
            } else {
                BlockPos2 center = this.tracker.getCenter();
                // The home range is 60% of the village radius, truncated. For example, a radius of
                // 40 gives 24, and a radius of 7 gives 4 (7 × 0.6 = 4.2).
                this.setHomePosAndDistance(center, (int) (this.tracker.getRadius() * 0.6F));
            }
        }

        super.updateAi();
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        this.getEntityAttribute(Attributes2.MAX_HEALTH).setBaseValue(100.0);
        this.getEntityAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.25);
        this.getEntityAttribute(Attributes2.KNOCKBACK_RESISTANCE).setBaseValue(1.0);
    }

    @Override
    protected int adjustValue(int value) {
        return value;
    }

    @Override
    protected void collideWithEntity(Entity2 entity) {
        // Each collision with a Mob2 has a 1-in-20 chance of making it the attack target. FuseMob
        // instances are never picked this way.
        if (entity instanceof Mob2 && !(entity instanceof FuseMob) && this.getRandom().nextInt(20) == 0) {
            this.setAttackTarget((Entity) entity);
        }

        super.collideWithEntity(entity);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.attackTimer > 0) {
            --this.attackTimer;
        }

        if (this.flashTimer > 0) {
            --this.flashTimer;
        }

        // The threshold is a squared horizontal speed, about 0.0005 blocks per tick. While moving
        // faster than that, particles appear on roughly one tick in five.
        if (this.motionX * this.motionX + this.motionZ * this.motionZ > 2.500000277905201E-7 && this.random.nextInt(5) == 0) {
            int x = MathUtil2.floor(this.posX);
            // Samples the block just under the feet. Blocks rendered as INVISIBLE produce no
            // particles.
            int y = MathUtil2.floor(this.posY - 0.20000000298023224);
            int z = MathUtil2.floor(this.posZ);
            BlockState state = this.world.getBlockState(new BlockPos2(x, y, z));
            if (state.getRenderType() != AsyncResult.INVISIBLE) {
                this.world.spawnParticle(ParticleType.BLOCK_CRACK,
                        this.posX + (this.random.nextFloat() - 0.5) * this.width,
                        this.getBoundingBox().minY + 0.1,
                        this.posZ + (this.random.nextFloat() - 0.5) * this.width,
                        4.0 * (this.random.nextFloat() - 0.5),
                        0.5,
                        (this.random.nextFloat() - 0.5) * 4.0,
                        new int[]{Block.getStateId(state)});
            }
        }
    }

    @Override
    public boolean canTarget(Class entityClass) {
        // While the flag is set, EntityPlayer and its subclasses are refused as target classes.
        if (this.getFlag() && EntityPlayer.class.isAssignableFrom(entityClass)) {
            return false;
        }

        if (entityClass == FuseMob.class) {
            return false;
        }

        return super.canTarget(entityClass);
    }

    public static void registerEntityType(Registry2 registry) {
        Entity3.register(registry, IgnitingMonster.class);
    }

    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        // Stored as a boolean, so only bit 0 persists. The other bits of the synced byte are not
        // saved.
        tag.setBoolean(flagNbtKey, this.getFlag());
    }

    @Override
    public void readNbt(NbtCompound tag) {
        super.readNbt(tag);
        this.setFlag(tag.getBoolean(flagNbtKey));
    }

    @Override
    public boolean attackEntity(Entity2 target) {
        // Matches the value handleStatus sets on event 4, so server and client count down the same
        // 10 ticks in tick.
        this.attackTimer = 10;
        this.world.broadcastEntityEvent(this, (byte) 4);
        // nextInt(15) returns 0 to 14, so damage ranges from 7 to 21. The lift and enchantment
        // effects apply only when the hit lands.
        boolean hit = target.attackEntityFrom(DamageSource2.causeMobDamage(this), 7 + this.random.nextInt(15));
        if (hit) {
            target.motionY += 0.4000000059604645;
            this.applyEnchantments(this, target);
        }

        this.playSound(SoundEvents.MONSTER_ATTACK, 1.0F, 1.0F);
        return hit;
    }

    @Override
    public void handleStatus(byte id) {
        // Plays back on this side the events sent by attackEntity (4) and setFlashing (11 and 34).
        // Any other id goes to the superclass.
        if (id == 4) {
            this.attackTimer = 10;
            this.playSound(SoundEvents.MONSTER_ATTACK, 1.0F, 1.0F);
        } else if (id == 11) {
            this.flashTimer = 400;
        } else if (id == 34) {
            this.flashTimer = 0;
        } else {
            super.handleStatus(id);
        }
    }

    public Village2 getTracker() {
        return this.tracker;
    }

    public int getAttackTimer() {
        return this.attackTimer;
    }

    /**
     * Sets the local timer and sends the matching event, so both sides start the 400-tick
     * countdown or clear it together.
     */
    public void setFlashing(boolean flashing) {
        if (flashing) {
            this.flashTimer = 400;
            this.world.broadcastEntityEvent(this, (byte) 11);
        } else {
            this.flashTimer = 0;
            this.world.broadcastEntityEvent(this, (byte) 34);
        }
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource2 source) {
        return SoundEvents.MONSTER_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.MONSTER_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos2 pos, Block block) {
        this.playSound(SoundEvents.MONSTER_STEP, 1.0F, 1.0F);
    }

    @Override
    @Nullable
    protected NamespacedId getLootTable() {
        return LootTables.IGNITING_MONSTER;
    }

    public int getFlashTimer() {
        return this.flashTimer;
    }

    // bit 0 of the synced byte holds the flag
    public boolean getFlag() {
        return (((Byte) this.dataManager.get(flagsKey)).byteValue() & 1) != 0;
    }

    public void setFlag(boolean value) {
        // Read-modify-write changes only bit 0 and keeps the other seven bits of the synced byte.
        byte data = (Byte) this.dataManager.get(flagsKey);
        if (value) {
            this.dataManager.set(flagsKey, (byte) (data | 1));
        } else {
            this.dataManager.set(flagsKey, (byte) (data & ~1));
        }
    }

    @Override
    public void onDeath(DamageSource2 damageSource) {
        // The tracked village lowers the last attacker's reputation by 5 only when the flag is
        // clear, that attacker is a player, and a village was found at the last lookup.
        if (!this.getFlag() && this.getLastAttacker() instanceof EntityPlayer && this.tracker != null) {
            this.tracker.modifyPlayerReputation(this.getLastAttacker().getName(), -5);
        }

        super.onDeath(damageSource);
    }
}
