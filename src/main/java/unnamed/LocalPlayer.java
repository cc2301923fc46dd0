package unnamed;

/**
 * The player this client plays, as its controller (PathNavigator4.createPlayer) makes it: signed in under the
 * client's profile, with the link to the server it plays on, its statistics and its recipe book.
 */
public class LocalPlayer extends AbstractRemotePlayer {
    private final ClientNetHandler connection;
    private final PlayerStatsFile stats;
    private final RecipeBook recipeBook;

    public LocalPlayer(GameClient client, World world, ClientNetHandler connection, PlayerStatsFile stats, RecipeBook recipeBook) {
        // The player takes the profile of the client's current session.
        super(world, client.getSession().getProfile());
        this.connection = connection;
        this.stats = stats;
        this.recipeBook = recipeBook;
    }
}
