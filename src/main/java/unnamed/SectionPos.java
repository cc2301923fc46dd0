package unnamed;

/** A condition of an advancement's criterion, known by the id of the trigger that checks it. */
public interface SectionPos {
    /**
     * Answers the id of the trigger that checks this condition.
     */
    NamespacedId getStack();
}
