/*
 * Serializable snapshot of a rectangular window of a 128-wide byte grid, together with a list of
 * decorations. The full constructor copies the window out of a source grid. read and write carry
 * the version, flags, loaded flag, decorations and window in the same order. applyTo replaces a
 * Handle's decorations and writes the window back into its colors only when fitsInto accepts it.
 * Each loop checks Flags.isActive() and stops after its first element when the flag is off.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StructureData implements Streamable
{
    private int dataVersion;
    /**
     * applyTo copies this into the handle's scale field.
     */
    private byte flags;
    /**
     * applyTo copies this into the handle's trackingPosition field.
     */
    private boolean loaded;
    private MapDecoration[] palette;
    private int offsetX;
    private int offsetY;
    private int sizeX;
    private int sizeY;
    /**
     * Window bytes indexed as x + y * sizeX.
     */
    private byte[] blockData;
    private static final String KEY_PREFIX = "".intern();

    public StructureData()
    {
    }

    public StructureData(int dataVersion, byte flags, boolean loaded, Collection palette, byte[] colors, int offsetX, int offsetY, int sizeX, int sizeY)
    {
        this.dataVersion = dataVersion;
        this.flags = flags;
        this.loaded = loaded;
        // Copied into a new array, so later changes to the collection do not reach the palette.
        this.palette = (MapDecoration[])palette.toArray(new MapDecoration[palette.size()]);
        boolean flag = Flags.isActive();
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        // Example: a 4x3 window at offset (10,20) reads source index 10 + i + (20 + j) * 128, so
        // its first byte comes from index 2570. Offsets that run past the source array throw
        // ArrayIndexOutOfBoundsException.
        this.blockData = new byte[sizeX * sizeY];

        // Copy the requested region out of a 128-wide source grid
        for (int i = 0; i < sizeX; ++i)
        {
            for (int j = 0; j < sizeY; ++j)
            {
                this.blockData[i + j * sizeX] = colors[offsetX + i + (offsetY + j) * 128];

                // With the flag off, only blockData[0] is copied and the other bytes stay zero.
                if (!flag)
                {
                    break;
                }
            }

            if (!flag)
            {
                break;
            }
        }
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        boolean flag = Flags.isActive();
        this.dataVersion = buf.readVarInt();
        this.flags = buf.readByte();
        this.loaded = buf.readBoolean();
        int count = buf.readVarInt();

        // A negative count is rejected before any decoration is read.
        if (count < 0)
        {
            throw new IOException("Invalid decoration count: " + count);
        }

        List decorations = new ArrayList();

        for (int i = 0; i < count; ++i)
        {
            // One byte packs the type in its high four bits and the rotation in its low four; for
            // example, 0x53 is type 5, rotation 3. The next two bytes, x then y, are read left to
            // right as arguments.
            short short1 = (short)buf.readByte();
            decorations.add(new MapDecoration(DecorationType.byId((byte)(short1 >> 4 & 15)), buf.readByte(), buf.readByte(), (byte)(short1 & 15)));

            if (!flag)
            {
                break;
            }

            if (flag)
            {
                continue;
            }
        }

        this.palette = (MapDecoration[])decorations.toArray(new MapDecoration[decorations.size()]);
        // A zero width means there is no window. With the flag on, nothing more is read and
        // blockData keeps its previous value.
        this.sizeX = buf.readUnsignedByte();

        if (!flag || this.sizeX > 0)
        {
            // With the flag off, the window bytes are read with no height or offsets before them.
            if (flag)
            {
                this.sizeY = buf.readUnsignedByte();
                this.offsetX = buf.readUnsignedByte();
                this.offsetY = buf.readUnsignedByte();
            }

            this.blockData = buf.readByteArray();
        }
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        boolean flag = Flags.isActive();
        buf.writeVarInt(this.dataVersion);
        buf.writeByte(this.flags);
        buf.writeBoolean(this.loaded);
        buf.writeVarInt(this.palette.length);
        MapDecoration[] aspawnerbasemobtype = this.palette;
        int i = aspawnerbasemobtype.length;

        for (int j = 0; j < i; ++j)
        {
            MapDecoration spawnerbasemobtype = aspawnerbasemobtype[j];
            // Packs the fields the same way read unpacks them, each masked to four bits so neither
            // spills into the other.
            buf.writeByte((spawnerbasemobtype.getTypeId() & 15) << 4 | spawnerbasemobtype.getRotation() & 15);
            buf.writeByte(spawnerbasemobtype.getX());
            buf.writeByte(spawnerbasemobtype.getY());

            if (!flag)
            {
                break;
            }

            if (flag)
            {
                continue;
            }
        }

        // The width is written even when it is zero, because read uses it to decide whether the
        // rest of the window follows.
        buf.writeByte(this.sizeX);

        if (!flag || this.sizeX > 0)
        {
            if (flag)
            {
                buf.writeByte(this.sizeY);
                buf.writeByte(this.offsetX);
                buf.writeByte(this.offsetY);
            }

            buf.writeByteArray(this.blockData);
        }
    }

    public void accept(PacketVisitor visitor)
    {
        visitor.visit(this);
    }

    public int getDataVersion()
    {
        return this.dataVersion;
    }

    public void applyTo(Handle structure)
    {
        structure.scale = this.flags;
        boolean flag = Flags.isActive();
        structure.trackingPosition = this.loaded;
        // Decorations are keyed by KEY_PREFIX plus their index. Clearing first drops entries left
        // over from a longer earlier list.
        structure.decorations.clear();

        for (int i = 0; i < this.palette.length; ++i)
        {
            MapDecoration spawnerbasemobtype = this.palette[i];
            structure.decorations.put(KEY_PREFIX + i, spawnerbasemobtype);

            if (!flag)
            {
                break;
            }

            if (flag)
            {
                continue;
            }
        }

        // An invalid window is skipped, but the flags and decorations set above stay applied.
        if (!this.fitsInto(structure.colors))
        {
            return;
        }

        for (int j = 0; j < this.sizeX; ++j)
        {
            for (int k = 0; k < this.sizeY; ++k)
            {
                // Reverses the constructor's copy: window cell (j,k) goes to grid index offsetX +
                // j + (offsetY + k) * 128.
                structure.colors[this.offsetX + j + (this.offsetY + k) * 128] = this.blockData[j + k * this.sizeX];

                if (!flag)
                {
                    break;
                }
            }

            if (!flag)
            {
                break;
            }
        }
    }

    /**
     * An empty window always passes. Otherwise the offsets must be non-negative, the window must
     * fit within 128 columns and the grid length, and blockData must hold sizeX * sizeY bytes. For
     * example, offsetX 120 with sizeX 10 fails because 130 > 128.
     */
    private boolean fitsInto(byte[] colors)
    {
        if (this.sizeX <= 0 || this.sizeY <= 0)
        {
            return true;
        }

        return this.offsetX >= 0 && this.offsetY >= 0 && this.offsetX + this.sizeX <= 128 && (this.offsetY + this.sizeY) * 128 <= colors.length && this.blockData != null && this.sizeX * this.sizeY <= this.blockData.length;
    }

    @Override
    public void visit(Handler handler)
    {
        // The handler must be a PacketVisitor, or the cast throws ClassCastException.
        this.accept((PacketVisitor)handler);
    }
}
