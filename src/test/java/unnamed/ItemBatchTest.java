/*
 * Checks that an ItemBatch built from entity data carries only the entries changed since the batch
 * before it, and null when nothing changed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

class ItemBatchTest {
    @Test
    void sendsOnlyTheValuesChangedSinceTheLastBatch() {
        DataKey<Integer> key = EntityDataManager.createKey(ItemBatchTest.class, new IntegerSerializer());
        EntityDataManager data = new EntityDataManager(null);
        data.register(key, 1);
        // The first batch is built and dropped so that only later changes are pending. The second
        // then holds just the change to 5, and a third, with nothing new, has no items.
        new ItemBatch(7, data, true);
        data.set(key, 5);

        List<?> items = new ItemBatch(7, data, true).getItems();
        assertEquals(1, items.size());
        assertEquals(5, ((ValueHolder3) items.get(0)).getValue());
        assertNull(new ItemBatch(7, data, true).getItems());
    }
}
