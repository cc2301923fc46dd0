/*
 * Declares cell access by x and z (get, place after a canPlace check, and clear), a match lookup,
 * and resolution of a named position in a world.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nullable;

public interface ChunkProvider {
    Chunk getCell(int x, int z);
    boolean canPlace(Chunk chunk, int x, int z);
    void placeCell(Chunk cell, int x, int z);
    void clearCell(int x, int z);
    List findMatches(EnumCreatureType challengeType, BlockPos2 blockPos);
    boolean canResolve(World world, String name, BlockPos2 pos);
    @Nullable
    BlockPos2 resolve(World world, String name, BlockPos2 pos, boolean disallowNull);
}
