package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** The potion kinds brewing turns into one another, as the registry keeps them. */
class EmptyHolderTest {
    @Test
    void eachKindIsFoundAgainByItsIdAndItsName() {
        for (Envelope kind : new Envelope[]{EmptyHolder.DEFAULT, EmptyHolder.WATER, EmptyHolder.MUNDANE, EmptyHolder.AWKWARD}) {
            // Both the id and the key lookups must give back the same instance, not an equal copy.
            assertSame(kind, Envelope.REGISTRY.getById(Envelope.REGISTRY.getId(kind)));
            assertSame(kind, Envelope.REGISTRY.getByKey(Envelope.REGISTRY.getKey(kind)));
        }
    }
}
