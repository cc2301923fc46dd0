/*
 * A mob goal that sets down the block state the mob carries near its position and then clears it.
 * When Flags.isEnabled() holds, canUse needs a carried block, the game rule keyed by registryKey
 * and a random chance. Otherwise it needs only that rule. tick picks a random cell around the mob,
 * places the block there if it passes canSpawnAt, and clears the carried state.
 */
package unnamed;

import java.util.Random;

class SpawnAttemptBehavior extends EntityGoal {
   private final TeleportingMob mob;

   public SpawnAttemptBehavior(TeleportingMob mob) {
      this.mob = mob;
   }

   @Override
   public boolean canUse() {
      boolean flag = Flags.isEnabled();
      if (flag) {
         if (this.mob.getCarriedItem() == null) {
            return false;
         }

         if (!this.mob.world.getGameRules().getBoolean(registryKey)) {
            return false;
         }

         // nextInt(2000) == 0 gives a 1 in 2000 chance on each check.
         return this.mob.getRandom().nextInt(2000) == 0;
      } else {
         return this.mob.world.getGameRules().getBoolean(registryKey);
      }
   }

   @Override
   public void tick() {
      boolean p = Flags.isDisabled();
      Random random = this.mob.getRandom();
      World world = this.mob.world;
      // The offset spans posX - 1 up to just below posX + 1 before flooring; for example posX 10.5
      // with nextDouble 0.25 gives 10.5 - 1 + 0.5 = 10.0, so x = 10.
      int x = MathUtil2.floor(this.mob.posX - 1.0D + random.nextDouble() * 2.0D);
      // y only goes upward, from posY to just below posY + 2.
      int y = MathUtil2.floor(this.mob.posY + random.nextDouble() * 2.0D);
      int z = MathUtil2.floor(this.mob.posZ - 1.0D + random.nextDouble() * 2.0D);
      BlockPos2 targetPos = new BlockPos2(x, y, z);
      BlockState stateA = world.getBlockState(targetPos);
      BlockState stateB = world.getBlockState(targetPos.down());
      BlockState carried = this.mob.getCarriedItem();
      if (carried != null) {
         boolean placeable = this.canSpawnAt(world, targetPos, carried.getBlock(), stateA, stateB);
         if (!p) {
            if (!placeable) {
               // An unsuitable cell keeps the carried block, so a later tick can try another
               // random cell.
               return;
            }

            world.setBlock(targetPos, carried, 3);
         }

         this.mob.setCarriedItem((BlockState)null);
      }

   }

   private boolean canSpawnAt(World world, BlockPos2 pos, Block block, BlockState stateA, BlockState stateB) {
      boolean flag = Flags.isEnabled();
      boolean placeable = block.canPlaceBlockAt(world, pos);
      // With the flag off, only the block's own canPlaceBlockAt check applies.
      if (!flag) {
         return placeable;
      }

      if (!placeable) {
         return false;
      }

      // With the flag on, the target cell must be OPAQUE_SIMPLE, while the cell below must be some
      // other material and a full cube.
      if (stateA.getMaterial() != BlockBehavior.OPAQUE_SIMPLE) {
         return false;
      }

      if (stateB.getMaterial() == BlockBehavior.OPAQUE_SIMPLE) {
         return false;
      }

      return stateB.isFullCube();
   }

   private static WrappedException passThrough(WrappedException ex) {
      return ex;
   }

   private static final String registryKey;

   static {
      // Each character is XORed with a constant mixed from a key that cycles through seven values
      // by position, and the result is interned as the game-rule key.
      char[] fieldChars = "".toCharArray();
      int fieldLen = fieldChars.length;
      int fieldIdx = 0;
      // strings of at most one character are decoded once before the length check
      boolean decodeFirst = fieldLen <= 1;
      while (decodeFirst || fieldIdx < fieldLen) {
         decodeFirst = false;
         int mask;
         switch (fieldIdx % 7) {
            case 0:
               mask = 119;
               break;
            case 1:
               mask = 102;
               break;
            case 2:
               mask = 69;
               break;
            case 3:
               mask = 35;
               break;
            case 4:
               mask = 110;
               break;
            case 5:
               mask = 101;
               break;
            default:
               mask = 14;
         }

         fieldChars[fieldIdx] = (char)(fieldChars[fieldIdx] ^ (72 ^ mask));
         ++fieldIdx;
      }

      registryKey = (new String(fieldChars)).intern();
   }
}
