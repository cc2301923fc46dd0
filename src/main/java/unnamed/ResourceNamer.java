package unnamed;

import net.sylafen.util.ResourceUtil;

final class ResourceNamer implements NameProvider2 {
   @Override
   public String getName(ItemStack stack) {
      return ResourceUtil.of(stack.getType()).getName();
   }
}
