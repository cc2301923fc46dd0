package unnamed;

/**
 * Internal use. Sums a modifier over every visited slot.
 */
final class CountingVisitor implements SlotHandler {

	/**
	 * Running total of the modifier values.
	 */
	public int count;

	/**
	 * Passed to every calcModifier call; it is the same for all slots visited.
	 */
	public DamageSource2 target;

	@Override
	public void onSlot(final BaseMover enchantment, final int slot) {

		// No overflow check is made on the total.
		this.count += enchantment.calcModifier(slot, this.target);
	}
}
