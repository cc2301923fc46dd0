/*
 * Serializes a list of Pose values through the packet buffer: write puts an int count followed by
 * each pose as three doubles (x, y, z) and then two floats (yaw, pitch), and read rebuilds poses
 * in the same field order. The generic Serializer methods cast their arguments and delegate to
 * these list methods, and convert copies the list into a new ArrayList.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import net.sylafen.ui.Pose;

final class ListSerializer implements Serializer {

    ListSerializer() {}

    public void writeList(PacketBuffer packetdataserializer, List object) {
        boolean flag = Flags.isSet();

        // The count goes first so the reader knows how many 32-byte entries follow; two poses take
        // 4 + 64 = 68 bytes.
        packetdataserializer.writeInt(object.size());
        Iterator iterator = object.iterator();

        while (true) {
            if (iterator.hasNext()) {
                Pose imatrixtransformgl = (Pose) iterator.next();

                packetdataserializer.writeDouble(imatrixtransformgl.getX());
                packetdataserializer.writeDouble(imatrixtransformgl.getY());
                packetdataserializer.writeDouble(imatrixtransformgl.getZ());
                packetdataserializer.writeFloat(imatrixtransformgl.getYaw());
                packetdataserializer.writeFloat(imatrixtransformgl.getPitch());
                // With the flag clear the loop moves on to the next pose; with it set, the method
                // returns after at most one pose.
                if (!flag) {
                    continue;
                }
            }

            return;
        }
    }

    public List readList(PacketBuffer packetdataserializer) throws IOException {
        ArrayList arraylist = new ArrayList();
        // The count is used as read, so zero or a negative value yields an empty list.
        int i = packetdataserializer.readInt();
        boolean flag = Flags.isSet();

        int j = 0;

        List list;

        while (true) {
            if (j < i) {
                list = (List) arraylist;
                // When the flag is set the loop exits before reading any pose, so only the count
                // is consumed.
                if (flag) {
                    break;
                }

                // Java evaluates arguments left to right, so these reads match the write order x,
                // y, z, yaw, pitch.
                arraylist.add(new Pose(packetdataserializer.readDouble(), packetdataserializer.readDouble(), packetdataserializer.readDouble(), packetdataserializer.readFloat(), packetdataserializer.readFloat()));
                ++j;
                if (!flag) {
                    continue;
                }
            }

            list = (List) arraylist;
            break;
        }

        return list;
    }

    @Override
    public IndexedTarget lookup(int i) {
        return new IndexedTarget(i, this);
    }

    public List copyList(List list) {
        // The new ArrayList holds the same Pose references, so the poses themselves are shared
        // with the source list.
        return new ArrayList(list);
    }

    @Override
    public Object convert(Object object) {
        return this.copyList((List) object);
    }

    @Override
    public Object read(PacketBuffer packetdataserializer) throws IOException {
        return this.readList(packetdataserializer);
    }

    @Override
    public void write(PacketBuffer packetdataserializer, Object object) {
        this.writeList(packetdataserializer, (List) object);
    }
}
