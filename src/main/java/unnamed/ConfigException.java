package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

/**
 * A fault met while reading a JSON file: its message, the file, and the entries leading from the top of the
 * file down to the faulty one.
 */
public class ConfigException extends IOException {
    private final List<String> path = Lists.newArrayList();
    private String fileName;

    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The fault itself when it is one already, else a new one carrying it. */
    public static ConfigException wrap(Exception cause) {
        // An existing fault comes back as it is, so the path already gathered is kept.
        if (cause instanceof ConfigException) {
            return (ConfigException) cause;
        }
        return new ConfigException(cause.getMessage(), cause);
    }

    /** Adds the entry that holds the path found so far (callers add from the inside out). */
    public void addPathElement(String element) {
        // Inserting at the front keeps the path outermost first as callers unwind, e.g. adding b
        // then a gives a/b.
        this.path.add(0, element);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String getMessage() {
        // e.g. file x.json and path a, b read "x.json a/b: message"; with a path but no file, trim
        // drops the leading space.
        String where = (this.fileName == null ? "" : this.fileName) + (this.path.isEmpty() ? "" : " " + String.join("/", this.path));
        // With neither file nor path the message is left as it is.
        return where.isEmpty() ? super.getMessage() : where.trim() + ": " + super.getMessage();
    }
}
