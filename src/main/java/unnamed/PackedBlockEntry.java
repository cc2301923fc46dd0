/*
 * Holds one block change inside a MultiBlockChange: a short that packs a position relative to the
 * change's origin, plus a state that is given directly or read from a chunk at that position.
 */
package unnamed;

public class PackedBlockEntry {
   final MultiBlockChange world;
   private final short packedPos;
   private final BlockState state;


   public PackedBlockEntry(MultiBlockChange world, short packedPos, BlockState state) {
      this.world = world;
      this.packedPos = packedPos;
      this.state = state;
   }

   public PackedBlockEntry(MultiBlockChange world, short packedPos, Chunk chunk) {
      this.world = world;
      this.packedPos = packedPos;
      // getPos reads world, so world must be assigned before this line.
      this.state = chunk.getBlockState(this.getPos());
   }

   public BlockPos2 getPos() {
      // Bits 12-15 give x, bits 8-11 give z and bits 0-7 give y. For example, 0x3A05 offsets the
      // origin by x 3, y 5, z 10.
      return new BlockPos2(this.world.origin.offset(this.packedPos >> 12 & 15, this.packedPos & 255, this.packedPos >> 8 & 15));
   }

   public short getPackedPos() {
      return this.packedPos;
   }

   public BlockState getState() {
      return this.state;
   }
}
