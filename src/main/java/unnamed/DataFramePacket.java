package unnamed;

/**
 * A packet that the client's play handler (PacketVisitor) takes. The first commit holds nothing
 * more of it than that.
 */
public class DataFramePacket {
}
