package unnamed;

import java.util.Random;

/** Drops stacks into the world as item entities, scattered a little inside a block's space. */
public class ItemDrops {
    private static final Random RANDOM = new Random();

    /** Drops the whole stack at the block corner x, y, z in handfuls of 10 to 30 items. */
    public static void spawnItemStack(World world, double x, double y, double z, ItemStack stack) {
        // Each offset falls between 0.1 and 0.9, so the drop starts inside the block's space. The
        // offsets are picked once, so every handful starts from the same point.
        double offsetX = RANDOM.nextFloat() * 0.8F + 0.1F;
        double offsetY = RANDOM.nextFloat() * 0.8F + 0.1F;
        double offsetZ = RANDOM.nextFloat() * 0.8F + 0.1F;
        while (!stack.isEmpty()) {
            // nextInt(21) + 10 takes 10 to 30 items at a time. The loop ends because split takes
            // at least one item from a non-empty stack, so the stack passed in is left empty.
            DroppedItem item = new DroppedItem(world, x + offsetX, y + offsetY, z + offsetZ, stack.split(RANDOM.nextInt(21) + 10));
            item.motionX = RANDOM.nextGaussian() * 0.05D;
            // There is a small random spread, plus an upward push of 0.2.
            item.motionY = RANDOM.nextGaussian() * 0.05D + 0.2D;
            item.motionZ = RANDOM.nextGaussian() * 0.05D;
            world.spawnEntity(item);
        }
    }

    /** Drops every stack the inventory holds at the block position. */
    public static void dropInventoryItems(World world, BlockPos pos, Container inventory) {
        for (int i = 0; i < inventory.getSlotCount(); ++i) {
            ItemStack stack = inventory.getSlot(i);
            if (!stack.isEmpty()) {
                // spawnItemStack splits this stack until it is empty.
                spawnItemStack(world, pos.getX(), pos.getY(), pos.getZ(), stack);
            }
        }
    }
}
