/*
 * Declares an empty interface, carrying no methods or constants.
 */
package net.prilano.impl;

public interface Sentinel {

}
