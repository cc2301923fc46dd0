/*
 * Acts as an output slot that never accepts placed items and tracks how many points are taken from
 * it in pending. Taking from the slot adds to pending, and flush passes that count to onCrafting
 * and then resets it. When output is emitted, the slot checks the current offer against both input
 * slots in either order and consumes the matching input points.
 */
package unnamed;

public class SkipBlockWriter extends Slot {

	private final EntityPlayer owner;

	private final SlotList blockStack;

	private final World3 handler;

	private int pending;

	public SkipBlockWriter(EntityPlayer owner, World3 handler, SlotList containerStack, 
			int slot, int x, int y) {
		super(containerStack, slot, x, y);
		this.owner = owner;
		this.handler = handler;
		this.blockStack = containerStack;
	}

	@Override
	public boolean isAllowed(ItemStack stack) {
		return false;
	}
	
	@Override
	public ItemStack skipTo(int amount) {
		
		int taken = amount;

		if (isAvailable()) {
			// Only the points actually present are counted, so asking for 10 from a stack of 4
			// adds 4, while the superclass still receives the full request.
			pending += Math.min(amount, getStack().getEffectivePoints());
		}

		return super.skipTo(taken);
	}
	
	@Override
	protected void accumulate(ItemStack blockStack, int amount) {
		pending += amount;
		flush(blockStack);
	}
	
	@Override
	protected void flush(ItemStack blockStack) {
		blockStack.onCrafting(owner.world, owner, pending);

		// Resetting keeps the next flush from reporting the same points again.
		pending = 0;
	}
	
	@Override
	public ItemStack emit(EntityPlayer player, ItemStack next) {
		flush(next);
		Current current = blockStack.getCurrent();

		if (current == null) {
			return next;
		}

		ItemStack previous = blockStack.getSlot(0);
		ItemStack queued = blockStack.getSlot(1);

		// The || short-circuits, so the swapped order is tried only if the first fails, and inputs
		// are reduced at most once.
		if (isOrdered(current, previous, queued) || isOrdered(current, queued, previous)) {
			handler.setListener(current);
			player.addStat(Achievement.TRADED_WITH_VILLAGER);
			// This writes back the input stacks that isOrdered has already reduced.
			blockStack.setSlot(0, previous);
			blockStack.setSlot(1, queued);
		}

		return next;
	}

	// Takes the primary and secondary amounts from the two stacks when they match;
	// an empty secondary only matches an empty queued stack.
	private boolean isOrdered(Current current, ItemStack previous, ItemStack queued) {
		ItemStack primary = current.getPrimary();
		ItemStack secondary = current.getSecondary();
		boolean result;

		if (primary.getItem() == previous.getItem()) {
			int pointsBelow = previous.getEffectivePoints();

			// For example, if primary needs 3 and previous holds 2, the match fails and neither
			// stack changes.
			if (pointsBelow < primary.getEffectivePoints()) {
				result = false;
			}
			else {
				boolean emptyAbove = secondary.computeEmpty();

				if (emptyAbove) {
					if (queued.computeEmpty()) {
						previous.subtractPoints(primary.getEffectivePoints());
						result = true;
					}
					else {
						result = false;
					}
				}
				else {
					if (!queued.computeEmpty()) {
						if (secondary.getItem() == queued.getItem()) {
							int pointsAbove = queued.getEffectivePoints();

							if (pointsAbove >= secondary.getEffectivePoints()) {

								previous.subtractPoints(primary.getEffectivePoints());
								queued.subtractPoints(secondary.getEffectivePoints());									
								result = true;
							}
							else {
								result = false;
							}
						}
						else {
							result = false;
						}
					}
					else {
						result = false;
					}
				}
			}
		}
		else {
			result = false;
		}

		return result;
	}

}
