package unnamed;

/**
 * A rare creature that the snowy biomes spawn among their animals: it rears up and roars a warning
 * before it strikes ({@link PursuitGoal}), and those of its kind around turn on whoever hurts one
 * ({@link WatchedRegion}).
 */
public class EntityCreature extends MobBase {
    /** Ticks until it may roar its warning again. */
    private int warningTicks;
    /** Whether it stands reared up, threatening. */
    private boolean threatening;

    public EntityCreature(World world) {
        super(world);
    }

    @Override
    protected void registerGoals() {
        // Both goals sit at priority 1, but in separate selectors, so they do not compete with
        // each other.
        this.goalSelector.addGoal(1, new PursuitGoal(this));
        this.targetSelector.addGoal(1, new WatchedRegion(this));
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // The countdown stops at zero and never goes negative, so warn() can fire as soon as it
        // reaches zero.
        if (this.warningTicks > 0) {
            --this.warningTicks;
        }
    }

    public void setThreatening(boolean threatening) {
        this.threatening = threatening;
    }

    /** Roars its warning, at most once in two seconds. */
    public void warn() {
        if (this.warningTicks <= 0) {
            this.playSound(SoundEvents.CREATURE_WARNING, 1.0F, this.getSoundPitch());
            // Forty ticks of countdown from onUpdate keep the next roar back.
            this.warningTicks = 40;
        }
    }
}
