/*
 * Scores a block position within a given biome as an int.
 */
package unnamed;

interface ScoreFunction2
{
    int score(Biome biomeIn, BlockPos2 pos);
}
