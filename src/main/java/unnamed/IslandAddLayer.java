/*
 * Writes the deep-ocean biome id for a zero cell whose four orthogonal neighbours are also zero,
 * and copies every other cell unchanged. Neighbours come from a parent grid that the next layer
 * supplies, padded by one cell on each side. Results go into an array obtained from ArrayPool2.
 */
package unnamed;

public class IslandAddLayer extends RandomSource {
  
  public IslandAddLayer(long seed, RandomSource next) {
    super(seed);
    this.next = next;
  }
  
  @Override
  public int[] nextQuad(int x, int z, int width, int height) {
    boolean proceed = Registry.primaryFlag();
    int[] parent = this.next.nextQuad(x - 1, z - 1, width + 2, height + 2);
    int[] out = ArrayPool2.getIntArray(width * height);
    for (int row = 0; row < height; row++) {
      for (int col = 0; col < width; col++) {
        // Parent rows are width + 2 wide, so row + 1 - 1 is the row above the centre and col + 1 -
        // 1 is the column to its left.
        int north = parent[col + 1 + (row + 1 - 1) * (width + 2)];
        int east = parent[col + 1 + 1 + (row + 1) * (width + 2)];
        int west = parent[col + 1 - 1 + (row + 1) * (width + 2)];
        int south = parent[col + 1 + (row + 1 + 1) * (width + 2)];
        int center = parent[col + 1 + (row + 1) * (width + 2)];
        int zeroNeighbours = 0;
        // without the flag nothing is filled in and the array is returned at once
        if (!proceed) {
          return out;
        }

        if (north == 0) {
          ++zeroNeighbours;
        }
        if (east == 0) {
          ++zeroNeighbours;
        }
        if (west == 0) {
          ++zeroNeighbours;
        }
        if (south == 0) {
          ++zeroNeighbours;
        }

        // There are four neighbours, so zeroNeighbours > 3 needs all of them to be zero. A zero
        // centre with three zero neighbours is kept as 0.
        if (center == 0 && zeroNeighbours > 3) {
          out[col + row * width] = Biome.getIdForBiome(Biomes.DEEP_OCEAN);
        } else {
          out[col + row * width] = center;
        }
      }
      if (!proceed) {
        return out;
      }
    }

    return out;
  }
}
