/*
 * Pairs a HexNode eligibility check with building a ShapePiece from direction, node and Random.
 */
package unnamed;

import java.util.Random;

interface SpawnRule {
	public boolean isEligible(HexNode info);

	public ShapePiece createOutcome(final Direction2 dir, HexNode info, final Random rand);
}
