package app.geometry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.lwjgl.opengl.GL11;
import unnamed.ValueResolver;

/**
 * State of the shader path that the renderers consult: whether a shader pack draws, the face
 * shades it uses, and a nesting count of the special sections (lines, beams) that renderers mark
 * with enter and exit. With no pack, the shades equal the plain ones and every switch is off.
 */
public final class Guard {
    /** Whether a shader pack is drawing. */
    public static boolean active;
    /** Whether entity effects such as the glint are left to the pack. */
    public static boolean skipEffects;
    public static boolean overlayVariants;
    public static boolean underlayVariants;
    /** Brightness of bottom faces, of north and south faces, and of east and west faces. */
    public static float darkShade = 0.5F;
    public static float mediumShade = 0.8F;
    public static float dimShade = 0.6F;
    /**
     * Depth of nested enter calls; each enter needs its exit, or depth writing stays off.
     */
    private static int sections;

    /** Name table of the guarded sections; stays null while the client runs normally. */
    private static String[] names;

    /**
     * The options of the shader pack in use and the screens it lays them out on: each screen's
     * entries and columns by its path (null for the first screen), and the options shown as
     * sliders. They stay empty while no pack is loaded: no pack loader is in the files.
     */
    private static BaseEntry[] options = new BaseEntry[0];
    private static final Map<String, BaseEntry[]> screens = new HashMap<>();
    private static final Map<String, Integer> screenColumns = new HashMap<>();
    private static final Set<String> sliders = new HashSet<>();

    private Guard() {
    }

    /** The text of a key of the option screens, or the fallback where none is known. */
    public static String getTranslation(String key, String fallback) {
        return ValueResolver.resolve(key, fallback);
    }

    /** The columns the option screen at the path is laid out in, or the given number. */
    public static int getColumns(String path, int fallback) {
        Integer columns = screenColumns.get(path);
        // A null path is a valid key here, since HashMap accepts null, and looks up the first
        // screen.
        return columns != null ? columns : fallback;
    }

    /** The entries of the option screen at the path (null for the first screen); null for none. */
    public static BaseEntry[] getEntries(String path) {
        // Returns the stored array itself, so changes to its slots are seen by every caller.
        return screens.get(path);
    }

    /** Whether the named option is set with a slider. */
    public static boolean isSpecialEntry(String name) {
        return sliders.contains(name);
    }

    public static BaseEntry[] getAllEntries() {
        // The shared array itself; it is empty, not null, while no options are set.
        return options;
    }

    /** The entries whose value is not the pack's default. */
    public static BaseEntry[] getChangedEntries(BaseEntry[] entries) {
        List<BaseEntry> changed = new ArrayList<>();
        for (BaseEntry entry : entries) {
            // Null slots are skipped; an entry's value must not be null, as equals is called on
            // it.
            if (entry != null && !entry.getValue().equals(entry.getAlternateValue())) {
                changed.add(entry);
            }
        }
        // Never null: an empty input, or no changed entry, gives an empty array.
        return changed.toArray(new BaseEntry[0]);
    }

    /**
     * Keeps the options' values for the pack. The values live in the entries alone: no pack
     * loader (and no options file of a pack) is in the files, so nothing is written.
     */
    public static void saveChanges() {
    }

    /**
     * Has the pack draw with the options' values. No shader program builder is in the files, so
     * there is nothing to build again.
     */
    public static void applyChanges() {
    }

    public static String[] getNames() {
        return names;
    }

    /** Logs a GL error left by the named upload. */
    public static void check(String name) {
        // glGetError returns one recorded error and clears it; other recorded errors are left for
        // later calls.
        int error = GL11.glGetError();
        if (error != GL11.GL_NO_ERROR) {
            LogManager.getLogger().error("GL error {} after {}", error, name);
        }
    }

    public static void enter() {
        ++sections;
    }

    public static void exit() {
        // An exit with no matching enter leaves the count at zero instead of going negative.
        if (sections > 0) {
            --sections;
        }
    }

    /** Depth is written only outside a marked section. */
    public static boolean shouldWriteDepth() {
        return sections == 0;
    }
}
