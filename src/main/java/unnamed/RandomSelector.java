/*
 * Registers the dispatcher class under a lookup name, and selects placements by running a weighter
 * over the candidates together with a maze generator.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RandomSelector {

    public static void register() {
        Registry.register(Dispatcher.class, lookupName);
    }

    public static void select(ChunkInfo chunkInfo, BlockPos2 selectionPos, Direction placementDirection, List selectables, Random random) {
        // The maze and the weighter get the same Random, so results depend on the order of their
        // draws.
        MazeGenerator2 maze = new MazeGenerator2(random);
        new Weighter(chunkInfo, random).apply(selectionPos, placementDirection, selectables, maze);
    }

    private static final String lookupName = "";

}
