/*
 * Block that drops Items.PLANT_DROP and no experience, whatever the random source or fortune.
 */
package unnamed;

import java.util.Random;

public class PlantBlock5 extends Block {
    public PlantBlock5(BlockBehavior material) {
        super(material);
    }

    @Override
    public int getExpDrop(Random random)

    {
        return 0;
    }

    @Override
    public Item getItemDrop(BlockState blockState, Random random, int i2)

    {
        return Items.PLANT_DROP;
    }
}
