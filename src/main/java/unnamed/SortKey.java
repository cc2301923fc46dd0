package unnamed;

/** An entry of a sorted list: ordered by priority, then by weight (higher first), then by key and label. */
class SortKey {
    /**
     * Plain fields with no checks; a null key or label isn't guarded here.
     */
    int priority;
    int weight;
    String key;
    String label;
}
