/*
 * A SimpleContainer that keeps a link to its StorageContainer and, after its slots are cleared,
 * asks that owner to refresh everything with it.
 */
package net.sylafen.container2;

import unnamed.SimpleContainer;

class ActivatableSlot extends SimpleContainer {

    final StorageContainer owner;

    ActivatableSlot(StorageContainer owner, String name, boolean customName, int size) {
        super(name, customName, size);
        this.owner = owner;
    }

    @Override
    public void clearSlots() {
        super.clearSlots();
        owner.refreshAll(this);
    }
}
