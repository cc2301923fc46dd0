/*
 * Message that carries a slot index and an item stack; write sends the slot as a short and then
 * the stack, and read takes them back in that order. The no-argument constructor leaves an empty
 * stack for read to fill in.
 */
package unnamed;

import java.io.IOException;

public class SlotMessage implements Streamable
{
    private int slot;
    private ItemStack mode = ItemStack.EMPTY;

    public SlotMessage()
    {
    }

    public SlotMessage(int slotIn, ItemStack stack)
    {
        this.slot = slotIn;
        this.mode = stack.copy();
    }

    public void accept(Visitor2 handler)
    {
        handler.handleSlotMessage(this);
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.slot = buf.readShort();
        this.mode = buf.readItemStack();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeShort(this.slot);
        buf.writeItemStack(this.mode);
    }

    public int getSlot()
    {
        return this.slot;
    }

    public ItemStack getMode()
    {
        return this.mode;
    }

	@Override
	public void visit(Handler o)
	{
		// Any handler that is not a Visitor2 fails this cast with a ClassCastException.
		this.accept((Visitor2)o);
	}
}
