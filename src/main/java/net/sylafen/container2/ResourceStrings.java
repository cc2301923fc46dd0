package net.sylafen.container2;

/**
 * The string table that the menus of this package test before they lay out and move their slots:
 * set when the package loads, as the other packages' tables are.
 */
public class ResourceStrings {
    private static String[] strings = new String[0];

    public static String[] getStrings() {
        return strings;
    }
}
