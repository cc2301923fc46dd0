package unnamed;

import java.io.IOException;

/**
 * Tells a player what its game mode lets it do: whether it takes no harm, flies, may fly and builds
 * without using up blocks, and how fast it walks. The client's play handler (PacketVisitor) takes it.
 */
public class SlotPacket implements Streamable {
    private boolean invulnerable;
    private boolean flying;
    private boolean mayFly;
    private boolean instabuild;
    private float walkSpeed;

    /**
     * Empty, for reading the fields in through read.
     */
    public SlotPacket() {
    }

    public SlotPacket(Abilities abilities) {
        this.invulnerable = abilities.invulnerable;
        this.flying = abilities.flying;
        this.mayFly = abilities.mayFly;
        this.instabuild = abilities.instabuild;
        this.walkSpeed = abilities.getWalkSpeed();
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        // One byte of flags: 1 invulnerable, 2 flying, 4 may fly, 8 instabuild, then the walk
        // speed. This must match write's order.
        int flags = buf.readByte();
        this.invulnerable = (flags & 1) != 0;
        this.flying = (flags & 2) != 0;
        this.mayFly = (flags & 4) != 0;
        this.instabuild = (flags & 8) != 0;
        this.walkSpeed = buf.readFloat();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        // Flying and may fly alone give 2 | 4 = 6.
        int flags = (this.invulnerable ? 1 : 0) | (this.flying ? 2 : 0) | (this.mayFly ? 4 : 0) | (this.instabuild ? 8 : 0);
        buf.writeByte(flags);
        buf.writeFloat(this.walkSpeed);
    }
}
