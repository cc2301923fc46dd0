/*
 * Starts a KeepAliveThread for a fresh GameClient and interrupts it twice. While the client runs,
 * the thread survives the wake-up. After shutdown, the next interrupt lets it end.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class KeepAliveThreadTest
{
    @Test
    void sleepsOnWhileTheClientRunsAndEndsOnceItStopped() throws InterruptedException
    {
        final GameClient client = new GameClient(new String[0]);
        final KeepAliveThread thread = new KeepAliveThread(client, "keep-alive");
        // As a daemon, a thread that never ends cannot keep the test's JVM from exiting.
        thread.setDaemon(true);
        thread.start();

        thread.interrupt();
        thread.join(200L);
        assertTrue(thread.isAlive(), "a wake-up while the client runs puts the thread back to sleep");

        client.shutdown();
        thread.interrupt();
        thread.join(5000L);
        assertFalse(thread.isAlive(), "the thread ends once the client no longer runs");
    }
}
