/*
 * Carries an action type, a block position and a facing: write emits them as an enum, a block
 * position and one byte holding the direction's index, and read consumes them in that same order.
 * The visit entry point casts the generic handler to Visitor2 and hands this packet back to it, so
 * the handler pulls fields out through the getters.
 */
package unnamed;

import java.io.IOException;

public class ContainerActionPacket implements Streamable {

    private BlockPos2 blockPos;
    private Direction2 direction;
    private ActionType container;

    /**
     * The no-arg form leaves every field null until read fills them.
     */
    public ContainerActionPacket() {}

    public ContainerActionPacket(ActionType iinventory, BlockPos2 blockposition, Direction2 enumdirection) {
        this.container = iinventory;
        this.blockPos = blockposition;
        this.direction = enumdirection;
    }

    /**
     * Converts the other position and facing types before delegating to the main constructor.
     */
    public ContainerActionPacket(ActionType action, BlockPos pos, Direction facing) {
        this(action, new BlockPos2(pos), Direction2.of(facing));
    }

    @Override
    public void read(PacketBuffer packetdataserializer) throws IOException {
        this.container = packetdataserializer.readEnum(ActionType.class);
        this.blockPos = packetdataserializer.readBlockPos();
        // The index is read unsigned, so it always lies in 0 to 255 before the lookup.
        this.direction = Direction2.fromIndex(packetdataserializer.readUnsignedByte());
    }

    @Override
    public void write(PacketBuffer packetdataserializer) throws IOException {
        packetdataserializer.writeEnum(this.container);
        packetdataserializer.writeBlockPos(this.blockPos);
        packetdataserializer.writeByte(this.direction.getIndex());
    }

    public void accept(Visitor2 packetlistenergameplayoutind) {
        packetlistenergameplayoutind.visit(this);
    }

    /**
     * Returns the block position field.
     */
    public BlockPos2 getContainer() {
        return this.blockPos;
    }

    public Direction2 getAction() {
        return this.direction;
    }

    /**
     * Returns the action type field.
     */
    public ActionType getSlotIndex() {
        return this.container;
    }

    @Override
    public void visit(Handler listener) {
        // Throws ClassCastException if the handler is not a Visitor2.
        accept((Visitor2) listener);
    }
}
