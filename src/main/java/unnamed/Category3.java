package unnamed;

/** The kind of an item as its holder uses it: a tool, a weapon, a bow or a drink. */
public enum Category3 {
    /**
     * OTHER is for items that are none of the kinds below.
     */
    OTHER,
    PICKAXE,
    AXE,
    SHOVEL,
    HOE,
    SWORD,
    BOW,
    DRINK
}
