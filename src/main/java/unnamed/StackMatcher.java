/*
 * Accepts a grid holding exactly two banners of one variant, one with patterns and one without,
 * and yields a single copy of the patterned one. Stacks left behind in the grid are container
 * items and one copy of each tagged stack that has patterns.
 */
package unnamed;

public class StackMatcher implements PlacementRule {
	@Override
	public boolean isSolid() { return true; }

	@Override
	public boolean isValidPosition(int width, int height) {
		// Needs at least two cells, e.g. 1 by 2 passes and 1 by 1 fails.
		return (width * height) >= 2;
	}

	@Override
	public ItemStack getRegistryName() {
		return ItemStack.EMPTY;
	}

	@Override
	public FilledList getTooltip(ItemGrid grid) {
		// Starts with one empty entry per slot, and only slots with something to leave are filled.
		final FilledList list = FilledList.repeat(grid.getSlotCount(), ItemStack.EMPTY);
		
		for (int i = 0; i < list.size(); i++) {
			final ItemStack stack = grid.getSlot(i);
			
			if (stack.isEmpty()) continue;
			
			if (stack.getItem().hasContainerItem()) {
				list.set(i, new ItemStack(stack.getItem().getContainerItem()));
			} else if (stack.hasTag() && SignBlockEntity.getPatternCount(stack) > 0) {
				final ItemStack newStack = stack.copy();
				newStack.setCount(1);
				list.set(i, newStack);
			}
		}
		
		return list;
	}
	
	@Override
	public boolean canPlaceOn(ItemGrid grid, World world) {
		// first holds the stack with patterns, backup the plain one of the same variant
		ItemStack first = ItemStack.EMPTY, backup = ItemStack.EMPTY;
		
		for (int i = 0; i < grid.getSlotCount(); i++) {
			final ItemStack stack = grid.getSlot(i);
			
			if (stack.isEmpty()) continue;
			
			if (stack.getItem() != Items.BANNER) return false;
			
			// A third nonempty stack after both roles are filled rejects the grid.
			if (!first.isEmpty() && !backup.isEmpty()) return false;
			
			final BlockVariant variant = TagCodec.getVariant(stack);
			final boolean hasPatterns = SignBlockEntity.getPatternCount(stack) > 0;
			
			// A later stack must take the role still empty and match the variant of the stack
			// already held.
			if (!first.isEmpty()) {
				if (hasPatterns) return false;
				if (variant != TagCodec.getVariant(first)) return false;
				
				backup = stack;
			} else if (!backup.isEmpty()) {
				if (!hasPatterns) return false;
				if (variant != TagCodec.getVariant(backup)) return false;
				
				first = stack;
			} else if (hasPatterns) {
				first = stack;
			} else {
				backup = stack;
			}
		}
		
		// A lone patterned banner, for example, fails here.
		return !first.isEmpty() && !backup.isEmpty();
	}

	@Override
	public ItemStack getTargetAt(ItemGrid grid) {
		for (int i = 0; i < grid.getSlotCount(); i++) {
			final ItemStack stack = grid.getSlot(i);
			
			if (stack.isEmpty()) continue;
			// When canPlaceOn accepted the grid, the first stack with patterns is the only one.
			if (SignBlockEntity.getPatternCount(stack) <= 0) continue;
			
			final ItemStack target = stack.copy();
			target.setCount(1);
			
			return target;
		}
		
		return ItemStack.EMPTY;
	}
}
