/*
 * Stores 40 keys spaced 1000 apart in an IntHashTable, enough to make it grow, and checks that
 * each key still finds its value.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class IntHashTableTest {

    @Test
    void putThenGetFindsLargeKeysAfterResize() {
        IntHashTable table = new IntHashTable();
        for (int i = 0; i < 40; i++) {
            table.put(i * 1000, "v" + i);
        }
        for (int i = 0; i < 40; i++) {
            assertEquals("v" + i, table.get(i * 1000));
        }
    }
}
