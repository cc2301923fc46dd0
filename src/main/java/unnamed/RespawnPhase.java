package unnamed;

import java.util.List;

/**
 * The steps of calling the dragon back to the End ({@link SpawnerController}): the fight starts the respawn at
 * START once the four summoning entities stand around the exit portal, ticks the current step with them, and at
 * END summons the new dragon. No file names a step between the two, so START hands on to END at its first tick.
 */
public enum RespawnPhase {
    START {
        @Override
        public void tick(World world, SpawnerController controller, List members, int ticks, BlockPos2 origin) {
            // The switch comes on the first tick whatever ticks holds, so START never lasts more
            // than one tick.
            controller.setPhase(END);
        }
    },
    END {
        @Override
        public void tick(World world, SpawnerController controller, List members, int ticks, BlockPos2 origin) {
        }
    };

    /** One tick of this step; ticks counts the ticks spent in it so far. */
    public abstract void tick(World world, SpawnerController controller, List members, int ticks, BlockPos2 origin);
}
