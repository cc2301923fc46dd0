/*
 * Declares no members of its own, so implementing it only requires what Marker2 requires.
 */
package unnamed;

public interface ExtendedMarker extends Marker2 {
}
