package net.sylafen.client.auction;

import unnamed.ItemStack;

/**
 * Defines a {@link ItemStack} as a sellable item
 */
public class PricedItem {
    private ItemStack item;
    private int count;
    private double price;

    public PricedItem(ItemStack item) {
        this(item, 1);
    }

    public PricedItem(ItemStack item, int count) {
        this(item, count, 1D);
    }

    public PricedItem(ItemStack item, int count, double price) {
        this.item = item;
        this.count = count;
        this.price = price;
    }

    /**
     * Get the item
     * @return ItemStack
     */
    public ItemStack getItem()  { return item; }

    /**
     * Get the count of this item
     * @return int
     */
    public int getCount()       { return count; }

    /**
     * Get the price of this item
     * @return double
     */
    public double getPrice()    { return price; }

    /**
     * Get the name of this item
     * @return String
     */
    public String getName()     { return this.item.getDisplayName(); }
}
