/*
 * Names a stack by using its amount as an id in the item registry.
 */
package unnamed;

import net.sylafen.registry.ItemRegistry;

final class ItemNameResolver implements NameProvider2 {
   @Override
   public String getName(ItemStack stack) {
      return ItemRegistry.byId(stack.getAmount()).getName();
   }
}
