package net.sylafen.curves.engine;

/**
 * Told when an {@link Event} begins or completes; eventType is one of the Event type flags.
 */
public interface AnimatorListener {
    /**
     * Each event calls this at most once with BEGIN and once with COMPLETE.
     */
    void onEvent(int eventType, Event source);
}
