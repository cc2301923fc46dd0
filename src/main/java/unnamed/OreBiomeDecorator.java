/*
 * A biome whose enabled flag is set once in the constructor and then used twice. The constructor
 * uses it to tune trees per chunk and the monster spawn list. pickRandomCarver uses it to decide
 * whether the jungle generator can be chosen. The three static block states are shared by every
 * generator this class returns. buildSurface runs the base decoration first and then adds one
 * scatter placement and fifty face-spread placements.
 */
package unnamed;

import java.util.Random;

public class OreBiomeDecorator extends Biome {
   /**
    * When true, the biome gets 2 trees per chunk, no ScaredCreature entry and never returns
    * JungleTreeGenerator; when false, it gets 50 trees per chunk.
    */
   private final boolean enabled;
   private static final BlockState topState = Blocks.log.defaultState().with(PipeConnectorBlock.facingProperty, Cell.JUNGLE);
   private static final BlockState underState = Blocks.leaves.defaultState().with(BlockPropertyEnum.variantProperty, Cell.JUNGLE).with(AbstractSpreadBlock.propertyEnabled, Boolean.valueOf(false));
   private static final BlockState fillState = Blocks.leaves.defaultState().with(BlockPropertyEnum.variantProperty, Cell.OAK).with(AbstractSpreadBlock.propertyEnabled, Boolean.valueOf(false));

   public OreBiomeDecorator(boolean enabled, StyleBuilder style) {
      super(style);
      this.enabled = enabled;
      if(enabled) {
         this.surfaceBuilder.treesPerChunk = 2;
      } else {
         this.surfaceBuilder.treesPerChunk = 50;
      }

      this.surfaceBuilder.grassPerChunk = 25;
      this.surfaceBuilder.flowersPerChunk = 4;
      if(!enabled) {
         this.monsterSpawns.add(new ClassEntry(ScaredCreature.class, 2, 1, 1));
      }

      this.creatureSpawns.add(new ClassEntry(EntityRegistry.class, 40, 1, 2));
      this.creatureSpawns.add(new ClassEntry(ExperienceOrb.class, 10, 4, 4));
   }

   @Override
   public Feature2 pickRandomCarver(Random random) {
      // The rolls run in order, and each later roll happens only if the earlier ones failed. When
      // disabled, the odds are canyon 0.1, random-walk 0.45, jungle 0.15 and TreeGenerator3 0.3.
      // When enabled, TreeGenerator3 takes 0.45.
      if(random.nextInt(10) == 0) {
         return CANYON_CARVER;
      }

      if(random.nextInt(2) == 0) {
         return new RandomWalkSearch(topState, fillState);
      }

      if(!this.enabled && random.nextInt(3) == 0) {
         return new JungleTreeGenerator(false, 10, 20, topState, underState);
      }

      // Height 4 + nextInt(7) falls in the range 4 to 10.
      return new TreeGenerator3(false, 4 + random.nextInt(7), topState, underState, true);
   }

   @Override
   public Feature3 createTreeFeature(Random random) {
      // A 1 in 4 roll picks the RARE patch; otherwise the COMMON patch is used.
      return (Feature3)(random.nextInt(4) == 0?new BlockPatchFeature(Identity.RARE):new BlockPatchFeature(Identity.COMMON));
   }

   @Override
   public void buildSurface(World world, Random random, BlockPos2 pos) {
      super.buildSurface(world, random, pos);
      // Offsets from 8 to 23 put the placement in the 16-block square shifted by 8 from pos.
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      // y is uniform in the range 0 to twice the top height minus 1; Random.nextInt rejects a
      // bound of zero or less, so the top Y must be positive.
      int y = random.nextInt(world.getTopPos(pos.offset(x, 0, z)).getY() * 2);
      (new ScatterFeature3()).place(world, random, pos.offset(x, y, z));
      FaceSpreadFeature spreadFeature = new FaceSpreadFeature();

      // Each of the fifty attempts starts at the fixed height 128, with random x and z in the
      // range 8 to 23.
      for(int i = 0; i < 50; ++i) {
         int spreadX = random.nextInt(16) + 8;
         int spreadY = 128;
         int spreadZ = random.nextInt(16) + 8;
         spreadFeature.place(world, random, pos.offset(spreadX, spreadY, spreadZ));
      }

   }
}
