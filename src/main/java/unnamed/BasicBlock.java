package unnamed;

public class BasicBlock extends BlockPlacerItem {

	public BasicBlock(Flags property) {
		super(property);
		// Only sets the harvest level; everything else comes from the parent.
		setHarvestLevel(1);
	}

}
