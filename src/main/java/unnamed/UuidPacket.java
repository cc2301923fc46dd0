/*
 * Carries one UUID as a message: read and write move it through a packet buffer, visit passes it
 * to a packet handler, and resolve looks it up as an entity in a server world.
 */
package unnamed;

import java.io.IOException;
import java.util.UUID;

import javax.annotation.Nullable;

public class UuidPacket implements Streamable {
    private UUID uuid;

    public UuidPacket() {}

    public UuidPacket(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public void read(PacketBuffer packetBuffer) throws IOException {
        this.uuid = packetBuffer.readUuid();
    }

    @Override
    public void write(PacketBuffer packetBuffer) throws IOException {
        packetBuffer.writeUuid(this.uuid);
    }

    public void accept(PacketHandler handler) {
        handler.handle(this);
    }

    @Nullable
    public Entity2 resolve(ServerWorld level) {
        return level.getEntity(this.uuid);
    }

    @Override
    public void visit(Handler visitor) {
        // The cast throws ClassCastException for any other visitor.
        accept((PacketHandler) visitor);
    }
}
