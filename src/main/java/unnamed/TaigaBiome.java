package unnamed;

import java.util.Iterator;
import java.util.Random;

public class TaigaBiome
extends Biome {
    public TaigaBiome(StyleBuilder properties) {
        super(properties);
        this.spawnableCreatureList.clear();
        this.topBlock = Blocks.sand.getDefaultState();
        this.fillerBlock = Blocks.sand.getDefaultState();
        this.decorator.treesPerChunk = -999;
        boolean bl = Flags.enabled();
        this.decorator.deadBushPerChunk = 2;
        this.decorator.reedsPerChunk = 50;
        this.decorator.cactiPerChunk = 10;
        this.spawnableCreatureList.clear();
        this.spawnableCreatureList.add(new SpawnListEntry(EntityRabbit.class, 4, 2, 3));
        // the inherited entries of these two monsters are replaced by the weights added below
        Iterator iterator = this.spawnableMonsterList.iterator();
        while (iterator.hasNext()) {
            SpawnListEntry entry = (SpawnListEntry) iterator.next();
            if (!bl) {
                return;
            }
            if (entry.entityClass == EntityZombie.class || entry.entityClass == EntityZombieVillager.class) {
                iterator.remove();
            }
        }
        this.spawnableMonsterList.add(new SpawnListEntry(EntityZombie.class, 19, 4, 4));
        this.spawnableMonsterList.add(new SpawnListEntry(EntityZombieVillager.class, 1, 1, 1));
        this.spawnableMonsterList.add(new SpawnListEntry(EntityHusk.class, 80, 4, 4));
    }

    @Override
    public void buildSurface(World worldIn, Random rand, BlockPos pos) {
        boolean bl = Flags.enabled();
        super.buildSurface(worldIn, rand, pos);
        int i = rand.nextInt(1000);
        if (!bl) {
            return;
        }
        // one call in a thousand places a structure on the surface
        if (i == 0) {
            int j = rand.nextInt(16) + 8;
            int k = rand.nextInt(16) + 8;
            BlockPos blockPos = worldIn.getHeight(pos.add(j, 0, k)).up();
            new StructureGenerator().generate(worldIn, rand, blockPos);
        }
        if (rand.nextInt(64) == 0) {
            new ColoredPatchFeature().generate(worldIn, rand, pos);
        }
    }
}
