package net.sylafen.state2;

/**
 * The owner that a set of stats belongs to.
 */
public interface EntityState {
}
