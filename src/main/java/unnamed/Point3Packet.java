/*
 * Carries an x, y, z triple that is written and read as three variable-length ints, and hands
 * itself to a PacketHandler through visit and accept.
 */
package unnamed;

import java.io.IOException;

public class Point3Packet implements Streamable
{
    private int x;
    private int y;
    private int z;

    public Point3Packet()
    {
    }

    public Point3Packet(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        // Fields are read in the same x, y, z order that write uses; swapping either side would
        // assign the values to the wrong fields.
        this.x =  buf.readVarInt();
        this.y =  buf.readVarInt();
        this.z =  buf.readVarInt();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeVarInt(this.x);
        buf.writeVarInt(this.y);
        buf.writeVarInt(this.z);
    }

    public void accept(PacketHandler v){
        v.visit(this);
    }

    public int getX(){
        return x;
    }

    public int getY(){
        return y;
    }

    public int getZ(){
        return z;
    }

    @Override
    public void visit(Handler v) {
        // Throws ClassCastException unless the handler is a PacketHandler.
        accept((PacketHandler) v);
    }
}
