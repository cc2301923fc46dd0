package unnamed;

import java.io.IOException;

/**
 * The client's use of the item in a hand on a block: the block, the face clicked, the hand and where on the block
 * the click met it.
 */
public class UseItemOnBlockPacket implements Streamable {
   private BlockPos2 pos;
   private Direction side;
   private EnumHand hand;
   private float hitX;
   private float hitY;
   private float hitZ;

   /**
    * For reading: read fills every field.
    */
   public UseItemOnBlockPacket() {
   }

   public UseItemOnBlockPacket(BlockPos2 pos, Direction side, EnumHand hand, float hitX, float hitY, float hitZ) {
      this.pos = pos;
      this.side = side;
      this.hand = hand;
      this.hitX = hitX;
      this.hitY = hitY;
      this.hitZ = hitZ;
   }

   @Override
   public void read(PacketBuffer buf) throws IOException {
      // Read in exactly the order write uses: position, face, hand, then the three hit offsets.
      this.pos = buf.readBlockPos();
      this.side = buf.readEnum(Direction.class);
      this.hand = buf.readEnum(EnumHand.class);
      this.hitX = buf.readFloat();
      this.hitY = buf.readFloat();
      this.hitZ = buf.readFloat();
   }

   @Override
   public void write(PacketBuffer buf) throws IOException {
      // Each value must be set before writing; the order must match read.
      buf.writeBlockPos(this.pos);
      buf.writeEnum(this.side);
      buf.writeEnum(this.hand);
      buf.writeFloat(this.hitX);
      buf.writeFloat(this.hitY);
      buf.writeFloat(this.hitZ);
   }
}
