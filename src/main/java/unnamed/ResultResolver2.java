/*
 * Colors a double plant from the color helper at its position. For an upper half it samples the
 * block below, so both halves match.
 */
package unnamed;

import javax.annotation.Nullable;

final class ResultResolver2 implements ColorProvider
{
    @Override
    public int getColor(BlockState state, @Nullable ItemInventory access, @Nullable BlockPos2 target, int id)
    {
        BlockStateProvider generationStage = state.getValue(DoublePlantBlock.VARIANT);
        // Returns -1 when there is no access or position, and also for variants other than
        // STANDARD and ALTERNATE.
        if(access == null || target == null)
            return -1;
        if(generationStage != BlockStateProvider.STANDARD && generationStage != BlockStateProvider.ALTERNATE)
            return -1;
        BlockPos2 targetFinal;
        if(state.getValue(DoublePlantBlock.UPPER))
            targetFinal = target.down();
        else
            targetFinal = target;
        return ColorHelper.getColorAt(access, targetFinal);
    }
}
