package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The broken end of a nether fortress bridge: where no other piece fits, the deck stops in a
 * ragged edge a few blocks long. The edge is drawn from a seed kept with the piece, so that each
 * chunk that the piece reaches into draws the same edge.
 */
public class RandomRoom extends PieceGenerator {
   private static final String SEED_KEY = "seed";
   private int seed;

   public RandomRoom() {
   }

   public RandomRoom(int depth, Random random, BlockBounds bounds, Direction2 orientation) {
      super(depth);
      this.setOrientation(orientation);
      this.boundingBox = bounds;
      // Drawn once at creation and saved with the piece, so a reload draws the same edge.
      this.seed = random.nextInt();
   }

   /** A bridge end at x, y, z, or null where it would leave the valid height or overlap a piece. */
   public static RandomRoom create(List pieces, Random random, int x, int y, int z, Direction2 orientation, int depth) {
      BlockBounds bounds = BlockBounds.rotated(x, y, z, -1, -3, 0, 5, 10, 8, orientation);
      return hasFlag(bounds) && StructurePiece2.findIntersecting(pieces, bounds) == null ? new RandomRoom(depth, random, bounds, orientation) : null;
   }

   @Override
   protected void loadAdditional(NbtCompound nbt, ChunkInfo chunkInfo) {
      super.loadAdditional(nbt, chunkInfo);
      this.seed = nbt.getInt(SEED_KEY);
   }

   @Override
   protected void saveAdditional(NbtCompound nbt) {
      super.saveAdditional(nbt);
      nbt.putInt(SEED_KEY, this.seed);
   }

   @Override
   public boolean place(World world, Random random, BlockBounds bounds) {
      // Seeded anew on every call, so each chunk's pass draws the same numbers in the same order.
      Random edge = new Random((long) this.seed);
      BlockState brick = Blocks.NETHER_BRICK.getDefaultState();

      // Each column of the five-wide deck runs on for its own random length, at most the full 8.
      for (int x = 0; x <= 4; ++x) {
         // The length is 1 to 8; the deck fills z 0 to length - 1, so a length of 3 gives z 0 to
         // 2.
         int length = edge.nextInt(8) + 1;
         // Changing the order or the number of edge calls changes every edge drawn from seeds
         // already saved.
         this.fillBlocksWithStates(world, bounds, x, 3, 0, x, 4, length - 1, brick, brick, false);
         // Only columns longer than one may get a lower layer at y 2, ending at a random z below
         // the length.
         if (length > 1 && edge.nextBoolean()) {
            this.fillBlocksWithStates(world, bounds, x, 2, 0, x, 2, edge.nextInt(length), brick, brick, false);
         }
      }

      return true;
   }
}
