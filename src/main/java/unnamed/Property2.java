package unnamed;

import java.util.Collection;

/** A block state property, as the files that list its values and their names see it. */
public interface Property2<T extends Comparable<T>> extends NameLookup<T> {
    /**
     * These defaults map the file-facing names onto NameLookup's values and nameOf.
     */
    default Collection<T> getValues() {
        return this.values();
    }

    default String getValueName(T value) {
        return this.nameOf(value);
    }
}
