package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The sign block: a use on the client counts as handled, so the held item isn't used as well. */
class InsetBlockTest {

    @Test
    void clientUseIsHandled() {
        World client = new World(null, new PlayerSettings(), null, null, true) {
            @Override
            protected ChunkProvider2 createChunkProvider() {
                return null;
            }
        };
        assertTrue(new InsetBlock().onBlockActivated(client, null, null, null, null, null, 0.5F, 0.5F, 0.5F));
    }
}
