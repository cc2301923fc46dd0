package net.sylafen.packets;

import java.io.Serializable;

/** A command to the voice server about the users the packet lists (mute, unmute). */
public class CommandPacket implements Serializable {
    /**
     * Both ends must share this value to read the packet.
     */
    private static final long serialVersionUID = 1L;

    private final Packet.NetworkCodes code;

    public CommandPacket(Packet.NetworkCodes code) {
        this.code = code;
    }

    public Packet.NetworkCodes getCode() {
        return this.code;
    }
}
