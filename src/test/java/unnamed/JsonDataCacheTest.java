/*
 * Writes a fishing.json loot table into a JUnit temporary folder, points a JsonDataCache at that
 * folder and asks it for LootTables.FISHING. A well-formed table comes back as a table of its own.
 * A table with an entry type the reader does not know comes back as LootTable.EMPTY.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JsonDataCacheTest {
    @TempDir
    Path folder;

    private JsonDataCache cacheWithFishingTable(String json) throws Exception {
        // Each test writes the same fishing.json, the file that getData(LootTables.FISHING) is
        // expected to read.
        Files.write(this.folder.resolve("fishing.json"), json.getBytes(StandardCharsets.UTF_8));
        return new JsonDataCache(this.folder.toFile());
    }

    @Test
    void readsATableFromItsFolder() throws Exception {
        // Rolls given as a min and max range plus one empty entry of weight 3 form a valid table,
        // so the result must not be the shared EMPTY instance.
        JsonDataCache cache = this.cacheWithFishingTable("{\"pools\":[{\"rolls\":{\"min\":1,\"max\":2},\"entries\":[{\"type\":\"empty\",\"weight\":3}]}]}");

        assertNotSame(LootTable.EMPTY, cache.getData(LootTables.FISHING));
    }

    @Test
    void aTableWithAnEntryOfUnknownTypeIsTheEmptyTable() throws Exception {
        // Here rolls is a plain number, and the unknown entry type makes getData return EMPTY
        // instead of throwing.
        JsonDataCache cache = this.cacheWithFishingTable("{\"pools\":[{\"rolls\":1,\"entries\":[{\"type\":\"nothing_known\"}]}]}");

        assertSame(LootTable.EMPTY, cache.getData(LootTables.FISHING));
    }
}
