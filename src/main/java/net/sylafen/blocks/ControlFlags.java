package net.sylafen.blocks;

/** Fixed switches a patterned block reads when it is placed and when its state is read. */
final class ControlFlags {
    private ControlFlags() {
    }

    /**
     * Fixed values: placementFlag always returns 1 and stateFlag always returns 0.
     */
    static int placementFlag() {
        return 1;
    }

    static int stateFlag() {
        return 0;
    }
}
