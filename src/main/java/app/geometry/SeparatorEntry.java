package app.geometry;

/**
 * An entry of a shader option screen that leads to another screen of options: its name is that
 * screen's path. It holds no value of its own.
 */
public class SeparatorEntry extends BaseEntry {
    public SeparatorEntry(String name, String displayName) {
        // With no values, stepping and the slider leave the value as it is.
        super(name, displayName, "", new String[0]);
    }
}
