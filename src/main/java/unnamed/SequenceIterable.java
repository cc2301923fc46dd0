/*
 * Marker interface: an Iterable that adds no members of its own.
 */
package unnamed;

public interface SequenceIterable<T> extends Iterable<T> {}
