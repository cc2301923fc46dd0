package net.jalnenex.animation;

/**
 * A lookup or value resolver based on the current given name
 *
 */
public interface ValueLookup extends VariableLookup {
    TypedValue lookup(String name);

    @Override
    default TypedValue resolve(String name) {
        return lookup(name);
    }
}
