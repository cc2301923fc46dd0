/*
 * Declares a single method that returns an untyped object on request.
 */
package net.prilano.core;

public interface Provider {

    public Object get();

}
