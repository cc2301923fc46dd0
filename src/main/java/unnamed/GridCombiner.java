/*
 * Adds hill and variant biomes to a grid of biome ids by combining two parent random sources. Both
 * parents are asked for the requested area plus a one-cell border. The first parent supplies the
 * base id of each cell and of its four orthogonal neighbours. The second supplies a control value
 * whose remainder mod 29, after subtracting 2, picks the variant path for that cell. The per-cell
 * random state is mixed from world coordinates before any bounded draw for that cell.
 */
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GridCombiner extends RandomSource {
    private static final Logger logger;
    /**
     * Gives the control values; the base ids come from the inherited next source.
     */
    private final RandomSource secondLayer;
    private static final String logMessage;

    static {
        // Each character is XORed with 48 combined with a key chosen by its index mod 7, and the
        // result is interned as the debug message.
        char[] chars = "".toCharArray();
        int index = 0;
        // decodes the message in place; the first character is decoded before any length check
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 56;
                    break;
                case 1:
                    key = 30;
                    break;
                case 2:
                    key = 120;
                    break;
                case 3:
                    key = 78;
                    break;
                case 4:
                    key = 118;
                    break;
                case 5:
                    key = 84;
                    break;
                default:
                    key = 20;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (48 ^ key));
            index++;
        } while (index < chars.length);
        logMessage = new String(chars).intern();
        logger = LogManager.getLogger();
    }

    public GridCombiner(long seed, RandomSource samplingRandomSource, RandomSource derivativeRandomSource) {
        super(seed);
        // The sampling source is stored in the inherited next field, so nextQuad reads base ids
        // from it.
        this.next = samplingRandomSource;
        this.secondLayer = derivativeRandomSource;
    }

    @Override
    public int[] nextQuad(int x, int z, int xLen, int zLen) {
        // Both parents are queried with a padding of 1 on every side, so each padded row is xLen +
        // 2 wide and every output cell has four neighbours available.
        int[] lowerBuffer = this.next.nextQuad(x - 1, z - 1, xLen + 2, zLen + 2);
        int[] upperBuffer = this.secondLayer.nextQuad(x - 1, z - 1, xLen + 2, zLen + 2);
        // The parents are sampled before the flag is checked, so they run even when this layer
        // writes no output.
        boolean active = Flags.isActive();
        // The output holds only the unpadded xLen by zLen area, indexed n + i * xLen.
        int[] returnBuffer = ArrayPool2.getIntArray(xLen * zLen);
        if (!active) {
            // nothing is written while the flag is off
            return returnBuffer;
        }

        for (int i = 0; i < zLen; i++) {
            for (int n = 0; n < xLen; n++) {
                // Must run before every nextBounded call for this cell so the draws depend on the
                // cell's world position.
                mixIn((long) (n + x), (long) (i + z));
                // The centre of output cell (n, i) sits at padded index n + 1 + (i + 1) * (xLen +
                // 2); for xLen 4 and cell (0, 0) that is 7.
                int oceanChance = lowerBuffer[n + 1 + (i + 1) * (xLen + 2)];
                int checkX = upperBuffer[n + 1 + (i + 1) * (xLen + 2)];
                // True when the control value is 2, 31, 60 and so on; a value of 1 gives -1 % 29,
                // which is not 0.
                boolean stateOcean = (checkX - 2) % 29 == 0;

                // Ids above 255 are only logged at debug level; processing continues with them.
                if (oceanChance > 255) {
                    logger.debug(logMessage, Integer.valueOf(oceanChance));
                }
                Biome origTemp = Biome.getBiome(oceanChance);
                boolean isBorder = origTemp != null && origTemp.hasDisplayName();

                // Control values of 3, 32, 61 and so on, with a nonzero base and no display name,
                // take the mutated variant directly, or keep the base id if there is none.
                if (oceanChance != 0 && checkX >= 2 && (checkX - 2) % 29 == 1 && !isBorder) {
                    Biome mutated = Biome.getMutated(origTemp);
                    returnBuffer[n + i * xLen] = mutated == null ? oceanChance : Biome.getIdForBiome(mutated);
                } else if (nextBounded(3) != 0 && !stateOcean) {
                    returnBuffer[n + i * xLen] = oceanChance;
                } else {
                    Biome bi = origTemp;
                    if (origTemp == Biomes.DESERT) {
                        bi = Biomes.DESERT_HILLS;
                    } else if (origTemp == Biomes.FOREST) {
                        bi = Biomes.FOREST_HILLS;
                    } else if (origTemp == Biomes.BIRCH_FOREST) {
                        bi = Biomes.BIRCH_FOREST_HILLS;
                    } else if (origTemp == Biomes.ROOFED_FOREST) {
                        bi = Biomes.PLAINS;
                    } else if (origTemp == Biomes.TAIGA) {
                        bi = Biomes.TAIGA_HILLS;
                    } else if (origTemp == Biomes.REDWOOD_TAIGA) {
                        bi = Biomes.REDWOOD_TAIGA_HILLS;
                    } else if (origTemp == Biomes.COLD_TAIGA) {
                        bi = Biomes.COLD_TAIGA_HILLS;
                    } else if (origTemp == Biomes.PLAINS) {
                        if (nextBounded(3) == 0) {
                            bi = Biomes.FOREST_HILLS;
                        } else {
                            bi = Biomes.FOREST;
                        }
                    } else if (origTemp == Biomes.ICE_PLAINS) {
                        bi = Biomes.ICE_MOUNTAINS;
                    } else if (origTemp == Biomes.JUNGLE) {
                        bi = Biomes.JUNGLE_HILLS;
                    } else if (origTemp == Biomes.OCEAN) {
                        bi = Biomes.DEEP_OCEAN;
                    } else if (origTemp == Biomes.EXTREME_HILLS) {
                        bi = Biomes.EXTREME_HILLS_WITH_TREES;
                    } else if (origTemp == Biomes.SAVANNA) {
                        bi = Biomes.SAVANNA_PLATEAU;
                    } else if (sameTag(oceanChance, Biome.getIdForBiome(Biomes.MESA_ROCK))) {
                        bi = Biomes.MESA;
                    } else if (origTemp == Biomes.DEEP_OCEAN && nextBounded(3) == 0) {
                        if (nextBounded(2) == 0) {
                            bi = Biomes.PLAINS;
                        } else {
                            bi = Biomes.FOREST;
                        }
                    }

                    int finalBiome = Biome.getIdForBiome(bi);
                    // With stateOcean the chosen hill is replaced by its mutated form, falling
                    // back to the base id when none exists.
                    if (stateOcean && finalBiome != oceanChance) {
                        Biome mutatedHill = Biome.getMutated(bi);
                        finalBiome = mutatedHill == null ? oceanChance : Biome.getIdForBiome(mutatedHill);
                    }

                    if (finalBiome == oceanChance) {
                        returnBuffer[n + i * xLen] = oceanChance;
                    } else {
                        // Neighbour offsets in the padded grid: for xLen 4 and cell (0, 0), north
                        // is 1, west 6, east 8 and south 13.
                        int north = lowerBuffer[n + 1 + (i + 0) * (xLen + 2)];
                        int east = lowerBuffer[n + 2 + (i + 1) * (xLen + 2)];
                        int west = lowerBuffer[n + 0 + (i + 1) * (xLen + 2)];
                        int south = lowerBuffer[n + 1 + (i + 2) * (xLen + 2)];
                        // count neighbours that match the original biome
                        int surround = 0;
                        if (sameTag(north, oceanChance)) {
                            surround++;
                        }
                        if (sameTag(east, oceanChance)) {
                            surround++;
                        }
                        if (sameTag(west, oceanChance)) {
                            surround++;
                        }
                        if (sameTag(south, oceanChance)) {
                            surround++;
                        }
                        // The new biome is placed only where at least three of the four neighbours
                        // share the base id's tag, keeping single stray cells from changing.
                        if (surround >= 3) {
                            returnBuffer[n + i * xLen] = finalBiome;
                        } else {
                            returnBuffer[n + i * xLen] = oceanChance;
                        }
                    }
                }
            }
        }

        return returnBuffer;
    }

    private static ErrorWrapper passThrough(ErrorWrapper errorWrapper) {
        return errorWrapper;
    }
}
