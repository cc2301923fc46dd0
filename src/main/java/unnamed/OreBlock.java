/*
 * Block that drops redstone, two or three before fortune, and allows silk harvesting.
 */
package unnamed;

import java.util.Random;

public class OreBlock extends Block {
   public OreBlock(BlockBehavior material) {
      super(material);
      this.setSoundType(SoundType.STONE);
   }

   @Override
   public int getDropCount(Random random) {
      return 2 + random.nextInt(2);
   }

   @Override
   public int getQuantityDropped(int fortune, Random random) {
      // Fortune adds 0 to fortune extra before the result is clamped to 1–5: base 3 with fortune 3
      // rolling 3 gives 6, cut to 5. Fortune must be at least 0, since Random.nextInt rejects a
      // bound below 1.
      return MathUtil2.clamp(this.getDropCount(random) + random.nextInt(fortune + 1), 1, 5);
   }

   @Override
   public Item getItemDropped(BlockState state, Random random, int fortune) {
      return Items.REDSTONE;
   }

   @Override
   public ColorPalette getPickBlock(BlockState state, BlockAccess world, BlockPos pos) {
      return ColorPalette.COLOR_14;
   }

   @Override
   protected boolean canSilkHarvest() {
      return true;
   }
}
