package unnamed;

import java.util.UUID;

/**
 * A change to the value of an attribute: an amount and how it applies (the operation), known by
 * its id so that it can be taken off again.
 */
public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final int operation;
    /**
     * A modifier is saved unless setSaved(false) is called.
     */
    private boolean saved = true;

    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID getId() {
        return this.id;
    }

    /**
     * Answers the same id as getId.
     */
    public UUID getUniqueId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public double getAmount() {
        return this.amount;
    }

    public double getModifierValue() {
        return this.amount;
    }

    public int getOperation() {
        return this.operation;
    }

    /** Whether the modifier is written out with the entity; answers this modifier. */
    public AttributeModifier setSaved(boolean saved) {
        this.saved = saved;
        return this;
    }

    public boolean isSaved() {
        return this.saved;
    }

    /** Two modifiers are the same when their ids are. */
    @Override
    public boolean equals(Object other) {
        // Name, amount and operation are ignored, so a set or map keyed by modifiers holds only
        // one per id.
        return this == other || other instanceof AttributeModifier && this.id.equals(((AttributeModifier) other).id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }
}
