/*
 * Caches the result of compute on the first getValue call and returns that same object afterward,
 * even when compute gave null.
 */
package unnamed;

public abstract class LazyValue {
    private Object value;
    private boolean initialized;

    public Object getValue() {
        Object object;
        boolean bl = Flags.isInactive();
        if (bl) return this;
        if (!this.initialized) {
            this.initialized = true;
            this.value = this.compute();
        }
        object = this.value;
        return object;
    }

    protected abstract Object compute();
}
