/*
 * Names which faces are culled; value holds each choice's int code.
 */
package unnamed;

/** The faces culled. */
public enum CullFaceState {
    FRONT(1028),
    BACK(1029),
    FRONT_AND_BACK(1032);

    public final int value;

    CullFaceState(int value) {
        this.value = value;
    }
}
