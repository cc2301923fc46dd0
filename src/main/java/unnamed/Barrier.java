package unnamed;

/**
 * A monster that casts spells. While a spell runs, its kind is synced to the clients and the time
 * set for it counts down each tick on the server.
 */
public abstract class Barrier extends FlaggedMob {
    private static final DataKey<Byte> SPELL = EntityDataManager.createKey(Barrier.class, ItemRegistry.BYTE);
    /** Ticks left of the spell being cast. */
    protected int warmupTicks;
    private ValueKey spell = ValueKey.DEFAULT;

    public Barrier(World world) {
        super(world);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        // Starts at 0, which a client reads as no spell.
        this.dataManager.register(SPELL, (byte) 0);
    }

    /** Whether a spell is being cast: on a client as the synced value tells, on the server while its time runs. */
    public boolean isTimerRunning() {
        // A null world is taken as the server side.
        if (this.world != null && this.world.isRemote) {
            // The client has no timer and goes by the synced kind alone, so the spell kind with
            // ordinal 0 means no spell there.
            return this.dataManager.get(SPELL) > 0;
        }
        return this.warmupTicks > 0;
    }

    public boolean isCasting() {
        return this.isTimerRunning();
    }

    /** Ticks left of the spell being cast. */
    public int getTimer() {
        return this.warmupTicks;
    }

    public void setSpell(ValueKey spell) {
        this.spell = spell;
        // Only the kind is synced; warmupTicks stays on the server and is set apart from this.
        this.dataManager.set(SPELL, (byte) spell.ordinal());
    }

    /** The same as {@link #setSpell}, under the name the casting goal calls. */
    public void setColor(ValueKey spell) {
        this.setSpell(spell);
    }

    protected ValueKey getSpell() {
        return this.spell;
    }

    /** A caster holds its arms up while a spell runs. */
    @Override
    public ArmPose getMobCategory() {
        return this.isCasting() ? ArmPose.CASTING : ArmPose.CROSSED;
    }

    /** The sound of a spell being cast. */
    protected abstract SoundEvent getSoundEvent();

    public SoundEvent getCastingSound() {
        return this.getSoundEvent();
    }

    @Override
    public void tick() {
        super.tick();
        // Counts down on the server only and stops at 0; the spell kind stays set after the time
        // runs out.
        if (this.world != null && !this.world.isRemote && this.warmupTicks > 0) {
            --this.warmupTicks;
        }
    }
}
