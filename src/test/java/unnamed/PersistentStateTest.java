/*
 * Round-trips a PersistentState through a PacketBuffer: written with two page ids and one key, a
 * fresh instance read back from the same buffer holds the same counts.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.Unpooled;
import java.util.Arrays;
import java.util.Collections;
import org.junit.jupiter.api.Test;

class PersistentStateTest {
    @Test
    void everyPageAndTheKeysTravel() throws Exception {
        PageId first = new PageId(new NamespacedId("a"), null);
        // The second id takes the first as its second argument, so an id that refers to another id
        // must cross the wire too.
        PageId second = new PageId(new NamespacedId("b"), first);
        PersistentState sent = new PersistentState(true, Arrays.asList(first, second),
                Collections.singleton(new NamespacedId("a")), Collections.emptyMap());
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        sent.write(buf);
        // The no-argument constructor gives an empty state that read fills.
        PersistentState got = new PersistentState();
        got.read(buf);
        assertEquals(2, got.getEntries().size());
        assertEquals(1, got.getKeys().size());
    }
}
