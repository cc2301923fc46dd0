/*
 * Exposes each Direction2 constant's index as an int, read once when this class initializes, for
 * code that needs a plain int.
 */
package unnamed;

public final class TypeIds {
   public static final int SOUTH = Direction2.SOUTH.getIndex();
   public static final int UP = Direction2.UP.getIndex();
   public static final int EAST = Direction2.EAST.getIndex();
   public static final int NORTH = Direction2.NORTH.getIndex();
   public static final int DOWN = Direction2.DOWN.getIndex();
   public static final int WEST = Direction2.WEST.getIndex();
}
