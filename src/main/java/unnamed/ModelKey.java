package unnamed;

/**
 * A listener an advancement's criterion puts on a trigger for one player: the condition the
 * trigger's events are tested against, and which criterion of which advancement meeting it grants.
 */
public class ModelKey<T extends SectionPos> {
    private final T condition;
    private final NamespacedId advancement;
    private final String criterion;

    public ModelKey(T condition, NamespacedId advancement, String criterion) {
        this.condition = condition;
        this.advancement = advancement;
        this.criterion = criterion;
    }

    /** The condition the trigger tests its events against. */
    public T getPosition() {
        return this.condition;
    }

    /**
     * This returns the same condition as getPosition.
     */
    public T getCallback() {
        return this.condition;
    }

    /** The condition was met: the criterion is granted in the player's progress. */
    public void writeTo(Event progress) {
        progress.grantCriterion(this.advancement, this.criterion);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModelKey)) {
            return false;
        }
        ModelKey<?> listener = (ModelKey<?>) other;
        // All three fields must match; the same condition for another criterion or advancement is
        // a separate listener.
        return this.condition.equals(listener.condition) && this.advancement.equals(listener.advancement)
                && this.criterion.equals(listener.criterion);
    }

    @Override
    public int hashCode() {
        // The hash is built from exactly the fields equals compares, so equal listeners hash
        // alike.
        return 31 * (31 * this.condition.hashCode() + this.advancement.hashCode()) + this.criterion.hashCode();
    }
}
