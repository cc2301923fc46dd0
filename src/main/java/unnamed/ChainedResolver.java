/*
 * Acts on the block in front of the source. When Flags is set it clears that block and spends one
 * item; otherwise it turns a level-0 liquid into a bucket item, and any other case goes to the
 * superclass.
 */
package unnamed;

final class ChainedResolver extends DefaultStore {
   private final DefaultStore delegate = new DefaultStore();

   @Override
   public ItemStack apply(BlockInfoSource source, ItemStack stack) {
      World world = source.getWorld();
      boolean flag = Flags.isSet();
      // The target is the tile entity position stepped along the source's FACING value.
      BlockPos pos = source.getTileEntity().step(source.getBlockReader().getValue(BaseProcessor.FACING));
      BlockState state = world.getState(pos);
      Block flags = state.getBlock();
      BlockBehavior kind = state.getMaterial();
      if(flag) {
         if(BlockBehavior.WATER.equals(kind)) {
            return super.apply(source, stack);
         }

         world.removeBlock(pos);
         stack.subtractPoints(1);
         return stack;
      }

      Item result;
      // Only a LiquidBlock at LEVEL 0 qualifies: WATER yields WATER_BUCKET and WATER_FLOW yields
      // LAVA_BUCKET.
      if(BlockBehavior.WATER.equals(kind) && flags instanceof LiquidBlock && state.get(LiquidBlock.LEVEL) == 0) {
         result = Items.WATER_BUCKET;
      } else if(BlockBehavior.WATER_FLOW.equals(kind) && flags instanceof LiquidBlock && state.get(LiquidBlock.LEVEL) == 0) {
         result = Items.LAVA_BUCKET;
      } else {
         return super.apply(source, stack);
      }

      world.removeBlock(pos);
      stack.subtractPoints(1);
      // If spending one item emptied the stack, the bucket replaces it. Otherwise a negative
      // insert slot sends the bucket to the delegate.
      if(stack.computeEmpty()) {
         return new ItemStack(result);
      }

      int slot = ((ChunkTable)source.getTint()).insert(new ItemStack(result));
      if(slot < 0) {
         this.delegate.dispense(source, new ItemStack(result));
      }

      return stack;
   }
}
