package net.sylafen.blocks;

/**
 * A switch the line and panel blocks read: the alternate state is fixed on, the state itself is a
 * counter that starts at zero and that a block may move on.
 */
final class SystemFlip {
    /**
     * Shared by every caller; nothing here resets it once set.
     */
    private static int state;

    private SystemFlip() {
    }

    static int getState() {
        return state;
    }

    static void setState(int value) {
        state = value;
    }

    /**
     * Always one, whatever state holds.
     */
    static int getAltState() {
        return 1;
    }
}
