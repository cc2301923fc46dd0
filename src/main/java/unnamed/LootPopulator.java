/*
 * Adds one trade to the list: a book and a stack of emeralds, together with a stack made from a
 * random registry entry at a random level. The trade is added only when Flags.enabled() is true.
 */
package unnamed;

import java.util.Random;

class LootPopulator implements FeatureGenerator2 {

	public LootPopulator() {
	}

	@Override
	public void generate(final World3 world, final RangeList trades, final Random random) {
		final BaseMover enchantment = (BaseMover) BaseMover.REGISTRY.getRandom(random);
		final boolean enabled = Flags.enabled();
		final int i = MathUtil2.randomInt(random, enchantment.getMinLevel(), enchantment.getMaxLevel());
		final ItemStack itemstack = EnchantNbt.createStack(new EnchantEntry(enchantment, i));
		// Price example: level 1 gives 5 + nextInt(15), so 5 to 19. Treasure entries double it,
		// and the result is capped at 64.
		int j = 2 + random.nextInt(5 + i * 10) + 3 * i;
		final boolean treasure = enchantment.isTreasure();
		// The random draws above run even when disabled, so the Random advances the same either
		// way.
		if (!enabled)
			return;
		if (treasure)
			j *= 2;
		if (j > 64)
			j = 64;
		trades.add(new Current(new ItemStack(Items.BOOK), new ItemStack(Items.EMERALD, j), itemstack));
	}
}
