/*
 * Declares a value holder: a base value (getSize and setSize), a collection of AttributeModifier
 * entries that can be added, found and removed by UUID, and a final value from getDiameter. The
 * default methods at the end are alternate names that forward to the abstract ones, so an
 * implementer needs to supply only the abstract methods.
 */
package unnamed;

import java.util.Collection;
import java.util.UUID;

import javax.annotation.Nullable;

public interface PlayerTracker
{

    NumericNode getLevel();

    double getSize();

    void setSize(double d);

    Collection getTrackedEntities(int i);

    Collection getAllWatchers();

    boolean isTracking(AttributeModifier attributemodifier);

    @Nullable
    AttributeModifier findPlayer(UUID uuid);

    void addPlayer(AttributeModifier attributemodifier);

    void removePlayer(AttributeModifier attributemodifier);

    void removePlayerById(UUID uuid);

    void clear();

    double getDiameter();

    /** The same as {@link #getDiameter()}: the value with all modifiers applied. */
    default double getValue() {
        return this.getDiameter();
    }

    /** The same as {@link #setSize(double)}: the value before modifiers. */
    default void setBaseValue(double value) {
        this.setSize(value);
    }

    /**
     * Reads the pre-modifier value through getSize, pairing with setBaseValue.
     */
    default double getBaseValue() {
        return this.getSize();
    }

    default void applyModifier(AttributeModifier modifier) {
        this.addPlayer(modifier);
    }

    default void removeModifier(AttributeModifier modifier) {
        this.removePlayer(modifier);
    }

    /**
     * Overload that removes by UUID, forwarding straight to removePlayerById.
     */
    default void removeModifier(UUID id) {
        this.removePlayerById(id);
    }
}
