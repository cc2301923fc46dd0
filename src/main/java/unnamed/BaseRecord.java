package unnamed;

import java.io.IOException;

/**
 * An entity's change sent to the client's play handler ({@link PacketVisitor}): the entity's id on the wire, and the
 * fields its kinds fill and send after it ({@link FlagRecord}: two bytes and a flag; {@link OffsetRecord}: three
 * offsets, then the same); the base itself sends only the id.
 */
public class BaseRecord implements Streamable<PacketVisitor> {
    /**
     * Only id is read and written here; the other fields are left for the kinds, which fill and
     * send them after it.
     */
    protected int id;
    protected int offsetX;
    protected int offsetY;
    protected int offsetZ;
    protected byte flags;
    protected byte level;
    protected boolean enabled;
    protected boolean valid;

    public BaseRecord() {
    }

    public BaseRecord(int id) {
        this.id = id;
    }

    /**
     * Kinds override this and writeTo and call the base first, so the id always comes first on the
     * wire.
     */
    public void readFrom(PacketBuffer buffer) throws IOException {
        this.id = buffer.readVarInt();
    }

    public void writeTo(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.id);
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.readFrom(buf);
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        this.writeTo(buf);
    }

    /** Hands the record, whichever kind, to the play handler. */
    @Override
    public void visit(Handler handler) {
        ((PacketVisitor) handler).visit(this);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        // Hands on to visit, so overriding visit covers both ways in; visit casts, so a handler
        // that is no PacketVisitor throws ClassCastException.
        this.visit(visitor);
    }
}
