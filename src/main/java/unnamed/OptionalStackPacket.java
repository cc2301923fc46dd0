package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * A packet containing an optional {@link NamespacedId}.
 */
public class OptionalStackPacket implements Streamable<PacketVisitor> {

  @Nullable
  private NamespacedId stack;

  public OptionalStackPacket() {}

  /**
   * Creates a packet with the specified stack ID.
   * 
   * @param stack the stack ID
   */
  public OptionalStackPacket(@Nullable NamespacedId stack) {
    this.stack = stack;
  }

  @Override
  public void dispatch(PacketVisitor visitor) {
    visitor.visit(this);
  }

  @Override
  public void read(PacketBuffer buf) throws IOException {
    if (buf.readBoolean()) {
      stack = buf.readNamespacedId();
    }
  }

  @Override
  public void write(PacketBuffer buf) throws IOException {
    final boolean present = stack != null;
    buf.writeBoolean(present);
    if (stack != null) {
      buf.writeNamespacedId(stack);
    }
  }

  /**
   * Gets the stack ID.
   * 
   * @return the stack ID, or {@code null} if none was sent
   */
  @Nullable
  public NamespacedId getStack() {
    return stack;
  }
}
