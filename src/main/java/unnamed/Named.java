package unnamed;

/**
 * Marks a type that stands for a named thing.
 */
public interface Named {
}
