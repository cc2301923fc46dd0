/*
 * Fills a table, indexed by Direction2 ordinal, with NORTH 1, SOUTH 2, EAST 3, WEST 4 and 0
 * elsewhere; each store skips a constant absent at run time.
 */
package net.sylafen.actions;

import unnamed.Direction2;

class ActionOrdinalMap {
    static final int[] ordinalMap;
    static {

        ordinalMap = new int[Direction2.values().length];
        try {
            ordinalMap[Direction2.NORTH.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            ordinalMap[Direction2.SOUTH.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            ordinalMap[Direction2.EAST.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            ordinalMap[Direction2.WEST.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
    }
}
