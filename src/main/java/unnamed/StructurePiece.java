/*
 * Holds an origin, a radius, a list of block positions and three size floats, and serializes them
 * to and from a PacketBuffer. write and read must use the same field order: four floats, a count,
 * one signed byte triple per block and three trailing floats. Block positions travel as offsets
 * from the integer part of the origin, which keeps each one to three bytes. visit forwards to
 * accept, which hands the piece to a PacketVisitor.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

public class StructurePiece implements Streamable
{

    private double originX;
    private double originY;
    private double originZ;
    private float radius;
    private List blocks;
    private float width;
    private float depth;
    private float height;

    public StructurePiece()
    {
    }

    public StructurePiece(double x, double y, double z, float radius, List list, Vec3 vec3d)
    {
        boolean flag = Flags.isDisabled();
        originX = x;
        originY = y;
        originZ = z;
        this.radius = radius;
        // Copies the given list, so later changes to the caller's list do not affect this piece.
        blocks = Lists.newArrayList(list);
        if (!flag)
        {
            // When the flag is clear, a null vec3d returns early, leaving width, depth and height
            // at 0.
            if (vec3d == null)
            {
                return;
            }
            width = (float)vec3d.xCoord;
            depth = (float)vec3d.yCoord;
        }
        height = (float)vec3d.zCoord;
    }

    @Override
    public void read(PacketBuffer pktbuffer)
        throws IOException
    {
        boolean flag = Flags.isDisabled();
        // Origin values arrive as floats, so fractional precision beyond a float is lost compared
        // with the sender's doubles.
        originX = pktbuffer.readFloat();
        originY = pktbuffer.readFloat();
        originZ = pktbuffer.readFloat();
        radius = pktbuffer.readFloat();
        int count = pktbuffer.readInt();
        blocks = Lists.newArrayList();
        // The cast truncates toward zero (for example -3.5 becomes -3), the same as in write, so
        // both sides add and subtract the same base.
        int baseX = (int)originX;
        int baseY = (int)originY;
        int baseZ = (int)originZ;
        int index = 0;
        // block positions are sent as byte offsets from the origin
        while (index < count)
        {
            // readByte is signed, so each offset comes back in -128..127; for example base 10 and
            // byte -5 give block x 5.
            int x = pktbuffer.readByte() + baseX;
            int y = pktbuffer.readByte() + baseY;
            int z = pktbuffer.readByte() + baseZ;
            blocks.add(new BlockPos2(x, y, z));
            index++;
            if (flag)
            {
                return;
            }
        }
        width = pktbuffer.readFloat();
        depth = pktbuffer.readFloat();
        height = pktbuffer.readFloat();
    }

    @Override
    public void write(PacketBuffer pktbuffer)
        throws IOException
    {
        // The order written here must match read exactly; any change to one side needs the same
        // change on the other.
        pktbuffer.writeFloat((float)originX);
        pktbuffer.writeFloat((float)originY);
        boolean flag = Flags.isDisabled();
        pktbuffer.writeFloat((float)originZ);
        pktbuffer.writeFloat(radius);
        // The count tells read how many byte triples follow before the trailing size floats.
        pktbuffer.writeInt(blocks.size());
        int baseX = (int)originX;
        int baseY = (int)originY;
        int baseZ = (int)originZ;
        for (BlockPos2 blockpos : (List<BlockPos2>)blocks)
        {
            // Offsets must lie within -128..127 to come back unchanged, since writeByte keeps only
            // the low 8 bits.
            int x = blockpos.getX() - baseX;
            int y = blockpos.getY() - baseY;
            int z = blockpos.getZ() - baseZ;
            pktbuffer.writeByte(x);
            pktbuffer.writeByte(y);
            pktbuffer.writeByte(z);
            if (flag)
            {
                return;
            }
        }
        pktbuffer.writeFloat(width);
        pktbuffer.writeFloat(depth);
        pktbuffer.writeFloat(height);
    }

    public void accept(PacketVisitor packetlistener)
    {
        packetlistener.visit(this);
    }

    public float getWidth()
    {
        return width;
    }

    public float getDepth()
    {
        return depth;
    }

    public float getHeight()
    {
        return height;
    }

    public double getOriginX()
    {
        return originX;
    }

    public double getOriginY()
    {
        return originY;
    }

    public double getOriginZ()
    {
        return originZ;
    }

    public float getRadius()
    {
        return radius;
    }

    /**
     * Returns the internal list itself, so changes made through it change this piece.
     */
    public List getBlocks()
    {
        return blocks;
    }

    @Override
    public void visit(Handler packethandler)
    {
        // The handler must also be a PacketVisitor; otherwise the cast throws ClassCastException.
        accept((PacketVisitor)packethandler);
    }
}
