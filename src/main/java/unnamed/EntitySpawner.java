/*
 * Adds to the given list a Current that pairs a stack of Items.currency with a randomly enchanted
 * one-item copy of the configured item; the currency count comes from the optional range, or is 1
 * without one.
 */
package unnamed;

import java.util.Random;

class EntitySpawner implements FeatureGenerator2 {
    public ItemStack spawner; // spawner
    public IntRange config; // configuration

    public EntitySpawner(Item mobSpawner, IntRange config) {
        this.spawner = new ItemStack(mobSpawner);
        this.config = config;
    }

    @Override
    public void generate(World3 world, RangeList chunk, Random rand) {
        int count = 1;
        if (this.config != null) {
            count = this.config.nextInRange(rand);
        }

        ItemStack book = new ItemStack(Items.currency, count, 0);
        // The enchantment level is 5 to 19, since nextInt(15) yields 0 to 14.
        int pos3 = 5 + rand.nextInt(15);
        // A new one-item stack is enchanted rather than the field's stack itself.
        ItemStack spawnerRandom = new ItemStack(this.spawner.getItem(), 1, this.spawner.getMetadata());
        spawnerRandom = EnchantmentHelper.enchantItem(rand, spawnerRandom, pos3, false);
        chunk.add(new Current(book, spawnerRandom));
    }
}
