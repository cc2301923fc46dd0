/*
 * Carries a climate and a boolean flag, written as one byte holding the climate id followed by the
 * boolean.
 */
package unnamed;

import java.io.IOException;

public class EnumPacket implements Streamable {
  private Climate type;
  private boolean flag;

  public EnumPacket() {
  }

  public EnumPacket(Climate type, boolean flag) {
    this.type = type;
    this.flag = flag;
  }

  public void accept(PacketVisitor visitor) {
    visitor.visit(this);
  }

  @Override
  public void read(final PacketBuffer buffer) throws IOException {
    this.type = Climate.fromId(buffer.readUnsignedByte());
    this.flag = buffer.readBoolean();
  }

  @Override
  public void write(final PacketBuffer buffer) throws IOException {
    buffer.writeByte(this.type.getId());
    buffer.writeBoolean(this.flag);
  }

  public boolean isFlag() {
    return this.flag;
  }

  public Climate getType() {
    return this.type;
  }

  @Override
  public void visit(Handler handler) {
    this.accept((PacketVisitor) handler);
  }
}
