/*
 * Each array is indexed by an enum constant's ordinal and holds the case number a switch jumps to;
 * any constant left unassigned keeps the default 0.
 */
package unnamed;

/** Ordinal lookup tables for {@link TriStateBlock}'s switches over axes, turns and looks. */
class SwitchMappings {
    static final int[] axisMap = new int[Axis.values().length];
    static final int[] directionMap = new int[Rotation.values().length];
    static final int[] arrowTypeMap = new int[ArrowType.values().length];

    static {
        axisMap[Axis.Z.ordinal()] = 1;
        axisMap[Axis.X.ordinal()] = 2;
        axisMap[Axis.Y.ordinal()] = 3;
        // Only the two quarter turns get cases here; CLOCKWISE_180 stays 0.
        directionMap[Rotation.COUNTERCLOCKWISE_90.ordinal()] = 1;
        directionMap[Rotation.CLOCKWISE_90.ordinal()] = 2;
        arrowTypeMap[ArrowType.LINES_X.ordinal()] = 1;
        arrowTypeMap[ArrowType.LINES_Z.ordinal()] = 2;
    }
}
