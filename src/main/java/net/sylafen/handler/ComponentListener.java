package net.sylafen.handler;

/**
 * An effect that a session keeps under its key.
 */
public interface ComponentListener {
    /**
     * The key the session keeps this effect under.
     */
    String getKey();
}
