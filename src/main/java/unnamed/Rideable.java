package unnamed;

/** A monster of the walking-dead kind: villages are besieged by it, and it has its own head. */
public class Rideable extends Mob2 {
    public Rideable(World world) {
        super(world);
    }

    public static void registerFixes(Registry2 registry) {
        registerMobFixes(registry, Rideable.class);
    }

    /** The sound of its steps; a kind of its own has its own. */
    public SoundEvent getStepSound() {
        // A subclass overrides this to give its kind its own step sound.
        return SoundEvents.MONSTER_STEP;
    }

    @Override
    protected void playStepSound(BlockPos2 pos, Block block) {
        // Volume 0.15 and pitch 1.0 make the steps quiet and unshifted.
        this.playSound(this.getStepSound(), 0.15F, 1.0F);
    }

    /** The head item of its kind, as a blast kill would drop it; none is known for these kinds, and nothing drops it yet. */
    protected ItemStack getSpawnNodeType() {
        return ItemStack.EMPTY;
    }

    /** Whether it is going for a target: its arms are then raised high. */
    public boolean isLarge() {
        // True whenever any attack target is set.
        return this.getAttackTarget() != null;
    }
}
