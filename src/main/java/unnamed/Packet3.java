package unnamed;

/**
 * A handler that packets of the {@link Packet2} form are handed to; each packet casts it to the
 * handler of its own kind.
 */
public interface Packet3 {
}
