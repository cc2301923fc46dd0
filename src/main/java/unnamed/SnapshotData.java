/*
 * Holds a position, pitch, yaw, flag set and mode, moves them to and from a PacketBuffer, and
 * hands itself to a PacketVisitor. read and write must keep the same field order: three doubles,
 * two floats, one unsigned byte for the flags, then a var-int mode.
 */
package unnamed;

import java.io.IOException;
import java.util.Set;

public class SnapshotData implements Streamable {
   private double x;
   private double y;
   private double z;
   private float pitch;
   private float yaw;
   private Set flags;
   private int mode;

   /**
    * The no-argument constructor leaves every field at its default until read fills it.
    */
   public SnapshotData() {
   }

   public SnapshotData(double xIn, double yIn, double zIn, float pitchIn, float yawIn, Set flagsIn, int modeIn) {
      this.x = xIn;
      this.y = yIn;
      this.z = zIn;
      this.pitch = pitchIn;
      this.yaw = yawIn;
      this.flags = flagsIn;
      this.mode = modeIn;
   }

   @Override
   public void read(PacketBuffer buf) throws IOException {
      this.x = buf.readDouble();
      this.y = buf.readDouble();
      this.z = buf.readDouble();
      this.pitch = buf.readFloat();
      this.yaw = buf.readFloat();
      // The flag set travels as one unsigned byte, so FlagSetCodec has at most eight bits to work
      // with.
      this.flags = FlagSetCodec.fromBits(buf.readUnsignedByte());
      this.mode = buf.readVarInt();
   }

   @Override
   public void write(PacketBuffer buf) throws IOException {
      buf.writeDouble(this.x);
      buf.writeDouble(this.y);
      buf.writeDouble(this.z);
      buf.writeFloat(this.pitch);
      buf.writeFloat(this.yaw);
      buf.writeByte(FlagSetCodec.toBits(this.flags));
      buf.writeVarInt(this.mode);
   }

   public void acceptVisitor(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }

   public double getZ() {
      return this.z;
   }

   public float getPitch() {
      return this.pitch;
   }

   public float getYaw() {
      return this.yaw;
   }

   public int getMode() {
      return this.mode;
   }

   public Set getFlags() {
      return this.flags;
   }

   @Override
   public void visit(Handler handler) {
      // The cast requires the handler to be a PacketVisitor, and any other type throws
      // ClassCastException.
      this.acceptVisitor((PacketVisitor)handler);
   }
}
