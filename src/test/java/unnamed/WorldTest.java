/*
 * Sets a total world time and a different time of day, and expects isDaytime to answer false at
 * 13000, whatever total time has run.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class WorldTest
{
    @Test
    void nightFollowsTheTimeOfDayNotTheTicksTheWorldHasRun()
    {
        final World world = new World(null, new PlayerSettings(), null, null, false)
        {
            @Override
            protected ChunkProvider2 createChunkProvider()
            {
                return null;
            }
        };
        // The two times differ, so the check shows which of them isDaytime reads.
        world.setTotalWorldTime(5000L);
        world.setWorldTime(13000L);
        assertFalse(world.isDaytime());
    }
}
