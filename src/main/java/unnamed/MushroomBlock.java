/*
 * Opaque-foliage block with plant sounds that reports a fixed drop of three MUSHROOM_DROP items.
 */
package unnamed;

import java.util.Random;

public class MushroomBlock extends Block
{
    public MushroomBlock() {
        super(BlockBehavior.FOLIAGE_OPAQUE);
        this.setSoundType(SoundType.PLANT);
    }

    @Override
    public int getQuantityDropped(final Random random) {
        return 3;
    }

    @Override
    public Item getItemDrop(final BlockState state, final Random rand, final int fortune) {
        return Items.MUSHROOM_DROP;
    }
}
