/*
 * Builds a small randomized maze on an 11-by-11 integer grid and groups its cells into numbered
 * rooms. The constructor stamps a fixed central block, grows corridors with the recursive
 * carvePassage, and calls hasOpenSquare repeatedly until a pass changes nothing. fillRegions then
 * packs the value-2 cells into 1x1, 1x2 or 2x2 rooms in layers 0 and 1, storing a room id in the
 * low 16 bits and flag bits above it. placeObjects picks a flagged two-cell room from layer 1,
 * builds the path grid from it, and the path is then grouped into layer 2. One Random drives every
 * choice, so for a given seed the call order fixes the result.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

class MazeGenerator2 {
   /**
    * Every random choice in every step draws from this one generator, so reordering the calls
    * changes the whole layout for the same seed.
    */
   private final Random random;
   private final Grid grid;
   private final Grid path;
   /**
    * Layers 0 and 1 are two separate random room groupings of grid; layer 2 groups path.
    */
   private final Grid[] layers;
   private final int centerX;
   private final int centerY;

   public MazeGenerator2(Random random) {
      this.random = random;
      int size = 11;
      // With size 11 this gives (10 / 2) + 2 = 7, so centerX is 7 while centerY is fixed at 4.
      int center = (size - 1) / 2 + 2;
      this.centerX = center;
      this.centerY = 4;
      this.grid = new Grid(size, size, 5);
      // With center (7,4), this stamps corners (7,4)-(8,5); the following calls place blocks at
      // (6,4)-(6,5), (9,2)-(10,7), (8,2)-(8,3) and (8,6)-(8,7).
      this.grid.fillRect(this.centerX, this.centerY, this.centerX + 1, this.centerY + 1, 3);
      this.grid.fillRect(this.centerX - 1, this.centerY, this.centerX - 1, this.centerY + 1, 2);
      this.grid.fillRect(this.centerX + 2, this.centerY - 2, this.centerX + 3, this.centerY + 3, 5);
      this.grid.fillRect(this.centerX + 1, this.centerY - 2, this.centerX + 1, this.centerY - 1, 1);
      this.grid.fillRect(this.centerX + 1, this.centerY + 2, this.centerX + 1, this.centerY + 3, 1);
      this.grid.setCell(this.centerX - 1, this.centerY - 1, 1);
      this.grid.setCell(this.centerX - 1, this.centerY + 2, 1);
      this.grid.fillRect(0, 0, size, 1, 5);
      this.grid.fillRect(0, size - 2, size, size, 5);
      // Four corridors start beside the central block: two of depth 6 from (7,2) and (7,7), and
      // two of depth 3 from (5,3) and (5,6).
      carvePassage(this.grid, this.centerX, this.centerY - 2, Direction2.WEST, 6);
      carvePassage(this.grid, this.centerX, this.centerY + 3, Direction2.WEST, 6);
      carvePassage(this.grid, this.centerX - 2, this.centerY - 1, Direction2.WEST, 3);
      carvePassage(this.grid, this.centerX - 2, this.centerY + 2, Direction2.WEST, 3);

      // The body is empty because hasOpenSquare does the work; it repeats until a full pass
      // changes no cell.
      while(hasOpenSquare(this.grid)) {
      }

      this.layers = new Grid[3];
      this.layers[0] = new Grid(size, size, 5);
      this.layers[1] = new Grid(size, size, 5);
      this.layers[2] = new Grid(size, size, 5);
      fillRegions(this.grid, this.layers[0]);
      // The second call shuffles again with the same Random, so layer 1 usually groups the same
      // cells differently from layer 0.
      fillRegions(this.grid, this.layers[1]);
      // Cells (8,4) and (8,5) hold 3 in grid, not 2, so fillRegions never writes them and this
      // flag is the only value set there.
      this.layers[0].fillRect(this.centerX + 1, this.centerY, this.centerX + 1, this.centerY + 1, 8388608);
      this.layers[1].fillRect(this.centerX + 1, this.centerY, this.centerX + 1, this.centerY + 1, 8388608);
      this.path = new Grid(Grid.getWidth(this.grid), Grid.getHeight(this.grid), 5);
      // placeObjects reads layers[1], so it must run after the fillRegions calls above, and path
      // must be built before it is grouped into layers[2].
      this.placeObjects();
      fillRegions(this.path, this.layers[2]);
   }

   public static boolean isOpen(Grid grid, int x, int y) {
      int cell = grid.getCell(x, y);
      return cell == 1 || cell == 2 || cell == 3 || cell == 4;
   }

   public boolean matchesLayer(Grid grid, int x, int y, int layer, int value) {
      // The low 16 bits hold the room id written by fillRegions; the flag bits above are masked
      // off so only the id is compared.
      return (this.layers[layer].getCell(x, y) & 0xffff) == value;
   }

   @Nullable
   public Direction2 findDirection(Grid grid, int x, int y, int layer, int value) {
      // Returns the first neighbour in the order of Directions.HORIZONTAL whose layer cell has the
      // given room id, or null if none does.
      for (Direction2 direction : Directions.HORIZONTAL.directions()) {
         if (this.matchesLayer(grid, x + direction.offsetX(), y + direction.offsetZ(), layer, value)) {
            return direction;
         }
      }

      return null;
   }

   /**
    * Marks the cell 1 and, through replaceCell, the cell one step ahead, then recurses from a cell
    * beside that one, so each level moves two cells. depth caps the number of levels: depth 6
    * gives at most six segments.
    */
   private void carvePassage(Grid grid, int x, int y, Direction2 direction, int depth) {
      if (depth <= 0) {
         return;
      }

      grid.setCell(x, y, 1);
      grid.replaceCell(x + direction.offsetX(), y + direction.offsetZ(), 0, 1);

      for (int attempt = 0; attempt < 8; ++attempt) {
         Direction2 next = Direction2.byHorizontalIndex(this.random.nextInt(4));
         // Reversing is never allowed, and EAST is also rejected whenever nextBoolean returns
         // true, so turns to the east are taken about half as often.
         if (next != direction.getOpposite() && (next != Direction2.EAST || !this.random.nextBoolean())) {
            int baseX = x + direction.offsetX();
            int baseY = y + direction.offsetZ();
            // Both the next cell and the one beyond it must be 0, which keeps the new segment from
            // touching a corridor that is already carved.
            if (grid.getCell(baseX + next.offsetX(), baseY + next.offsetZ()) == 0
                  && grid.getCell(baseX + next.offsetX() * 2, baseY + next.offsetZ() * 2) == 0) {
               carvePassage(grid, x + direction.offsetX() + next.offsetX(), y + direction.offsetZ() + next.offsetZ(), next, depth - 1);
               // Only the first successful turn is taken; after eight failed draws the corridor
               // simply ends here.
               break;
            }
         }
      }

      // The surrounding cells are marked 2 only after the recursion returns, so deeper segments
      // run their 0 checks before these cells are marked.
      Direction2 side = direction.rotateY();
      Direction2 otherSide = direction.rotateCounterClockwise();
      grid.replaceCell(x + side.offsetX(), y + side.offsetZ(), 0, 2);
      grid.replaceCell(x + otherSide.offsetX(), y + otherSide.offsetZ(), 0, 2);
      grid.replaceCell(x + direction.offsetX() + side.offsetX(), y + direction.offsetZ() + side.offsetZ(), 0, 2);
      grid.replaceCell(x + direction.offsetX() + otherSide.offsetX(), y + direction.offsetZ() + otherSide.offsetZ(), 0, 2);
      grid.replaceCell(x + direction.offsetX() * 2, y + direction.offsetZ() * 2, 0, 2);
      grid.replaceCell(x + side.offsetX() * 2, y + side.offsetZ() * 2, 0, 2);
      grid.replaceCell(x + otherSide.offsetX() * 2, y + otherSide.offsetZ() * 2, 0, 2);
   }

   // Turns empty cells that are mostly enclosed by open cells into open cells; returns whether any cell changed.
   private boolean hasOpenSquare(Grid grid) {
      boolean changed = false;

      // Cells are changed in place during the scan, so cells later in the same pass already see
      // earlier changes.
      for (int y = 0; y < Grid.getHeight(grid); ++y) {
         for (int x = 0; x < Grid.getWidth(grid); ++x) {
            if (grid.getCell(x, y) == 0) {
               int sides = 0;
               sides += isOpen(grid, x + 1, y) ? 1 : 0;
               sides += isOpen(grid, x - 1, y) ? 1 : 0;
               sides += isOpen(grid, x, y + 1) ? 1 : 0;
               sides += isOpen(grid, x, y - 1) ? 1 : 0;
               // Example: a 0 cell with open cells east, west and north becomes 2. With exactly
               // two open sides it becomes 2 only if at most one of its four diagonals is open.
               if (sides >= 3) {
                  grid.setCell(x, y, 2);
                  changed = true;
               } else if (sides == 2) {
                  int corners = 0;
                  corners += isOpen(grid, x + 1, y + 1) ? 1 : 0;
                  corners += isOpen(grid, x - 1, y + 1) ? 1 : 0;
                  corners += isOpen(grid, x + 1, y - 1) ? 1 : 0;
                  corners += isOpen(grid, x - 1, y - 1) ? 1 : 0;
                  if (corners <= 1) {
                     grid.setCell(x, y, 2);
                     changed = true;
                  }
               }
            }
         }
      }

      return changed;
   }

   /**
    * Flags one corner of a two-cell room in layers[1], marks that room's two cells 3 in path, and
    * carves a depth-4 passage from the partner cell. If no such room or no free side exists, path
    * is filled entirely with 5 instead.
    */
   private void placeObjects() {
      List<Pair> candidates = Lists.newArrayList();
      Grid roomLayer = this.layers[1];

      for (int y = 0; y < Grid.getHeight(this.path); ++y) {
         for (int x = 0; x < Grid.getWidth(this.path); ++x) {
            int cell = roomLayer.getCell(x, y);
            // 131072 in the 0xf0000 nibble is the two-cell size written by fillRegions, and
            // 2097152 is set only on a corner that passed the isReachable check.
            if ((cell & 0xf0000) == 131072 && (cell & 2097152) == 2097152) {
               candidates.add(new Pair(x, y));
            }
         }
      }

      if (candidates.isEmpty()) {
         this.path.fillRect(0, 0, Grid.getWidth(this.path), Grid.getHeight(this.path), 5);
         return;
      }

      Pair chosen = candidates.get(this.random.nextInt(candidates.size()));
      int previous = roomLayer.getCell((Integer)chosen.getFirst(), (Integer)chosen.getSecond());
      // Adds flag 4194304 to the chosen cell; previous is kept so the flag can be removed again if
      // carving turns out to be impossible.
      roomLayer.setCell((Integer)chosen.getFirst(), (Integer)chosen.getSecond(), previous | 4194304);
      // A two-cell room has exactly one neighbour with the same id, so this finds the other half
      // of the room.
      Direction2 direction = this.findDirection(this.grid, (Integer)chosen.getFirst(), (Integer)chosen.getSecond(), 1, previous & 0xffff);
      int doorX = (Integer)chosen.getFirst() + direction.offsetX();
      int doorY = (Integer)chosen.getSecond() + direction.offsetZ();

      for (int y = 0; y < Grid.getHeight(this.path); ++y) {
         for (int x = 0; x < Grid.getWidth(this.path); ++x) {
            // Cells that are not open in grid become 5 in path; other cells keep whatever value
            // path already held.
            if (!isOpen(this.grid, x, y)) {
               this.path.setCell(x, y, 5);
            } else if (x == (Integer)chosen.getFirst() && y == (Integer)chosen.getSecond()) {
               this.path.setCell(x, y, 3);
            } else if (x == doorX && y == doorY) {
               this.path.setCell(x, y, 3);
               // The partner cell is also flagged in layers[2] before fillRegions later fills it;
               // that method skips cells that are not 0.
               this.layers[2].setCell(x, y, 8388608);
            }
         }
      }

      List<Direction2> openDirections = Lists.newArrayList();
      for (Direction2 side : Directions.HORIZONTAL.directions()) {
         // Only sides whose path cell is still 0 can start a passage.
         if (this.path.getCell(doorX + side.offsetX(), doorY + side.offsetZ()) == 0) {
            openDirections.add(side);
         }
      }

      if (openDirections.isEmpty()) {
         this.path.fillRect(0, 0, Grid.getWidth(this.path), Grid.getHeight(this.path), 5);
         // The flag added above is removed again so layers[1] matches the empty path.
         roomLayer.setCell((Integer)chosen.getFirst(), (Integer)chosen.getSecond(), previous);
         return;
      }

      Direction2 next = openDirections.get(this.random.nextInt(openDirections.size()));
      carvePassage(this.path, doorX + next.offsetX(), doorY + next.offsetZ(), next, 4);

      // Same settling loop as in the constructor, now applied to path.
      while(this.hasOpenSquare(this.path)) {
      }
   }

   /**
    * Groups every value-2 cell of source into rooms written to target, visiting the cells in
    * shuffled order. Cells still 0 in target are treated as unassigned, so each source cell joins
    * exactly one room.
    */
   private void fillRegions(Grid source, Grid target) {
      List<Pair> cells = Lists.newArrayList();

      for (int y = 0; y < Grid.getHeight(source); ++y) {
         for (int x = 0; x < Grid.getWidth(source); ++x) {
            if (source.getCell(x, y) == 2) {
               cells.add(new Pair(x, y));
            }
         }
      }

      Collections.shuffle(cells, this.random);
      // Ids start at 10 and rise by one per room; an 11-by-11 grid has at most 121 cells, so ids
      // stay far below 0xffff and never reach the flag bits.
      int roomId = 10;

      for (Pair cell : cells) {
         int x = (Integer)cell.getFirst();
         int y = (Integer)cell.getSecond();
         if (target.getCell(x, y) == 0) {
            int minX = x;
            int maxX = x;
            int minY = y;
            int maxY = y;
            // Size flags: 65536 for one cell, 131072 for two cells, 262144 for a 2x2 block.
            int sizeFlag = 65536;
            // Three 2x2 placements are tried (right-down, left-down, left-up), then the four
            // two-cell pairs; the first one that fits wins, otherwise the room is a single cell.
            if (target.getCell(x + 1, y) == 0 && target.getCell(x, y + 1) == 0 && target.getCell(x + 1, y + 1) == 0
                  && source.getCell(x + 1, y) == 2 && source.getCell(x, y + 1) == 2 && source.getCell(x + 1, y + 1) == 2) {
               ++maxX;
               ++maxY;
               sizeFlag = 262144;
            } else if (target.getCell(x - 1, y) == 0 && target.getCell(x, y + 1) == 0 && target.getCell(x - 1, y + 1) == 0
                  && source.getCell(x - 1, y) == 2 && source.getCell(x, y + 1) == 2 && source.getCell(x - 1, y + 1) == 2) {
               --minX;
               ++maxY;
               sizeFlag = 262144;
            } else if (target.getCell(x - 1, y) == 0 && target.getCell(x, y - 1) == 0 && target.getCell(x - 1, y - 1) == 0
                  && source.getCell(x - 1, y) == 2 && source.getCell(x, y - 1) == 2 && source.getCell(x - 1, y - 1) == 2) {
               --minX;
               --minY;
               sizeFlag = 262144;
            } else if (target.getCell(x + 1, y) == 0 && source.getCell(x + 1, y) == 2) {
               ++maxX;
               sizeFlag = 131072;
            } else if (target.getCell(x, y + 1) == 0 && source.getCell(x, y + 1) == 2) {
               ++maxY;
               sizeFlag = 131072;
            } else if (target.getCell(x - 1, y) == 0 && source.getCell(x - 1, y) == 2) {
               --minX;
               sizeFlag = 131072;
            } else if (target.getCell(x, y - 1) == 0 && source.getCell(x, y - 1) == 2) {
               --minY;
               sizeFlag = 131072;
            }

            int doorX = this.random.nextBoolean() ? minX : maxX;
            int doorY = this.random.nextBoolean() ? minY : maxY;
            int doorFlag = 2097152;
            // Try the corners of the region until one borders a corridor cell
            if (!source.isReachable(doorX, doorY, 1)) {
               // Tries the remaining corners in order: starting from (a,b), it goes to (a',b'),
               // then (a',b), then (a,b'), so every corner is checked once. For a single cell all
               // four are the same cell.
               doorX = doorX == minX ? maxX : minX;
               doorY = doorY == minY ? maxY : minY;
               if (!source.isReachable(doorX, doorY, 1)) {
                  doorY = doorY == minY ? maxY : minY;
                  if (!source.isReachable(doorX, doorY, 1)) {
                     doorX = doorX == minX ? maxX : minX;
                     doorY = doorY == minY ? maxY : minY;
                     if (!source.isReachable(doorX, doorY, 1)) {
                        // When no corner passes, the 2097152 flag is dropped but (minX,minY) still
                        // gets 1048576.
                        doorFlag = 0;
                        doorX = minX;
                        doorY = minY;
                     }
                  }
               }
            }

            for (int cy = minY; cy <= maxY; ++cy) {
               for (int cx = minX; cx <= maxX; ++cx) {
                  if (cx == doorX && cy == doorY) {
                     // Only one cell per room gets 1048576; every cell carries the size flag and
                     // the shared room id.
                     target.setCell(cx, cy, 1048576 | doorFlag | sizeFlag | roomId);
                  } else {
                     target.setCell(cx, cy, sizeFlag | roomId);
                  }
               }
            }

            ++roomId;
         }
      }
   }

   static Grid getGrid(MazeGenerator2 generator) {
      return generator.grid;
   }

   static Grid getPath(MazeGenerator2 generator) {
      return generator.path;
   }

   static int getCenterX(MazeGenerator2 generator) {
      return generator.centerX;
   }

   static int getCenterY(MazeGenerator2 generator) {
      return generator.centerY;
   }

   /**
    * Returns the same array and Grid objects the generator uses, so any writes made through them
    * change this generator's state.
    */
   static Grid[] getLayers(MazeGenerator2 generator) {
      return generator.layers;
   }
}
