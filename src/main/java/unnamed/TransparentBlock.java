/*
 * Block with no collision box, neither opaque nor full, that ignores landing and can be placed
 * anywhere. setLightValue changes a block's lightOpacity and keeps the value it had before the
 * first change in a shared identity map.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class TransparentBlock extends Block {
    /**
     * Keyed by block identity, not equals, and shared by every caller of setLightValue.
     */
    private static Map savedValues = new IdentityHashMap();

    protected TransparentBlock() {
        super(BlockBehavior.OPAQUE_SIMPLE);
    }

    @Override
    public AsyncResult getRenderType(BlockState state) {
        return AsyncResult.MODEL;
    }

    @Override
    @Nullable
    public BoundingBox getCollisionBoundingBox(BlockState blockState, ItemInventory worldIn, BlockPos pos) {
        return NULL_AABB;
    }

    @Override
    public boolean isOpaqueCube(BlockState state) {
        return false;
    }

    @Override
    public boolean isFullCube(BlockState base_state) {
        return false;
    }

    @Override
    public void onLanding(World worldIn, BlockPos pos, Entity entityIn, float fallDistance) {
    }

    @Override
    public boolean canPlaceBlockAt(World worldIn, BlockPos2 pos) {
        return true;
    }

    @Override
    public boolean isNormalCube(BlockState state) {
        return false;
    }

    public static void setLightValue(Block block, int value) {
        boolean flag = Flags.isEnabled();

        // Does nothing when Flags.isEnabled() returns false.
        if (!flag) {
            return;
        }

        // remember the first value seen for each block
        if (!savedValues.containsKey(block)) {
            savedValues.put(block, block.lightOpacity);
        }

        // Later calls overwrite lightOpacity but leave the saved value: setting 5 and then 3 on a
        // block that began at 0 saves 0 and leaves 3.
        block.lightOpacity = value;
    }

    @Override
    public BlockFaceShape getBlockFaceShape(ItemInventory worldIn, BlockState state, BlockPos2 pos, Direction2 face) {
        return BlockFaceShape.SOLID;
    }
}
