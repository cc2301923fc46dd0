package unnamed;

import javax.annotation.Nullable;

/**
 * The base of the bony archers ({@link AvoidingMob} of the cold, {@link ArmoredMount} in armour):
 * monsters that spawn by the monster rules, step with a sound of their kind and shoot arrows.
 */
public abstract class SkeletonBase extends Mob2 {
    @Nullable
    private ChaseGoal meleeGoal;

    public SkeletonBase(World world) {
        super(world);
    }

    /** The sound of its steps; a kind without steps of its own sounds as monsters do. */
    SoundEvent getSwimSound() {
        return SoundEvents.MONSTER_STEP;
    }

    @Override
    protected void playStepSound(BlockPos2 pos, Block block) {
        // The sound is the same whatever block is stepped on, at volume 0.15 and pitch 1.
        this.playSound(this.getSwimSound(), 0.15F, 1.0F);
    }

    /** Whether it may spawn where it stands. */
    public boolean tryAddGoals() {
        return this.checkSpawnRules();
    }

    /** The loot table of its kind; none unless a kind has one. */
    @Nullable
    protected NamespacedId getDefaultLootTable() {
        return null;
    }

    @Override
    @Nullable
    protected NamespacedId getLootTable() {
        return this.getDefaultLootTable();
    }

    /** As it first spawns it takes up its gear, then picks its attack by what it holds. */
    @Override
    @Nullable
    public Marker4 finalizeSpawn(TimeWeight difficulty, @Nullable Marker4 data) {
        // The superclass runs first, and its result is returned. Gear must exist before it is
        // enchanted, and both come before updateAttributes, which picks the attack by what is
        // held.
        Marker4 result = super.finalizeSpawn(difficulty, data);
        this.populateDefaultEquipment(difficulty);
        this.populateEnchantments(difficulty);
        this.updateAttributes();
        return result;
    }

    /** The gear a kind comes armed with; none unless the kind has some. */
    protected void populateDefaultEquipment(TimeWeight difficulty) {
    }

    /** Enchants its gear by the difficulty; a kind whose gear takes none leaves it. */
    protected void populateEnchantments(TimeWeight difficulty) {
    }

    /** Sets up its close attack, anew each time its gear may have changed. */
    public void updateAttributes() {
        // One goal instance is kept, so removeGoal finds the one added before. Removing and then
        // adding means repeated calls never leave two copies.
        if (this.meleeGoal == null) {
            this.meleeGoal = new ChaseGoal(this, 1.2D, false);
        }
        this.goalSelector.removeGoal(this.meleeGoal);
        this.goalSelector.addGoal(4, this.meleeGoal);
    }

    /** The arrow it looses, aimed with the bow drawn as far as distanceFactor tells. */
    protected ArrowEntity createNavigation(float distanceFactor) {
        ParticleEmitter arrow = new ParticleEmitter(this.world, this);
        arrow.applyPlayerAim(this, distanceFactor);
        return arrow;
    }
}
