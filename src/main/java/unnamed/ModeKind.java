package unnamed;

import java.util.Locale;

/**
 * The kinds of a text's hover action, read from and written to JSON by name. The code names none
 * yet, so a name read finds no kind and the action is left out.
 */
public enum ModeKind {
    /**
     * There are no constants, so values() is empty and byName always returns null.
     */
    ;

    public String getName() {
        return this.name().toLowerCase(Locale.ROOT);
    }

    public boolean isAllowed() {
        return true;
    }

    public static ModeKind byName(String name) {
        for (ModeKind kind : values()) {
            if (kind.getName().equals(name)) {
                return kind;
            }
        }
        // An unknown name gives null rather than an exception.
        return null;
    }
}
