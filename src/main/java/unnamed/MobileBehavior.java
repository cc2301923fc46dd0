package unnamed;

/**
 * A command block: a block only operators in creative mode may place or use (UnitMover checks it
 * by its kind). The first commit holds nothing more of it than that.
 */
public class MobileBehavior extends Block {
    public MobileBehavior() {
        super(BlockBehavior.ICE_CLEAR);
    }
}
