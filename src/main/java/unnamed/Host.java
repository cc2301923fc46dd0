package unnamed;

/** The mob that a TargetTracker goal drives: it touches its player target and interacts with it once it can. */
public interface Host {
    Entity getTarget();

    boolean isBusy();

    boolean canReach();

    boolean isCoolingDown();

    /**
     * Called with the player target once it can interact.
     */
    boolean interact(EntityPlayer player);

    BoundingBox getBoundingBox();
}
