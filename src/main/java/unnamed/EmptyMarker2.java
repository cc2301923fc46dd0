/*
 * Declares nothing but a package-private no-argument constructor, so it carries no state or
 * behavior.
 */
package unnamed;

class EmptyMarker2 {
    EmptyMarker2() {
    }
}
