package unnamed;

/**
 * A {@link Visitor2} that the {@link Packet2} packets of its kind are handed to as well.
 */
public interface ShaderSetting extends Visitor2, Packet3 {
    void visit(BytePacket packet);

    void visit(ShortValuePacket packet);
}
