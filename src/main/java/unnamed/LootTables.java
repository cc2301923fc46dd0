package unnamed;

/**
 * The names of the loot tables: what a mob drops when it dies, what a chest of a structure holds, and
 * what fishing brings up. The tables themselves are data read under these names.
 */
public final class LootTables {
    public static final NamespacedId EMPTY = new NamespacedId("empty");
    public static final NamespacedId AGGRESSIVE_MOB = new NamespacedId("entities/aggressive_mob");
    public static final NamespacedId AGGRESSIVE_MOB_SMALL = new NamespacedId("entities/aggressive_mob_small");
    public static final NamespacedId AGGRESSIVE_MONSTER = new NamespacedId("entities/aggressive_monster");
    public static final NamespacedId ARMORED_MOUNT = new NamespacedId("entities/armored_mount");
    public static final NamespacedId AVOIDING_MOB = new NamespacedId("entities/avoiding_mob");
    public static final NamespacedId BAT = new NamespacedId("entities/bat");
    public static final NamespacedId BREEDABLE_ANIMAL = new NamespacedId("entities/breedable_animal");
    public static final NamespacedId CASTER = new NamespacedId("entities/caster");
    public static final NamespacedId DYEABLE_ANIMAL = new NamespacedId("entities/dyeable_animal");
    public static final NamespacedId FLYING_MONSTER = new NamespacedId("entities/flying_monster");
    public static final NamespacedId FOREST_ANIMAL = new NamespacedId("entities/forest_animal");
    public static final NamespacedId FUSE_MOB = new NamespacedId("entities/fuse_mob");
    public static final NamespacedId IGNITING_MONSTER = new NamespacedId("entities/igniting_monster");
    public static final NamespacedId RANGED_MONSTER = new NamespacedId("entities/ranged_monster");
    public static final NamespacedId SCARED_CREATURE = new NamespacedId("entities/scared_creature");
    public static final NamespacedId SLIME = new NamespacedId("entities/slime");
    public static final NamespacedId GAZER_ENTITY = new NamespacedId("entities/gazer_entity");
    public static final NamespacedId TARGETING_MOB = new NamespacedId("entities/targeting_mob");
    public static final NamespacedId TELEPORTING_MOB = new NamespacedId("entities/teleporting_mob");
    public static final NamespacedId VILLAGER2 = new NamespacedId("entities/villager2");
    public static final NamespacedId SUMMONED_MOB = new NamespacedId("entities/summoned_mob");
    public static final NamespacedId WOLF = new NamespacedId("entities/wolf");
    /** A sheep drops wool of its colour; a shorn one none. */
    public static final NamespacedId shearedSheep = new NamespacedId("entities/sheep");
    public static final NamespacedId sheepWhite = new NamespacedId("entities/sheep/white");
    public static final NamespacedId sheepOrange = new NamespacedId("entities/sheep/orange");
    public static final NamespacedId sheepMagenta = new NamespacedId("entities/sheep/magenta");
    public static final NamespacedId sheepLightBlue = new NamespacedId("entities/sheep/light_blue");
    public static final NamespacedId sheepYellow = new NamespacedId("entities/sheep/yellow");
    public static final NamespacedId sheepLime = new NamespacedId("entities/sheep/lime");
    public static final NamespacedId sheepPink = new NamespacedId("entities/sheep/pink");
    public static final NamespacedId sheepGray = new NamespacedId("entities/sheep/gray");
    public static final NamespacedId sheepSilver = new NamespacedId("entities/sheep/silver");
    public static final NamespacedId sheepCyan = new NamespacedId("entities/sheep/cyan");
    public static final NamespacedId sheepPurple = new NamespacedId("entities/sheep/purple");
    public static final NamespacedId sheepBlue = new NamespacedId("entities/sheep/blue");
    public static final NamespacedId sheepBrown = new NamespacedId("entities/sheep/brown");
    public static final NamespacedId sheepGreen = new NamespacedId("entities/sheep/green");
    public static final NamespacedId sheepRed = new NamespacedId("entities/sheep/red");
    public static final NamespacedId sheepBlack = new NamespacedId("entities/sheep/black");
    public static final NamespacedId BUILDING_CHEST = new NamespacedId("chests/building_chest");
    public static final NamespacedId CHEST_LOOT = new NamespacedId("chests/chest_loot");
    public static final NamespacedId CROSSING_CHEST = new NamespacedId("chests/crossing_chest");
    public static final NamespacedId ROOM_CHEST = new NamespacedId("chests/room_chest");
    public static final NamespacedId FISHING = new NamespacedId("gameplay/fishing");

    private LootTables() {
    }
}
