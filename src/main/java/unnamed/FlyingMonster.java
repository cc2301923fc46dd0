/*
 * Defines a large, fire-immune flying hostile mob with its own move helper and goals for
 * wandering, looking, shooting fireballs and picking a target. A synced IGNITED boolean is
 * registered with false at setup and read and written through the data manager. explosionPower is
 * saved and loaded through NBT. The mob removes itself on peaceful, spawns in 1 of 20 rolls and
 * takes a fixed 1000 damage from a fireball a player sends back.
 */
package unnamed;

import javax.annotation.Nullable;

public class FlyingMonster extends AbstractFlyingEntity implements EntitySelectors2 {
    /**
     * The key must be registered in defineSynchedData before isIgnited or setIgnited run.
     */
    private static final IndexedTarget IGNITED = EntityDataManager.createKey(FlyingMonster.class, ItemRegistry.BOOLEAN);
    /**
     * This defaults to 1 until readNbt finds a stored value.
     */
    private int explosionPower = 1;
    private static final String TAG_KEY = "";

    public FlyingMonster(World world) {
        super(world);
        this.setSize(4.0F, 4.0F);
        this.isImmuneToFire = true;
        this.experienceValue = 5;
        // Replacing the move control lets this mob steer in three dimensions.
        this.moveControl = new FlyingMonsterMoveHelper(this);
    }

    @Override
    protected void registerGoals() {
        tasks.addTask(5, new WanderGoal(this));
        tasks.addTask(7, new LookAtTargetGoal(this));
        tasks.addTask(7, new GhastFireballGoal(this));
        targetTasks.addTask(1, new NearestTargetGoal3(this));
    }

    public boolean isIgnited() {
        // The data manager hands back an Object, so it is cast to Boolean here.
        return (Boolean) this.dataManager.get(IGNITED);
    }

    public void setIgnited(boolean ignited) {
        this.dataManager.set(IGNITED, ignited);
    }

    public int getExplosionPower() {
        return this.explosionPower;
    }

    @Override
    public void updateAi() {
        super.updateAi();
        boolean flag = Flags.primary();
        // Without the flag, the client side stops here and only the server may despawn the mob.
        if (!flag && this.world.isRemote) {
            return;
        }

        // removed only on peaceful difficulty
        if (this.world.getDifficulty() != Difficulty.PEACEFUL) {
            return;
        }

        this.setDead();
    }

    @Override
    public boolean attackEntityFrom(DamageSource2 source, float amount) {
        boolean flag = Flags.isDisabled();
        boolean invulnerable = this.isInvulnerable(source);
        if (flag) {
            return invulnerable;
        }
        if (invulnerable) {
            return false;
        }
        // a fireball sent back by a player deals a fixed heavy hit
        if (source.getImmediateSource() instanceof LargeFireball && source.getTrueSource() instanceof EntityPlayer) {
            // The hit replaces the incoming amount. It reports true whatever the superclass
            // returns.
            super.attackEntityFrom(source, 1000.0F);
            return true;
        }
        return super.attackEntityFrom(source, amount);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        this.dataManager.register(IGNITED, false);
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        this.getEntityAttribute(Attributes2.MAX_HEALTH).setBaseValue(10.0);
        // A follow range of 100 lets it pick targets from far away.
        this.getEntityAttribute(Attributes2.FOLLOW_RANGE).setBaseValue(100.0);
    }

    @Override
    public SoundCategory getSoundCategory() {
        return SoundCategory.HOSTILE;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.FLYING_MONSTER_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource2 damageSourceIn) {
        return SoundEvents.FLYING_MONSTER_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.FLYING_MONSTER_DEATH;
    }

    @Override
    @Nullable
    protected NamespacedId getLootTable() {
        return LootTables.FLYING_MONSTER;
    }

    @Override
    protected float getSoundVolume() {
        // A volume of 10 makes its sounds carry well beyond the default.
        return 10.0F;
    }

    @Override
    public boolean canSpawnHere() {
        boolean flag = Flags.isEnabled();
        // nextInt(20) yields 0 once in 20. On the flagged path only that roll, with the superclass
        // check passing, continues.
        int roll = this.rand.nextInt(20);
        if (flag) {
            if (roll != 0 || !super.canSpawnHere()) {
                return false;
            }
        } else if (roll == 0) {
            return false;
        }
        // It never spawns on peaceful difficulty.
        return this.world.getDifficulty() != Difficulty.PEACEFUL;
    }

    @Override
    public int getCooldownTicks() {
        return 1;
    }

    public static void registerFixer(Registry2 fixer) {
        Entity3.registerFixes(fixer, FlyingMonster.class);
    }

    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        // This is written every time, so a saved mob always carries its explosion power.
        tag.putInt(TAG_KEY, this.explosionPower);
    }

    @Override
    public void readNbt(NbtCompound tag) {
        boolean flag = Flags.isEnabled();
        if (flag) {
            super.readNbt(tag);
            // A missing numeric key keeps the default power of 1.
            if (!tag.hasKey(TAG_KEY, 99)) {
                return;
            }
        }
        this.explosionPower = tag.getInt(TAG_KEY);
    }

    @Override
    public float getEyeHeight() {
        // The eyes sit at 2.6, within the 4-block-tall hitbox.
        return 2.6F;
    }
}
