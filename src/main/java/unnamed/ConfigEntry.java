/*
 * A network record holding a name, tier, settings enum, enabled and visible flags, a count and a
 * hand side. Read and write move the fields through a PacketBuffer in one fixed order, and visit
 * dispatches the entry to a Visitor2 through accept.
 */
package unnamed;

import java.io.IOException;

public class ConfigEntry implements Streamable {

    private String name;

    private int tier;

    private ConfigSet settings;

    private boolean enabled;

    private int count;

    private HandSide player;

    private boolean visible;

    public ConfigEntry() {
    }

    public ConfigEntry(String name, int tier, ConfigSet settings,
                       boolean enabled, int count, HandSide player, boolean visible) {
        this.name = name;
        this.tier = tier;
        this.settings = settings;
        this.enabled = enabled;
        this.count = count;
        this.player = player;
        this.visible = visible;
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        // The name is read with a cap of 16 characters, while write sends it with no explicit
        // limit.
        name = buffer.readString(16);
        tier = buffer.readByte();
        settings = buffer.readEnum(ConfigSet.class);
        enabled = buffer.readBoolean();
        // Count is read as one unsigned byte, so the reader sees 0 to 255; a count of 300 written
        // with writeByte arrives as 44.
        count = buffer.readUnsignedByte();
        player = buffer.readEnum(HandSide.class);
        visible = buffer.readBoolean();
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        // This order must match read exactly, since the buffer carries no field tags.
        buffer.writeString(this.name);
        buffer.writeByte(this.tier);
        buffer.writeEnum(this.settings);
        buffer.writeBoolean(this.enabled);
        buffer.writeByte(this.count);
        buffer.writeEnum(this.player);
        buffer.writeBoolean(this.visible);
    }

    public void accept(Visitor2 handler) {
        handler.handleConfigEntry(this);
    }

    public String getName() {
        return name;
    }

    public ConfigSet getSettings() {
        return settings;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getCount() {
        return count;
    }

    public HandSide getOwner() {
        return player;
    }

    @Override
    public void visit(Handler handler) {
        // The cast needs the handler to be a Visitor2; any other Handler throws
        // ClassCastException.
        this.accept((Visitor2) handler);
    }

}
