package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The blank chunk the client's world reads where it holds none: empty, keeps nothing, never saved. */
class EmptyWorldProviderTest {
    @Test
    void blankChunkIsEmptyAndNeverSaved() {
        Chunk blank = new EmptyWorldProvider(null, 1, 2);
        assertTrue(blank.isEmpty());
        assertFalse(blank.needsSaving(true));
        assertNull(blank.getTileEntity(new BlockPos(16, 64, 32)));
    }
}
