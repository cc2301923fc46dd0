/*
 * Carries one entity id as a four-byte int. It is filled from an entity or read from a buffer,
 * written back in the same form, and handed to a visitor. The receiver turns it back into an
 * entity through the world.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

public class EntityIdPacket implements Streamable {

    public int value;

    public EntityIdPacket() {
    }

    public EntityIdPacket(Entity2 entity) {
        this.value = entity.getId();
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.value = buf.readInt();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeInt(this.value);
    }

    public void handle(PacketVisitor handler) {
        handler.visit(this);
    }

    @Nullable
    public Entity2 convert(World world) {
        // Marked nullable, so callers must handle an id that resolves to no entity.
        return world.getEntityAt(this.value);
    }

    @Override
    public void visit(Handler handler) {
        // The cast throws ClassCastException if the handler is not a PacketVisitor.
        handle((PacketVisitor) handler);
    }
}
