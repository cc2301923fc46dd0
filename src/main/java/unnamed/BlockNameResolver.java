/*
 * Names a stack by using its amount as an id in the block registry.
 */
package unnamed;

import unnamed.BlockRegistry;

final class BlockNameResolver implements NameProvider2 {
   @Override
   public String getName(ItemStack stack) {
      return BlockRegistry.byId(stack.getAmount()).getName();
   }
}
