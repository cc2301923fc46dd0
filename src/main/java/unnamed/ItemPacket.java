/*
 * Carries an int id and a StatusEffect through a PacketBuffer, reading and writing in the same
 * order: a VarInt, then one unsigned byte mapped by StatusEffect.getById and getIdOf. visit casts
 * the generic Handler to PacketHandler and passes itself on, and getItem looks the id up as a
 * world entity.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

public class ItemPacket implements Streamable {

    private int windowId;
    private StatusEffect type;

    public ItemPacket() {
    }

    public ItemPacket(int windowId, StatusEffect type) {
        this.windowId = windowId;
        this.type = type;
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        windowId = buffer.readVarInt();
        type = StatusEffect.getById(buffer.readUnsignedByte());
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(windowId);
        buffer.writeByte(StatusEffect.getIdOf(type));
    }

    public void handle(PacketHandler handler) {
        handler.visit(this);
    }

    @Nullable
    public Entity2 getItem(World world) {
        return world.getEntityAt(this.windowId);
    }

    @Nullable
    public StatusEffect getType() {
        return type;
    }

    @Override
    public void visit(Handler handler) {
        this.handle((PacketHandler)handler);
    }
}
