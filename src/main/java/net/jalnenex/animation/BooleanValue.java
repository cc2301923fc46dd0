/*
 * A typed value whose content is a boolean flag, reporting type BOOL.
 */
package net.jalnenex.animation;

public interface BooleanValue extends TypedValue {
    boolean getFlag();

    @Override
    default ValueType getType() {
        return ValueType.BOOL;
    }

}
