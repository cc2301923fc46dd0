/*
 * Source exposing a size count and a single value object.
 */
package unnamed;

public interface ValueSource {
    int size();

    Object getValue();
}
