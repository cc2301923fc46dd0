package net.sylafen.blocks;

/** Fixed switches the patterned blocks read to pick their working path. */
final class FlowFlags {
    private FlowFlags() {
    }

    /**
     * Always zero, and getAlternate always one; no state is read.
     */
    static int get() {
        return 0;
    }

    static int getAlternate() {
        return 1;
    }
}
