package unnamed;

/** How rare an enchantment is: its weight when enchantments are picked at random, commonest first (plain picks: no file gives them). */
public enum Owner2 {
    /**
     * Weights total 15, so FIRST carries 8 of every 15 shares.
     */
    FIRST(8),
    SECOND(4),
    THIRD(2),
    FOURTH(1);

    private final int weight;

    Owner2(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return this.weight;
    }
}
