package unnamed;

/**
 * A picture hung on a wall, drawn by {@link GridRenderer}: the way it faces and the rectangle of
 * the pictures texture it shows (its size in pixels, a multiple of 16, and its corner there).
 */
public class Entity1 extends Entity2 {
    public Direction2 facing = Direction2.SOUTH;
    public Region bounds;

    public Entity1(World world) {
        super(world);
    }

    public Entity1(World world, Direction2 facing, Region bounds) {
        this(world);
        this.facing = facing;
        this.bounds = bounds;
        // The yaw is the horizontal index times 90, so index 2 gives 180. The previous yaw is set
        // as well, so nothing blends from 0.
        this.rotationYaw = this.prevRotationYaw = facing.getHorizontalIndex() * 90;
    }
}
