package unnamed;

import java.util.Locale;

/**
 * The kinds of a text's click action, read from and written to JSON by name. The code names none
 * yet, so a name read finds no kind and the action is left out.
 */
public enum ValueKind {
    ;

    public String getName() {
        // Lower-cased in the root locale, so names match whatever the system locale.
        return this.name().toLowerCase(Locale.ROOT);
    }

    public boolean isAllowed() {
        return true;
    }

    public static ValueKind byName(String name) {
        for (ValueKind kind : values()) {
            if (kind.getName().equals(name)) {
                return kind;
            }
        }
        // An unknown or null name gives null.
        return null;
    }
}
