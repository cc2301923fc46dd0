package unnamed;

/**
 * A sword: one item to a stack; in creative mode a player holding it breaks no blocks (UnitMover and
 * PathNavigator4 check it by its kind). The first commit holds nothing more of it than that.
 */
public class IdleBehavior extends Item {
    /** The damage a blow with it deals; the tiered weapons set it. */
    protected float attackDamage;

    public IdleBehavior() {
        this.setMaxStackSize(1);
    }

    /** A weapon of the tier: it lasts as many uses as the tier's tools. */
    public IdleBehavior(ToolMaterial2 material) {
        this();
        // Wear comes from the tier; a positive damage also keeps the stack size at 1.
        this.setMaxDamage(material.getMaxDamage());
    }
}
