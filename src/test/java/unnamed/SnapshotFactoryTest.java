/*
 * Checks SnapshotFactory: copyList gives quads whose data arrays are new objects, and snapshot
 * keeps the quads a model returns for every face.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;

class SnapshotFactoryTest {

    /**
     * Builds a quad with a three-int data array and the given face.
     */
    private static CellData quad(Direction2 face) {
        return new CellData(new int[] {1, 2, 3}, 0, face, null);
    }

    @Test
    void copyListCopiesEveryQuad() {
        CellData source = quad(Direction2.UP);
        List<CellData> copy = SnapshotFactory.copyList(List.of(source, quad(Direction2.DOWN)));
        assertEquals(2, copy.size());
        // The copy's data array is a different object, so changing it leaves the source quad
        // untouched.
        assertNotSame(source.getData(), copy.get(0).getData());
    }

    @Test
    void snapshotKeepsTheQuadsOfEveryFace() {
        ConfigValue model = new ConfigValue() {
            public List getEntries(BlockState state, Direction2 side, long seed) {
                // The model gives one quad per face and none for a null side, so each face of the
                // snapshot should hold exactly one.
                return side == null ? Collections.emptyList() : List.of(quad(side));
            }
            public boolean isCustom() { return false; }
            public boolean isRepeatable() { return false; }
            public boolean isSealed() { return false; }
            public Sprite getSettings() { return null; }
            public Format getRegistry() { return null; }
            public ChainedRules getContext() { return null; }
        };
        ConfigValue snapshot = SnapshotFactory.snapshot(model);
        for (Direction2 face : Direction2.VALUES) {
            // The snapshot is asked with a null state and seed 0; the face name labels any
            // failure.
            assertEquals(1, snapshot.getEntries(null, face, 0L).size(), face.toString());
        }
    }
}
