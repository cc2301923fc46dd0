package unnamed;

/** Data that a group of mobs spawned together share; a mob hands it on to the next one it sets up. */
public interface Marker4 {
}
