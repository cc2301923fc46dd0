/*
 * Carries a game profile as two strings, the UUID text followed by the name, and hands itself to a
 * visitor for handling.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.UUID;

public class ProfilePacket implements Streamable {
    private GameProfile profile;

    public ProfilePacket() {
    }

    public ProfilePacket(GameProfile profile) {
        this.profile = profile;
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        // 36 characters fit the canonical UUID text form, and UUID.fromString throws on text it
        // cannot parse.
        String id = buffer.readString(36);
        String name = buffer.readString(16);
        UUID uuid = UUID.fromString(id);
        this.profile = new GameProfile(uuid, name);
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        boolean flag = Flags.isActive();
        UUID id = this.profile.getId();
        buffer.writeString(flag && id == null ? "" : id.toString());
        // The fields are written in the same order that read expects them.
        buffer.writeString(this.profile.getName());
    }

    public void handle(PacketVisitor2 visitor) {
        visitor.handleProfile(this);
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    @Override
    public void visit(Handler handler) {
        // The handler must be a PacketVisitor2, or the cast throws ClassCastException.
        this.handle((PacketVisitor2) handler);
    }
}
