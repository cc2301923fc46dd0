package unnamed;

/**
 * The block entity of the ender chest ({@link CauldronBlock}): how many players have it open. What
 * a player finds in it is the player's own ender inventory ({@link HeldLeash}), which the chest
 * only opens onto.
 */
public class HeadWearRenderer extends TileEntity {
    /** How many players have the chest open. */
    public int numPlayersUsing;

    /** A player opened the chest. */
    public void openChest() {
        ++this.numPlayersUsing;
    }

    /** A player closed the chest. */
    public void closeChest() {
        // Never drops below zero, even on an extra close.
        if (this.numPlayersUsing > 0) {
            --this.numPlayersUsing;
        }
    }

    /** Whether the player may still use the chest: it still stands, and the player is within eight blocks of its centre. */
    public boolean canBeUsed(EntityPlayer player) {
        // A chest removed or replaced no longer matches its position. 64 is 8 squared, measured
        // from the block's centre (+0.5 on each axis).
        return this.world != null && this.world.getTileEntity(this.pos) == this
                && player.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
    }
}
