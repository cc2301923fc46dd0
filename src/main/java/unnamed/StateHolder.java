package unnamed;

/**
 * Holds a string state alongside an active flag.
 */
public interface StateHolder extends SelectionListAccess, ResolverType {
    boolean isActive();

    /**
     * Replaces the value that getState returns.
     */
    void setState(StringValue state);

    StringValue getState();
}
