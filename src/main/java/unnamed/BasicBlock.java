/*
 * Item placing blocks from its given block, harvest level one.
 */
package unnamed;

public class BasicBlock extends BlockPlacerItem {

	public BasicBlock(Block property) {
		super(property);
		setHarvestLevel(1);
	}

}
