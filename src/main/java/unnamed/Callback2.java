/*
 * Handles a confirmation result for a ServerEntry: a positive answer plays the server, otherwise
 * the entry's messenger screen is opened again.
 */
package unnamed;

class Callback2 implements ConfirmCallback
{
    final ServerEntry owner;

    Callback2(ServerEntry owner)
    {
        this.owner = owner;
    }

    @Override
    public void onChange(boolean valid, int ping)
    {
        if (valid) {
            this.owner.playServer();
        } else {
            this.owner.client.openScreen(this.owner.messenger);
        }
    }
}
