package unnamed;

/** What using an item came to, with the stack the hand holds afterwards. */
public class TypedPair<V> {
    /**
     * The outcome of the use; value is the stack held afterwards. Neither is checked.
     */
    private final ActionResult key;
    private final V value;

    public TypedPair(ActionResult key, V value) {
        this.key = key;
        this.value = value;
    }

    public ActionResult getKey() {
        return this.key;
    }

    public V getValue() {
        return this.value;
    }
}
