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
        final boolean enabled = Flags.isEnabled();
        if (varied) {
            final float nextFloat = random.nextFloat();
            if (enabled) {
                if (nextFloat < 0.2f) {
                    generator = Blocks.mainBlock.stateFor(ServiceTypeX.PRIMARY);
                }
                else if (nextFloat < 0.5f) {
                    generator = Blocks.mainBlock.stateFor(ServiceTypeX.SECONDARY);
                }
                else if (nextFloat < 0.55f) {
                    generator = Blocks.rareBlock.stateFor(NameResolver.BASE.value());
                }
                else {
                    generator = Blocks.mainBlock.defaultState();
                }
                return;
            }
            // Without the flag the state is reassigned forever
            if (nextFloat < 0.5f) {
                generator = Blocks.rareBlock.stateFor(NameResolver.BASE.value());
            }
            while (true) {
                generator = Blocks.mainBlock.defaultState();
            }
        }
        generator = Blocks.plainBlock.defaultState();
    }
}
