/*
 * Block position whose coordinates live in its own x3, y3 and z3 fields and can be overwritten in
 * place, while the superclass is built at 0,0,0. setXyz, the setPosition variants and move return
 * this for chaining. Methods that derive a new position from the superclass have their results
 * passed through toImmutable, which builds a new BlockPos2 from that result.
 */
package unnamed;

public class MutableBlockPos extends BlockPos2 {

	protected int x3;
	protected int y3;
	protected int z3;

    public MutableBlockPos()
    {
        this(0, 0, 0);
    }

    public MutableBlockPos(BlockPos2 pos)
    {
        this(pos.getX(), pos.getY(), pos.getZ());
    }

    public MutableBlockPos(int x, int y, int z)
    {
        // The real coordinates are kept in x3, y3 and z3 and reached through the overridden
        // getters, not through the values passed to super.
        super(0, 0, 0);
        this.x3 = x;
        this.y3 = y;
        this.z3 = z;
    }

    @Override
    public BlockPos2 offsetPrecise(double xOffset, double yOffset, double zOffset)
    {
        // The result goes through toImmutable so the caller receives a BlockPos2 built by
        // toImmutable rather than a position meant for in-place changes.
        return super.offsetPrecise(xOffset, yOffset, zOffset).toImmutable();
    }

    @Override
    public BlockPos2 offset(int dx, int dy, int dz)
    {
        return super.offset(dx, dy, dz).toImmutable();
    }
    @Override
    public BlockPos2 step(Direction2 direction, int distance)
    {
        return super.step(direction, distance).toImmutable();
    }
    @Override
    public BlockPos2 rotate(Rotation rotationIn)
    {
        return super.rotate(rotationIn).toImmutable();
    }
    @Override
    public int getX() { return this.x3; }
    @Override
    public int getY() { return this.y3; }
    @Override
    public int getZ() { return this.z3; }
    public MutableBlockPos setXyz(int x, int y, int z)
    {
        this.x3 = x;
        this.y3 = y;
        this.z3 = z;
        return this;
    }
    public MutableBlockPos setPosition(Entity2 entityIn)
    {
        // Uses the entity's posX, posY and posZ, each passed through MathUtil2.floor.
        return setPositionFromDoubles(entityIn.posX, entityIn.posY, entityIn.posZ);
    }
    public MutableBlockPos setPositionFromDoubles(double x, double y, double z)
    {
        return setXyz(MathUtil2.floor(x), MathUtil2.floor(y), MathUtil2.floor(z));
    }
    public MutableBlockPos setFromPos(BlockPos pos)
    {
        return setXyz(pos.getX(), pos.getY(), pos.getZ());
    }
    public MutableBlockPos move(Direction2 direction)
    {
        return move(direction, 1);
    }
    public MutableBlockPos move(Direction2 direction, int distance)
    {
        // Each axis moves by the direction's offset times distance: from (5,64,5), an offset of
        // (1,0,0) with distance 3 gives (8,64,5).
        return setXyz(x3 + direction.getXOffset() * distance, y3 + direction.getYOffset() * distance, z3 + direction.getZOffset() * distance);
    }
    public void setY(int y)
    {
        // Changes only the height and, unlike setXyz, returns nothing, so it cannot be chained.
        this.y3 = y;
    }
    @Override
    public BlockPos2 toImmutable()
    {
        // Builds a new BlockPos2 from this position's current coordinates.
        return new BlockPos2(this);
    }
    @Override
    public BlockPos crossProduct(BlockPos pos) {
        return super.crossProduct2(pos);
    }
}
