/*
 * Joins SelectionListAccess and ResolverType and settles each default they both supply. Name,
 * label and display name come from SelectionListAccess, persistence comes from isSpecial, and the
 * icon comes from getDisplayName.
 */
package unnamed;

public interface StateHolder extends SelectionListAccess, ResolverType {
    boolean isActive();

    void setState(StringValue state);

    StringValue getState();

    // The container's name answers for both parents' names.
    @Override
    default String getName() {
        return SelectionListAccess.super.getName();
    }

    @Override
    default String getLabel() {
        return SelectionListAccess.super.getLabel();
    }

    @Override
    default boolean isPersistent() {
        return this.isSpecial();
    }

    @Override
    default Packet2 getIconSource() {
        // Because the icon is routed through getDisplayName, an implementor that overrides
        // getDisplayName also changes the icon.
        return this.getDisplayName();
    }

    @Override
    default Packet2 getDisplayName() {
        return SelectionListAccess.super.getDisplayName();
    }
}
