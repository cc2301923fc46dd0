package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** A named group of details in an error report; a detail given as a task is asked for its value. */
public class ReportCategory {
    private final String name;
    /**
     * Insertion order keeps details in the order added. A repeated key replaces its value but
     * keeps its first place.
     */
    private final Map<String, Object> details = new LinkedHashMap<>();

    public ReportCategory(String name) {
        this.name = name;
    }

    /** A block position as the text of a detail. */
    public static String formatLocation(int x, int y, int z) {
        return "(" + x + "," + y + "," + z + ")";
    }

    /** A position given in fractions of blocks as the text of a detail. */
    public static String formatLocation(double x, double y, double z) {
        return String.format("(%.2f,%.2f,%.2f)", x, y, z);
    }

    public void addDetail(String key, Object value) {
        if (value instanceof Callable) {
            try {
                // The task runs now, once. A Throwable it throws becomes the detail's value, so a
                // failing detail never stops the report.
                value = ((Callable<?>) value).call();
            } catch (Throwable t) {
                value = t;
            }
        }
        this.details.put(key, value);
    }

    void appendTo(StringBuilder text) {
        text.append("\n-- ").append(this.name).append(" --\nDetails:\n");
        for (Map.Entry<String, Object> detail : this.details.entrySet()) {
            // A null value prints as the word null.
            text.append('\t').append(detail.getKey()).append(": ").append(detail.getValue()).append('\n');
        }
    }
}
