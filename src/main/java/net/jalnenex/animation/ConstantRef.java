package net.jalnenex.animation;

/**
 * A named constant an {@link Environment} hands out for a symbol.
 */
public interface ConstantRef extends TypedValue {
}
