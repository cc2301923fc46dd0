package unnamed;

import javax.annotation.Nullable;

/**
 * The block entity of the gateway block ({@link ParticleBlock}): what enters it (a thrown pearl, or
 * its thrower) comes out at the gateway's exit, when it has one.
 */
public class LootTileEntity extends TileEntity {
    @Nullable
    private BlockPos2 exit;

    /** How many portal particles the gateway gives off each display tick: one for each side open to the air. */
    public int getViewerCount() {
        int count = 0;
        // Without a world the count stays 0.
        if (this.world != null) {
            // Counts each of the Direction2 values once, so the count can be at most its length.
            for (Direction2 side : Direction2.values()) {
                if (this.world.isAirBlock(this.pos.offset(side))) {
                    ++count;
                }
            }
        }
        return count;
    }

    /** The entity enters the gateway and is put down on top of its exit; a gateway without an exit leads nowhere. */
    public void attach(Entity2 entity) {
        // On a remote world, or with no exit, the entity stays where it is.
        if (this.world == null || this.world.isRemote || this.exit == null) {
            return;
        }
        // Taken off its mount before it is moved.
        entity.dismountRidingEntity();
        // Centred on the exit and one block up. For example, exit (10, 64, -3) puts the entity at
        // (10.5, 65, -2.5).
        entity.setPosition(this.exit.getX() + 0.5D, this.exit.getY() + 1.0D, this.exit.getZ() + 0.5D);
        // Reset so the move doesn't carry over the fall the entity had before.
        entity.fallDistance = 0.0F;
    }
}
