package unnamed;

import java.util.List;

import javax.annotation.Nullable;

public class WeightedDelegate implements ConfigValue {
	private final int size;
	private final List<WeightedEntry> delegates;
	private final ConfigValue fallback;

	/**
	 * The list must be non-empty with a positive total weight; the first entry answers every
	 * property query.
	 */
	public WeightedDelegate(List<WeightedEntry> billboard) {
		this.delegates = billboard;
		this.size = WeightedPicker.totalWeight(billboard);
		this.fallback = billboard.get(0).delegate;
	}

	private ConfigValue selectDelegate(long random) {
		// The shift keeps bits 16 to 31 signed, so abs stays within 0..32768; 0x12345678 gives
		// 4660, offset 0 for total weight 10.
		return ((WeightedEntry) WeightedPicker.pickByWeight(this.delegates, Math.abs((int)random >> 16) % this.size)).delegate;
	}

	@Override
	public List sampleAt(@Nullable BlockState entity, @Nullable Direction2 sprite, long statistics) {
		return this.selectDelegate(statistics).sampleAt(entity, sprite, statistics);
	}

	@Override
	public boolean hasCache() {
		return this.fallback.hasCache();
	}

	@Override
	public boolean isDeterministic() {
		return this.fallback.isDeterministic();
	}

	@Override
	public boolean isSpecial() {
		return this.fallback.isSpecial();
	}

	@Override
	public Sprite getStatistics() {
		return this.fallback.getStatistics();
	}

	@Override
	public Format getLimits() {
		return this.fallback.getLimits();
	}

	@Override
	public ChainedRules getSettings() {
		return this.fallback.getSettings();
	}
}
