package unnamed;

/**
 * The count a KeyedCounter keeps for one stat, changed in place.
 */
public class CountHolder {
    /**
     * Starts at 0. Callers set the whole value, since there is no add.
     */
    private int value;

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
