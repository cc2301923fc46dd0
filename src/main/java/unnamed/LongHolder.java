package unnamed;

import java.io.IOException;

public class LongHolder implements Streamable<LongVisitor> {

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

    public void accept(LongVisitor visitor) {
        visitor.visit(this);
    }

    public long getValue() {
        return value;
    }
}
