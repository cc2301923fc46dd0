package unnamed;

/**
 * A raider: a monster whose states (such as angry or charging) are bits of one synced byte, and who
 * holds its arms as its state tells.
 */
public abstract class FlaggedMob extends Mob2 {
    private static final DataKey<Byte> FLAGS = EntityDataManager.createKey(FlaggedMob.class, ItemRegistry.BYTE);

    public FlaggedMob(World world) {
        super(world);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        // Every flag starts off. The key must be registered here before getFlag or setFlag read
        // it.
        this.dataManager.register(FLAGS, (byte) 0);
    }

    /**
     * With a mask of several bits, the answer is true when any one of them is set.
     */
    protected boolean getFlag(int mask) {
        return (this.dataManager.get(FLAGS) & mask) != 0;
    }

    /**
     * For example, flags 0011 with mask 0100 set give 0111, and mask 0001 cleared gives 0010. The
     * byte keeps only the low 8 bits, so masks above bit 7 have no effect.
     */
    protected void setFlag(int mask, boolean value) {
        byte flags = this.dataManager.get(FLAGS);
        this.dataManager.set(FLAGS, (byte) (value ? flags | mask : flags & ~mask));
    }

    @Override
    public EntityType getCreatureType() {
        return EntityType.ILLAGER;
    }

    /** How the arms are held: crossed, unless a kind's state says otherwise. */
    public ArmPose getMobCategory() {
        return ArmPose.CROSSED;
    }
}
