/*
 * Sorts SortKey objects by ascending priority. Equal priorities go by descending weight, then by
 * key, then by label.
 */
package unnamed;

import java.util.Comparator;

final class SortKeyComparator2 implements Comparator {

    @Override
    public int compare(Object obj1, Object obj2) {
        SortKey sort1 = (SortKey) obj1;
        SortKey sort2 = (SortKey) obj2;

        // Same priority: higher weight first, then by key, then by label
        if (sort1.priority == sort2.priority) {
            // Weights 5 and 3 give 3 - 5 = -2, so the key with weight 5 sorts first.
            return sort1.weight != sort2.weight ? sort2.weight - sort1.weight
                    : !sort1.key.equals(sort2.key) ? sort1.key.compareTo(sort2.key)
                            : sort1.label.compareTo(sort2.label);
        }
        return sort1.priority - sort2.priority;
    }
}
