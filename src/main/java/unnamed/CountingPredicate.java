/*
 * Holds an inventory condition with its id taken from InventoryTrigger. It counts full, empty and
 * occupied slots, checks each count against its own range, and requires every item predicate to be
 * met by at least one stack.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class CountingPredicate extends ConditionBase {

	private final RangeCheck firstCheck;
	private final RangeCheck countCheck;
	private final RangeCheck totalCheck;
	private final ItemPredicate[] predicates;

	public CountingPredicate(RangeCheck place, RangeCheck limit, RangeCheck count, ItemPredicate[] predicates) {
		super(InventoryTrigger.id);
		this.firstCheck = place;
		this.countCheck = limit;
		this.totalCheck = count;
		this.predicates = predicates;
	}

	public boolean matches(PlayerInventory inventory) {
		int full = 0;
		boolean active = Flags.isActive();
		int empty = 0;
		int occupied = 0;
		// This is a working copy, so the predicate array is never changed. A predicate leaves the
		// list once any stack matches it.
		List<ItemPredicate> list = Lists.newArrayList(this.predicates);
		for (int i = 0; i < inventory.getSize(); ++i) {
			ItemStack itemStack = inventory.getStack(i);
			// While the runner is inactive the first slot decides.
			if (!active) {
				return itemStack.computeEmpty();
			}

			if (itemStack.computeEmpty()) {
				++empty;
				continue;
			}

			++occupied;
			// A stack counts as full when its points reach its max size, for example 64 of 64.
			if (itemStack.getEffectivePoints() >= itemStack.getMaxStackSize()) {
				++full;
			}

			for (Iterator<ItemPredicate> iterator = list.iterator(); iterator.hasNext();) {
				ItemPredicate itemPred = iterator.next();
				if (itemPred.test(itemStack)) {
					iterator.remove();
				}
			}
		}

		// countCheck tests the full-slot count. If the inventory has no slots, the loop is skipped
		// and all counts are 0.
		boolean result = this.countCheck.test(full);
		if (!active) {
			return result;
		}

		// totalCheck tests empty slots and firstCheck tests occupied slots. If list.isEmpty() is
		// false, some predicate matched no stack.
		return result && this.totalCheck.test(empty) && this.firstCheck.test(occupied) && list.isEmpty();
	}
}
