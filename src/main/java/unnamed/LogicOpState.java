/*
 * Names nine colour logic operations, each holding a fixed int code in its public value field.
 */
package unnamed;

/** Colour logic operations. */
public enum LogicOpState {
    CLEAR(5376),
    AND(5377),
    COPY(5379),
    NOOP(5381),
    XOR(5382),
    OR(5383),
    INVERT(5386),
    OR_REVERSE(5387),
    SET(5391);

    public final int value;

    LogicOpState(int value) {
        this.value = value;
    }
}
