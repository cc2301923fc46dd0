package unnamed;

public class BasicBlock extends BucketPlacementItem {

	public BasicBlock(Flags property) {
		super(property);
		// Only sets the harvest level; everything else comes from the parent.
		setHarvestLevel(1);
	}

}
