/*
 * Runnable that executes eventBus.task, read when run rather than when built.
 */
package unnamed;

class ProxyRunnable implements Runnable {
    final EventBus eventBus;

    ProxyRunnable(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void run() {
        this.eventBus.task.execute();
    }
}
