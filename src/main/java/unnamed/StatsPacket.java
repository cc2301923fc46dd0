package unnamed;

import java.io.IOException;

/**
 * A packet containing a scale, a count and an offset.
 */
public class StatsPacket implements Streamable<PacketVisitor> {

  private float scale;
  private int count;
  private float offset;

  public StatsPacket() {}

  /**
   * Creates a packet with the specified scale, count and offset.
   * 
   * @param scale the scale
   * @param height the count
   * @param offset the offset
   */
  public StatsPacket(float scale, int height, float offset) {
    this.scale = scale;
    this.count = height;
    this.offset = offset;
  }

  @Override
  public void read(PacketBuffer buf) throws IOException {
    this.scale = buf.readFloat();
    this.count = buf.readVarInt();
    this.offset = buf.readFloat();
  }

  @Override
  public void write(PacketBuffer buf) throws IOException {
    buf.writeFloat(this.scale);
    buf.writeVarInt(this.count);
    buf.writeFloat(this.offset);
  }

  @Override
  public void dispatch(PacketVisitor visitor) {
    visitor.visit(this);
  }

  /**
   * @return the scale
   */
  public float getScale() {
    return scale;
  }

  /**
   * @return the count
   */
  public int getCount() {
    return count;
  }

  /**
   * @return the offset
   */
  public float getOffset() {
    return offset;
  }
}
