/*
 * Holds two longs and a flag that write sends and read takes back in the same order; the empty
 * constructor gives a packet for read to fill.
 */
package unnamed;

import java.io.IOException;

/**
 * Tells a player the world's total time and time of day (PlayerManager.sendWorldInit), and whether
 * the day moves on.
 */
public class TimePacket implements Streamable {
    private long totalWorldTime;
    private long worldTime;
    private boolean daylightCycle;

    public TimePacket() {
    }

    public TimePacket(long totalWorldTime, long worldTime, boolean daylightCycle) {
        this.totalWorldTime = totalWorldTime;
        this.worldTime = worldTime;
        this.daylightCycle = daylightCycle;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        // Fields come back in the order write sends them: total time, time of day, then the flag.
        // Changing one side alone shifts every later value.
        this.totalWorldTime = buf.readLong();
        this.worldTime = buf.readLong();
        this.daylightCycle = buf.readBoolean();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeLong(this.totalWorldTime);
        buf.writeLong(this.worldTime);
        buf.writeBoolean(this.daylightCycle);
    }

    public long getTotalWorldTime() {
        return this.totalWorldTime;
    }

    public long getWorldTime() {
        return this.worldTime;
    }
}
