/*
 * Declares an empty interface with no methods for types to implement.
 */
package net.prilano.api;

public interface Token {
}
