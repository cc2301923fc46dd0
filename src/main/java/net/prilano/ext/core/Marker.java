/*
 * Declares an empty interface, carrying no methods or constants.
 */
package net.prilano.ext.core;

public interface Marker {

}
