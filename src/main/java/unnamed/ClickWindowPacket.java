package unnamed;

import java.io.IOException;

/** Tells the server of a click on a slot of the open menu: the menu, the slot, the button, the kind of click, the stack the slot held and the click's number. */
public class ClickWindowPacket implements Streamable {
    private int windowId;
    private int slotId;
    private int button;
    private ClickType type;
    private ItemStack clickedItem = ItemStack.EMPTY;
    private short transactionId;

    public ClickWindowPacket() {
    }

    public ClickWindowPacket(int windowId, int slotId, int button, ClickType type, ItemStack clickedItem, short transactionId) {
        this.windowId = windowId;
        this.slotId = slotId;
        this.button = button;
        this.type = type;
        this.clickedItem = clickedItem.copy();
        this.transactionId = transactionId;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.windowId = buf.readByte();
        this.slotId = buf.readShort();
        this.button = buf.readByte();
        this.transactionId = buf.readShort();
        this.type = buf.readEnum(ClickType.class);
        this.clickedItem = buf.readItemStack();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeByte(this.windowId);
        buf.writeShort(this.slotId);
        buf.writeByte(this.button);
        buf.writeShort(this.transactionId);
        buf.writeEnum(this.type);
        buf.writeItemStack(this.clickedItem);
    }
}
