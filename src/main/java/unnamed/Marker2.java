package unnamed;

/** Marks the actors and selectors that stand for something in the world. */
public interface Marker2 {
}
