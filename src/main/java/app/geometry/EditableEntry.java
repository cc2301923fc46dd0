package app.geometry;

/**
 * An entry of a shader option screen whose state depends on other options: the screen has it work
 * its state out again after any option changed, before the labels are redrawn.
 */
public interface EditableEntry {
    /**
     * Works the entry's state out again from the options it depends on.
     */
    void update();
}
