/*
 * Carries a type id, a data value and an item stack between sides, and read and write use the same
 * order: byte, short, stack. Handlers receive the packet through visit.
 */
package unnamed;

import java.io.IOException;

public class BlockUpdatePacket implements Streamable {
    private int typeId;
    private int dataValue;
    private ItemStack blockState = ItemStack.EMPTY;

    public BlockUpdatePacket() {
    }

    public BlockUpdatePacket(int actionIn, int encryptionIn, ItemStack stack) {
        this.typeId = actionIn;
        this.dataValue = encryptionIn;
        // A copy is stored, not the caller's stack.
        this.blockState = stack.copy();
    }

    public void visit(PacketHandler handler) {
        handler.visit(this);
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void read(PacketBuffer buf) throws IOException {
        // The byte is read signed, so a type id above 127 comes back negative: 200 written returns
        // as -56.
        this.typeId = buf.readByte();
        this.dataValue = (int)buf.readShort();
        this.blockState = buf.readItemStack();
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeByte(this.typeId);
        // Only the low 16 bits are written: 70000 is sent as 4464.
        buf.writeShort(this.dataValue);
        buf.writeItemStack(this.blockState);
    }

    public int getTypeId() {
        return this.typeId;
    }

    public int getDataValue() {
        return this.dataValue;
    }

    public ItemStack getBlockState() {
        return this.blockState;
    }

    @Override
    public void visit(Handler o) {
        // A handler that is not a PacketHandler fails the cast with ClassCastException.
        this.visit((PacketHandler)o);
    }
}
