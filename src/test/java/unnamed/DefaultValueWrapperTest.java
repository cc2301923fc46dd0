package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** The dispenser's behaviours by item: an item without one of its own is handed the plain behaviour. */
class DefaultValueWrapperTest {
    @Test
    void itemWithoutItsOwnBehaviourGetsTheDefault() {
        ContainerStore plain = new DefaultStore();
        ContainerStore own = new DefaultStore();
        // The store given to the constructor is the fallback for every item that was never
        // registered.
        StoreRegistry registry = new StoreRegistry(plain);
        Item registered = new Item();
        registry.register(registered, own);
        assertSame(own, registry.get(registered));
        // A fresh Item was never registered, so it gets the fallback rather than null.
        assertSame(plain, registry.get(new Item()));
    }
}
