/*
 * Carries one long through a PacketBuffer. write emits it as a fixed-width long, read restores it
 * into a no-argument instance, and accept hands the holder to a PacketVisitor.
 */
package unnamed;

import java.io.IOException;

public class LongHolder implements Streamable<PacketVisitor> {

    private long value;

    public LongHolder(long value) {
        this.value = value;
    }

    public LongHolder() {
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.value = buf.readLong();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeLong(value);
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    public long getValue() {
        return value;
    }
}
