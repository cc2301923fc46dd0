package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The dispensing behaviours by item; an item with none is handed out by the plain behaviour. */
public class StoreRegistry {
    private final Map<Item, ContainerStore> stores = new HashMap<>();
    private final ContainerStore defaultStore;

    public StoreRegistry(ContainerStore defaultStore) {
        this.defaultStore = defaultStore;
    }

    public void register(Item item, ContainerStore store) {
        this.stores.put(item, store);
    }

    public ContainerStore get(Item item) {
        ContainerStore store = this.stores.get(item);
        return store == null ? this.defaultStore : store;
    }
}
