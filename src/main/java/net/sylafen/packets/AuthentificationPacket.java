package net.sylafen.packets;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in to the voice server: sent with the user's name; the answer says whether the user is
 * connected, whom the user has muted, or (when refused) the code to sign in with.
 */
public class AuthentificationPacket implements Serializable {
    /**
     * Fixed, so both ends read the packet while its fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private final String username;
    /**
     * Has no setter: only a packet read from the server can have it set.
     */
    private boolean connected;
    private List mutedUsers = new ArrayList();
    /**
     * Null unless the server refused the sign-in.
     */
    private String code;

    public AuthentificationPacket(String username) {
        this.username = username;
    }

    public String getUsername() {
        return this.username;
    }

    public boolean getConnected() {
        return this.connected;
    }

    public List getMutedUsers() {
        return this.mutedUsers;
    }

    public String getCode() {
        return this.code;
    }
}
