package net.jalnenex.animation;

public interface BooleanValue extends TypedValue {
    boolean getFlag();

    @Override
    default Vector getType() {
        return Vector.BOOL;
    }

}
