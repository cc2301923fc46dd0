package unnamed;

/**
 * A value that has a name of its own: the name under which a block state property writes and reads
 * the value.
 */
public interface NamedValue {
    String getName();
}
