/*
 * Carries a slot number, an equipment slot and an item stack: write emits a varint, an enum and
 * the stack, and read consumes them in that same order. The handler passed to visit is cast to
 * PacketVisitor and given this packet.
 */
package unnamed;

import java.io.IOException;

public class SlotUpdatePacket2 implements Streamable {

    private int slot;
    private EquipmentSlot equipmentSlot;
    /**
     * Defaults to EMPTY, so a packet built with the no-arg constructor holds no null stack before
     * read.
     */
    private ItemStack itemStack = ItemStack.EMPTY;

    public SlotUpdatePacket2() {
    }

    public SlotUpdatePacket2(int slot, EquipmentSlot item, ItemStack itemstack) {
        this.slot = slot;
        this.equipmentSlot = item;
        // Stores the result of copy() rather than the caller's stack object itself.
        this.itemStack = itemstack.copy();
    }

    @Override
    public void read(PacketBuffer packetdataserializer) throws IOException {
        this.slot = packetdataserializer.readVarInt();
        this.equipmentSlot = packetdataserializer.readEnum(EquipmentSlot.class);
        this.itemStack = packetdataserializer.readItemStack();
    }

    @Override
    public void write(PacketBuffer packetdataserializer) throws IOException {
        packetdataserializer.writeVarInt(this.slot);
        packetdataserializer.writeEnum(this.equipmentSlot);
        packetdataserializer.writeItemStack(this.itemStack);
    }

    public void accept(PacketVisitor packetlistener) {
        packetlistener.visit(this);
    }

    /**
     * Returns the item stack field.
     */
    public ItemStack getAction() {
        return this.itemStack;
    }

    public int getSlot() {
        return this.slot;
    }

    public EquipmentSlot getItem() {
        return this.equipmentSlot;
    }

    @Override
    public void visit(Handler listener) {
        accept((PacketVisitor) listener);
    }
}
