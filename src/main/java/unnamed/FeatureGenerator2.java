package unnamed;

import java.util.Random;

/**
 * One kind of trade a merchant may learn: adds its offer (with amounts drawn from random) to the
 * merchant's trade list.
 */
interface FeatureGenerator2 {
    void generate(World3 merchant, RangeList trades, Random random);
}
