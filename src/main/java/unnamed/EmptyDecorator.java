/*
 * A surface builder whose decorate step does nothing, leaving world, biome and position as they
 * were.
 */
package unnamed;

import java.util.Random;

public class EmptyDecorator extends SurfaceBuilder {

    public EmptyDecorator() {
    }

    @Override
    public void decorate(World worldIn, Random rand, Biome biomeIn,
                         BlockPos2 pos) {
        ;
    }

}
