/*
 * Building block with tinted-glass behavior whose item drop is always ColorPalette.COLOR_35,
 * regardless of state.
 */
package unnamed;

public class ReplacedDropBlock extends Block {
   public ReplacedDropBlock() {
      super(BlockBehavior.GLASS_TINTED);
      this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
   }

   @Override
   public ColorPalette getItemDrop(BlockState state, ItemInventory worldIn, BlockPos2 pos) {
      return ColorPalette.COLOR_35;
   }
}
