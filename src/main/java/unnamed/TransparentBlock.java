package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class TransparentBlock extends Block {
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
        return NULL_BOUNDS;
    }

    @Override
    public boolean isOpaqueCube(BlockState state) {
        return false;
    }

    @Override
    public boolean isSideSolid(BlockState base_state, boolean data) {
        return false;
    }

    @Override
    public void onFallenUpon(World worldIn, BlockPos pos, BlockState state, float fallDistance, int fallDamageModifier) {
    }

    @Override
    public boolean canPlaceBlockAt(ItemInventory worldIn, BlockPos pos) {
        return true;
    }

    @Override
    public boolean isNormalCube(BlockState state) {
        return false;
    }

    public static void setLightValue(Block block, int value) {
        boolean flag = Flags.isEnabled();

        if (!flag) {
            return;
        }

        // remember the first value seen for each block
        if (!savedValues.containsKey(block)) {
            savedValues.put(block, block.lightOpacity);
        }

        block.lightOpacity = value;
    }

    @Override
    public BlockFaceShape getBlockFaceShape(ItemInventory worldIn, BlockState state, BlockPos pos, Direction2 face) {
        return BlockFaceShape.SOLID;
    }
}
