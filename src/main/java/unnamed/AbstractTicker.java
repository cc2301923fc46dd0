package unnamed;

/** The player's movement input, as the tutorial's steps hear it (DelegatingHolder.dispatchQf); no step reads it yet. */
public class AbstractTicker {
}
