package unnamed;

/** A range of whole numbers from min to max, both included, that a {@link Matcher} tests against. */
public class Rule {
    private final int min;
    private final int max;

    public Rule(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public boolean matches(int value) {
        // Both ends are included. With min above max, nothing matches.
        return value >= this.min && value <= this.max;
    }

    @Override
    public String toString() {
        return this.min + "-" + this.max;
    }
}
