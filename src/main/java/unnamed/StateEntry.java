package unnamed;

import javax.annotation.Nullable;

/**
 * A page of the progress tree as it is sent over the wire: the id of the page it hangs under, if any.
 */
public class StateEntry {
    @Nullable
    private final NamespacedId parentId;

    public StateEntry(@Nullable NamespacedId parentId) {
        this.parentId = parentId;
    }

    /** The page as it is sent over the wire. */
    public static StateEntry of(PageId page) {
        return new StateEntry(page.getParent() == null ? null : page.getParent().getId());
    }

    @Nullable
    public NamespacedId getParentId() {
        return this.parentId;
    }

    public void write(PacketBuffer buf) {
        // A presence flag goes first so that read can tell a root page, which has no parent, from
        // one with a parent; read takes the fields in this same order.
        buf.writeBoolean(this.parentId != null);
        if (this.parentId != null) {
            buf.writeNamespacedId(this.parentId);
        }
    }

    public static StateEntry read(PacketBuffer buf) {
        return new StateEntry(buf.readBoolean() ? buf.readNamespacedId() : null);
    }
}
