/*
 * Wraps an entity as a task whose call returns the string form of the entity's name, through
 * describe.
 */
package unnamed;

class EntityNameCallable implements CallableTask {
    final Entity2 entity;

    EntityNameCallable(Entity2 entity) {
        this.entity = entity;
    }

    public String describe() throws Exception {
        return entity.getName().toString();
    }

    @Override
    public Object call() throws Exception {
        return describe();
    }
}
