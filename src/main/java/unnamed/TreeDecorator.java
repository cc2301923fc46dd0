/*
 * A biome that rebuilds its spawn lists: the creature list is replaced outright, and any existing
 * FlyingMob monster entry is replaced by a new one alongside an AvoidingMob entry. The doubled
 * flag makes snow the top block and adds disk-feature placements before the base decoration. Every
 * carver request returns a new ConiferGenerator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public class TreeDecorator extends Biome {
   /**
    * When true, this also switches topBlock to snow in the constructor.
    */
   private final boolean doubled;
   private final DiskFeature3 firstFeature;
   private final DiskFeature2 secondFeature;

   public TreeDecorator(boolean doubled, StyleBuilder style) {
      super(style);
      this.firstFeature = new DiskFeature3();
      this.secondFeature = new DiskFeature2(4);
      this.doubled = doubled;
      if(doubled) {
         this.topBlock = Blocks.snow.defaultState();
      }

      // Clearing removes the inherited creature entries, so only the two added below remain.
      this.creatureSpawns.clear();
      this.creatureSpawns.add(new ClassEntry(HeightMapSpec.class, 10, 2, 3));
      this.creatureSpawns.add(new ClassEntry(EntityCreature.class, 1, 1, 2));
      // Removing through the iterator avoids a ConcurrentModificationException; after the loop and
      // the add below, exactly one FlyingMob entry remains.
      Iterator iterator = this.monsterSpawns.iterator();

      while(iterator.hasNext()) {
         ClassEntry entry = (ClassEntry)iterator.next();
         if(entry.entityClass == FlyingMob.class) {
            iterator.remove();
         }
      }

      this.monsterSpawns.add(new ClassEntry(FlyingMob.class, 20, 4, 4));
      this.monsterSpawns.add(new ClassEntry(AvoidingMob.class, 80, 4, 4));
   }

   @Override
   public float getSpawnChance() {
      return 0.07F;
   }

   @Override
   public void buildSurface(World world, Random random, BlockPos2 pos) {
      // Three first-feature and two second-feature placements go at the top position of random x
      // and z in the range 8 to 23, and they run before super.buildSurface.
      if(this.doubled) {
         for(int i = 0; i < 3; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            this.firstFeature.place(world, random, world.getTopPos(pos.offset(x, 0, z)));
         }

         for(int i = 0; i < 2; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            this.secondFeature.place(world, random, world.getTopPos(pos.offset(x, 0, z)));
         }
      }

      super.buildSurface(world, random, pos);
   }

   @Override
   public Feature2 pickRandomCarver(Random random) {
      return new ConiferGenerator(false);
   }
}
