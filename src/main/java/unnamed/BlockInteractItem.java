/*
 * Places redstone wire where the item is used, then fires the placed-block criterion when allowed
 * and uses up one item. The target is the clicked block if it can be replaced, or outside normal
 * mode; otherwise it is the neighbour on the clicked face. In normal mode each placement check
 * must pass before the wire is written.
 */
package unnamed;

public class BlockInteractItem extends Item {
   public BlockInteractItem() {
      this.setCreativeTab(CreativeTabs.REDSTONE);
   }

   @Override
   public ActionResult useOn(EntityPlayer player, World world, BlockPos2 pos_1, EnumHand hand, Direction2 facing, float hitX, float hitY, float hitZ) {
      boolean block = world.getBlockState(pos_1).getBlock().isReplaceable((ItemInventory)world, pos_1);
      boolean flag = Flags.isNormalMode();
      BlockPos2 pos_2;
      // Only a block that can't be replaced makes the target move one step along the clicked face,
      // and only in normal mode.
      if(!block) {
         pos_2 = pos_1;
         if(flag) {
            pos_2 = pos_2.offset(facing);
         }
      } else {
         pos_2 = pos_1;
      }

      BlockPos2 pos = pos_2;
      ItemStack stack = player.getHeldItem(hand);
      // Outside normal mode this edit-permission result alone decides whether the criterion fires.
      block = player.canPlayerEdit(pos, facing, stack);
      if(flag) {
         if(!block) {
            return ActionResult.FAIL;
         }

         // The first failing check returns FAIL before the world or the stack is touched.
         block = world.mayPlace(world.getBlockState(pos).getBlock(), pos, false, facing, (Entity2)null);
         if(!block) {
            return ActionResult.FAIL;
         }

         block = Blocks.REDSTONE_WIRE.canPlaceBlockAt(world, pos);
         if(!block) {
            return ActionResult.FAIL;
         }

         world.setBlockState(pos, Blocks.REDSTONE_WIRE.getDefaultState());
         block = player instanceof Block;
      }

      if(block) {
         CriteriaTriggers.PLACED_BLOCK.trigger((Player3)player, pos, stack);
      }

      stack.shrink(1);
      return ActionResult.SUCCESS;
   }
}
