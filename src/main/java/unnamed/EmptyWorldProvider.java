/*
 * Behaves as a chunk with no contents: every block reads as air, block data reads as the layer's
 * default, tile entities are null and isEmpty is true. Every write, entity and tile-entity method
 * does nothing, and saving is never needed. Only the coordinate check and the seeded Random use
 * real state.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

public class EmptyWorldProvider extends Chunk {

    public EmptyWorldProvider(World world, int x, int z) {
        super(world, x, z);
    }

    @Override
    public boolean isAt(int x, int z) {
        // Only this chunk's own coordinates are this chunk.
        return x == this.chunkX && z == this.chunkZ;
    }

    @Override
    public int getHeightValue(int x, int y) {
        return 0;
    }

    @Override
    public void generateHeightMap() {
    }

    public void onReset() {
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return Blocks.AIR.getDefaultState();
    }

    public int getLightLevel(BlockPos2 pos) {
        return 0xFF;
    }

    public int getBlockData(LightLayer storage, BlockPos2 pos) {
        // Writes are discarded by setBlockData, so a layer always reads back its own default
        // value.
        return storage.defaultValue;
    }

    public void setBlockData(LightLayer storage, BlockPos2 pos, int data) {
    }

    public int getBlockStrength(BlockPos2 pos1, int pos2) {
        return 0;
    }

    @Override
    public void addEntity(final Entity2 entity) {
    }

    @Override
    public void removeEntity(final Entity2 entity) {
    }

    public void onEntityUpdate(final Entity2 entity, final int entityUpdateFlags) {
    }

    public boolean canRespawnHere(BlockPos2 pos) {
        return false;
    }

    @Nullable
    @Override
    public TileEntity getTileEntity(BlockPos pos) {
        return null;
    }

    @Override
    public void addTileEntity(TileEntity tileEntity) {
    }

    @Override
    public void addTileEntity(BlockPos pos, TileEntity tileEntity) {
    }

    public void onBlockChanged(BlockPos2 pos) {
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onUnload() {
    }

    @Override
    public void setDirty() {
    }

    public void collectEntities(@Nullable Entity2 entity, BoundingBox bb, List entities, Predicate predicate) {
    }

    public void collectEntitiesOfType(Class entityType, BoundingBox bb, List entities, Predicate predicate) {
    }

    @Override
    public boolean needsSaving(boolean doSnow) {
        // Nothing stored here can change, so there is never anything to save.
        return false;
    }

    // Seed derived from the world seed and the chunk coordinates
    @Override
    public Random getRandomWithSeed(long seed) {
        // Each product except the chunkZ-squared term is computed in int before being widened, and
        // ^ binds looser than +, so the whole sum is XORed with seed; for chunkX 1 and chunkZ 0
        // the sum is the world seed plus 10934753.
        return new Random(this.getWorld().getSeed() + (long) (this.chunkX * this.chunkX * 4987142) + (long) (this.chunkX * 5947611) + (long) (this.chunkZ * this.chunkZ) * 4392871L + (long) (this.chunkZ * 389711) ^ seed);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    public boolean isBlockAllowed(int par1, int par2) {
        // Accepts any coordinates.
        return true;
    }

}
