/*
 * Returns the biome's own color and ignores the position passed in.
 */
package unnamed;

final class ValueProvider implements BiomeValueResolver {
    @Override
    public int getValue(Biome biome, BlockPos position) {
        return biome.getColor();
    }
}
