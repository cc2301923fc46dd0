package net.sylafen.packets;

import java.io.Serializable;

/** An error the voice server reports: its code and message. */
public class ErrorPacket implements Serializable {
    /**
     * Both ends must share this value to read the packet.
     */
    private static final long serialVersionUID = 1L;

    private final int code;
    private final String message;

    public ErrorPacket(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }
}
