package unnamed;

class EntityNameCallable implements CallableTask {
    final NamedEntity entity;

    EntityNameCallable(NamedEntity entity) {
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
