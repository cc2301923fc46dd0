package unnamed;

/** The kinds of count a command reports to its sender (blocks or items it changed, the value it looked up). */
public enum ChatType {
    AFFECTED_BLOCKS,
    AFFECTED_ITEMS,
    QUERY_RESULT;

    public int getIndex() {
        // The index is the declaration position, so reordering the constants changes it.
        return this.ordinal();
    }

    /** The kind's name in camel case (AFFECTED_BLOCKS: AffectedBlocks), which stored entries are keyed by. */
    public String getName() {
        // Each word between underscores keeps its first letter and lower-cases the rest. E.g.
        // QUERY_RESULT gives QueryResult.
        StringBuilder name = new StringBuilder();
        for (String word : this.name().split("_")) {
            name.append(word.charAt(0)).append(word.substring(1).toLowerCase(java.util.Locale.ROOT));
        }
        return name.toString();
    }
}
