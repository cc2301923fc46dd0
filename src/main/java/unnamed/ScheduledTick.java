package unnamed;

/** A block update the world still has to run, as the chunk save writes it: where, which block, when. */
public class ScheduledTick {
    public final BlockPos2 pos;
    private final Block block;
    /**
     * The world time at which the update is due.
     */
    public final long scheduledTime;
    public final int priority;

    public ScheduledTick(BlockPos2 pos, Block block, long scheduledTime, int priority) {
        this.pos = pos;
        this.block = block;
        this.scheduledTime = scheduledTime;
        this.priority = priority;
    }

    /**
     * Gives the block that the update is for.
     */
    public Block getTypeId() {
        return this.block;
    }
}
