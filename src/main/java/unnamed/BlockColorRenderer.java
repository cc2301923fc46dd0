/*
 * Builds a colored particle from a block state whose id is the first value of extraData. The color
 * comes from the client's block color table at the spawn position, or from the block's map color
 * when the block is a PortalBlock. The method returns null for invisible render types when the air
 * check does not apply.
 */
package unnamed;

import javax.annotation.Nullable;

public class BlockColorRenderer implements ShapeFactoryBase
{
    @Override
    @Nullable
    public Particle create(int particleId, World worldIn, double posX, double posY, double posZ, double xSpeed, double ySpeed, double zSpeed, int[] extraData) {
        final int flag = Flags.isFlagSet() ? 1 : 0;
        // extraData must hold at least one element, because index 0 is read unconditionally.
        BlockState blockstate = Block.getStateById(extraData[0]);

        int flag2;
        if (flag == 0) {
            flag2 = ((blockstate.getBlock() == Blocks.AIR) ? 1 : 0);
        }
        else {
            flag2 = 0;
        }
        while (true) {
            if (flag2 == 0) {
                // For an invisible state the method returns null instead of a particle.
                if (blockstate.getRenderType() == AsyncResult.INVISIBLE) {
                    return null;
                }
            }

            int i = GameClient.getInstance().getBlockColors().getColor(blockstate, worldIn, new BlockPos(posX, posY, posZ));

            if (flag != 0) {
                flag2 = 0;
            }
            if (blockstate.getBlock() instanceof PortalBlock) {
                i = ((PortalBlock)blockstate.getBlock()).getMapColor(blockstate);
            }
            // The packed int is split into 0–255 channels and scaled to 0–1, and bits above 24 are
            // ignored. For example, 0x336699 gives red 51 → 0.2, green 102 → 0.4 and blue 153 →
            // 0.6.
            final int red = i >> 16 & 0xFF;
            final float f = red / 255.0f;
            final float f2 = (i >> 8 & 0xFF) / 255.0f;
            final int j = i & 0xFF;
            final float f3 = j / 255.0f;
            return new ColoredParticle(worldIn, posX, posY, posZ, f, f2, f3);
        }
    }
}
