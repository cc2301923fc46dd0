package unnamed;

import java.io.IOException;

/**
 * Tells a player the world's total time and time of day (PlayerManager.sendWorldInit); a negative
 * time of day tells the client the day stands still.
 */
public class TimePacket implements Streamable {
    private long totalWorldTime;
    private long worldTime;

    public TimePacket() {
    }

    public TimePacket(long totalWorldTime, long worldTime, boolean daylightCycle) {
        this.totalWorldTime = totalWorldTime;
        this.worldTime = daylightCycle ? worldTime : -worldTime;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.totalWorldTime = buf.readLong();
        this.worldTime = buf.readLong();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeLong(this.totalWorldTime);
        buf.writeLong(this.worldTime);
    }

    public long getTotalWorldTime() {
        return this.totalWorldTime;
    }

    public long getWorldTime() {
        return this.worldTime;
    }
}
