/*
 * Pressure-plate subclass built with false whose two update hooks only play sounds: a break sound
 * at pitch 0.6, and a step sound at 0.5 with no player.
 */
package unnamed;

import javax.annotation.Nullable;

public class SoundBlock extends PressurePlateBase {
    protected SoundBlock() {
        super(false);
    }


    @Override
    protected void updateOutput(@Nullable EntityPlayer player, World worldIn, BlockPos2 pos) {
        worldIn.playSound(player, pos, SoundEvents.BREAK, SoundCategory.BLOCKS, 0.3F, 0.6F);
    }

    @Override
    protected void updateNeighbors(World worldIn, BlockPos2 pos) {
        worldIn.playSound(null, pos, SoundEvents.STEP, SoundCategory.BLOCKS, 0.3F, 0.5F);
    }
}
