/*
 * Builds a 5 by 7 by 5 nether brick room that may hold one loot chest. createPiece creates the
 * piece only if its rotated box passes hasFlag and overlaps no listed piece. The constructor rolls
 * whether a chest is owed, and that flag is stored with the base piece data. place draws the
 * walls, then, only with the primary flag, the chest, roof and foundation.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SmallRoomPiece extends PieceGenerator {
   /**
    * True while the chest is still owed; place clears it once the chest is attempted.
    */
   private boolean hasExtraFlag;
   private static final String nbtKey;

   static {
      // decodes the NBT key
      char[] chars = "".toCharArray();
      int index = 0;
      do {
         int mask;
         switch(index % 7) {
         case 0:
            mask = 119;
            break;
         case 1:
            mask = 1;
            break;
         case 2:
            mask = 43;
            break;
         case 3:
            mask = 119;
            break;
         case 4:
            mask = 6;
            break;
         case 5:
            mask = 57;
            break;
         default:
            mask = 118;
            break;
         }
         chars[index] = (char) (chars[index] ^ (89 ^ mask));
         index++;
      } while (index < chars.length);
      nbtKey = new String(chars).intern();
   }

   public SmallRoomPiece() {
   }

   public SmallRoomPiece(int depth, Random random, BlockBounds box, Direction2 orientation) {
      super(depth);
      boolean alternate = Flags.isSecondary();
      this.setOrientation(orientation);
      this.boundingBox = box;
      int roll = random.nextInt(3);
      // roll is 0 to 2: the alternate rule is true for 1 only, the default for 0 only, so the
      // chance is 1 in 3 either way.
      this.hasExtraFlag = alternate ? (roll & 1) != 0 : roll == 0;
   }

   @Override
   protected void loadAdditional(NbtCompound tag, ChunkInfo info) {
      super.loadAdditional(tag, info);
      this.hasExtraFlag = tag.getBoolean(nbtKey);
   }

   @Override
   protected void saveAdditional(NbtCompound tag) {
      super.saveAdditional(tag);
      tag.setBoolean(nbtKey, this.hasExtraFlag);
   }

   @Override
   public void addChildren(StructurePiece2 parent, List pieces, Random random) {
      this.expandRight((RoomLists)parent, pieces, random, 0, 1, true);
   }

   public static SmallRoomPiece createPiece(List pieces, Random random, int x, int y, int z, Direction2 orientation, int depth) {
      // The box size matches place's local coordinates of 0 to 4, 0 to 6 and 0 to 4.
      BlockBounds box = BlockBounds.rotated(x, y, z, -1, 0, 0, 5, 7, 5, orientation);
      return hasFlag(box) && StructurePiece2.findIntersecting(pieces, box) == null ? new SmallRoomPiece(depth, random, box, orientation) : null;
   }

   @Override
   public boolean place(World world, Random random, BlockBounds box) {
      // Floor at y 0 to 1, air from 2 to 5, a west wall at x 0 with fence windows at z 1 and 3,
      // and a south wall at z 4 with windows at x 1 and 3.
      this.fillBlocksWithStates(world, box, 0, 0, 0, 4, 1, 4, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      this.fillBlocksWithStates(world, box, 0, 2, 0, 4, 5, 4, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
      this.fillBlocksWithStates(world, box, 0, 2, 0, 0, 5, 4, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      boolean strict = Flags.isPrimary();
      this.fillBlocksWithStates(world, box, 0, 3, 1, 0, 4, 1, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
      this.fillBlocksWithStates(world, box, 0, 3, 3, 0, 4, 3, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
      this.fillBlocksWithStates(world, box, 4, 2, 0, 4, 5, 0, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      this.fillBlocksWithStates(world, box, 1, 2, 4, 4, 5, 4, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      this.fillBlocksWithStates(world, box, 1, 3, 4, 1, 4, 4, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      this.fillBlocksWithStates(world, box, 3, 3, 4, 3, 4, 4, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      // Without the flag, place returns false after the walls.
      if (!strict) {
         return false;
      }

      // The chest is tried at local (1, 2, 3) only when that spot is inside box; the flag is
      // cleared first, so a later call cannot place a second chest.
      if (this.hasExtraFlag && box.contains(new BlockPos2(this.transformX(1, 3), this.transformY(2), this.transformZ(1, 3)))) {
         this.hasExtraFlag = false;
         this.tryPlace(world, box, random, 1, 2, 3, LootTables.ROOM_CHEST);
      }

      this.fillBlocksWithStates(world, box, 0, 6, 0, 4, 6, 4, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);

      // Fills downward from local y -1 under each of the 25 floor columns.
      for(int x = 0; x <= 4; ++x) {
         for(int z = 0; z <= 4; ++z) {
            this.fillDownToGround(world, Blocks.NETHER_BRICK.getDefaultState(), x, -1, z, box);
         }
      }

      return true;
   }
}
