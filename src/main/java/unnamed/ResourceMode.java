package unnamed;

/** Whether the resource packs that a server offers are taken. */
public enum ResourceMode {
    /**
     * ENABLED takes a server's offered packs; DISABLED refuses them.
     */
    ENABLED,
    DISABLED
}
