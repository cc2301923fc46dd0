package unnamed;

/**
 * Leaves that may decay once no log holds them: {@link CommonProperties}, the first commit's leaves, under the name
 * the tree features and the log read. Its {@code propertyEnabled} (inherited) marks leaves to be checked for decay at
 * their next tick; {@code propertyActive} tells whether they decay at all.
 */
public abstract class AbstractSpreadBlock extends CommonProperties {

    /**
     * The constructor is protected, so only subclasses make these leaves. It adds nothing to
     * CommonProperties.
     */
    protected AbstractSpreadBlock() {
    }
}
