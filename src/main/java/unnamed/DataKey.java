package unnamed;

/** A key of a synced entity value, typed by the value it stands for. */
public class DataKey<T> extends IndexedTarget {
    /**
     * T only types the key; the index and serializer pass up unchanged.
     */
    public DataKey(int index, Serializer serializer) {
        super(index, serializer);
    }
}
