package unnamed;

/**
 * The farm animal that can be saddled ({@link AttackCheck}) and ridden; its rider spurs it to a
 * burst of speed with the lure on a stick ({@link BlockHarvestBehavior}).
 */
public class ChargingEntity extends OwnableEntity {
    /**
     * Registered in defineSynchedData with false, so a new entity starts unsaddled.
     */
    private static final DataKey<Boolean> SADDLED = EntityDataManager.createKey(ChargingEntity.class, ItemRegistry.BOOLEAN);
    private static final String SADDLE_KEY = "saddled";
    /** How many ticks a burst lasts. */
    private static final int BURST_TICKS = 140;
    /** Ticks left of the burst running now; 0 while none runs. */
    private int burstTicks;

    public ChargingEntity(World world) {
        super(world);
        this.setSize(0.8F, 0.8F); // a plain pick: no file gives the size
    }

    public static void registerFixes(Registry2 registry) {
        Entity3.registerMobFixes(registry, ChargingEntity.class);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        this.dataManager.register(SADDLED, Boolean.FALSE);
    }

    /** Whether it wears a saddle. */
    public boolean isCharging() {
        return this.dataManager.get(SADDLED);
    }

    public void setCharging(boolean saddled) {
        this.dataManager.set(SADDLED, saddled);
    }

    /** Starts a burst unless one runs already; answers whether it started. */
    public boolean tryStartCharging() {
        // A running burst can be neither restarted nor lengthened.
        if (this.burstTicks > 0) {
            return false;
        }
        this.burstTicks = BURST_TICKS;
        return true;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Counts down once per update, so a burst lasts 140 updates.
        if (this.burstTicks > 0) {
            --this.burstTicks;
        }
    }

    @Override
    protected void writeAdditional(NbtCompound compound) {
        super.writeAdditional(compound);
        // Only the saddle is saved; a burst running at save time is not restored on load.
        compound.putBoolean(SADDLE_KEY, this.isCharging());
    }

    @Override
    protected void readAdditional(NbtCompound compound) {
        super.readAdditional(compound);
        this.setCharging(compound.getBoolean(SADDLE_KEY));
    }

    @Override
    public ChargingEntity createChild(MobEntity mate) {
        // The child never takes the saddle; it starts unsaddled.
        return new ChargingEntity(this.world);
    }
}
