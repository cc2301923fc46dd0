/*
 * Tracks the modifiers of one attribute by UUID and caches the combined value: each change to the
 * base or the modifier set marks the cache dirty and notifies the owning map, and getDiameter
 * recomputes only when dirty, reading modifiers per operation through getTrackedEntities.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * The value of one attribute of an entity: a base value and the modifiers on it. Operation 0
 * adds to the base, operation 1 adds that sum times the amount, operation 2 multiplies by one plus
 * the amount; the attribute keeps the result within its bounds.
 */
public class ResolvedEntry implements PlayerTracker {
    @Nullable
    private final BaseCache owner;
    private final NumericNode attribute;
    /**
     * Keyed by modifier id, so each id appears once; insertion order is kept, and
     * getTrackedEntities returns modifiers in that order.
     */
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;
    private double cachedValue;
    /**
     * Starts dirty so the first getDiameter call computes a value even when no modifier was ever
     * added.
     */
    private boolean dirty = true;

    public ResolvedEntry(@Nullable BaseCache owner, NumericNode attribute) {
        this.owner = owner;
        this.attribute = attribute;
        this.baseValue = attribute.getWeight();
    }

    @Override
    public NumericNode getLevel() {
        return this.attribute;
    }

    @Override
    public double getSize() {
        return this.baseValue;
    }

    @Override
    public void setSize(double value) {
        // An unchanged base is ignored, so the owner is not told of a change that did not happen.
        if (value != this.baseValue) {
            this.baseValue = value;
            this.refresh();
        }
    }

    @Override
    public Collection getTrackedEntities(int operation) {
        List<AttributeModifier> list = new ArrayList<>();
        for (AttributeModifier modifier : this.modifiers.values()) {
            if (modifier.getOperation() == operation) {
                list.add(modifier);
            }
        }
        return list;
    }

    @Override
    public Collection getAllWatchers() {
        Set<AttributeModifier> set = new HashSet<>(this.modifiers.values());
        return set;
    }

    @Override
    public boolean isTracking(AttributeModifier modifier) {
        return this.modifiers.containsKey(modifier.getId());
    }

    @Override
    @Nullable
    public AttributeModifier findPlayer(UUID id) {
        return this.modifiers.get(id);
    }

    /** Adds the modifier; one with the same id may not be on already. */
    @Override
    public void addPlayer(AttributeModifier modifier) {
        // A second modifier with the same id throws rather than replacing the first.
        if (this.modifiers.containsKey(modifier.getId())) {
            throw new IllegalArgumentException("the modifier is applied already");
        }
        this.modifiers.put(modifier.getId(), modifier);
        this.refresh();
    }

    @Override
    public void removePlayer(AttributeModifier modifier) {
        // Removes by id, so a different object with the same id removes the stored one; a missing
        // id changes nothing and notifies no one.
        if (this.modifiers.remove(modifier.getId()) != null) {
            this.refresh();
        }
    }

    @Override
    public void removePlayerById(UUID id) {
        AttributeModifier modifier = this.findPlayer(id);
        if (modifier != null) {
            this.removePlayer(modifier);
        }
    }

    @Override
    public void clear() {
        this.modifiers.clear();
        this.refresh();
    }

    /** Marks the value for working out again and tells the map. */
    public void refresh() {
        this.dirty = true;
        // Without an owner only the local flag is set.
        if (this.owner != null) {
            this.owner.invalidate(this);
        }
    }

    @Override
    public double getDiameter() {
        if (this.dirty) {
            // Example: base 10 with operation-0 amount 2 gives 12; operation-1 amount 0.5 adds 6
            // for 18; operation-2 amount 0.1 gives 19.8 before scale.
            double value = this.baseValue;
            for (Object m : this.getTrackedEntities(0)) {
                value += ((AttributeModifier) m).getAmount();
            }
            double result = value;
            // Each operation-1 amount multiplies the operation-0 sum, not the running result, so
            // two amounts of 0.5 together add the sum once.
            for (Object m : this.getTrackedEntities(1)) {
                result += value * ((AttributeModifier) m).getAmount();
            }
            for (Object m : this.getTrackedEntities(2)) {
                result *= 1.0D + ((AttributeModifier) m).getAmount();
            }
            this.cachedValue = this.attribute.scale(result);
            this.dirty = false;
        }
        return this.cachedValue;
    }
}
