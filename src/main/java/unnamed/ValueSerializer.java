/*
 * Serializes Packet2 values through the buffer's text-component read and write methods. The
 * untyped Serializer methods cast their Object argument and hand it to the typed methods.
 */
package unnamed;

import java.io.IOException;

final class ValueSerializer
implements Serializer {
    ValueSerializer() {
    }

    public void writeRecord(PacketBuffer packetbuffer, Packet2 value) {
        packetbuffer.writeTextComponent(value);
    }

    public Packet2 readRecord(PacketBuffer packetbuffer) throws IOException {
        return packetbuffer.readTextComponent();
    }

    @Override
    public IndexedTarget lookup(int index) {
        // Each call builds a new IndexedTarget that pairs the index with this serializer.
        return new IndexedTarget(index, this);
    }

    public Packet2 copy(Packet2 value) {
        return value.copy();
    }

    @Override
    public Object convert(Object object) {
        // A non-Packet2 argument fails here with a ClassCastException.
        return this.copy((Packet2)object);
    }

    @Override
    public Object read(PacketBuffer packetBuffer) throws IOException {
        return this.readRecord(packetBuffer);
    }

    @Override
    public void write(PacketBuffer packetBuffer, Object object) {
        this.writeRecord(packetBuffer, (Packet2)object);
    }
}
