package unnamed;

import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

/**
 * Chunk whose hooks do nothing or return fixed values; block data reads come straight from the
 * storage and writes are dropped.
 */
public class EmptyWorldProvider extends Chunk {

    public EmptyWorldProvider(World world, int x, int z) {
        super(world, x, z);
    }

    @Override
    public boolean isValidSpawn(int x, int z) {
        // Only the column matching this chunk's own coordinates is a valid spawn.
        return x == this.chunkX && z == this.chunkZ;
    }

    @Override
    public int getFogDistance(int x, int y) {
        return 0;
    }

    @Override
    public void onUpdate() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public BlockState getBiome(BlockPos2 pos) {
        return Blocks.AIR.getDefaultState();
    }

    @Override
    public int getLightLevel(BlockPos2 pos) {
        // Every position reports light 0xFF, whatever the block.
        return 0xFF;
    }

    @Override
    public int getBlockData(ChunkStorage storage, BlockPos2 pos) {
        // Reads pass through to the storage value and ignore the position, so every position in
        // one storage reports the same data.
        return storage.value;
    }

    @Override
    public void setBlockData(ChunkStorage storage, BlockPos2 pos, int data) {
    }

    @Override
    public int getBlockStrength(BlockPos2 pos1, int pos2) {
        return 0;
    }

    @Override
    public void onEntityAdded(final Entity2 entity) {
    }

    @Override
    public void onEntityRemoved(final Entity2 entity) {
    }

    @Override
    public void onEntityUpdate(final Entity2 entity, final int entityUpdateFlags) {
    }

    @Override
    public boolean canRespawnHere(BlockPos2 pos) {
        return false;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockPos2 pos, TileEntityType info) {
        // Never creates a tile entity; callers must accept null.
        return null;
    }

    @Override
    public void onTileEntityRemoved(TileEntity tileEntity) {
    }

    @Override
    public void setTileEntity(BlockPos2 pos, TileEntity tileEntity) {
    }

    @Override
    public void onBlockChanged(BlockPos2 pos) {
    }

    @Override
    public void tickWeather() {
    }

    @Override
    public void resetRain() {
    }

    @Override
    public void onChunkLoad() {
    }

    @Override
    public void collectEntities(@Nullable Entity2 entity, BoundingBox bb, List entities, Predicate predicate) {
    }

    @Override
    public void collectEntitiesOfType(Class entityType, BoundingBox bb, List entities, Predicate predicate) {
    }

    @Override
    public boolean canSnow(boolean doSnow) {
        return false;
    }

    // Seed derived from the world seed and the chunk coordinates
    @Override
    public Random createSeededRandom(long seed) {
        // The per-coordinate products are computed in int before the long cast, so large chunk
        // coordinates can wrap before they are widened. Since + binds tighter than ^, the caller's
        // seed is XORed with the whole sum rather than with the last term.
        return new Random(this.getWorld().getSeed() + (long) (this.chunkX * this.chunkX * 4987142) + (long) (this.chunkX * 5947611) + (long) (this.chunkZ * this.chunkZ) * 4392871L + (long) (this.chunkZ * 389711) ^ seed);
    }

    @Override
    public boolean isSurfaceWorld() {
        return true;
    }

    @Override
    public boolean isBlockAllowed(int par1, int par2) {
        return true;
    }

}
