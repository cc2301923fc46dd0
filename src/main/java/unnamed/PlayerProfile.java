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
}
