package app.geometry;

import net.jalnenex.animation.BooleanValue;

/**
 * The value of a switch option as an expression sees it.
 */
public class ModelValue implements BooleanValue {
    private final ModelEntry entry;

    public ModelValue(ModelEntry entry) {
        this.entry = entry;
    }

    @Override
    public boolean getFlag() {
        return this.entry.isChecked();
    }

    @Override
    public String toString() {
        // The option's name, so a printed expression shows which option it reads.
        return this.entry.getName();
    }
}
