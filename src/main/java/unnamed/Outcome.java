package unnamed;

/** The player's answer to a server's offer of a resource pack, sent back to the server. */
public enum Outcome {
    DECLINED,
    /**
     * Only two answers exist; there is no value for no answer.
     */
    ACCEPTED
}
