package unnamed;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** A statistic that is counted per player: its id, its display name and how its count is shown. */
public class SortValue {
    /** Whole numbers with grouping, as in 1,234. */
    public static final NumberFormat formatter = NumberFormat.getIntegerInstance(Locale.US);
    /**
     * Shared by every statistic made without a formatter of its own.
     */
    private static final IntFormatter plainCount = new CountFormatter();
    /**
     * One map for the whole program; ids match by String equality.
     */
    private static final Map<String, SortValue> registered = new HashMap<>();

    public final String id;
    private final Packet2 name;
    private final IntFormatter type;

    public SortValue(String id, Packet2 name, IntFormatter type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public SortValue(String id, Packet2 name) {
        this(id, name, plainCount);
    }

    /** Makes the statistic known by its id; an id may be taken only once. */
    public SortValue register() {
        // A second register of the same id throws rather than replacing, even for the same object.
        if (registered.containsKey(this.id)) {
            throw new IllegalStateException("the statistic id " + this.id + " is taken");
        }
        registered.put(this.id, this);
        return this;
    }

    /**
     * Shown as the formatter given at construction shows it.
     */
    public String format(int value) {
        return this.type.format(value);
    }
}
