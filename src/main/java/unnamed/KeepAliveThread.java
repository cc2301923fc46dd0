/*
 * Parks a named thread in a near-endless sleep. It exits once it finds the client's running flag
 * false, which it checks at the start and again after each interrupt.
 */
package unnamed;

class KeepAliveThread extends Thread {

    final GameClient client;

    KeepAliveThread(GameClient client, String name) {
        super(name);
        this.client = client;
    }

    @Override
    public void run() {
        do {
            if (!client.running) {
                return;
            }

            try {
                Thread.sleep(Integer.MAX_VALUE);
            } catch (InterruptedException interrupted) {
                // woken up: check the running flag again
            }
        } while (true);
    }
}
