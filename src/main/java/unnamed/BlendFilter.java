/*
 * Blends two source grids cell by cell into one grid of ids. Each call asks both sources for the
 * same rectangle, then takes each cell from the first source unless the second source reports the
 * S id there. If so, a few first-source ids are swapped, and otherwise the second source's low
 * byte is used.
 */
package unnamed;

public class BlendFilter extends RandomSource {

    private final RandomSource first;
    private final RandomSource second;

    public BlendFilter(long salt, RandomSource first, RandomSource second) {
        super(salt);
        this.first = first;
        this.second = second;
    }

    @Override
    public void advance(long salt) {
        // Each child source is reseeded with the same salt before this source's own state.
        this.first.advance(salt);
        this.second.advance(salt);
        super.advance(salt);
    }

    @Override
    public int[] nextQuad(int x, int y, int width, int height) {
        // The flag is read once per call, so one call never mixes modes.
        boolean passThrough = Flags.isDisabled();
        int[] firstBiomes = this.first.nextQuad(x, y, width, height);
        int[] secondBiomes = this.second.nextQuad(x, y, width, height);
        int[] combinedBiomes = ArrayPool2.allocate(width * height);

        for (int i = 0; i < width * height; ++i) {
            // When the flag is set, the first iteration returns the first source's array as is. A
            // zero-size area skips the loop and yields the empty pooled array.
            if (passThrough) {
                return firstBiomes;
            }
            // V and A cells from the first source are kept whatever the second source holds.
            if (firstBiomes[i] == Biome.getIdForBiome(Biomes.V) || firstBiomes[i] == Biome.getIdForBiome(Biomes.A)) {
                combinedBiomes[i] = firstBiomes[i];
            }
            else if (secondBiomes[i] == Biome.getIdForBiome(Biomes.S)) {
                if (firstBiomes[i] == Biome.getIdForBiome(Biomes.w)) {
                    combinedBiomes[i] = Biome.getIdForBiome(Biomes.Z);
                }
                else if (firstBiomes[i] == Biome.getIdForBiome(Biomes.X) || firstBiomes[i] == Biome.getIdForBiome(Biomes.E)) {
                    combinedBiomes[i] = Biome.getIdForBiome(Biomes.E);
                }
                else {
                    // Only the low 8 bits survive, so 0x1FF becomes 0xFF.
                    combinedBiomes[i] = 0xFF & secondBiomes[i];
                }
            }
            else {
                combinedBiomes[i] = firstBiomes[i];
            }
        }

        return combinedBiomes;
    }
}
