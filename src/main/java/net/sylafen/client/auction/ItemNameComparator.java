package net.sylafen.client.auction;

import java.util.Comparator;

/**
 * Comparator for comparing two item entries on their names
 */
class ItemNameComparator implements Comparator {
    
    final ListingsRefreshTask listingsRefreshTask;

    ItemNameComparator(ListingsRefreshTask listingsrefreshtask) {
        this.listingsRefreshTask = listingsrefreshtask;
    }

    /**
     * Compare two ItemEntry objects with eachother, based on name
     * @param item1 ItemEntry object
     * @param item2 ItemEntry object
     * @return a negative number, zero or a positive number when the first name sorts before, equal to or after the second.
     */
    public int compareByName(ItemEntry item1, ItemEntry item2) {
        return item1.getName().compareTo(item2.getName());
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByName((ItemEntry) o1, (ItemEntry) o2);
    }
}
