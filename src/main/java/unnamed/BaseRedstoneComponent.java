package unnamed;

/**
 * The base of the blocks that pass a redstone signal on in one direction; a hanging entity may rest
 * on such a block as on a solid one.
 */
public abstract class BaseRedstoneComponent extends Block {
    protected BaseRedstoneComponent(BlockBehavior material) {
        super(material);
    }

    /** Whether the state is of such a block. */
    public static boolean isRedstoneComponent(BlockState state) {
        // The test is by class, so subclasses of any depth count, whatever the state's properties.
        return state.getBlock() instanceof BaseRedstoneComponent;
    }
}
