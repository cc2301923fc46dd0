package unnamed;

/**
 * Draws the extra items a player has set up on the player's model (OverlayRenderer). The list of
 * each player's items came from a player-data server that cannot be had (see PlayerDataThread), so
 * no player has any and nothing is drawn.
 */
public class PlayerRenderHelper {
    private PlayerRenderHelper() {
    }

    /**
     * Draws nothing, so callers need not check for items first.
     */
    public static void render(PlayerModel2 model, AbstractRemotePlayer player, float scale, float partialTicks) {
    }
}
