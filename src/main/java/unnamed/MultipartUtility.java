package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

/** The names a {@link NameFilter} accepts as they are; no file fills it yet. */
public class MultipartUtility {
    /**
     * Shared and mutable. Nothing in this class adds to it.
     */
    public static final Set<String> names = Sets.newHashSet();
}
