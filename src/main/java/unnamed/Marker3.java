/*
 * Empty package-private class with no members beyond the implicit constructor.
 */
package unnamed;

class Marker3 {}
