/*
 * Names an item stack by the display name of its item's info.
 */
package unnamed;

import net.sylafen.blocks.ItemInfo;

final class NameResolver3 implements NameProvider2
{
  NameResolver3() {}
  
  @Override
  public String getName(ItemStack stack)
  {
    return ItemInfo.of(stack.getItem()).getDisplayName();
  }
}
