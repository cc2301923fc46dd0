/*
 * Builds a width-by-height grid where each cell is -1 if its value matches all four orthogonal
 * neighbours, and the river biome id otherwise. It asks the next layer for a grid padded by one
 * cell on every side. Each neighbour is normalised through mutateValue before the comparison.
 */
package unnamed;

public class EdgeDetectLayer extends RandomSource {
  
  public EdgeDetectLayer(long seed, RandomSource next) {
    super(seed);
    this.next = next;
  }
  
  @Override
  public int[] nextQuad(int x, int z, int width, int height) {
    boolean flag = Registry.secondaryFlag();
    // The parent grid is one cell wider on each side. For width 3 it is 5 wide, so output cell
    // (col,row) reads its centre at parent index col+1+(row+1)*5.
    int parentWidth = width + 2;
    int[] parent = this.next.nextQuad(x - 1, z - 1, parentWidth, height + 2);
    int[] out = ArrayPool2.getIntArray(width * height);
    for (int row = 0; row < height; row++) {
      for (int col = 0; col < width; col++) {
        int west = this.mutateValue(parent[col + 0 + (row + 1) * parentWidth]);
        int east = this.mutateValue(parent[col + 2 + (row + 1) * parentWidth]);
        int north = this.mutateValue(parent[col + 1 + (row + 0) * parentWidth]);
        int south = this.mutateValue(parent[col + 1 + (row + 2) * parentWidth]);
        int center = this.mutateValue(parent[col + 1 + (row + 1) * parentWidth]);
        if (flag) {
          // with the flag set the cell is rewritten with -1 and the method never returns
          while (true) {
            out[col + row * width] = -1;
          }
        }
        if (center == west && center == north && center == east && center == south) {
          out[col + row * width] = -1;
        } else {
          out[col + row * width] = Biome.getIdForBiome(Biomes.RIVER);
        }
      }
      if (flag) {
        return out;
      }
    }
    return out;
  }
  
  /**
   * With the primary flag set, values of 2 or more fold to 2 or 3 by parity. For example, 7
   * becomes 3 and 10 becomes 2. Values below 2, or any value when the flag is off, pass through
   * unchanged.
   */
  private int mutateValue(int value) {
    boolean flag = Registry.primaryFlag();
    if (!flag) {
      return value;
    }
    if (value < 2) {
      return value;
    }
    return 2 + (value & 1);
  }
  
}
