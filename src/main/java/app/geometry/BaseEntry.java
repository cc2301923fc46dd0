package app.geometry;

/**
 * One option of a shader pack shown in the option screens: a name, the values it may take, the
 * current value and the default one. The screen steps through the values, resets them, and a
 * slider sets them by position.
 */
public class BaseEntry {
    private final String name;
    private final String displayName;
    private final String defaultValue;
    private final String[] values;
    private String value;
    private boolean enabled = true;
    private boolean visible = true;

    public BaseEntry(String name, String displayName, String defaultValue, String[] values) {
        this.name = name;
        this.displayName = displayName;
        this.defaultValue = defaultValue;
        this.values = values;
        // Starts at the default, which need not be one of the values; stepping from an unlisted
        // value lands on the first.
        this.value = defaultValue;
    }

    public String getName() {
        return this.name;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getValue() {
        return this.value;
    }

    /** The value the pack declares by default. */
    public String getAlternateValue() {
        return this.defaultValue;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isValueVisible() {
        return true;
    }

    /** The text shown for a value of the option. */
    public String getValueText(String value) {
        return value;
    }

    /** The colour code put after a value's text; the plain option has none. */
    public String getValueColor(String value) {
        return "";
    }

    public void resetValue() {
        this.value = this.defaultValue;
    }

    public void nextValue() {
        this.step(1);
    }

    public void previousValue() {
        this.step(-1);
    }

    /**
     * Moves by delta and wraps round: with values a, b, c, next from c gives a and previous from a
     * gives c.
     */
    private void step(int delta) {
        int count = this.values.length;
        // An option with no values keeps its value, and the modulo below never divides by zero.
        if (count == 0) {
            return;
        }
        int index = this.indexOf(this.value);
        // An unlisted value goes to index 0 whatever the delta; adding count before the second
        // modulo keeps a negative remainder such as -1 in range.
        this.value = this.values[((index < 0 ? 0 : index + delta) % count + count) % count];
    }

    private int indexOf(String value) {
        for (int i = 0; i < this.values.length; ++i) {
            // Returns the first match, so a value listed twice always maps to its first place.
            if (this.values[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /** Position of the current value among the values, from 0 to 1. */
    public float getSliderValue() {
        int count = this.values.length;
        int index = this.indexOf(this.value);
        // With fewer than two values, or an unlisted value, the slider sits at 0; with five values
        // the third gives 2 / 4 = 0.5.
        return count < 2 || index < 0 ? 0.0F : (float) index / (float) (count - 1);
    }

    public void setSliderValue(float position) {
        int count = this.values.length;
        if (count == 0) {
            return;
        }
        // Position must lie from 0 to 1, or the index falls outside the array; with five values
        // 0.6 rounds 2.4 to index 2.
        this.value = this.values[Math.round(position * (float) (count - 1))];
    }
}
