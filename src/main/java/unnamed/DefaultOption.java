/*
 * Creative tab whose icon is a new item stack of the double plant block.
 */
package unnamed;

final class DefaultOption extends CreativeTabs {
	 DefaultOption(int id, String name) {
		 super(id, name);
	 }

	 @Override
	 public ItemStack getIconItem() {
		 return new ItemStack(Item.getItemFromBlock(Blocks.DOUBLE_PLANT));
	 }
}
