package unnamed;

/**
 * Something that can hold a {@link NamespacedId}.
 */
public interface NamespacedIdHolder {
  NamespacedId getStack();
}
