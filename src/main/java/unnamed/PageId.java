package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import javax.annotation.Nullable;

/**
 * A page of the progress tree: known by its id, with the page it hangs under (none for the top of a
 * tree) and the pages that hang under it.
 */
public class PageId {
    private final NamespacedId id;
    @Nullable
    private final PageId parent;
    /**
     * Children are kept in the order they were made.
     */
    private final Set<PageId> children = new LinkedHashSet<>();
    /** The element the page is shown by; none for a page that is not shown (nothing sets one yet). */
    @Nullable
    private LayoutElement layoutElement;

    public PageId(NamespacedId id, @Nullable PageId parent) {
        this.id = id;
        this.parent = parent;
        if (parent != null) {
            // Making a page registers it with its parent, so no separate add is needed.
            parent.children.add(this);
        }
    }

    public NamespacedId getId() {
        return this.id;
    }

    @Nullable
    public PageId getParent() {
        return this.parent;
    }

    public Iterable<PageId> getChildren() {
        // This is the live set, not a snapshot.
        return this.children;
    }

    @Nullable
    public LayoutElement getLayoutElement() {
        return this.layoutElement;
    }
}
