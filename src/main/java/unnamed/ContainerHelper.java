package unnamed;

/** Reads an inventory as a comparator does. */
public class ContainerHelper {
    /** 0 for an empty (or no) inventory, else 1 plus up to 14 by how full its slots are on average. */
    public static int calcRedstone(Container container) {
        // A null container reads as empty, so a comparator over it gives 0.
        if (container == null) {
            return 0;
        }
        float fill = 0.0F;
        int used = 0;
        for (int i = 0; i < container.getSlotCount(); ++i) {
            ItemStack stack = container.getSlot(i);
            if (!stack.isEmpty()) {
                // A slot counts as full at the smaller of the container's capacity and the item's
                // stack size. With a capacity of 1, one item fills the slot.
                fill += (float) stack.getCount() / (float) Math.min(container.getCapacity(), stack.getMaxStackSize());
                ++used;
            }
        }
        fill /= (float) container.getSlotCount();
        // Example: two slots, one holding 32 of 64, give a fill of 0.25. floor(3.5) is 3, plus 1
        // for the used slot, so the result is 4.
        return MathUtil2.floorFloat(fill * 14.0F) + (used > 0 ? 1 : 0);
    }
}
