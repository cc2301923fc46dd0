/*
 * Spawn rule that needs a link to the north. In primary mode it also needs the north neighbour to
 * be inactive. Its outcome marks the node and that neighbour active, then builds a FarmhousePiece.
 */
package unnamed;

import java.util.Random;

class SpawnRuleFactory implements SpawnRule
{
	private SpawnRuleFactory()
	{
	}

	@Override
	public boolean isEligible(HexNode node)
	{
		if (node.linked[Direction2.NORTH.getIndex()])
		{
			if (Flags.isPrimary())
			{
				if (!node.neighbors[Direction2.NORTH.getIndex()].active)
					return true;

				return false;
			}

			return true;
		}

		return false;
	}

	@Override
	public ShapePiece createOutcome(Direction2 rotation, HexNode node, Random rng)
	{
		node.active = true;
		// In primary mode, marking the neighbour active makes isEligible reject any node whose
		// north neighbour is this one.
		node.neighbors[Direction2.NORTH.getIndex()].active = true;
		return new FarmhousePiece(rotation, node, rng);
	}

	SpawnRuleFactory(AccessMarker access)
	{
		this();
	}
}
