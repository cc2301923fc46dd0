/*
 * Carries what is needed to spawn an entity on the other side of a connection: id, UUID, position,
 * packed angles and motion, a type and an extra data value. The entity constructors fill the
 * fields from an entity, write serializes them, and read restores them in the same order. The
 * getters expose the packed values to the handler reached through accept or visit.
 */
package unnamed;

import java.io.IOException;
import java.util.UUID;

public class SpawnEntityPacket implements Streamable {
   private int entityId;
   private UUID uniqueId;
   private double posX;
   private double posY;
   private double posZ;
   private int motionX;
   private int motionZ;
   private int motionY;
   private int yaw;
   private int pitch;
   private int type;
   private int data;

   /**
    * Leaves every field at its default, so read must fill it before the getters return meaningful
    * values.
    */
   public SpawnEntityPacket() {
   }

   public SpawnEntityPacket(Entity2 entity, int type) {
      this(entity, type, 0);
   }

   public SpawnEntityPacket(Entity2 entity, int type, int data) {
      this.entityId = entity.getEntityId();
      this.uniqueId = entity.getUniqueID();
      this.posX = entity.posX;
      this.posY = entity.posY;
      this.posZ = entity.posZ;
      // Angles become 256 steps per full turn, floored: 90 degrees gives 64 and −45 gives −32.
      this.yaw = MathUtil2.floorFloat(entity.rotationYaw * 256.0F / 360.0F);
      this.pitch = MathUtil2.floorFloat(entity.rotationPitch * 256.0F / 360.0F);
      this.type = type;
      this.data = data;
      double limit = 3.9D;
      // Motion is clamped to ±3.9 and scaled by 8000, so the largest magnitude, about 31200, still
      // fits the short it is written as; a motion of 0.5 gives 4000.
      this.motionX = (int)(MathUtil2.clampDouble(entity.motionX, -3.9D, 3.9D) * 8000.0D);
      this.motionZ = (int)(MathUtil2.clampDouble(entity.motionZ, -3.9D, 3.9D) * 8000.0D);
      this.motionY = (int)(MathUtil2.clampDouble(entity.motionY, -3.9D, 3.9D) * 8000.0D);
   }

   public SpawnEntityPacket(Entity2 entity, int type, int data, BlockPos pos) {
      this(entity, type, data);
      // Position is replaced by the block's integer coordinates, discarding the entity's own
      // position.
      this.posX = (double)pos.getX();
      this.posY = (double)pos.getY();
      this.posZ = (double)pos.getZ();
   }

   @Override
   public void read(PacketBuffer pb) throws IOException {
      // Field order must match write exactly: id, UUID, type, x, y, z, yaw, pitch, data, then
      // motion X, Z, Y.
      this.entityId = pb.readVarInt();
      this.uniqueId = pb.readUuid();
      this.type = pb.readByte();
      this.posX = pb.readDouble();
      this.posY = pb.readDouble();
      this.posZ = pb.readDouble();
      this.yaw = pb.readByte();
      this.pitch = pb.readByte();
      this.data = pb.readInt();
      this.motionX = pb.readShort();
      this.motionZ = pb.readShort();
      this.motionY = pb.readShort();
   }

   @Override
   public void write(PacketBuffer pb) throws IOException {
      pb.writeVarInt(this.entityId);
      pb.writeUuid(this.uniqueId);
      // type, yaw and pitch go out as single bytes and motion as shorts, so only values within
      // those ranges survive the round trip.
      pb.writeByte(this.type);
      pb.writeDouble(this.posX);
      pb.writeDouble(this.posY);
      pb.writeDouble(this.posZ);
      pb.writeByte(this.yaw);
      pb.writeByte(this.pitch);
      pb.writeInt(this.data);
      pb.writeShort(this.motionX);
      pb.writeShort(this.motionZ);
      pb.writeShort(this.motionY);
   }

   public void accept(PacketHandler handler) {
      handler.visit(this);
   }

   public int getEntityId() {
      return this.entityId;
   }

   public UUID getUniqueId() {
      return this.uniqueId;
   }

   public double getPosX() {
      return this.posX;
   }

   public double getPosY() {
      return this.posY;
   }

   public double getPosZ() {
      return this.posZ;
   }

   public int getMotionX() {
      return this.motionX;
   }

   public int getMotionZ() {
      return this.motionZ;
   }

   public int getMotionY() {
      return this.motionY;
   }

   public int getYaw() {
      return this.yaw;
   }

   public int getPitch() {
      return this.pitch;
   }

   public int getType() {
      return this.type;
   }

   public int getData() {
      return this.data;
   }

   /**
    * The motion setters take values already scaled, in units of 1/8000.
    */
   public void setMotionX(int motionX) {
      this.motionX = motionX;
   }

   public void setMotionZ(int motionZ) {
      this.motionZ = motionZ;
   }

   public void setMotionY(int motionY) {
      this.motionY = motionY;
   }

   public void setData(int data) {
      this.data = data;
   }

   @Override
   public void visit(Handler handler) {
      // The handler must be a PacketHandler; any other Handler fails the cast.
      this.accept((PacketHandler)handler);
   }
}
