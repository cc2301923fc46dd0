/*
 * Lists three fog equations, each paired with a fixed integer value.
 */
package unnamed;

/** The fog equations. */
public enum FogModeState {
    LINEAR(9729),
    EXP(2048),
    EXP2(2049);

    public final int value;

    FogModeState(int value) {
        this.value = value;
    }
}
