package unnamed;

/** A move of the mouse, as the tutorial's steps hear it (DelegatingHolder.dispatchTi); no step reads it yet. */
public class ScrollEvent {
}
