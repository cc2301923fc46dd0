package unnamed;

import javax.annotation.Nullable;

final class ResultResolver2 implements ColorProvider
{
    @Override
    public int getColor(BlockState state, @Nullable BlockAccess access, @Nullable BlockPos target, int id)
    {
        GenerationStage generationStage = (GenerationStage) state.getValue(ServiceTypeI.VARIANT);
        if(access == null || target == null)
            return -1;
        if(generationStage != GenerationStage.GRASS && generationStage != GenerationStage.FERN)
            return -1;
        BlockPos targetFinal;
        if(state.getValue(ServiceTypeI.HALF) == BlockHalf.UPPER)
            targetFinal = target.down();
        else
            targetFinal = target;
        return ColorHelper.getColorAt(access, targetFinal);
    }
}
