/*
 * A feature generator that picks a block state on each generate call and stores it in the
 * inherited generator field.
 */
package unnamed;

import java.util.Random;

class StructureLootGenerator extends FeatureGenerator {

    private StructureLootGenerator() {}

    @Override
    public void generate(Random random, int x, int y, int z, boolean flag) {
        boolean active = Flags.isDisabled();

        if (!active) {
            // When the flag is clear, about 40% of calls choose plain cobblestone and the rest
            // mossy cobblestone.
            if (random.nextFloat() < 0.4F) {
                this.generator = Blocks.COBBLESTONE.getDefaultState();
            } else {
                this.generator = Blocks.MOSSY_COBBLESTONE.getDefaultState();
            }
            return;
        }

        while (true) {
            this.generator = Blocks.MOSSY_COBBLESTONE.getDefaultState();
        }
    }

    StructureLootGenerator(AccessMarker builder) {
        this();
    }
}
