package unnamed;

import java.util.Random;

interface SpawnRule {
	public boolean isEligible(PlacementInfo info);

	public ShapePiece createOutcome(final Direction dir, PlacementInfo info, final Random rand);
}
