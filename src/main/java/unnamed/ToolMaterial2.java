package unnamed;

/**
 * The tiers that tools are made in (the hoe's WeaponItem, the digging tools' Hopper): how many uses a
 * tool of the tier lasts, how fast it digs, the damage it adds, and the item that mends it. The files
 * name no tier and give no tier's values, so none is declared here.
 */
public enum ToolMaterial2 {
    /**
     * No constants, so values() is empty and no tool can be made from a tier.
     */
    ;

    private final int maxUses;
    private final float efficiency;
    private final float damageBonus;
    private final Item repairItem;

    ToolMaterial2(int maxUses, float efficiency, float damageBonus, Item repairItem) {
        this.maxUses = maxUses;
        this.efficiency = efficiency;
        this.damageBonus = damageBonus;
        this.repairItem = repairItem;
    }

    /** How many uses a tool of the tier lasts. */
    public int getMaxDamage() {
        return this.maxUses;
    }

    /**
     * Same value as getMaxDamage.
     */
    public int getDurability() {
        return this.maxUses;
    }

    /** How fast a tool of the tier digs what it is made for. */
    public float getPenaltyCost() {
        // Despite its name, gives the tier's efficiency.
        return this.efficiency;
    }

    /** The damage a tool of the tier adds to a blow. */
    public float getDamageBonus() {
        return this.damageBonus;
    }

    public Item getRepairItem() {
        return this.repairItem;
    }
}
