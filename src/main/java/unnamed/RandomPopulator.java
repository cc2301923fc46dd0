/*
 * Chooses the block state a feature generator places at a position, storing it in the inherited
 * generator field rather than returning it. When varied is false it stores air. When true, one
 * random float picks a stone-brick variant, with thresholds that depend on Flags.isEnabled(). For
 * example, a draw of 0.3 gives mossy bricks with the flag on but infested stone brick with it off.
 */
package unnamed;

import java.util.Random;

class RandomPopulator extends FeatureGenerator
{
    private RandomPopulator() {
        super();
    }

    RandomPopulator(final AccessMarker marker) {
        this();
    }
    
    @Override
    public void generate(final Random random, final int x, final int y, final int z, final boolean varied) {
        // The flag is read once, so a single call uses one consistent setting.
        final boolean enabled = Flags.isEnabled();
        if (varied) {
            // One draw serves every threshold; with the flag on the ranges are cumulative: 20%
            // cracked, 30% mossy, 5% infested, 45% plain.
            final float nextFloat = random.nextFloat();
            if (enabled) {
                if (nextFloat < 0.2f) {
                    generator = Blocks.STONE_BRICKS.getDefaultState().withProperty(ServiceTypeX.VARIANT, StoneBrickKind.CRACKED);
                }
                else if (nextFloat < 0.5f) {
                    generator = Blocks.STONE_BRICKS.getDefaultState().withProperty(ServiceTypeX.VARIANT, StoneBrickKind.MOSSY);
                }
                else if (nextFloat < 0.55f) {
                    generator = Blocks.INFESTED.getDefaultState().withProperty(ServiceTypeW.VARIANT, InfestedVariant.STONE_BRICK);
                }
                else {
                    generator = Blocks.STONE_BRICKS.getDefaultState();
                }
                // Returning here keeps the flag-off branch from overwriting the choice.
                return;
            }
            // Without the flag the stone is infested or plain stone bricks
            if (nextFloat < 0.5f) {
                generator = Blocks.INFESTED.getDefaultState().withProperty(ServiceTypeW.VARIANT, InfestedVariant.STONE_BRICK);
            }
            else {
                generator = Blocks.STONE_BRICKS.getDefaultState();
            }
            return;
        }
        // This path consumes no random value.
        generator = Blocks.AIR.getDefaultState();
    }
}
