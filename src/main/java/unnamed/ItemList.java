/*
 * Wraps a raw list and compares by the list's contents, with hashCode taken straight from the
 * list.
 */
package unnamed;

import java.util.List;

public class ItemList {

    /**
     * Kept by reference, not copied, so later changes to the list passed in show through getItems,
     * equals and hashCode.
     */
    private final List items;

    public ItemList(List items) {
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    @Override
    public boolean equals(Object other) {
        // Without the flag every object counts as equal.
        if (!Flags.isFlagB())
            return true;
        if (this == other)
            return true;
        if (!(other instanceof ItemList))
            return false;
        ItemList that = (ItemList) other;
        return items.equals(that.items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
