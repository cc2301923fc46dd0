package net.sylafen.entity.movement;

/**
 * The fixed branch marker that the moving entities read: no marker is set, so the code it guards
 * takes its working path.
 */
final class FlowMarker {
    private FlowMarker() {
    }

    /**
     * Always null, so every guard on it sees no marker.
     */
    static String get() {
        return null;
    }
}
