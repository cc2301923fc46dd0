/*
 * Supplies a constant tint, choosing one value when world or position is missing and another
 * otherwise.
 */
package unnamed;

import javax.annotation.Nullable;

final class DefaultTint implements ColorProvider {

	@Override
	public int getColor(BlockState state, @Nullable ItemInventory world, @Nullable BlockPos2 pos, int index) {
		Flags.isOn();
		if (world == null || pos == null) {
			return 7455580;
		}
		return 2129968;
	}
}
