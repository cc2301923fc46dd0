package app.geometry;

/**
 * An option of a shader pack that is switched on or off; expressions read it by name.
 */
public class ModelEntry extends BaseEntry {
    public ModelEntry(String name, String displayName, boolean defaultValue) {
        // String.valueOf gives exactly false or true, matching the two values, so stepping toggles
        // the switch.
        super(name, displayName, String.valueOf(defaultValue), new String[] {"false", "true"});
    }

    public boolean isChecked() {
        return Boolean.parseBoolean(this.getValue());
    }
}
