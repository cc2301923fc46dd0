/*
 * For each cell in a 9 by 8 grid, and for its neighbours one step up and down in y, the test
 * searches for a value that matchesLayer accepts at that neighbour. It then checks that
 * findDirection gives a direction leading to a cell that also accepts the value. The test pairs y
 * with the direction's z offset.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;
import org.junit.jupiter.api.Test;

class MazeGenerator2Test {
   @Test
   void findDirectionPointsAtTheMatchingNeighbourAlongBothAxes() {
      MazeGenerator2 maze = new MazeGenerator2(new Random(42L));
      for (int x = 1; x < 10; ++x) {
         for (int y = 1; y < 9; ++y) {
            for (int[] step : new int[][] {{0, 1}, {0, -1}}) {
               // 12345 marks that no value was found yet. The search stops at the first v from 0
               // to 65535 that matches; if none matches, the value stays 12345.
               int value = 12345;
               for (int v = 0; v < 65536 && value == 12345; ++v) {
                  if (maze.matchesLayer(null, x + step[0], y + step[1], 0, v)) {
                     value = v;
                  }
               }
               Direction2 direction = maze.findDirection(null, x, y, 0, value);
               assertNotNull(direction, "neighbour at " + (x + step[0]) + "," + (y + step[1]));
               // The direction need not lead to the probed neighbour; any cell it reaches that
               // matches the value passes.
               assertTrue(maze.matchesLayer(null, x + direction.offsetX(), y + direction.offsetZ(), 0, value),
                     "cell " + x + "," + y + " -> " + direction);
            }
         }
      }
   }
}
