/*
 * Single-stack item whose use, once the parent finishes it, returns a fresh bowl stack instead of
 * the used stack.
 */
package unnamed;

public class FixedResultBehavior extends Player2 {
	public FixedResultBehavior(int maxstackSize) {
		super(maxstackSize, false);
		setMaxStackSize(1);
	}

	@Override
	public ItemStack finishUsing(ItemStack itemStack, World world, Entity3 livingEntity) {
		super.finishUsing(itemStack, world, livingEntity);
		return new ItemStack(Items.BOWL);
	}
}
