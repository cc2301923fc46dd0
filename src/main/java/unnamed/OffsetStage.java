package unnamed;

/**
 * The first zoom of the chain, over the grid of single cells: the cell between four parent cells
 * takes any one of them at random rather than the one most of them share.
 */
public class OffsetStage extends IndexedStage {

    public OffsetStage(long seed, RandomSource next) {
        super(seed, next);
    }

    @Override
    protected int corner(int a, int right, int below, int diagonal) {
        // Duplicates stay in the array, so a value held by several corners appears that many times
        // among the choices.
        return this.pickElement(new int[]{a, right, below, diagonal});
    }
}
