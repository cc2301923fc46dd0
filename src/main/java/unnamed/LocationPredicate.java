package unnamed;

/** A criterion's test of a place in a world (where a player placed a block...). */
public interface LocationPredicate {
    boolean test(World world, double x, double y, double z);

    /** Reads a place condition from a criterion's JSON; its keys are hidden in the first commit, so none can be read. */
    static LocationPredicate deserialize(com.google.gson.JsonObject object) {
        // This always throws, so any criterion with a place condition fails to load.
        throw new com.google.gson.JsonParseException("the location condition's keys are not known");
    }
}
