/*
 * Decides which faces of a block are drawn, for a block that can be set to render faces against
 * copies of itself. shouldSideBeRendered looks up the neighbour across the given side; on the
 * server path it applies glass rules before deferring to Block.
 */
package unnamed;

public class AbstractBlock extends Block {

   /**
    * When true, faces touching the same block still render; it is also the whole answer when
    * Flags.serverCheck() is false.
    */
   private final boolean connectsToSelf;


   protected AbstractBlock(BlockBehavior material, boolean connectsToSelf) {
      this(material, connectsToSelf, material.getMaterial());
   }

   protected AbstractBlock(BlockBehavior material, boolean connectsToSelf, ColorPalette mapColor) {
      super(material, mapColor);
      this.connectsToSelf = connectsToSelf;
   }

   @Override
   public boolean propagatesSkylightDown(BlockState state) {
      return false;
   }

   @Override
   public boolean shouldSideBeRendered(BlockState state, ItemInventory world, BlockPos2 pos, Direction2 side) {
      boolean server = Flags.serverCheck();
      BlockState neighbor = world.getSlot(pos.step(side));
      Block neighborBlock = neighbor.getBlock();
      if(!server) {
         return this.connectsToSelf;
      }

      // For the two glass blocks, a neighbour state not identical to this one keeps the face
      // visible, e.g. stained glass beside plain glass, while an identical state hides it.
      if(this == Blocks.GLASS || this == Blocks.STAINED_GLASS) {
         if(state != neighbor) {
            return true;
         }

         if(neighborBlock == this) {
            return false;
         }
      }

      boolean visible = this.connectsToSelf || neighborBlock != this;
      return visible?super.shouldSideBeRendered(state, world, pos, side):false;
   }
}
