package unnamed;

/**
 * A thread that runs tasks handed to it, in the order given.
 */
public interface TaskExecutor {
    /** True when the caller already runs on this executor's thread. */
    boolean isClosed();

    /**
     * Queues the task to run after those submitted before it.
     */
    void submit(Runnable task);
}
