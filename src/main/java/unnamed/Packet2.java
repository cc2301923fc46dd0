package unnamed;

/**
 * A packet that is handed to its handler as a {@link Packet3}.
 */
public interface Packet2 extends Streamable {
    void visit(Packet3 handler);

    @Override
    default void visit(Handler handler) {
        this.visit((Packet3) handler);
    }
}
