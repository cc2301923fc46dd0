package unnamed;

/**
 * A {@link Visitor2} that the byte and short value packets are handed to as well.
 */
public interface ShaderSetting extends Visitor2 {
    /**
     * An implementer must take both value-packet kinds besides the Visitor2 ones.
     */
    void visit(BytePacket packet);

    void visit(ShortValuePacket packet);

    void handle(ReferenceHolder packet);

    void handleStatefulRecord(StatefulRecord packet);
}
