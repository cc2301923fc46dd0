/*
 * Maps any source object to a NamespacedId through a single resolve method.
 */
package net.sylafen.render.resource;

import unnamed.NamespacedId;

public interface Resolver {
    NamespacedId resolve(Object source);
}
