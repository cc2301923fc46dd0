/*
 * Maps an item stack, with optional world and entity, to a float.
 */
package unnamed;

import javax.annotation.Nullable;

public interface WeightFunction {

    float evaluate(ItemStack stack, @Nullable World world, @Nullable Entity entity);

}
