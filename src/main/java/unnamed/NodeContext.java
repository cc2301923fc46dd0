/*
 * Reads a world through a box: block states and block entities come from the world only inside it,
 * with air and null outside, while light, biome and registry reads pass straight to the world. The
 * box is the given corners widened by the margin on each axis, with x and z rounded outward to
 * chunk edges. Each read goes to the world at the moment it is called; nothing is gathered up
 * front.
 */
package unnamed;

import javax.annotation.Nullable;

/**
 * A view of the blocks of a world inside a box (the corners widened by a margin, out to whole
 * chunks), as path finding and chunk rendering read them. Outside the box it holds air.
 */
public class NodeContext implements ItemInventory {
    private final World world;
    private final int minX;
    private final int minY;
    private final int minZ;
    private final int maxX;
    private final int maxY;
    private final int maxZ;

    public NodeContext(World world, BlockPos2 from, BlockPos2 to, int margin) {
        this.world = world;
        // Subtraction binds before the shift and >> rounds down, so x 37 with margin 1 gives 36 >>
        // 4 = 2, then 32; x -3 with margin 1 gives -4 >> 4 = -1, then -16.
        this.minX = (from.getX() - margin >> 4) << 4;
        // y is widened by the margin but neither rounded nor clamped.
        this.minY = from.getY() - margin;
        this.minZ = (from.getZ() - margin >> 4) << 4;
        // x 37 with margin 1 gives 38 >> 4 = 2, then 32 + 15 = 47, the last column of that chunk;
        // all bounds are inclusive.
        this.maxX = ((to.getX() + margin >> 4) << 4) + 15;
        this.maxY = to.getY() + margin;
        this.maxZ = ((to.getZ() + margin >> 4) << 4) + 15;
    }

    private boolean contains(BlockPos2 pos) {
        return pos.getX() >= this.minX && pos.getX() <= this.maxX && pos.getY() >= this.minY && pos.getY() <= this.maxY
            && pos.getZ() >= this.minZ && pos.getZ() <= this.maxZ;
    }

    @Nullable
    @Override
    public TileEntity lookupEntry(BlockPos2 pos) {
        return this.contains(pos) ? this.world.lookupEntry(pos) : null;
    }

    @Override
    public int getCount(BlockPos2 pos, int minLight) {
        // Light is not limited to the box.
        return this.world.getCount(pos, minLight);
    }

    @Override
    public BlockState getSlot(BlockPos2 pos) {
        return this.contains(pos) ? this.world.getSlot(pos) : Blocks.AIR.getDefaultState();
    }

    @Override
    public boolean isValid(BlockPos2 pos) {
        // True for every position outside the box, since it reads as air there.
        return this.getSlot(pos).getBlock() == Blocks.AIR;
    }

    @Override
    public Biome getHandler(BlockPos2 pos) {
        return this.world.getHandler(pos);
    }

    @Override
    public int getCapacity(BlockPos2 pos, Direction2 side) {
        // Passes this view rather than the world, so any reads the state makes go through the box.
        return this.getSlot(pos).getStrongPower(this, pos, side);
    }

    @Override
    public ChatVisibility getRegistry() {
        return this.world.getRegistry();
    }

    // ---- the same reads under the names that the render cache calls

    public BlockState getBlockState(BlockPos2 pos) {
        return this.getSlot(pos);
    }

    public Biome getBiome(BlockPos2 pos) {
        return this.getHandler(pos);
    }

    public int getLight(BlockPos2 pos, int minLight) {
        return this.getCount(pos, minLight);
    }

    public int getPower(BlockPos2 pos, Direction2 side) {
        return this.getCapacity(pos, side);
    }

    public ChatVisibility getVisibility() {
        return this.getRegistry();
    }

    public boolean isEmpty(BlockPos2 pos) {
        return this.isValid(pos);
    }
}
