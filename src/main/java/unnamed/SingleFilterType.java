package unnamed;

/** The trigger whose criteria are {@link SingleFilter}s (one item stack tested). */
final class SingleFilterType {
    /** The first commit hides its triggers' ids (as ItemTrigger); none is given here. */
    static final NamespacedId ID = new NamespacedId("");

    /**
     * This class only holds ID and is never instantiated.
     */
    private SingleFilterType() {
    }
}
