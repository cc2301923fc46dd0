package unnamed;

import com.google.common.base.Optional;

import java.util.Collection;

/**
 * A named property of a block state: the values it may take, and the names they are written and read
 * under.
 */
public interface NameLookup<T extends Comparable<T>> {
    String getName();

    Collection<T> values();

    Class<T> getValueClass();

    Optional<T> find(String name);

    String nameOf(T value);

    /**
     * Both defaults only forward to find and values, so implementers supply just those.
     */
    default Optional<T> parseValue(String name) {
        return this.find(name);
    }

    default Collection<T> getAllowedValues() {
        return this.values();
    }
}
