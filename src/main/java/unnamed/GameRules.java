package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The rules a world is played by, each a value kept as text under its name; a rule that was never set
 * reads as off.
 */
public class GameRules {
    private final Map<String, String> rules = new HashMap<>();

    public void setOrCreate(String name, String value) {
        this.rules.put(name, value);
    }

    public boolean getBoolean(String name) {
        // A rule never set gives null, which parseBoolean reads as false; any text but "true", in
        // any case, is false too.
        return Boolean.parseBoolean(this.rules.get(name));
    }

    /** The same as {@link #getBoolean}: whether the rule is on. */
    public boolean isEnabled(String name) {
        return this.getBoolean(name);
    }
}
