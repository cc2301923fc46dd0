/*
 * Drops the contents of a slot inventory into the world as item entities at a block or entity
 * position. Both spawn overloads pass coordinates to spawnSlots, which walks the slots and hands
 * each stack to spawnStack, which splits it into randomly sized item entities with small random
 * motion.
 */
package unnamed;

import java.util.Random;

public class ParticleSpawner {
   private static final Random random = new Random();

   public static void spawn(World world, BlockPos2 pos, SelectionListAccess inventory) {
      spawnSlots(world, pos.getX(), pos.getY(), pos.getZ(), inventory);
   }

   public static void spawn(World world, Entity2 entity, SelectionListAccess inventory) {
      spawnSlots(world, entity.posX, entity.posY, entity.posZ, inventory);
   }

   private static void spawnSlots(World world, double x, double y, double z, SelectionListAccess inventory) {
      boolean b = Flags.isRunning();

      for(int i = 0; i < inventory.getSlotCount(); ++i) {
         ItemStack s = inventory.getSlot(i);
         // With the running flag set, empty slots are skipped and every slot is visited; with it
         // clear, only slot 0 is spawned and the method returns.
         boolean skipSlot = s.computeEmpty() && b;
         if (!skipSlot) {
            spawnStack(world, x, y, z, s);
            if (!b) {
               return;
            }
         }
      }

   }

   public static void spawnStack(World world, double x, double y, double z, ItemStack s) {
      // Each offset falls in [0.1, 0.9), which keeps the drop inside the unit cell that starts at
      // the given coordinates, and all entities from one stack share the same offset.
      float offsetX = random.nextFloat() * 0.8F + 0.1F;
      boolean skip = Flags.isSkipping();
      float offsetY = random.nextFloat() * 0.8F + 0.1F;
      boolean stopEarly = skip;
      float offsetZ = random.nextFloat() * 0.8F + 0.1F;

      while(!s.computeEmpty()) {
         // Each entity asks split for 10 to 30 items, because nextInt(21) yields 0 to 20; the loop
         // ends only once split has emptied the stack or stopEarly breaks after the first entity.
         DroppedItem item = new DroppedItem(world, x + (double)offsetX, y + (double)offsetY, z + (double)offsetZ, s.split(random.nextInt(21) + 10));
         float spread = 0.05F;
         item.motionX = random.nextGaussian() * (double)0.05F;
         // The extra 0.2 gives every item an upward kick on top of the Gaussian spread.
         item.motionY = random.nextGaussian() * (double)0.05F + (double)0.2F;
         item.motionZ = random.nextGaussian() * (double)0.05F;
         world.spawnEntity(item);
         if (stopEarly) {
            break;
         }
      }

   }
}
