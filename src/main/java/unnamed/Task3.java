package unnamed;

/** A task made on an entity; subclasses say what reset does. */
public abstract class Task3 {

    protected final Entity entity;

    public Task3(Entity entity) {
        this.entity = entity;
    }

    /**
     * Each subclass must define reset; entity is fixed at construction.
     */
    public abstract void reset();
}
