package unnamed;

/**
 * A {@link NameProvider2} that returns the display name of an
 * {@link ItemStack}'s item.
 */
final class ItemNameProvider implements NameProvider2 {

  @Override
  public String getName(ItemStack item) {
    return net.sylafen.blocks.ItemInfo.of(item.getItem()).getDisplayName();
  }
}
