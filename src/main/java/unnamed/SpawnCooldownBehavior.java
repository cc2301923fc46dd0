/*
 * A mob goal driven by a countdown. resetCooldown starts the countdown and tick decrements it.
 * With Flags.isEnabled(), the tick that brings it to zero scans the cells around the mob for
 * infested blocks. Each one found is either destroyed or swapped for its variant's model state,
 * and the scan may stop early at random. With the flag off, tick only counts down.
 */
package unnamed;

import java.util.Random;

class SpawnCooldownBehavior extends EntityGoal {
   private final TargetingMob world;
   private int cooldown;

   public SpawnCooldownBehavior(TargetingMob world) {
      this.world = world;
   }

   public void resetCooldown() {
      // When enabled, a running countdown is not restarted, so repeated calls cannot push it back
      // to 20.
      if (Flags.isEnabled() && this.cooldown != 0) {
         return;
      }

      this.cooldown = 20;
   }

   @Override
   public boolean canUse() {
      // With the flag off, the goal runs only on odd counts: 19 yes, 20 no.
      return Flags.isEnabled() ? this.cooldown > 0 : (this.cooldown & 1) != 0;
   }

   @Override
   public void tick() {
      boolean enabled = Flags.isEnabled();
      --this.cooldown;
      // After a reset to 20 and with the flag on, the scan runs on the twentieth tick, when the
      // count reaches 0.
      if (enabled && this.cooldown > 0) {
         return;
      }

      World level = this.world.world;
      Random random = this.world.getRandom();
      BlockPos origin = new BlockPos(this.world);
      if (!enabled) {
         return;
      }

      // search outward from the origin: 0, 1, -1, 2, -2, ...
      for (int dy = 0; dy <= 5 && dy >= -5; dy = (dy <= 0 ? 1 : 0) - dy) {
         // Each axis ends once it steps past its bound: dx goes from -10 to 11 and exits, giving
         // 21 values, so at most 21 × 21 × 11 cells are checked.
         for (int dx = 0; dx <= 10 && dx >= -10; dx = (dx <= 0 ? 1 : 0) - dx) {
            for (int dz = 0; dz <= 10 && dz >= -10; dz = (dz <= 0 ? 1 : 0) - dz) {
               BlockPos pos = origin.offset(dx, dy, dz);
               BlockState state = level.getBlockState(pos);
               if (state.getBlock() == Blocks.INFESTED_BLOCK) {
                  // With the game rule on, the block is broken with drops; otherwise it is
                  // replaced by the state its VARIANT maps to.
                  if (level.getGameRules().getBoolean(registryKey)) {
                     level.destroyBlock(pos, true);
                  } else {
                     level.setBlock(pos, state.get(ServiceTypeW.VARIANT).getModelState(), 3);
                  }

                  // Each hit has a one-in-two chance to end the scan, so one tick may convert
                  // several blocks.
                  if (random.nextBoolean()) {
                     return;
                  }
               }
            }
         }
      }
   }

   private static WrappedException passThrough(WrappedException ex) {
      return ex;
   }

   private static final String registryKey;

   static {
      // Builds the game-rule key in the same way as the other goal, but with its own seven-value
      // key cycle and constant.
      char[] fieldChars = "".toCharArray();
      int fieldLen = fieldChars.length;
      int fieldIdx = 0;
      // strings of at most one character are decoded once before the length check
      boolean decodeFirst = fieldLen <= 1;
      while (decodeFirst || fieldIdx < fieldLen) {
         decodeFirst = false;
         int key;
         switch (fieldIdx % 7) {
            case 0:
               key = 44;
               break;
            case 1:
               key = 69;
               break;
            case 2:
               key = 108;
               break;
            case 3:
               key = 112;
               break;
            case 4:
               key = 14;
               break;
            case 5:
               key = 31;
               break;
            default:
               key = 97;
         }

         fieldChars[fieldIdx] = (char)(fieldChars[fieldIdx] ^ (101 ^ key));
         ++fieldIdx;
      }

      registryKey = (new String(fieldChars)).intern();
   }
}
