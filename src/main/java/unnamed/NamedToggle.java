/*
 * Named base whose subclasses handle and apply an NbtCompound; the base holds the name and an
 * enabled flag, which is false until enable or setEnabled sets it.
 */
package unnamed;

public abstract class NamedToggle {
    public final String name;
    private boolean enabled;

    public NamedToggle(String name) {
        this.name = name;
    }

    public abstract void handle(NbtCompound tag);

    public abstract NbtCompound apply(NbtCompound tag);

    public void enable() {
        this.setEnabled(true);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
