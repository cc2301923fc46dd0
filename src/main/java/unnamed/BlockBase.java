package unnamed;

/**
 * A block of loose ground, such as sand, with the behaviour of falling ground blocks.
 */
public class BlockBase extends Block {
    public BlockBase() {
        // All behaviour comes from SAND_FALLING; the class adds no overrides.
        super(BlockBehavior.SAND_FALLING);
    }
}
