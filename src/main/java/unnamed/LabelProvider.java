package unnamed;

import net.sylafen.item.ItemInfo;

final class LabelProvider implements NameProvider2 {
   @Override
   public String getName(ItemStack stack) {
      return ItemInfo.of(stack.getItem()).getName();
   }
}
