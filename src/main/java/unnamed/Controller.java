package unnamed;

public interface Controller {

    /**
     * Receives a Vector for this controller to handle.
     */
    void handle(Vector vector);

    Packet2 getStream();

    void setSpeed(float speed, int seconds);

    boolean isActive();
}
