/*
 * Picks one of several weighted model delegates from a random seed for each getEntries call, while
 * every other property is answered by the first delegate in the list.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nullable;

public class WeightedDelegate implements ConfigValue {
	private final int size;
	private final List<WeightedModel> delegates;
	private final ConfigValue fallback;

	public WeightedDelegate(List<WeightedModel> billboard) {
		this.delegates = billboard;
		this.size = WeightedPicker.totalWeight(billboard);
		// The list must be non-empty, or get(0) throws.
		this.fallback = billboard.get(0).delegate;
	}

	private ConfigValue selectDelegate(long random) {
		// The int cast runs before the shift, keeping the value in −32768..32767 so abs stays
		// non-negative; e.g. 0x12345678 gives 4660, and a total weight of 10 picks offset 0.
		return ((WeightedModel) WeightedPicker.pickByWeight(this.delegates, Math.abs((int)random >> 16) % this.size)).delegate;
	}

	@Override
	public List getEntries(@Nullable BlockState entity, @Nullable Direction2 sprite, long statistics) {
		return this.selectDelegate(statistics).getEntries(entity, sprite, statistics);
	}

	@Override
	public boolean isCustom() {
		return this.fallback.isCustom();
	}

	@Override
	public boolean isRepeatable() {
		return this.fallback.isRepeatable();
	}

	@Override
	public boolean isSealed() {
		return this.fallback.isSealed();
	}

	@Override
	public Sprite getSettings() {
		return this.fallback.getSettings();
	}

	@Override
	public Format getRegistry() {
		return this.fallback.getRegistry();
	}

	@Override
	public ChainedRules getContext() {
		return this.fallback.getContext();
	}
}
