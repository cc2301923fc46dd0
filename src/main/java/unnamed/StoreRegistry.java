package unnamed;

/** The dispensing behaviours by item; an item with none is handed out by the plain behaviour (the default). */
public class StoreRegistry extends DefaultValueWrapper {
    public StoreRegistry(ContainerStore defaultStore) {
        super(defaultStore);
    }

    public void register(Item item, ContainerStore store) {
        this.put(item, store);
    }

    public ContainerStore get(Item item) {
        // An item never registered answers the default store given at construction.
        return (ContainerStore) super.get(item);
    }
}
