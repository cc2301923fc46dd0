package unnamed;

import javax.annotation.Nullable;

/**
 * The base of the bony archers ({@link AvoidingMob} of the cold, {@link ArmoredMount} in armour):
 * monsters that spawn by the monster rules, step with a sound of their kind and shoot arrows.
 */
public abstract class SkeletonBase extends Mob2 {
    public SkeletonBase(World world) {
        super(world);
    }

    /** The sound of its steps. */
    abstract SoundEvent getSwimSound();

    @Override
    protected void playStepSound(BlockPos2 pos, Block block) {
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

    /** The arrow it looses, aimed with the bow drawn as far as distanceFactor tells. */
    protected ArrowEntity createNavigation(float distanceFactor) {
        ParticleEmitter arrow = new ParticleEmitter(this.world, this);
        arrow.applyPlayerAim(this, distanceFactor);
        return arrow;
    }
}
