package unnamed;

/** Clears single odd cells of the grid, as {@link GuardStage} does, under its own seed. */
public class CellGridFilter extends GuardStage {

    public CellGridFilter(long seed, RandomSource next) {
        // Adds nothing to GuardStage; only the seed it is given sets it apart.
        super(seed, next);
    }
}
