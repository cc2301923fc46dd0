/*
 * Reports one fixed biome, set at construction, for any position. The array-filling methods reuse
 * the caller's array when it has at least width*height entries and otherwise allocate a new one,
 * then fill only the first width*height slots. Searches succeed only when the stored biome appears
 * in the supplied list, and coordinates never change the answer.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

public class BlockFillFeature extends BiomeSource {
    private final Biome block;

    public BlockFillFeature(Biome biome) {
        this.block = biome;
    }

    @Override
    public Biome biomeAt(BlockPos pos) {
        return this.block;
    }

    @Override
    public Biome[] fillBiomes(Biome[] biomes, int x, int z, int width, int height) {
        if (Flags.isDebug()) {
            // fills the given array when it is large enough, then continues below
            if (biomes != null && biomes.length >= width * height) {
                Arrays.fill(biomes, 0, width * height, this.block);
            }
        }

        // A null or too-short array is replaced. For example, width 4 and height 3 need 12 slots,
        // so a 10-long array is dropped and a new 12-long one is returned.
        if (biomes == null || biomes.length < width * height) {
            biomes = new Biome[width * height];
        }

        // Slots past width*height in a longer array keep their old values.
        Arrays.fill(biomes, 0, width * height, this.block);
        return biomes;
    }

    @Override
    public Biome[] getBiomesSafe(@Nullable Biome[] biomes, int x, int z, int width, int height) {
        if (!Flags.isEnabled()) {
            // fills the given array when it is large enough, then continues below
            if (biomes != null && biomes.length >= width * height) {
                Arrays.fill(biomes, 0, width * height, this.block);
            }
        }

        if (biomes == null || biomes.length < width * height) {
            biomes = new Biome[width * height];
        }

        Arrays.fill(biomes, 0, width * height, this.block);
        return biomes;
    }

    @Override
    public Biome[] fillBiomesInto(@Nullable Biome[] biomes, int x, int z, int width, int height, boolean unused) {
        // The boolean flag is ignored, so this behaves exactly like getBiomesSafe.
        return this.getBiomesSafe(biomes, x, z, width, height);
    }

    @Override
    @Nullable
    public BlockPos2 findBiomePos(int x, int z, int radius, List whitelist, Random random) {
        // Picks a random point in the square of side 2*radius+1 centred on (x, z), with y always
        // 0. For example, x=10 and radius=2 give x from 8 to 12. A negative radius makes the
        // nextInt bound zero or less, which throws.
        return whitelist.contains(this.block) ? new BlockPos2(x - radius + random.nextInt(radius * 2 + 1), 0, z - radius + random.nextInt(radius * 2 + 1)) : null;
    }

    @Override
    public boolean isNearBiome(int x, int z, int radius, List biomes) {
        // Coordinates and radius are ignored.
        return biomes.contains(this.block);
    }

    @Override
    public boolean isDataValid() {
        return true;
    }

    @Override
    public Biome getStoredBiome() {
        return this.block;
    }
}
