package unnamed;

import java.io.IOException;

/**
 * A packet containing a count, a block position and a byte of data.
 */
public class TilePacket implements Streamable<PacketVisitor> {

  private int count;
  private BlockPos2 stack;
  private int data;

  public TilePacket() {}

  /**
   * Creates a packet with the specified count, position and data.
   * 
   * @param count the count
   * @param stack the position
   * @param data the data
   */
  public TilePacket(int count, BlockPos2 stack, int data) {
    this.count = count;
    this.stack = stack;
    this.data = data;
  }

  @Override
  public void read(PacketBuffer buf) throws IOException {
    this.count = buf.readVarInt();
    this.stack = buf.readBlockPos();
    this.data = buf.readUnsignedByte();
  }

  @Override
  public void write(PacketBuffer buf) throws IOException {
    buf.writeVarInt(this.count);
    buf.writeBlockPos(this.stack);
    buf.writeByte(this.data);
  }

  @Override
  public void dispatch(PacketVisitor visitor) {
    visitor.visit(this);
  }

  /**
   * @return the count
   */
  public int getCount() {
    return count;
  }

  /**
   * @return the position
   */
  public BlockPos2 getStack() {
    return stack;
  }

  /**
   * @return the data
   */
  public int getData() {
    return data;
  }
}
