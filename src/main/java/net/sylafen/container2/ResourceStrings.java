package net.sylafen.container2;

/**
 * The guard table that the menus of this package test before they lay out and move their slots:
 * nothing fills it; it is held non-null (empty), the value under which they take their working path.
 */
public class ResourceStrings {
    /**
     * Starts as an empty array, never null; getStrings hands out this same array.
     */
    private static String[] strings = new String[0];

    public static String[] getStrings() {
        return strings;
    }
}
