package unnamed;

/** A criterion's test of a place in a world (where a player placed a block...). */
public interface LocationPredicate {
    boolean test(World world, double x, double y, double z);
}
