/*
 * Translucent, slippery, randomly ticking building block that can turn into water when harvested
 * or when light is high enough. Both paths branch on global flags. With flags off, harvesting only
 * drops items and trySpread only notifies neighbors.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class TickingBlock extends AbstractBlock {
   public TickingBlock() {
      super(BlockBehavior.PORTAL_FRAME, false);
      this.slipperiness = 0.98F;
      this.setTickRandomly(true);
      this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
   }

   @Override
   public BlockRenderLayer getRenderType() {
      return BlockRenderLayer.TRANSLUCENT;
   }

   @Override
   public void harvestBlock(World worldIn, EntityPlayer pos, BlockPos2 state, BlockState living, @Nullable TileEntity stack, ItemStack tool) {
      boolean disabled = Flags.isDisabled();
      pos.addStat(Achievement.forBlock(this));
      pos.addExhaustion(0.005F);
      int level;
      if(disabled) {
         // With flags off there is no silk-touch or vaporize check, and the level passed on is 1
         // if silk harvest is allowed, else 0.
         level = this.canSilkHarvest() ? 1 : 0;
      } else {
         // silk touch drops the block itself
         if(this.canSilkHarvest() && EnchantmentHelper.getEnchantLevel(DataKeys.SILK_TOUCH, tool) > 0) {
            this.spawnAsEntity(worldIn, state, this.getSilkTouchDrop(living));
            return;
         }

         // In dimensions that vaporize water the block is just cleared, with no drop.
         if(worldIn.provider.doesWaterVaporize()) {
            worldIn.setBlockToAir(state);
            return;
         }

         level = EnchantmentHelper.getEnchantLevel(DataKeys.FORTUNE, tool);
      }

      this.dropBlockAsItem(worldIn, state, living, level);
      BlockBehavior below = worldIn.getBlockState(state.down()).getBehavior();
      boolean blocksMovement = below.isSolidBlock();
      // leave water behind when resting on something solid or liquid
      if(!disabled && (blocksMovement || below.isLiquid())) {
         worldIn.setBlockState(state, Blocks.FLOWING_WATER.getDefaultState());
      }
   }

   @Override
   public int quantityDropped(Random worldIn) {
      return 0;
   }

   @Override
   public void randomTick(World worldIn, BlockPos2 pos, BlockState state, Random random) {
      // If the default state's opacity is 0, light must reach 12 or more; a higher opacity lowers
      // this threshold.
      if(worldIn.getLight(LightLayer.SECONDARY, pos) > 11 - this.getDefaultState().getLightOpacity()) {
         this.trySpread(worldIn, pos);
      }

   }

   protected void trySpread(World worldIn, BlockPos2 pos) {
      boolean enabled = Flags.isEnabled();
      boolean vaporizes = worldIn.provider.doesWaterVaporize();
      if(enabled) {
         if(vaporizes) {
            worldIn.setBlockToAir(pos);
            return;
         }

         this.dropBlockAsItem(worldIn, pos, worldIn.getBlockState(pos), 0);
         worldIn.setBlockState(pos, Blocks.WATER.getDefaultState());
      }

      // Reached with flags off or after the water is placed, but not when the block vaporized.
      worldIn.notifyNeighbor(pos, Blocks.WATER, pos);
   }

   @Override
   public PushReaction getPushReaction(BlockState state) {
      return PushReaction.NORMAL;
   }
}
