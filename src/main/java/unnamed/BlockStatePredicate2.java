/*
 * Holds a block condition that checks a block state, its position and an item stack, with its id
 * taken from BlockTrigger. The block and the property map are optional and skipped when null, the
 * location matcher is always consulted, and the item filter applies only while Flags reports
 * active.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public class BlockStatePredicate2 extends ConditionBase {

	private final Block owner3;

	private final Map properties;

	private final LocationPredicate matcher;

	private final ItemPredicate filter;

	public BlockStatePredicate2(@Nullable Block property, @Nullable Map property2, LocationPredicate locationPred, ItemPredicate itemPred) {
		super(BlockTrigger.id);
		this.owner3 = property;
		this.properties = property2;
		this.matcher = locationPred;
		this.filter = itemPred;
	}

	public boolean matches(BlockState blockState, BlockPos blockPos, World world, ItemStack itemStack) {
		boolean active = Flags.isActive();
		// While the flag is off only the location is checked.
		if (active) {
			if (this.owner3 != null && blockState.getBlock() != this.owner3) {
				return false;
			}

			if (this.properties != null) {
				// Every listed property must match. Values are compared with != (identity), so
				// only the same value instance counts as equal.
				for (Map.Entry entry : (Set<Map.Entry>) this.properties.entrySet()) {
					if (blockState.getValue((Property2) entry.getKey()) != entry.getValue()) {
						return false;
					}
				}
			}
		}

		boolean located = this.matcher.test(world, blockPos.getX(), blockPos.getY(), blockPos.getZ());
		if (!active) {
			return located;
		}

		// Evaluated after the location test, so the filter is not consulted when the location
		// fails.
		return located && this.filter.test(itemStack);
	}

}
