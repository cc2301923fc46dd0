package unnamed;

final class ChainedResolver extends DefaultStore {
   private final DefaultStore delegate = new DefaultStore();

   @Override
   public ItemStack apply(BlockInfoSource source, ItemStack stack) {
      World world = source.getWorld();
      boolean flag = Flags.isSet();
      BlockPos pos = source.getBlockPos().step((Direction2)source.getBlockState().get(BaseProcessor.FACING));
      BlockState state = world.getState(pos);
      Block flags = state.getFlags();
      BlockBehavior kind = state.getBlock();
      // With the flag set, PRIMARY blocks defer to the parent; any other block is removed for one
      // point and gives no result.
      if(flag) {
         if(BlockBehavior.PRIMARY.equals(kind)) {
            return super.apply(source, stack);
         }

         world.removeBlock(pos);
         stack.subtractPoints(1);
         return stack;
      }

      ItemType result;
      // Only a level-0 PRIMARY or SECONDARY block yields a result item; everything else defers to
      // the parent.
      if(BlockBehavior.PRIMARY.equals(kind) && flags instanceof AttributeKeys && (Integer)state.get(AttributeKeys.LEVEL) == 0) {
         result = Items.PRIMARY_RESULT;
      } else if(BlockBehavior.SECONDARY.equals(kind) && flags instanceof AttributeKeys && (Integer)state.get(AttributeKeys.LEVEL) == 0) {
         result = Items.SECONDARY_RESULT;
      } else {
         return super.apply(source, stack);
      }

      world.removeBlock(pos);
      stack.subtractPoints(1);
      // An emptied stack is replaced by the result; otherwise a negative slot means the table had
      // no room, so the delegate stores it.
      if(stack.computeEmpty()) {
         return new ItemStack(result);
      }

      int slot = ((ChunkTable)source.getChunks()).insert(new ItemStack(result));
      if(slot < 0) {
         this.delegate.store(source, new ItemStack(result));
      }

      return stack;
   }
}
