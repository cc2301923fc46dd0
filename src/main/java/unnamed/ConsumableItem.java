package unnamed;

/**
 * An item that is eaten: it fills the eater's hunger by its amount and saturation, may be fed to tamed
 * animals, and gives its effects when eaten.
 */
public class ConsumableItem extends Item {
    private final int amount;
    private final float saturation;
    private final boolean wolfFood;
    /**
     * False unless setAlwaysEdible is called; the setter returns this so it can be chained.
     */
    private boolean alwaysEdible;

    public ConsumableItem(int amount, float saturation, boolean wolfFood) {
        this.amount = amount;
        this.saturation = saturation;
        this.wolfFood = wolfFood;
    }

    public ConsumableItem setAlwaysEdible(boolean alwaysEdible) {
        this.alwaysEdible = alwaysEdible;
        return this;
    }

    public boolean isAlwaysEdible() {
        return this.alwaysEdible;
    }

    /** The hunger points that one of stack fills. */
    public int getUseDuration(ItemStack stack) {
        return this.amount;
    }

    /** The saturation that one of stack gives per hunger point. */
    public float getSpeed(ItemStack stack) {
        return this.saturation;
    }

    /** Whether tamed animals may be fed with it. */
    /** How much hunger it fills, and what it heals a tamed animal fed with it. */
    public int getFoodValue(ItemStack stack) {
        return this.amount;
    }

    /**
     * Answers with the wolfFood flag given to the constructor.
     */
    public boolean isInstant() {
        return this.wolfFood;
    }

    /** The player has eaten one of stack: it fills the player's hunger and gives its effects. */
    public ItemStack onEaten(ItemStack stack, World world, EntityPlayer player) {
        // Hunger is filled and effects given before the stack shrinks, so both still see the item.
        player.getFoodStats().addNutritionFromItem(this, stack);
        this.applyEffect(stack, world, player);
        // One item is used up; the same stack comes back, empty when it held one.
        stack.shrink(1);
        return stack;
    }

    protected void applyEffect(ItemStack stack, World world, EntityPlayer player) {
    }
}
