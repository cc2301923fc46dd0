/*
 * Block that always reports itself solid and always gives light level 15, whatever its state,
 * world, position or facing.
 */
package unnamed;

public class LitBlock extends Block {
   public LitBlock(BlockBehavior behavior, ColorPalette color) {
      super(behavior, color);
   }

   @Override
   public boolean isSolid(BlockState state) {
      return true;
   }

   @Override
   public int getLightValue(BlockState state, ItemInventory world, BlockPos2 pos, Direction2 facing) {
      return 15;
   }
}
