package unnamed;

/** The groups that sounds are played in; each has its own volume setting. */
public enum SoundCategory {
    /**
     * Reordering these changes each constant's ordinal().
     */
    MASTER,
    MUSIC,
    RECORDS,
    BLOCKS,
    HOSTILE,
    NEUTRAL,
    PLAYERS,
    AMBIENT,
    EFFECTS,
    ACTIONS
}
