/*
 * Reserves one display list per render layer when built and frees them in deleteResources;
 * indexOfSlot maps a layer to its list.
 */
package unnamed;

/**
 * Gives each {@link BlockRenderLayer} its own list index.
 */
public class SlotIndexer extends ItemStack3 {
    private final int layerCount;

    public SlotIndexer(World world, Renderer renderer, int size) {
        super(world, renderer, size);
        this.layerCount = BufferUtil.generateDisplayLists(BlockRenderLayer.values().length);
    }

    @Override
    public void deleteResources() {
        super.deleteResources();
        BufferUtil.deleteLists(this.layerCount, BlockRenderLayer.values().length);
    }

    public int indexOfSlot(BlockRenderLayer slot, ObjectStateTracker buffer) {
        int flag = Flags.enabled() ? 1 : 0;
        int triggered = buffer.isTriggered(slot) ? 1 : 0;
        if (flag == 0) {
            return triggered;
        }
        // Triggered layers give -1; otherwise the base list plus the layer ordinal, e.g. base 100
        // and ordinal 2 give 102.
        return triggered != 0 ? -1 : this.layerCount + slot.ordinal();
    }

}
