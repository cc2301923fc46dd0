/*
 * Produces a width-by-height grid of biome ids from a parent source's grid padded by one cell on
 * every side, rewriting a cell as a border biome depending on its centre value and its four edge
 * neighbours. nextQuad walks the cells and offers each, in a fixed order, to canFill and then
 * three canFillOther calls; the first that returns true has already written the output cell.
 * Otherwise two fixed centre ids are checked against their neighbour ids, and any other centre is
 * copied. sameZone supplies canFill's neighbour test, comparing tags and then temperature
 * categories, while Flags.active() and Flags.bypass() switch these methods to shorter paths.
 */
package unnamed;

public class NeighbourBlendLayer extends RandomSource {
    public NeighbourBlendLayer(long seed, RandomSource parent) {
        super(seed);
        // nextQuad samples this parent for its padded input grid.
        this.next = parent;
    }

    @Override
    public int[] nextQuad(int x, int z, int width, int height) {
        boolean active = Flags.active();
        // One extra cell on each side gives every output cell all four neighbours; the padded row
        // stride is width + 2, so cell (dx, dz) sits at dx + 1 + (dz + 1) * (width + 2). For width
        // 4, cell (0, 0) is index 7, and its north, east, west and south neighbours are 1, 8, 6
        // and 13.
        final int[] inBuffer = this.next.nextQuad(x - 1, z - 1, width + 2, height + 2);
        // Unpadded output, indexed dx + dz * width.
        final int[] outBuffer = ArrayPool2.obtain(width * height);

        for (int dz = 0; dz < height; ++dz) {
            for (int dx = 0; dx < width; ++dx) {
                // Called with the cell's absolute coordinates before any rule runs for that cell.
                this.mixIn(dx + x, dz + z);
                int center = inBuffer[dx + 1 + (dz + 1) * (width + 2)];

                // The zone-edge rule runs first, but its result is only acted on after the flag
                // check below.
                boolean check = this.canFill(inBuffer, outBuffer, dx, dz, width, center, Biome.getBiome(Biomes.ZONE_EDGE_CENTER), Biome.getBiome(Biomes.ZONE_EDGE_BORDER));
                // Without the flag only the first cell is examined
                if (!active) {
                    return outBuffer;
                }
                if (check) {
                    continue;
                }
                // Order matters: the first rule returning true has already written this cell, so
                // later rules never see it.
                if (this.canFillOther(inBuffer, outBuffer, dx, dz, width, center, Biome.getBiome(Biomes.TAGGED_CENTER), Biome.getBiome(Biomes.TAGGED_BORDER))) {
                    continue;
                }
                if (this.canFillOther(inBuffer, outBuffer, dx, dz, width, center, Biome.getBiome(Biomes.TAGGED_CENTER_VARIANT), Biome.getBiome(Biomes.TAGGED_BORDER))) {
                    continue;
                }
                if (this.canFillOther(inBuffer, outBuffer, dx, dz, width, center, Biome.getBiome(Biomes.MATCHED_CENTER), Biome.getBiome(Biomes.MATCHED_BORDER))) {
                    continue;
                }

                if (center == Biome.getBiome(Biomes.REPLACEABLE_CENTER)) {
                    // Reads the north, east, west and south neighbours from the padded grid.
                    int neightbourA = inBuffer[dx + 1 + (dz + 1 - 1) * (width + 2)];
                    int neightbourB = inBuffer[dx + 1 + 1 + (dz + 1) * (width + 2)];
                    int neightbourC = inBuffer[dx + 1 - 1 + (dz + 1) * (width + 2)];
                    int neighbourD = inBuffer[dx + 1 + (dz + 1 + 1) * (width + 2)];
                    int hostile = Biome.getBiome(Biomes.HOSTILE_NEIGHBOUR);

                    if (neightbourA == hostile || neightbourB == hostile || neightbourC == hostile || neighbourD == hostile) {
                        outBuffer[dx + dz * width] = Biome.getBiome(Biomes.HOSTILE_BORDER);
                    } else {
                        outBuffer[dx + dz * width] = center;
                    }
                } else if (center == Biome.getBiome(Biomes.SENSITIVE_CENTER)) {
                    int neightbourA = inBuffer[dx + 1 + (dz + 1 - 1) * (width + 2)];
                    int neightbourB = inBuffer[dx + 1 + 1 + (dz + 1) * (width + 2)];
                    int neightbourC = inBuffer[dx + 1 - 1 + (dz + 1) * (width + 2)];
                    int neighbourD = inBuffer[dx + 1 + (dz + 1 + 1) * (width + 2)];
                    int replaceable = Biome.getBiome(Biomes.REPLACEABLE_CENTER);
                    int sensitive = Biome.getBiome(Biomes.SENSITIVE_NEIGHBOUR);
                    int hostile = Biome.getBiome(Biomes.HOSTILE_NEIGHBOUR);
                    int edge = Biome.getBiome(Biomes.EDGE_NEIGHBOUR);

                    // Replaceable, sensitive and hostile neighbours take precedence over the edge
                    // neighbour, so a cell touching both kinds becomes SENSITIVE_BORDER.
                    if (neightbourA == replaceable || neightbourB == replaceable || neightbourC == replaceable || neighbourD == replaceable
                            || neightbourA == sensitive || neightbourB == sensitive || neightbourC == sensitive || neighbourD == sensitive
                            || neightbourA == hostile || neightbourB == hostile || neightbourC == hostile || neighbourD == hostile) {
                        outBuffer[dx + dz * width] = Biome.getBiome(Biomes.SENSITIVE_BORDER);
                    } else if (neightbourA == edge || neighbourD == edge || neightbourB == edge || neightbourC == edge) {
                        outBuffer[dx + dz * width] = Biome.getBiome(Biomes.EDGE_BORDER);
                    } else {
                        outBuffer[dx + dz * width] = center;
                    }
                } else {
                    // Any centre that no rule claimed is copied unchanged.
                    outBuffer[dx + dz * width] = center;
                }
            }
        }

        return outBuffer;
    }

