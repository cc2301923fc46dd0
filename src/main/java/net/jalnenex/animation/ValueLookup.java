package net.jalnenex.animation;

/**
 * A lookup or value resolver based on the current given name
 *
 */
public interface ValueLookup {
    TypedValue lookup(String name);
}
