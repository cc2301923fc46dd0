/*
 * Carries one Outcome enum value over a PacketBuffer: read fills the field from the buffer, write
 * puts it back, and visit dispatches by casting the handler to Visitor2.
 */
package unnamed;

import java.io.IOException;

public class SerializableHolder implements Streamable
{
    private Outcome data;
    
    public SerializableHolder() {
    }
    
    public SerializableHolder(final Outcome data) {
        this.data = data;
    }
    
    @Override
    public void read(final PacketBuffer buffer) throws IOException {
        this.data = buffer.readEnum(Outcome.class);
    }
    
    @Override
    public void write(final PacketBuffer buffer) throws IOException {
        buffer.writeEnum(this.data);
    }
    
    public void accept(final Visitor2 visitor) {
        visitor.handle(this);
    }
    
    @Override
    public void visit(final Handler handler) {
        // The cast throws ClassCastException for any handler that is not a Visitor2.
        this.accept((Visitor2)handler);
    }
}
