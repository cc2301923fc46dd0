/*
 * Pairs an item stack with a listed count; ListingsRefreshTask builds these and ItemNameComparator
 * sorts them by display name.
 */
package net.sylafen.client.auction;

import unnamed.ItemStack;

public class ItemEntry {
    private ItemStack item;
    private int count;

    public ItemEntry(ItemStack item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack getItem() { return item; }
    public int getCount() { return count; }
    /**
     * Reads the name from the stack on each call rather than storing it.
     */
    public String getName() { return item.getDisplayName(); }
}
