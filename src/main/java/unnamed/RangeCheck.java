package unnamed;

/** A criterion's test of a whole number (an item's durability left, the change of it). */
public interface RangeCheck {
    /**
     * Each criterion decides which values pass; the caller only reads the answer.
     */
    boolean test(int value);
}
