package unnamed;

import java.util.Random;

/**
 * The slim forest tree of the birch woods: the broadleaf shape of {@link TreeGenerator3} on a trunk of at
 * least five blocks, which the tall kind stretches by up to six more.
 */
public class TreeGenerator2 extends Feature2 {
   private final boolean notify;
   private final boolean tall;

   public TreeGenerator2(boolean notify, boolean tall) {
      super(notify);
      this.notify = notify;
      this.tall = tall;
   }

   @Override
   public boolean generate(World world, Random random, BlockPos2 pos) {
      // The tall kind adds 0 to 6 blocks, so the minimum runs 5 to 11; TreeGenerator3 adds 0 to 2
      // more, for trunks of 5 to 13.
      int minHeight = 5 + (this.tall ? random.nextInt(7) : 0);
      return new TreeGenerator3(this.notify, minHeight, Blocks.LOG.getDefaultState(), Blocks.LEAVES.getDefaultState(), false)
            .generate(world, random, pos);
   }
}