    /**
     * x and z are output-grid offsets, not absolute coordinates. With the flag set, it returns
     * true whenever the centre shares the target's tag, having already written the cell, so the
     * caller must skip its remaining rules.
     */
    private boolean canFill(int[] inBuffer, int outBuffer[], int x, int z, int width, int center, int target, int replaceWith) {
        boolean active = Flags.active();
        boolean same = sameTag(center, target);
        // Without the flag the tag comparison is the whole answer
        if (!active) {
            return same;
        }
        if (!same) {
            return false;
        }

        int inA = inBuffer[x + 1 + (z + 1 - 1) * (width + 2)];
        int inB = inBuffer[x + 1 + 1 + (z + 1) * (width + 2)];
        int inC = inBuffer[x + 1 - 1 + (z + 1) * (width + 2)];
        int inD = inBuffer[x + 1 + (z + 1 + 1) * (width + 2)];

        // Keep the center only if every neighbour may border the target
        if (sameZone(inA, target) && sameZone(inB, target) && sameZone(inC, target) && sameZone(inD, target)) {
            outBuffer[x + z * width] = center;
        } else {
            outBuffer[x + z * width] = replaceWith;
        }
        return true;
    }

    /**
     * Unlike canFill, the active path needs the centre to equal k exactly, and its neighbour test
     * is a plain tag comparison; i is the unpadded width, j the centre and l the replacement.
     */
    private boolean canFillOther(int[] inBuffer, int outBuffer[], int x, int z, int i, int j, int k, int l) {
        int l2 = Flags.active() ? 1 : 0;
        if (l2 == 0) {
            return (j & 1) != 0;
        }
        if (j != k) {
            return false;
        }

        int inA = inBuffer[x + 1 + (z + 1 - 1) * (i + 2)];
        int inB = inBuffer[x + 1 + 1 + (z + 1) * (i + 2)];
        int inC = inBuffer[x + 1 - 1 + (z + 1) * (i + 2)];
        int inD = inBuffer[x + 1 + (z + 1 + 1) * (i + 2)];

        // Keep the center only if every neighbour shares the target's tag
        if (sameTag(inA, k) && sameTag(inB, k) && sameTag(inC, k) && sameTag(inD, k)) {
            outBuffer[x + z * i] = j;
        } else {
            outBuffer[x + z * i] = l;
        }
        return true;
    }

    /**
     * Judges whether biome id i may neighbour id j: a shared tag suffices, and otherwise both ids
     * must resolve to biomes whose temperature categories agree under the rule below.
     */
    private boolean sameZone(int i, int j) {
        int k = Flags.bypass() ? 1 : 0;
        boolean same = sameTag(i, j);
        if (k != 0) {
            return (j & 1) != 0;
        }
        if (same) {
            return true;
        }

        Biome biomebase = Biome.getBiomeOrNull(i);
        Biome biomebase1 = Biome.getBiomeOrNull(j);
        // An id with no biome never matches.
        if (biomebase == null) {
            return false;
        }
        if (biomebase1 == null) {
            return false;
        }

        TemperatureCategory enumtemperaturecategory = biomebase.getTempCategory();
        TemperatureCategory enumtemperaturecategory1 = biomebase1.getTempCategory();
        // Equal categories match, and the neutral category matches any other
        return enumtemperaturecategory == enumtemperaturecategory1
                || enumtemperaturecategory == TemperatureCategory.NEUTRAL
                || enumtemperaturecategory1 == TemperatureCategory.NEUTRAL;
    }

    /**
     * Returns its argument unchanged.
     */
    private static ErrorWrapper passThrough(ErrorWrapper error) {
        return error;
    }
}
