/*
 * Relays border changes to the server's players: every callback ignores the values it receives and
 * resends the whole border as an INITIALIZE record, so clients always get its complete current
 * state.
 */
package unnamed;

/**
 * Tells every player of the server each change made to the overworld's border, by sending them the
 * whole border again (PlayerManager.initWorlds adds it).
 */
public class PlayerBorderListener implements AnimationListener {
    private final PlayerManager players;

    public PlayerBorderListener(PlayerManager players) {
        this.players = players;
    }

    /**
     * Every callback below funnels here, and the changed values are never sent on their own; each
     * call means one packet to every player of the list.
     */
    private void send(Animator animator) {
        this.players.sendToAll(new StateRecord(animator, StateRecord.Action.INITIALIZE));
    }

    @Override
    public void setDoubleValue(Animator animator, double value) {
        this.send(animator);
    }

    @Override
    public void setRange(Animator animator, double startValue, double endValue, long duration) {
        this.send(animator);
    }

    @Override
    public void setPair(Animator animator, double firstValue, double secondValue) {
        this.send(animator);
    }

    @Override
    public void setIntValue(Animator animator, int value) {
        this.send(animator);
    }

    @Override
    public void recordInt(Animator animator, int x) {
        this.send(animator);
    }

    @Override
    public void recordDoubleAt(Animator animator, double x) {
        this.send(animator);
    }

    @Override
    public void recordDouble(Animator animator, double x) {
        this.send(animator);
    }
}
