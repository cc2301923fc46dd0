/*
 * Stand-in for a class of the outside online-worlds (realms) library: its handle on the client's
 * shared vertex buffer, which the library's lists draw with. Only the member the project reads.
 */
package net.minecraft.realms;

public class Tezzelator {
    /** The one shared handle. */
    public static final Tezzelator b = new Tezzelator();
}
