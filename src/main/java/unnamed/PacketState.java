package unnamed;

/** Whether a {@link StatePacket} carries an id after its state. */
public enum PacketState {
    /**
     * An id follows the packet's state.
     */
    WITH_ID,
    /**
     * Nothing follows the packet's state.
     */
    WITHOUT_ID
}
