package unnamed;

/** Shows a statistic's count as text. */
public interface IntFormatter {
    /**
     * Answers the text shown for the raw count.
     */
    String format(int value);
}
