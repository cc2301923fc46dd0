/*
 * Lets a teleporting mob pick up a nearby block. The goal runs only when the mob carries nothing,
 * the game rule named by lookupKey is on, and a 1 in 20 roll passes. tick then picks a random spot
 * around the mob. If the block there is in TeleportingMob.ignoredItems and a ray from the mob's
 * block centre reaches it, that block state becomes the carried item and the block is removed.
 */
package unnamed;

import java.util.Random;

class WanderToSpotGoal extends Goal {
   private final TeleportingMob owner;
   /**
    * Game-rule name, built once by the static initializer below.
    */
   private static final String lookupKey;

   public WanderToSpotGoal(TeleportingMob owner) {
      this.owner = owner;
   }

   @Override
   public boolean canUse() {
      if (this.owner.getCarriedItem() != null) {
         return false;
      } else {
         boolean flag = this.owner.world.getGameRules().getBoolean(lookupKey);
         if (!flag) {
            return false;
         }

         return this.owner.getRNG().nextInt(20) == 0;
      }
   }

   @Override
   public void tick() {
      Random random = this.owner.getRNG();
      // Offsets span [-2, 2) on x and z and [0, 3) upward; for example posX 10.3 with nextDouble
      // 0.9 gives floor(11.9) = 11.
      int x = MathUtil2.floor(this.owner.posX - 2.0D + random.nextDouble() * 4.0D);
      int y = MathUtil2.floor(this.owner.posY + random.nextDouble() * 3.0D);
      int z = MathUtil2.floor(this.owner.posZ - 2.0D + random.nextDouble() * 4.0D);
      BlockPos2 blockpos = new BlockPos2(x, y, z);
      World world = this.owner.world;
      BlockState blockstate = world.getBlockState(blockpos);
      Block flags = blockstate.getBlock();
      AiContext hitresult = world.rayTraceBlocks(
         new Vec3(MathUtil2.floor(this.owner.posX) + 0.5F, y + 0.5F, MathUtil2.floor(this.owner.posZ) + 0.5F), new Vec3(x + 0.5F, y + 0.5F, z + 0.5F), false, true, false
      );
      // The ray must stop at exactly the chosen block, so a block hidden behind another is not
      // taken.
      boolean flag1 = hitresult != null && hitresult.getBlockPos().equals(blockpos);
      if (TeleportingMob.ignoredItems.contains(flags)) {
         if (flag1) {
            this.owner.setCarriedItem(blockstate);
            world.removeBlock(blockpos);
         }
      }
   }

   static {
      char[] chars = "".toCharArray();
      int index = 0;
      // a string of at most one char is decoded once before the length is checked
      boolean decodeFirst = chars.length <= 1;
      while (decodeFirst || index < chars.length) {
         decodeFirst = false;
         int mask;
         // The mask cycles through seven values by index.
         switch (index % 7) {
            case 0:
               mask = 7;
               break;
            case 1:
               mask = 10;
               break;
            case 2:
               mask = 67;
               break;
            case 3:
               mask = 125;
               break;
            case 4:
               mask = 65;
               break;
            case 5:
               mask = 122;
               break;
            default:
               mask = 30;
               break;
         }

         // Each char is XORed with 68 ^ mask.
         chars[index] = (char)(chars[index] ^ (68 ^ mask));
         index++;
      }

      // Interning yields the canonical String instance for the key.
      lookupKey = new String(chars).intern();
   }
}
