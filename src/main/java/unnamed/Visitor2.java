/*
 * Declares one callback for each packet class. The handle and visit methods are overloaded by
 * parameter type, so the compiler picks which one runs from the packet's declared type.
 */
package unnamed;

/**
 * Handles the packets that are handed to it by their kind.
 */
public interface Visitor2 extends Handler {
    void handleIntPacket(IntPacket packet);

    void handleBytePair(BytePairPacket packet);

    void handle(BooleanPairPacket packet);

    void handleBufferedString(BufferedStringPacket packet);

    void handleByteShortFlag(ByteShortFlagPacket packet);

    void handleBookEdit(BookEditPacket packet);

    void handleStringArrayPacket(StringArrayPacket2 packet);

    void handleStatePacket(StatePacket packet);

    void visit(ContainerActionPacket packet);

    void visit(ScaledValues packet);

    void handleConfigEntry(ConfigEntry packet);

    void handleSlotMessage(SlotMessage packet);

    void handleValue(ValueHolder2 packet);

    void handle(SerializableHolder packet);

    void visit(Entity4 packet);
}
