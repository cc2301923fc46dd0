package unnamed;

import java.io.IOException;

/**
 * A score for the players' scoreboards (EntityTracker, the server's scoreboard): the holder's name,
 * the objective's key and the value; without an objective key or value, the holder's scores (all,
 * or of that objective) are taken away. The client's play handler (PacketVisitor) takes it.
 */
public class ServerData3 implements Streamable {
    /**
     * The name and objective start empty, so a packet made by the no-argument constructor still
     * has strings to write.
     */
    private String name = "";
    private String objective = "";
    private int value;
    private boolean remove;

    public ServerData3() {
    }

    public ServerData3(TrackedCounter score) {
        this.name = score.getName();
        this.objective = score.getListener().getKey();
        // A packet built from a score sets a value and never removes.
        this.value = score.getValue();
    }

    public ServerData3(String name) {
        this.name = name;
        // An empty objective here stands for all the holder's scores.
        this.remove = true;
    }

    public ServerData3(String name, NamedSetting objective) {
        this.name = name;
        this.objective = objective.getKey();
        this.remove = true;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        // The read order must match write: name, remove flag, objective, then the value. The
        // reader caps the name at 40 and the objective at 16 characters.
        this.name = buf.readString(40);
        this.remove = buf.readBoolean();
        this.objective = buf.readString(16);
        // A removal carries no value, so value keeps 0.
        if (!this.remove) {
            this.value = buf.readVarInt();
        }
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeString(this.name);
        buf.writeBoolean(this.remove);
        buf.writeString(this.objective);
        if (!this.remove) {
            buf.writeVarInt(this.value);
        }
    }

    public String getName() {
        return this.name;
    }

    public String getObjective() {
        return this.objective;
    }

    public int getValue() {
        return this.value;
    }

    public boolean isRemove() {
        return this.remove;
    }
}
