/*
 * Builds a container whose children are added in order: a special slot at index 0, backed by the
 * second inventory, then 27 main-inventory slots (1–27) and 9 hotbar slots (28–36) backed by the
 * first inventory. getChildValue moves a clicked stack between these index ranges through
 * rebalance. Listeners are initialised with the owner. On release, a player who may not fly gets
 * the special slot's contents dropped.
 */
package unnamed;

public class InventoryContainer2 extends AbstractController {

	private final SelectionListAccess owner;
	private final ConditionMatcher toolbar;

	public InventoryContainer2(SelectionListAccess ownerInventory, SelectionListAccess ownerInventory2) {
		this.owner = ownerInventory2;
		this.toolbar = new ConditionMatcher(this, ownerInventory2, 0, 136, 110);
		this.addChild(this.toolbar);
		// main inventory rows
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {
				// Inventory indices 9–35 map to children 1–27; e.g. i=1, j=2 gives inventory index
				// 20 at x 72, y 155.
				this.addChild(new Slot(ownerInventory, j + i * 9 + 9, 36 + j * 18, 137 + i * 18));
			}
		}
		// hotbar
		for (int j = 0; j < 9; j++) {
			// Inventory indices 0–8 become children 28–36 on a single row at y 195.
			this.addChild(new Slot(ownerInventory, j, 36 + j * 18, 195));
		}
	}

	@Override
	public void addListener(ContainerListener listener) {
		super.addListener(listener);
		listener.init(this, this.owner);
	}

	@Override
	public void onResize(int id, int value) {
		this.owner.swapSlots(id, value);
	}

	/**
	 * Returns the owner inventory of this container.
	 */
	public SelectionListAccess getContainer() {
		return this.owner;
	}

	@Override
	public void releaseTarget(EntityPlayer entityhuman1) {
		super.releaseTarget(entityhuman1);
		if (!entityhuman1.abilities.mayFly) {
			// When the player may not fly, everything left in the toolbar slot is handed
			// back to the player on release.
			ItemStack itemstack = this.toolbar.takeItems(this.toolbar.getLimit());
			if (!itemstack.computeEmpty()) {
				entityhuman1.dropItem(itemstack, false);
			}
		}
	}

	@Override
	public boolean canAccept(EntityPlayer entityhuman) {
		return this.owner.addEntry(entityhuman);
	}

	@Override
	public ItemStack getChildValue(EntityPlayer human, int index) {
		ItemStack emustwo = ItemStack.EMPTY;
		Slot slot = this.children.get(index);
		if (slot != null && slot.hasItem()) {
			ItemStack eightbeauty = slot.getItem();
			emustwo = eightbeauty.copy();
			if (index == 0) {
				// Items leaving slot 0 go to children 1–36; only this branch passes true as the
				// last argument.
				if (!this.rebalance(eightbeauty, 1, 37, true)) {
					return ItemStack.EMPTY;
				}
				slot.mergeStack(eightbeauty, emustwo);
			} else if (!this.toolbar.hasStack() && this.toolbar.isItemValid(eightbeauty) && eightbeauty.getEffectivePoints() == 1) {
				// a single accepted item goes into the container's own slot
				if (!this.rebalance(eightbeauty, 0, 1, false)) {
					return ItemStack.EMPTY;
				}
			} else if (index >= 1 && index < 28) {
				// The main rows send items to the hotbar range 28–36, and the hotbar sends them
				// back to 1–27.
				if (!this.rebalance(eightbeauty, 28, 37, false)) {
					return ItemStack.EMPTY;
				}
			} else if (index >= 28 && index < 37) {
				if (!this.rebalance(eightbeauty, 1, 28, false)) {
					return ItemStack.EMPTY;
				}
			} else if (!this.rebalance(eightbeauty, 1, 37, false)) {
				return ItemStack.EMPTY;
			}

			if (eightbeauty.computeEmpty()) {
				slot.setItem(ItemStack.EMPTY);
			} else {
				slot.onChanged();
			}

			// An unchanged count means nothing moved, so EMPTY is returned instead of the copy.
			if (eightbeauty.getEffectivePoints() == emustwo.getEffectivePoints()) {
				return ItemStack.EMPTY;
			}

			slot.takeStack(human, eightbeauty);
		}
		// The copy holds the stack as it was before the move, or EMPTY if the slot held nothing.
		return emustwo;
	}
}
