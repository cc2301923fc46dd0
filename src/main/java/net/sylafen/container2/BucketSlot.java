/*
 * A slot that accepts only the bucket item; taking items follows the inherited Slot rules, and the
 * storage container reference is only stored.
 */
package net.sylafen.container2;

import unnamed.ItemStack;
import unnamed.Items;
import unnamed.Slot;
import unnamed.ContainerView;

class BucketSlot
extends Slot {
    final StorageContainer container;

    BucketSlot(StorageContainer furnaceContainer, ContainerView iInventory, int slot, int x, int y) {
        super(iInventory, slot, x, y);
        this.container = furnaceContainer;
    }

    @Override
    public boolean mayPlace(ItemStack itemstack) {
        return itemstack.getItem() == Items.bucket;
    }
}
