package net.sylafen.blocks;

/** Fixed switches the decorative and material blocks read to pick their working path. */
final class ItemFlags {
    private ItemFlags() {
    }

    /**
     * Every switch here is a constant: getFlag, getFlags, check and first give zero, the rest one.
     */
    static int getFlag() {
        return 0;
    }

    static int getFlags() {
        return 0;
    }

    static int check() {
        return 0;
    }

    static int first() {
        return 0;
    }

    static int second() {
        return 1;
    }

    static int getFlagBits() {
        return 1;
    }

    static int getAltFlag() {
        return 1;
    }
}
