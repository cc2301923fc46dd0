package net.jalnenex.animation;

/**
 * This interface is used as the class interface for all values. The main
 * difference how to get the value from each type such as {@link BooleanValue#getFlag()}
 *
 */
public interface TypedValue {
    ValueType getType();
}
