package unnamed;

import java.io.IOException;

/**
 * A packet: read from and written to a {@link PacketBuffer}, then handed to the handler of its
 * kind. A packet overrides either the raw {@link #visit(Handler)} or one of the typed forms.
 *
 * @param <T> the handler this packet is handed to; a raw packet takes any {@link Handler}
 */
public interface Streamable<T extends Handler> {
    void read(PacketBuffer buf) throws IOException;

    void write(PacketBuffer buf) throws IOException;

    @SuppressWarnings("unchecked")
    default void visit(Handler handler) {
        // The cast is unchecked: a handler of the wrong kind fails only when a typed override
        // receives it.
        this.dispatch((T) handler);
    }

    default void dispatch(T handler) {
        this.handle(handler);
    }

    default void handle(T handler) {
        this.accept(handler);
    }

    default void accept(T handler) {
        // Each default passes on to the next form, so this is reached only when a packet overrides
        // none of them.
        throw new UnsupportedOperationException(this.getClass().getName() + " has no handler");
    }
}
