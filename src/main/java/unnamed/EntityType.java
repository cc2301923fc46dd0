package unnamed;

/** The group a creature belongs to, which some enchantments and mobs single out. */
public enum EntityType {
    /**
     * The group of any creature not put in another.
     */
    UNDEFINED,
    ARTHROPOD,
    ILLAGER;
}
