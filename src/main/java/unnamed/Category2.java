package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * What a scored item counts, known by its key; each one registers itself under that key.
 */
public interface Category2 {
    /**
     * A later registration under the same key replaces the earlier one.
     */
    Map<String, Category2> REGISTRY = Maps.newHashMap();

    String getKey();

    /** True where the count is kept by the game, so commands may not change it. */
    boolean isTransient();

    EntryKind getKind();

    /**
     * By default read-only exactly when transient; an implementation may widen this.
     */
    default boolean isReadOnly() {
        return this.isTransient();
    }
}
