package unnamed;

/**
 * The signed-in user of this client: name, id and the access token the sign-in gave.
 */
public class PlayerProfile {
    private final String username;
    private final String playerId;
    private final String token;

    public PlayerProfile(String username, String playerId, String token) {
        this.username = username;
        this.playerId = playerId;
        this.token = token;
    }

    public String getUsername() {
        return this.username;
    }

    /** The user as a game profile: under the id the sign-in gave, else under the id made from the name. */
    public com.mojang.authlib.GameProfile getProfile() {
        // Without a sign-in id, the id is made from the name, so one name always gets one id. A
        // sign-in id comes as bare hex and gets its hyphens back before parsing:
        // 0123456789abcdef0123456789abcdef becomes 01234567-89ab-cdef-0123-456789abcdef. An id
        // that does not match stays as it is, and fromString throws on it.
        java.util.UUID id = this.playerId == null ? PlayerProfiles.getUuid(new com.mojang.authlib.GameProfile(null, this.username))
                : java.util.UUID.fromString(this.playerId.replaceFirst("(\\p{XDigit}{8})(\\p{XDigit}{4})(\\p{XDigit}{4})(\\p{XDigit}{4})(\\p{XDigit}+)", "$1-$2-$3-$4-$5"));
        return new com.mojang.authlib.GameProfile(id, this.username);
    }
}
