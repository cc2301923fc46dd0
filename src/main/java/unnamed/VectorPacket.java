/*
 * Packet on top of ScaledValues that keeps three doubles in min, max and step. Both constructors
 * set clamped. It writes the three doubles before the parent's fields and reads them back in the
 * same order.
 */
package unnamed;

import java.io.IOException;

public class VectorPacket extends ScaledValues
{
    public VectorPacket()
    {
        this.clamped = true;
    }

    public VectorPacket(double xIn, double yIn, double zIn, boolean onGroundIn)
    {
        this.min = xIn;
        this.max = yIn;
        this.step = zIn;
        // The ground flag is stored in the inherited enabled field.
        this.enabled = onGroundIn;
        this.clamped = true;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.min = buf.readDouble();
        this.max = buf.readDouble();
        this.step = buf.readDouble();
        // The parent's fields follow the three doubles, so read and write must keep this order.
        super.read(buf);
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeDouble(this.min);
        buf.writeDouble(this.max);
        buf.writeDouble(this.step);
        super.write(buf);
    }

	@Override
	public void visit(Handler o)
	{
		// Dispatches through the parent's accept, so any handler that is not a Visitor2 throws
		// ClassCastException.
		super.accept((Visitor2)o);
	}
}
