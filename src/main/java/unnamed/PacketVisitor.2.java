package unnamed;

public interface PacketVisitor extends Packet3 {
    void visit(TargetA v);

    void visit(TargetB v);
}
