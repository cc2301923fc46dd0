/*
 * Orders Binding2 values by the lexicographic order of their toString results; compare casts both
 * arguments, so other types throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

class ToStringComparator implements Comparator {
    final Container2 container;

    ToStringComparator(Container2 container) {
        this.container = container;
    }

    public int compareByString(Binding2 left, Binding2 right) {
        return left.toString().compareTo(right.toString());
    }

    @Override
    public int compare(Object left, Object right) {
        return compareByString((Binding2) left, (Binding2) right);
    }
}
