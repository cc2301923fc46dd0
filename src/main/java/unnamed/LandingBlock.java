/*
 * Solid building block whose default state is Y-axis and which passes the fall distance, with a
 * 0.2 multiplier, to each entity landing on it.
 */
package unnamed;

public class LandingBlock extends ConfiguredBlock {
   public LandingBlock() {
      super(BlockBehavior.SOLID_PLAIN, ColorPalette.COLOR_18);
      this.setDefaultState(this.stateContainer.getBaseState().withProperty(AXIS, Axis.Y));
      this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
   }

   @Override
   public void onLanding(World worldIn, BlockPos pos, Entity entityIn, float fallDistance) {
      entityIn.fall(fallDistance, 0.2F);
   }
}
