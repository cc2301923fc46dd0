package unnamed;

import java.io.IOException;

public class VectorPacket extends ScaledValues
{
    public VectorPacket()
    {
        this.hasPosition = true;
    }

    public VectorPacket(double xIn, double yIn, double zIn, boolean onGroundIn)
    {
        this.x = xIn;
        this.y = yIn;
        this.z = zIn;
        this.onGround = onGroundIn;
        this.hasPosition = true;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        super.read(buf);
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
        super.write(buf);
    }

	@Override
	public void visit(Handler o)
	{
		super.accept((Visitor2)o);
	}
}
