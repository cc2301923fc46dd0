package net.sylafen.api;

/** One item listed at the auction house: its item id, its metadata and how many are offered. */
public class HdvItem {
    /**
     * Gson fills these from JSON fields of the same names; missing fields read 0.
     */
    private int itemId;
    private int data;
    private int count;

    public int getItemId() {
        return this.itemId;
    }

    public int getData() {
        return this.data;
    }

    public int getCount() {
        return this.count;
    }
}
