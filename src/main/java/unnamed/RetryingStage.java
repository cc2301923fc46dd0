/*
 * Places the PLACEABLE block in front of the source when hasBlock and the block's check both pass,
 * spending one item; otherwise it falls back to Attachable.dispense.
 */
package unnamed;

final class RetryingStage extends OptionalSkill {
   @Override
   protected ItemStack execute(BlockInfoSource source, ItemStack stack) {
      boolean flag = Flags.isSet();
      World world = source.getWorld();
      BlockPos pos = source.getBlockPos().step((Direction2)source.getBlockState().get(BaseProcessor.FACING));
      Item block = (Item)Blocks.PLACEABLE;
      // Assumed true, and cleared only when the fallback returns an empty stack.
      this.successful = true;
      boolean placeable = world.hasBlock(pos);
      if(flag) {
         stack.subtractPoints(1);
         return Attachable.dispense(source, stack);
      }

      if(placeable) {
         placeable = block.check(world, pos);
      }

      if(placeable) {
         // While world.pending is true, the item is still spent but no block is set.
         if(!world.pending) {
            world.setBlock(pos, block.getDefault(), 3);
         }

         stack.subtractPoints(1);
      } else if(Attachable.dispense(source, stack).computeEmpty()) {
         // nothing was dispensed by the fallback
         this.successful = false;
      }

      return stack;
   }
}
