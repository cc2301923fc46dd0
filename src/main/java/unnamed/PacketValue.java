package unnamed;

/**
 * The value that ValueHolder2 carries, sent as its ordinal. No caller names a value yet.
 */
public enum PacketValue {
}
