package unnamed;

/** An enchantment at a level, weighted by the enchantment's rarity when picked at random. */
public class EnchantEntry extends ValueHolder {
    public final BaseMover enchantment;
    public final int level;

    public EnchantEntry(BaseMover enchantment, int level) {
        // The weight is taken from the rarity when the entry is built; the level plays no part in
        // it.
        super(enchantment.getRarity().getWeight());
        this.enchantment = enchantment;
        this.level = level;
    }
}
