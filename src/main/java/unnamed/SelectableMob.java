package unnamed;

/**
 * A mob that only lives in the world around the player, such as the bat: it takes no lead.
 */
public abstract class SelectableMob extends Entity3 {
    public SelectableMob(World world) {
        super(world);
    }

    @Override
    public boolean canBeLeashedBy(EntityPlayer player) {
        // No player may leash this mob, whatever they hold.
        return false;
    }
}
