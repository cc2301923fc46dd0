package unnamed;

/**
 * Is told of each change made to a world border, with the border that changed.
 */
public interface AnimationListener {
    /** The diameter was set at once. */
    void setDoubleValue(Animator animator, double value);

    /** The diameter started to move from one value to another over the given milliseconds. */
    void setRange(Animator animator, double startValue, double endValue, long duration);

    /** The center was moved. */
    void setPair(Animator animator, double firstValue, double secondValue);

    /** The warning time was set. */
    void setIntValue(Animator animator, int value);

    /** The warning distance was set. */
    void recordInt(Animator animator, int x);

    /** The damage per block outside the border was set. */
    void recordDoubleAt(Animator animator, double x);

    /** The distance outside the border that is safe from damage was set. */
    void recordDouble(Animator animator, double x);
}
