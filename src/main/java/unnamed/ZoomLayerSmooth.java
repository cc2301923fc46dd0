/*
 * Copies each cell from a parent grid padded by one cell on each side. A zero cell whose four
 * orthogonal neighbours are all zero may become 1 after a random draw. Before each cell's draw,
 * the generator is given that cell's world coordinates through mixIn.
 */
package unnamed;

public class ZoomLayerSmooth extends RandomSource {
  
  public ZoomLayerSmooth(long seed, RandomSource next) {
    super(seed);
    this.next = next;
  }
  
  @Override
  public int[] nextQuad(int x, int z, int width, int height) {
    int parentX = x - 1;
    boolean earlyExit = Registry.secondaryFlag();
    int parentZ = z - 1;
    int parentWidth = width + 2;
    int parentHeight = height + 2;
    int[] parent = this.next.nextQuad(parentX, parentZ, parentWidth, parentHeight);
    int[] out = ArrayPool2.getIntArray(width * height);
    for (int row = 0; row < height; row++) {
      for (int col = 0; col < width; col++) {
        int north = parent[col + 1 + (row + 1 - 1) * (width + 2)];
        int east = parent[col + 1 + 1 + (row + 1) * (width + 2)];
        int west = parent[col + 1 - 1 + (row + 1) * (width + 2)];
        int south = parent[col + 1 + (row + 1 + 1) * (width + 2)];
        int center = parent[col + 1 + (row + 1) * parentWidth];
        // Every cell starts as a copy of its centre, so the rule below can only change a 0 into 1.
        out[col + row * width] = center;
        // The world coordinates are the grid offset plus the position. For example, col 2 with x =
        // 10 passes 12.
        this.mixIn((long) (col + x), (long) (row + z));
        // With the secondary flag set, only out[0] is written before the array is returned.
        if (earlyExit) {
          return out;
        }
        // a zero cell whose four neighbours are all zero becomes 1 with a one-in-two chance
        if (center == 0 && north == 0 && east == 0 && west == 0 && south == 0 && this.nextBounded(2) == 0) {
          out[col + row * width] = 1;
        }
      }
      if (earlyExit) {
        return out;
      }
    }
    return out;
  }
}
