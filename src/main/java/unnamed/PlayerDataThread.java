package unnamed;

/**
 * Looks up, away from the game thread, the extra textures of one player by the player's id: a cape
 * image the client's resources hold for that id becomes the player's elytra texture. (The
 * player-data server the first release asked cannot be had; the client's own resources stand for it.)
 */
public class PlayerDataThread extends Thread {
    private final String id;
    private final AbstractRemotePlayer player;

    public PlayerDataThread(String id, AbstractRemotePlayer player) {
        this.id = id;
        this.player = player;
        // A daemon thread, so a lookup still running does not keep the JVM from exiting.
        this.setDaemon(true);
    }

    @Override
    public void run() {
        // The id goes into the path unchanged: an id of abc looks for capes/abc.png.
        NamespacedId texture = new NamespacedId("capes/" + this.id + ".png");
        if (Log.hasResource(texture)) {
            this.player.setElytraTexture(texture);
        }
    }
}
