package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

/**
 * Every stack of a menu for the player who has it open (Player3.sendContainerToPlayer): the menu's
 * window id (0 for the player's own inventory) and the stacks slot by slot.
 */
public class ContainerContentsPacket implements Streamable {
    private int windowId;
    private final List<ItemStack> stacks = Lists.newArrayList();

    public ContainerContentsPacket() {
    }

    public ContainerContentsPacket(int windowId, Container container) {
        this.windowId = windowId;
        for (int i = 0; i < container.getSizeInventory(); ++i) {
            // Each stack is copied, so later changes to the inventory leave the packet as it was.
            this.stacks.add(container.getStackInSlot(i).copy());
        }
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        // The window id travels in one byte, so it must fit in one.
        this.windowId = buf.readByte();
        // A count comes first, then the stacks in slot order.
        int count = buf.readVarInt();
        for (int i = 0; i < count; ++i) {
            this.stacks.add(buf.readItemStack());
        }
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeByte(this.windowId);
        buf.writeVarInt(this.stacks.size());
        for (ItemStack stack : this.stacks) {
            buf.writeItemStack(stack);
        }
    }

    public int getWindowId() {
        return this.windowId;
    }

    public List<ItemStack> getStacks() {
        // The packet's own list, handed out without copying.
        return this.stacks;
    }
}
