/*
 * Pairs a value with the IndexedTarget it belongs to, plus an enabled switch that starts as true.
 */
package unnamed;

public class ValueHolder3 {
    private final IndexedTarget provider;
    private Object value;
    private boolean enabled;

    public ValueHolder3(IndexedTarget provider, Object defaultValue) {
        this.provider = provider;
        this.value = defaultValue;
        this.enabled = true;
    }

    public IndexedTarget getProvider() {
        return this.provider;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The copy gets its value through the provider target's convert rather than sharing it
     * directly, and the copy is always enabled, whatever this holder's flag is.
     */
    public ValueHolder3 copy() {
        return new ValueHolder3(this.provider, this.provider.getTarget().convert(this.value));
    }
}
