/*
 * Reads 4-bit values packed two per byte, using an index built from coordinates.
 */
package unnamed;

public class NibbleArray2
{
  public final byte[] data;
  private final int yShift;
  private final int xShift;
  
  public NibbleArray2(byte[] data, int yShift)
  {
    this.data = data;
    this.yShift = yShift;
    xShift = (yShift + 4);
  }
  
  public int get(int x, int y, int z)
  {
    // y fills the low bits, z starts at yShift and x starts four bits higher, so yShift 4 gives
    // 256x+16z+y. Even indices read the low nibble and odd indices the high one.
    int i = x << xShift | z << yShift | y;
    int check = Flags.isActive() ? 1 : 0;
    int j = i >> 1;
    int k = i & 0x1;
    // without the flag the same stored nibble is returned
    if (check == 0) return (k == 0) ? data[j] & 0xF : data[j] >> 4 & 0xF;
    return (k == 0) ? data[j] & 0xF : data[j] >> 4 & 0xF;
  }
}
