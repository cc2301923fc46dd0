package unnamed;

import java.util.List;

/** The lead: mobs that a player holds on leads are tied with it to a fence post. */
public class LeadItem extends Item {
    /**
     * Ties every mob within seven blocks that the player leads to the knot on the fence at pos,
     * making the knot if there is none yet; tells whether any mob was tied.
     */
    public static boolean attachToFence(EntityPlayer player, World world, BlockPos2 pos) {
        LeashKnotEntity knot = null;
        boolean tied = false;
        int x = pos.getX();
        int y = pos.getY();
        int z = pos.getZ();
        // The box reaches 7 blocks each way from the corner of pos, not from its centre.
        List<Entity3> mobs = world.getEntitiesWithinAABB(Entity3.class, new BoundingBox(x - 7.0D, y - 7.0D, z - 7.0D, x + 7.0D, y + 7.0D, z + 7.0D));
        for (Entity3 mob : mobs) {
            if (mob.isLeashed() && mob.getLeashHolder() == player) {
                // The knot is found or made only once a led mob turns up, and all such mobs share
                // it.
                if (knot == null) {
                    knot = LeashKnotEntity.findAt(world, pos);
                    if (knot == null) {
                        knot = LeashKnotEntity.spawnAt(world, pos);
                    }
                }
                mob.attachLeash(knot, true);
                tied = true;
            }
        }
        return tied;
    }
}
