package net.sylafen.container2;

import unnamed.AbstractController;

/**
 * The menu the bucket, fuel and result slots belong to. Its input slots are an {@link ActivatableSlot}
 * made for it, which tells it of each change; the result slot uses up the inputs when taken.
 */
public abstract class StorageContainer extends AbstractController {
    final ActivatableSlot slots;

    protected StorageContainer(String name, int size) {
        // Built once per menu, with this menu as its owner and the given name and size.
        this.slots = new ActivatableSlot(this, name, false, size);
    }
}
