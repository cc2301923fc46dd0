/*
 * Turns each cell of the grid from the upstream `next` layer into a concrete biome id. The
 * constructor builds four pick tables, where repeated entries weight the draws. When the flag is
 * enabled, it also stores the upstream layer. With the RESTRICTED setting, it swaps in a different
 * cold table and drops the fixed-biome context. nextQuad reads the upstream grid and mixes each
 * cell's world coordinates into the random state. It then splits off the variant bits and maps the
 * remaining id through its band's table.
 */
package unnamed;

public class BiomeLayer extends RandomSource {
    /**
     * Not final because the constructor may replace it. By default COLD_COMMON fills 3 of 6 slots,
     * COLD_UNCOMMON 2 and SHARED_BIOME 1.
     */
    private Biome[] coldBiomes;
    private final Biome[] warmBiomes;
    private final Biome[] temperateBiomes;
    private final Biome[] desertBiomes;
    /**
     * When non-null with biomeId >= 0, nextQuad writes that id to every cell and ignores the
     * upstream value.
     */
    private final RenderSettings context;

    public BiomeLayer(long seed, RandomSource next, ChatVisibility startSettings, RenderSettings context) {
        super(seed);
        boolean enabled = Flags.isEnabled();
        coldBiomes = new Biome[]{Biomes.COLD_COMMON, Biomes.COLD_COMMON, Biomes.COLD_COMMON, Biomes.COLD_UNCOMMON, Biomes.COLD_UNCOMMON, Biomes.SHARED_BIOME};
        warmBiomes = new Biome[]{Biomes.WARM_TEMPERATE_LEAD, Biomes.WARM_ONLY, Biomes.WARM_TEMPERATE_MID, Biomes.SHARED_BIOME, Biomes.WARM_EXTRA, Biomes.WARM_RESTRICTED};
        temperateBiomes = new Biome[]{Biomes.WARM_TEMPERATE_LEAD, Biomes.WARM_TEMPERATE_MID, Biomes.TEMPERATE_RESTRICTED, Biomes.SHARED_BIOME};
        // DESERT_COMMON takes 3 of 4 slots, so a uniform draw picks it three times in four.
        desertBiomes = new Biome[]{Biomes.DESERT_COMMON, Biomes.DESERT_COMMON, Biomes.DESERT_COMMON, Biomes.DESERT_RARE};
        if (enabled) {
            this.next = next;
            if (startSettings == ChatVisibility.RESTRICTED) {
                coldBiomes = new Biome[]{Biomes.COLD_COMMON, Biomes.WARM_TEMPERATE_LEAD, Biomes.WARM_TEMPERATE_MID, Biomes.WARM_RESTRICTED, Biomes.SHARED_BIOME, Biomes.TEMPERATE_RESTRICTED};
            }
        }
        // Under the flag with the RESTRICTED setting, the passed context is discarded, so no fixed
        // biome is forced.
        this.context = enabled && startSettings == ChatVisibility.RESTRICTED ? null : context;
    }

    @Override
    public int[] nextQuad(int x, int y, int width, int height) {
        boolean enabled = Flags.isEnabled();
        int[] input = next.nextQuad(x, y, width, height);
        // Row-major output of width*height cells, indexed column + row * width like the input.
        int[] result = ArrayPool2.take(width * height);

        for (int row = 0; row < height; ++row) {
            for (int column = 0; column < width; ++column) {
                // Runs before any nextBounded draw for this cell and passes absolute coordinates,
                // offset by x and y.
                mixIn(column + x, row + y);
                int value = input[column + row * width];
                // bits 8-11 carry a variant flag, the rest is the biome id
                int variant = (value & 3840) >> 8;
                // -3841 is ~3840, which clears bits 8-11. For example, 770 (0x302) gives variant 3
                // and value 2, which maps to WARM_VARIANT.
                value &= -3841;
                if (!enabled) {
                    // never finishes: keeps rewriting the first cell
                    if (value == Biome.getIdForBiome(Biomes.FALLBACK_BIOME)) {
                        result[column + row * width] = Biome.getIdForBiome(this.desertBiomes[nextBounded(this.desertBiomes.length)]);
                    }
                    while (true) {
                        result[column + row * width] = Biome.getIdForBiome(Biomes.FALLBACK_BIOME);
                    }
                }
                // Checks run in this order: the override, then reserved ids and the fallback
                // passed through unchanged, then bands 1-4.
                if (this.context != null && this.context.biomeId >= 0) {
                    result[column + row * width] = this.context.biomeId;
                } else if (RandomSource.isReserved(value)) {
                    result[column + row * width] = value;
                } else if (value == Biome.getIdForBiome(Biomes.FALLBACK_BIOME)) {
                    result[column + row * width] = value;
                } else if (value == 1) {
                    if (variant > 0) {
                        // With the variant bits set, COLD_VARIANT has a one-in-three chance,
                        // otherwise COLD_VARIANT_ALT.
                        if (nextBounded(3) == 0) {
                            result[column + row * width] = Biome.getIdForBiome(Biomes.COLD_VARIANT);
                        } else {
                            result[column + row * width] = Biome.getIdForBiome(Biomes.COLD_VARIANT_ALT);
                        }
                    } else {
                        result[column + row * width] = Biome.getIdForBiome(this.coldBiomes[nextBounded(this.coldBiomes.length)]);
                    }
                } else if (value == 2) {
                    if (variant > 0) {
                        result[column + row * width] = Biome.getIdForBiome(Biomes.WARM_VARIANT);
                    } else {
                        result[column + row * width] = Biome.getIdForBiome(this.warmBiomes[nextBounded(this.warmBiomes.length)]);
                    }
                } else if (value == 3) {
                    if (variant > 0) {
                        result[column + row * width] = Biome.getIdForBiome(Biomes.TEMPERATE_VARIANT);
                    } else {
                        result[column + row * width] = Biome.getIdForBiome(this.temperateBiomes[nextBounded(this.temperateBiomes.length)]);
                    }
                } else if (value == 4) {
                    result[column + row * width] = Biome.getIdForBiome(this.desertBiomes[nextBounded(this.desertBiomes.length)]);
                } else {
                    // Any other id, including 0 or anything above 4, becomes the fallback biome.
                    result[column + row * width] = Biome.getIdForBiome(Biomes.FALLBACK_BIOME);
                }
            }
        }
        return result;
    }
}
