/*
 * A streamable record of a name, a SoundCategory, a position and two floats, written to and read
 * from a PacketBuffer. Coordinates are kept as ints in fixed-point eighths and turned back into
 * doubles by the getters. Handling is sent to a visitor through accept.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.lang3.Validate;

public class PlacedObject implements Streamable
{
    private String name;
    private SoundCategory kind;
    private int x;
    /**
     * Only the no-arg constructor leaves y at this value, until read or the full constructor sets
     * it.
     */
    private int y = Integer.MAX_VALUE;
    private int z;
    private float width;
    private float height;
    private static final String nullMessage = decode("".toCharArray()).intern();

    private static String decode(char[] data)
    {
        int i = 0;

        // The first character is decoded before the length is checked.
        do
        {
            data[i] = (char)(data[i] ^ 68 ^ (i % 7 == 0 ? 90 : (i % 7 == 1 ? 120 : (i % 7 == 2 ? 16 : (i % 7 == 3 ? 51 : (i % 7 == 4 ? 108 : (i % 7 == 5 ? 27 : 31)))))));
            ++i;
        }
        while (i < data.length);

        return new String(data);
    }

    public PlacedObject()
    {
    }

    public PlacedObject(String name, SoundCategory source, double x, double y, double z, float width, float height)
    {
        // A null name fails here, before any field is set.
        Validate.notNull(name, nullMessage, new Object[0]);
        this.name = name;
        this.kind = source;
        // The value is scaled by 8 and truncated toward zero: x 1.3 becomes (int)10.4 = 10, and
        // getX returns 1.25.
        this.x = (int)(x * 8.0D);
        this.y = (int)(y * 8.0D);
        this.z = (int)(z * 8.0D);
        this.width = width;
        this.height = height;
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException
    {
        // Fields are read in the same order write emits them, and names longer than 256 are
        // refused by the buffer. Changing either method alone breaks the wire format.
        this.name = buffer.readString(256);
        this.kind = buffer.readEnum(SoundCategory.class);
        this.x = buffer.readInt();
        this.y = buffer.readInt();
        this.z = buffer.readInt();
        this.width = buffer.readFloat();
        this.height = buffer.readFloat();
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException
    {
        buffer.writeString(this.name);
        buffer.writeEnum(this.kind);
        buffer.writeInt(this.x);
        buffer.writeInt(this.y);
        buffer.writeInt(this.z);
        buffer.writeFloat(this.width);
        buffer.writeFloat(this.height);
    }

    public String getName()
    {
        return this.name;
    }

    public SoundCategory getKind()
    {
        return this.kind;
    }

    public double getX()
    {
        // The division is done in float, so very large coordinates lose precision before they are
        // widened to double.
        return (double)((float)this.x / 8.0F);
    }

    public double getY()
    {
        return (double)((float)this.y / 8.0F);
    }

    public double getZ()
    {
        return (double)((float)this.z / 8.0F);
    }

    public float getWidth()
    {
        return this.width;
    }

    public float getHeight()
    {
        return this.height;
    }

    public void accept(PacketVisitor visitor)
    {
        visitor.visit(this);
    }

    @Override
    public void visit(Handler handler)
    {
        // The handler must be a PacketVisitor, or the cast throws ClassCastException.
        this.accept((PacketVisitor)handler);
    }
}
