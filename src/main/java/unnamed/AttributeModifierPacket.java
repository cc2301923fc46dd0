/*
 * Carries a version number and a list of SearchResult entries, each an attribute name, a base
 * value and its AttributeModifier list, to and from a PacketBuffer. On the wire it is a varint
 * version and an int entry count. Each entry then has a name of at most 64 characters, a double
 * value and a varint modifier count, and each modifier has a UUID, a double amount and an
 * operation byte. The collection constructor fills entries from PlayerTracker objects, read
 * appends decoded entries to the same list, and visit dispatches to a PacketVisitor through
 * accept.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public class AttributeModifierPacket implements Streamable
{
    private int version;
    /**
     * Holds SearchResult objects; getEntries returns this list itself, so callers share it with
     * write.
     */
    private final List entries = Lists.newArrayList();
    /**
     * Name given to every modifier built in read, since the wire format carries no modifier names.
     */
    private static final String KEY;

    static
    {
        char[] chars = "".toCharArray();
        int i = 0;

        do
        {
            int mask;

            switch (i % 7)
            {
                case 0:
                    mask = 42;
                    break;
                case 1:
                    mask = 59;
                    break;
                case 2:
                    mask = 12;
                    break;
                case 3:
                    mask = 50;
                    break;
                case 4:
                    mask = 2;
                    break;
                case 5:
                    mask = 44;
                    break;
                default:
                    mask = 75;
                    break;
            }

            // Each character is XORed with 114 ^ mask, the mask cycling through seven values by i
            // % 7; at i = 1 that is 114 ^ 59 = 73.
            chars[i] = (char)(chars[i] ^ (114 ^ mask));
            ++i;
        }
        while (i < chars.length);

        KEY = new String(chars).intern();
    }

    public AttributeModifierPacket()
    {
    }

    public AttributeModifierPacket(int version, Collection attributes)
    {
        boolean flag = ControlFlags.enabled();
        this.version = version;

        for (PlayerTracker networkplayerinfo : (Collection<PlayerTracker>)attributes)
        {
            // Keeps only the attribute's label, base value and watchers from each tracker.
            this.entries.add(new SearchResult(this, networkplayerinfo.getLevel().getLabel(), networkplayerinfo.getBaseValue(), networkplayerinfo.getAllWatchers()));

            if (!flag)
            {
                break;
            }
        }
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        boolean flag = ControlFlags.enabled();
        this.version = buf.readVarInt();
        // The entry count is a fixed four-byte int while modifier counts are varints; write uses
        // the same widths, and both sides must agree.
        int i = buf.readInt();

        for (int j = 0; j < i; ++j)
        {
            String s = buf.readString(64);
            double d0 = buf.readDouble();
            List<AttributeModifier> list = Lists.<AttributeModifier>newArrayList();
            int k = buf.readVarInt();

            for (int l = 0; l < k; ++l)
            {
                UUID uuid = buf.readUuid();
                // Fields are read in the order write emits them: UUID, then amount, then operation
                // byte.
                list.add(new AttributeModifier(uuid, KEY, buf.readDouble(), buf.readByte()));

                if (!flag)
                {
                    return;
                }
            }

            this.entries.add(new SearchResult(this, s, d0, list));

            if (!flag)
            {
                break;
            }
        }
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        boolean flag = ControlFlags.bypass();
        buf.writeVarInt(this.version);
        // The int count written here is what read's readInt expects before the entries.
        buf.writeInt(this.entries.size());

        for (SearchResult networkplayerinfo : (List<SearchResult>)this.entries)
        {
            buf.writeString(networkplayerinfo.getAttributeName());
            buf.writeDouble(networkplayerinfo.getValue());
            buf.writeVarInt(networkplayerinfo.getModifierList().size());

            for (AttributeModifier attributemodifier : (Collection<AttributeModifier>)networkplayerinfo.getModifierList())
            {
                buf.writeUuid(attributemodifier.getUniqueId());
                buf.writeDouble(attributemodifier.getModifierValue());
                buf.writeByte(attributemodifier.getOperation());

                if (flag)
                {
                    break;
                }
            }

            if (flag)
            {
                break;
            }
        }
    }

    public void accept(PacketVisitor visitor)
    {
        visitor.handleAttributeModifiers(this);
    }

    public int getVersion()
    {
        return this.version;
    }

    public List getEntries()
    {
        return this.entries;
    }

    /**
     * Passes this Packet on to the Event Handler for processing.
     */
    @Override
    public void visit(Handler handler)
    {
        this.accept((PacketVisitor)handler);
    }
}
