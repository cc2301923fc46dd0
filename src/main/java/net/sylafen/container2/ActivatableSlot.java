package net.sylafen.container2;

import unnamed.oE;

class ActivatableSlot extends oE {

    final StorageContainer owner;

    ActivatableSlot(StorageContainer owner, String name, boolean customName, int size) {
        super(name, customName, size);
        this.owner = owner;
    }

    @Override
    public void f_3() {
        super.f_3();
        owner.refreshAll(this);
    }
}
