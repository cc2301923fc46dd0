/*
 * A visitor that passes each visited packet to the owning client's player through sendMessage,
 * with false as the second argument.
 */
package unnamed;

public class Forwarder implements Visitor {

  private final GameClient owner;

  public Forwarder(GameClient forward) {
    this.owner = forward;
  }

  @Override
  public void visit(Session local, Packet2 foreign) {
    owner.player.sendMessage(foreign, false);
  }
}
