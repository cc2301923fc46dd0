/*
 * Indexes three entries by display name and by id, and checks that a plain query matches names
 * containing it while a query with a colon also matches ids, results kept in insertion order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class SearchTreeTest {
    @Test
    void queryWithColonMergesNameAndIdHitsInInsertionOrder() {
        Function names = entry -> Collections.singletonList(((String[]) entry)[0]);
        Function ids = entry -> Collections.singletonList(new NamespacedId(((String[]) entry)[1]));
        SearchTree tree = new SearchTree(names, ids);
        String[] stone = {"Stone", "game:stone"};
        String[] dirt = {"Dirt", "game:dirt"};
        String[] odd = {"Tone:Odd", "game:odd"};
        tree.add(stone);
        tree.add(dirt);
        tree.add(odd);
        // All entries are added before rebuild, and rebuild runs before any search.
        tree.rebuild();

        assertEquals(Arrays.asList(stone, odd), tree.search("tone"));
        // Dirt's name has no colon, so it matches through its id alone.
        assertEquals(Arrays.asList(stone, dirt, odd), tree.search(":"));
    }
}
