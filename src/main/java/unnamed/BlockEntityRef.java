package unnamed;

/**
 * Something with a name shown to the player: the name itself, whether the player gave it (shown as it
 * stands) or it is a translation key, and the text shown for it.
 */
public interface BlockEntityRef {
    String getLabel();

    boolean isPersistent();

    Packet2 getIconSource();

    /**
     * By default the display name is the icon source itself; override it to differ.
     */
    default Packet2 getDisplayName() {
        return this.getIconSource();
    }
}
