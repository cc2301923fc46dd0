/*
 * Abstract record for one attribute-like entry: a UUID fixed at construction, a base packet, a
 * float value, an operation, a holder and three boolean flags. The plain setters write their field
 * directly. The three flag setters return this so calls can be chained. Subclasses override the
 * setters to add side effects such as notifying listeners.
 */
package unnamed;

import java.util.UUID;

public abstract class AttributeInstance {
    /**
     * Final and set only by the constructor, so it identifies the instance for its whole life.
     */
    private final UUID uuid;
    protected Packet2 base;
    protected float value;
    protected Operation operation;
    protected Holder2 holder;
    protected boolean persistent;
    protected boolean hidden;
    protected boolean reactive;

    public AttributeInstance(UUID id, Packet2 attribute, Operation operation, Holder2 holder) {
        this.uuid = id;
        this.base = attribute;
        this.operation = operation;
        this.holder = holder;
        // The value starts at 1.0 rather than 0. The persistent, hidden and reactive flags start
        // false.
        this.value = 1.0F;
    }

    public UUID getUuid() {
        return this.uuid;
    }

    public Packet2 getBase() {
        return this.base;
    }

    public void setBase(Packet2 base) {
        this.base = base;
    }

    public float getValue() {
        return this.value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public Operation getOperation() {
        return this.operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public Holder2 getHolder() {
        return this.holder;
    }

    public void setHolder(Holder2 owner) {
        this.holder = owner;
    }

    public boolean isPersistent() {
        return this.persistent;
    }

    /**
     * Returning this lets flags be chained, e.g.
     * setPersistent(true).setHidden(true).setReactive(false).
     */
    public AttributeInstance setPersistent(boolean persistent) {
        this.persistent = persistent;
        return this;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public AttributeInstance setHidden(boolean hidden) {
        this.hidden = hidden;
        return this;
    }

    public AttributeInstance setReactive(boolean reactive) {
        this.reactive = reactive;
        return this;
    }

    public boolean isReactive() {
        return this.reactive;
    }
}
