package unnamed;

/**
 * The small monster that a thrown pearl may leave behind; {@link TeleportingMob} hunts the ones
 * that a player brought about.
 */
public class Endermite extends Mob2 {
    private boolean spawnedByPlayer;

    public Endermite(World world) {
        super(world);
        // The body is 0.4 wide and 0.3 high.
        this.setSize(0.4F, 0.3F);
    }

    public static void registerFixes(Registry2 registry) {
        Entity3.register(registry, Endermite.class);
    }

    public boolean isSpawnedByPlayer() {
        return this.spawnedByPlayer;
    }

    public void setSpawnedByPlayer(boolean spawnedByPlayer) {
        // The flag starts false, so only a caller that sets it marks this one as brought about by
        // a player.
        this.spawnedByPlayer = spawnedByPlayer;
    }
}
