package unnamed;

/**
 * Single-method interface that supplies a NamespacedId on each call to provide.
 */
public interface Provider {
    NamespacedId provide();
}
