/*
 * A Biome subclass that adds its own creature spawns and surface settings. It picks between a
 * shared fancy-tree feature and CAVE_CARVER, and it scatters CONFIG_NONE decorations before the
 * inherited surface pass runs.
 */
package unnamed;

import java.util.Random;

public class ForestBiome
extends Biome {
    private static final FancyTreeFeature defaultConfig = new FancyTreeFeature(false);

    protected ForestBiome(StyleBuilder styleBuilder) {
        super(styleBuilder);
        // When the flag is active, biomes deeper than 1.1 also spawn FuelSource, and the surface
        // builder heights are set to 1 through 4.
        boolean bl = Flags.isActive();
        this.creatureSpawns.add(new ClassEntry(DyeableAnimal.class, 1, 2, 6));
        this.creatureSpawns.add(new ClassEntry(WanderingEntity.class, 1, 1, 1));
        if (bl) {
            if (this.getDepth() > 1.1f) {
                this.creatureSpawns.add(new ClassEntry(FuelSource.class, 8, 4, 4));
            }
            this.surfaceBuilder.minHeight = 1;
            this.surfaceBuilder.maxHeight = 4;
        }
        this.surfaceBuilder.spawnWeight = 20;
    }

    @Override
    public Feature2 pickRandomCarver(Random random) {
        // nextInt(5) returns 0 to 4, so defaultConfig is chosen on 4 of 5 calls and CAVE_CARVER
        // only on 0.
        return random.nextInt(5) > 0 ? defaultConfig : CAVE_CARVER;
    }

    @Override
    public void buildSurface(World world, Random random, BlockPos2 pos) {
        boolean bl = Flags.isActive();
        CONFIG_NONE.setBlockState(BlockStateProvider.DECORATION);
        for (int i = 0; i < 7; ++i) {
            // The x and z offsets fall between 8 and 23. The height is drawn below the chunk's top
            // filled segment plus 32; for example, a top segment of 64 gives heights 0 to 95.
            int j = random.nextInt(16) + 8;
            int k = random.nextInt(16) + 8;
            int l = random.nextInt(world.getChunkAt(pos.offset(j, 0, k)).getTopFilledSegment() + 32);
            CONFIG_NONE.generate(world, random, pos.offset(j, l, k));
            if (!bl) return;
        }
        super.buildSurface(world, random, pos);
    }

    @Override
    public Class getBiomeClass() {
        return ForestBiome.class;
    }
}
