package unnamed;

/**
 * A block entity that can carry a name given on an anvil: breaking its block drops the item under
 * that name.
 */
public interface ICustomNameable {
    /**
     * Meaningful only when hasCustomName answers true.
     */
    String getCustomName();

    boolean hasCustomName();
}
