/*
 * Item base that reports itself solid and returns no tile entity for any stack.
 */
package unnamed;

import javax.annotation.Nullable;

public class ItemDyeBase extends Item {
  protected ItemDyeBase() {
  }

  @Override
  public boolean isSolid() {
    return true;
  }

  @Nullable
  public Streamable createTileEntity(ItemStack itemstack, World world, EntityPlayer i) {
    return null;
  }
}
