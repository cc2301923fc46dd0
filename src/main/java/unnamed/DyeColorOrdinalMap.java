package unnamed;

/** Maps {@link BlockKind} ordinals to the case numbers 1 to 16 that the sheep's switches use. */
class DyeColorOrdinalMap {
    /**
     * The array is sized by all kinds, so kinds not in the order list keep 0.
     */
    static final int[] ordinalMap = new int[BlockKind.values().length];

    static {
        BlockKind[] order = {BlockKind.WHITE, BlockKind.ORANGE, BlockKind.MAGENTA, BlockKind.LIGHT_BLUE, BlockKind.YELLOW, BlockKind.LIME,
                BlockKind.PINK, BlockKind.GRAY, BlockKind.LIGHT_GRAY, BlockKind.CYAN, BlockKind.PURPLE, BlockKind.BLUE, BlockKind.BROWN,
                BlockKind.GREEN, BlockKind.RED, BlockKind.BLACK};
        for (int i = 0; i < order.length; ++i) {
            // Numbering starts at 1 so that 0 stays free for kinds that are not listed; WHITE
            // gives 1 and BLACK gives 16.
            ordinalMap[order[i].ordinal()] = i + 1;
        }
    }
}
