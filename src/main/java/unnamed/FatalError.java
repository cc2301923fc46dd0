/*
 * Declares an Error subclass with no members of its own; as an Error, it needs no throws clause.
 */
package unnamed;

public class FatalError extends Error {
}
