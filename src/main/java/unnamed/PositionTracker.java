/*
 * Tracks an origin, one horizontal direction and a target two blocks from the origin along that
 * direction. It also keeps a tick counter, an index and a dirty flag. The angle-based constructor
 * picks the direction from signs and passes height through as the index. Distance helpers return
 * squared distances cast to int.
 */
package unnamed;

public class PositionTracker
{
  private final Direction2 size;
  private final BlockPos2 origin;
  private final BlockPos2 target;
  private int ticks;
  private int index;
  private boolean dirty;
  
  public PositionTracker(BlockPos2 origin, int angle, int offset, int height)
  {
    this(origin, chooseDirection(angle, offset), height);
  }
  
  /**
   * With the flag, a nonzero angle picks WEST or EAST by its sign and a zero angle falls back to
   * offset. Otherwise the sign alone picks NORTH for negative values and SOUTH for zero or
   * positive ones.
   */
  private static Direction2 chooseDirection(int angle, int offset) {
    int check = Flags.isActive() ? 1 : 0;
    int value = angle;
    if (check != 0) {
      if (angle < 0) {
        return Direction2.WEST;
      }
      if (angle > 0) {
        return Direction2.EAST;
      }
      value = offset;
    }
    Direction2 dir;
    if (value < 0) {
      dir = Direction2.NORTH;
    } else {
      dir = Direction2.SOUTH;
    }
    return dir;
  }
  
  public PositionTracker(BlockPos2 origin, Direction2 size, int index) {
    this.origin = origin;
    this.size = size;
    target = origin.offset(size, 2);
    this.index = index;
  }
  
  public int sampleAt(int x, int y, int z)
  {
    return (int)origin.distanceSq(x, y, z);
  }
  
  public int distanceTo(BlockPos2 pos)
  {
    return (int)pos.distanceSqTo(getOrigin());
  }
  
  public int sampleTarget(BlockPos2 tracker)
  {
    return (int)target.distanceSqTo(tracker);
  }
  
  public boolean isOnSameCell(BlockPos2 target)
  {
    int dx = target.getX() - origin.getX();
    int check = Flags.isActive() ? 1 : 0;
    int dz = target.getZ() - origin.getZ();
    // Projects the offset onto the direction. For x offset 1 and z offset 0, a target 3 blocks
    // along x gives 3, which is odd and so true without the flag. With the flag, any non-negative
    // projection is true.
    int dot = dx * size.getXOffset() + dz * size.getZOffset();
    if (check == 0) return (dot & 0x1) != 0;
    return dot >= 0;
  }
  
  public void reset()
  {
    ticks = 0;
  }
  
  public void advance()
  {
    ticks += 1;
  }
  
  public int getTicks()
  {
    return ticks;
  }
  
  public BlockPos2 getOrigin() {
    return origin;
  }
  
  public BlockPos2 getTarget() {
    return target;
  }
  
  public int getWidth() {
    return size.getXOffset() * 2;
  }
  
  public int getHeight() {
    return size.getZOffset() * 2;
  }
  
  public int getIndex() {
    return index;
  }
  
  public void setIndex(int index) {
    this.index = index;
  }
  
  public boolean isDirty()
  {
    return dirty;
  }
  
  public void setDirty(boolean dirty)
  {
    this.dirty = dirty;
  }
  
  public Direction2 getSize() {
    return size;
  }
}
