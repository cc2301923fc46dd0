/*
 * Keeps the three values of an alpha test as plain fields, so they can be saved, copied from
 * another state and read back; it makes no GL calls itself. A new state starts disabled, with the
 * given function and a reference of -1.
 */
package unnamed;

/** A saved alpha test: enabled flag, function and reference value. */
public class AlphaState {
    private boolean enabled;
    private int func = 519;
    private float ref = -1.0F;

    /**
     * Copies all three values, the enabled flag included, so this state ends up equal to the other
     * one.
     */
    public void copyFrom(AlphaState other) {
        this.copyFrom(other.enabled, other.func, other.ref);
    }

    public void copyFrom(boolean enabled, int func, float ref) {
        this.enabled = enabled;
        this.func = func;
        this.ref = ref;
    }

    public void enable() {
        this.enabled = true;
    }

    public void disable() {
        this.enabled = false;
    }

    public void set(int func, float ref) {
        this.func = func;
        this.ref = ref;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public int getFunc() {
        return this.func;
    }

    public float getRef() {
        return this.ref;
    }
}
