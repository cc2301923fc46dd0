package unnamed;

/** The kind of item an enchantment may be put on. */
public enum Kind {
    DAMAGE,
    DIGGING,
    PROTECTION,
    REMOVE,
    TOOL,
    WEAPON,
    CANNON,
    SPEAR,
    SHIELD,
    ARMOR_FEET,
    DAMAGEABLE,
    CURSE(true),
    TREASURE(true),
    DEFAULT(true);

    /**
     * True only for CURSE, TREASURE and DEFAULT; the rest need an item that can be damaged.
     */
    private final boolean anyItem;

    Kind() {
        this(false);
    }

    Kind(boolean anyItem) {
        this.anyItem = anyItem;
    }

    /** Kinds for every item take any item; the others take items that wear with use. */
    public boolean canEnchantItem(Item item) {
        return this.anyItem || item.isDamageable();
    }
}
