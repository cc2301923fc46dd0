package net.sylafen.blocks;

/** Fixed switches the pillar and slab patterned blocks read to pick their working path. */
final class Flags {
    private Flags() {
    }

    /**
     * Always zero, and secondary always one; neither reads any state.
     */
    static int primary() {
        return 0;
    }

    static int secondary() {
        return 1;
    }
}
