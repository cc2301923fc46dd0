/*
 * Thin carpet-like plant block with one fixed low box for both collision and shape, which passes
 * all light. Its placement rules in isValidGround and canStay change when Flags.primaryFlag() is
 * set. Item frames get no collision and, with the flag off, break the block with drops on a
 * neighbour change.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nullable;

public class CarpetBlock extends BushBlock
{
    protected static final BoundingBox SHAPE3;

    protected CarpetBlock() {
        this.setSoundType(SoundType.CLOTH);
    }

    @Override
    public void addCollisionBoxes(final BlockState blockState, final World world, final BlockPos2 pos, final BoundingBox entityBox, final List collidingBoxes, @Nullable final Entity2 entityIn, final boolean flag) {
        // Item frames get no collision box, while any other entity, including a null one, collides
        // with SHAPE3.
        if (!(entityIn instanceof ItemFrame)) {
            addCollisionBoxToList(pos, entityBox, collidingBoxes, CarpetBlock.SHAPE3);
        }
    }

    @Override
    public void neighborChanged(final World world, final BlockPos2 pos, final BlockState state, final Entity2 entityIn) {
        final boolean flag = Flags.primaryFlag();
        super.neighborChanged(world, pos, state, entityIn);
        if (!flag && !flag && entityIn instanceof ItemFrame) {
            // The parent update runs first, so this destroy call only adds to it.
            world.destroyBlock(new BlockPos2(pos), true);
        }
    }

    @Override
    public BoundingBox getShape(final BlockState blockState, final BlockAccess source, final BlockPos2 pos) {
        return CarpetBlock.SHAPE3;
    }

    @Override
    protected boolean isValidGround(final BlockState state) {
        final boolean flag = Flags.primaryFlag();
        if (flag || flag) {
            // With the flag, only the support material counts; the CARPET_GROUND block is accepted
            // only without it.
            return state.getMaterial() == BlockBehavior.CARPET_SUPPORT;
        }
        return state.getBlock() == Blocks.CARPET_GROUND || state.getMaterial() == BlockBehavior.CARPET_SUPPORT;
    }

    @Override
    public boolean canStay(final World world, final BlockPos2 pos, final BlockState state) {
        final boolean flag = Flags.primaryFlag();
        final int y = pos.getY();
        if (flag) {
            // With the flag, only odd heights pass, with no range or ground check: y = 5 gives
            // true and y = 4 gives false.
            return (y & 0x1) != 0x0;
        }
        // Heights outside 0 to 255 fail before the block below is read.
        if (y < 0 || y >= 256) {
            return false;
        }
        final BlockState iblockstate = world.getBlockState(pos.down());
        final BlockBehavior material = iblockstate.getMaterial();
        // Still fluid (level 0) or the supporting material below
        return (material == BlockBehavior.FLUID && (Integer) iblockstate.getValue(AttributeKeys.LEVEL) == 0) || material == BlockBehavior.CARPET_SUPPORT;
    }

    @Override
    public int getLightOpacity(final BlockState state) {
        return 0;
    }

    static {
        SHAPE3 = new BoundingBox(0.0625, 0.0, 0.0625, 0.9375, 0.09375, 0.9375);
    }
}
