/*
 * Checks that PendingFlag passes true to its consumer on the first flush after markDirty and false
 * on the next, because flushing clears the mark.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class PendingFlagTest {

    @Test
    void flushHandsTheMarkOnOnceAndStartsClean() {
        List<Boolean> received = new ArrayList<>();
        PendingFlag flag = new PendingFlag(received::add);

        flag.markDirty();
        flag.flush();
        flag.flush();

        assertEquals(List.of(true, false), received);
    }
}
