package net.sylafen.packets;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What goes over the voice connection: a piece of data (voice, sign-in, command, error) and the
 * zones or users it is for; the server fills in who sent it and whether it came over the radio.
 */
public class Packet implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The commands the client sends about other users. */
    public enum NetworkCodes {
        /**
         * Java serialises enum constants by name, so renaming one breaks reading it on the other
         * side.
         */
        MUTE_USER,
        UNMUTE_USER
    }

    private final Object data;
    private final List zones;
    /**
     * Has no setter: only set in a packet read from the server.
     */
    private String senderId;
    private boolean radio;

    public Packet(Object data, List zones) {
        this.data = data;
        // Copied, so later changes to the caller's list do not change the packet; null becomes an
        // empty list.
        this.zones = zones == null ? new ArrayList() : new ArrayList(zones);
    }

    /**
     * The same as the other constructor, with the arguments in the other order.
     */
    public Packet(List zones, Object data) {
        this(data, zones);
    }

    public Object getData() {
        return this.data;
    }

    public List getZones() {
        return this.zones;
    }

    public String getSenderId() {
        return this.senderId;
    }

    public boolean isRadio() {
        return this.radio;
    }
}
