package unnamed;

import java.util.Comparator;

/** Orders the item texture rules of one item by their layer, lowest first; rules on the same layer keep their order. */
final class LayerComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        // Integer.compare cannot overflow as subtraction could; anything but an ItemOverride
        // throws ClassCastException.
        return Integer.compare(((ItemOverride) first).layer, ((ItemOverride) second).layer);
    }
}
