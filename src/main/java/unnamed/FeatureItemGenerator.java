/*
 * Adds one list entry that offers a filled map tied to a block found by name from the inventory's
 * position, priced in a random count of currency items.
 */
package unnamed;

import java.util.Locale;
import java.util.Random;

class FeatureItemGenerator implements EntryGenerator {

	public IntRange count;
	public String blockName;
	public Placement placement;

	public FeatureItemGenerator(IntRange count, String blockName, Placement placement) {
		this.count = count;
		this.blockName = blockName;
		this.placement = placement;
	}

	@Override
	public void generate(Inventory inventory, RangeList list, Random random) {
		// The count is drawn once per call, before the search, from the configured range.
		int i = count.nextInRange(random);
		GameWorld world = inventory.getWorld();
		BlockPos pos = world.findBlock(blockName, inventory.getPosition(), true);
		// When no such block is found, nothing is added to the list.
		if (pos != null) {
			ItemStack itemstack = FilledMapItem.createItem(world, pos.getX(), pos.getZ(), (byte) 2, true, true);
			FilledMapItem.initialize(world, itemstack);
			BakedModel.fillMap(itemstack, pos, "", this.placement);
			itemstack.setName(prefix + this.blockName.toLowerCase(Locale.ROOT));
			// The entry holds a stack of i currency items, one required item and the map stack, in
			// that order.
			list.add(new ItemLimit(new ItemStack(Items.currencyItem, i), new ItemStack(Items.requiredItem), itemstack));
		}
	}

	private static final String prefix = "".intern();
}
