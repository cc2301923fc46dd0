package unnamed;

/**
 * How much of a chunk there is, as StatusOrdinalMap's switch table tells the kinds apart: the only
 * constants any file names on this enum.
 */
public enum ChunkKind {
    FULL,
    PARTIAL,
    EMPTY
}
