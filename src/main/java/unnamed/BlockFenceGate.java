package unnamed;

/** A gate set in a fence; the fences beside it join to it. */
public class BlockFenceGate extends Block {
    /**
     * The material goes straight to Block; the gate adds no behaviour itself.
     */
    public BlockFenceGate(BlockBehavior material) {
        super(material);
    }
}
