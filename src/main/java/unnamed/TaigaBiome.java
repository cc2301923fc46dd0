package unnamed;

import java.util.Iterator;
import java.util.Random;

public class TaigaBiome
extends Biome {
    public TaigaBiome(StyleBuilder properties) {
        super(properties);
        this.creatureSpawns.clear();
        this.topBlock = Blocks.sand.getDefaultState();
        this.fillerBlock = Blocks.sand.getDefaultState();
        this.surfaceBuilder.treesPerChunk = -999;
        boolean bl = Flags.enabled();
        this.surfaceBuilder.deadBushPerChunk = 2;
        this.surfaceBuilder.reedsPerChunk = 50;
        this.surfaceBuilder.cactiPerChunk = 10;
        this.creatureSpawns.clear();
        this.creatureSpawns.add(new ClassEntry(RabbitEntity.class, 4, 2, 3));
        // with the flag the inherited entries of these two monsters are replaced by the weights added below;
        // without it they are kept and the entries below are added to them
        Iterator iterator = this.monsterSpawns.iterator();
        while (iterator.hasNext()) {
            ClassEntry entry = (ClassEntry) iterator.next();
            if (!bl) {
                break;
            }
            if (entry.entityClass == EntityZombie.class || entry.entityClass == EntityZombieVillager.class) {
                iterator.remove();
            }
        }
        this.monsterSpawns.add(new ClassEntry(EntityZombie.class, 19, 4, 4));
        this.monsterSpawns.add(new ClassEntry(EntityZombieVillager.class, 1, 1, 1));
        this.monsterSpawns.add(new ClassEntry(EntityHusk.class, 80, 4, 4));
    }

    @Override
    public void buildSurface(World worldIn, Random rand, BlockPos2 pos) {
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
            BlockPos2 blockPos = worldIn.getHeight(pos.add(j, 0, k)).up();
            new StructureGenerator().generate(worldIn, rand, blockPos);
        }
        if (rand.nextInt(64) == 0) {
            new ColoredPatchFeature().generate(worldIn, rand, pos);
        }
    }
}
