package unnamed;

public interface Controller {

    /**
     * Receives the menu (Hotbar) for this controller to handle.
     */
    void handle(Hotbar hotbar);

    Packet2 getStream();

    void setSpeed(float speed, int seconds);

    boolean isActive();
}
