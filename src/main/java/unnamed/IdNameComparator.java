package unnamed;

import java.util.Comparator;

/** Orders counters by value, lowest first; counters of equal value by name, ignoring case. */
final class IdNameComparator implements Comparator<TrackedCounter> {
    @Override
    public int compare(TrackedCounter first, TrackedCounter second) {
        int byValue = Integer.compare(first.getValue(), second.getValue());
        // The name breaks ties, so only names equal ignoring case, such as Bob and bob, compare as
        // 0.
        return byValue != 0 ? byValue : first.getName().compareToIgnoreCase(second.getName());
    }
}
