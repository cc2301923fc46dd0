/*
 * Builds each table id once at class load through register, which also records it in IDS, and
 * getIds hands out a read-only view of that set. Static fields initialise top to bottom, so IDS
 * must stay declared above the first register call, or register would add to a null set. EMPTY is
 * built directly, so it is left out of the set.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Set;

/**
 * The names of the loot tables: what a mob drops when it dies, what a chest of a structure holds, and
 * what fishing brings up. The tables themselves are data read under these names.
 */
public final class LootTables {
    /**
     * Filled only by register, during static initialisation of this class.
     */
    private static final Set<NamespacedId> IDS = Sets.newHashSet();
    /**
     * Made without register, so getIds never returns it.
     */
    public static final NamespacedId EMPTY = new NamespacedId("empty");
    /**
     * Each path is relative, and the id is built from the path alone with the one-argument
     * constructor.
     */
    public static final NamespacedId AGGRESSIVE_MOB = register("entities/aggressive_mob");
    public static final NamespacedId AGGRESSIVE_MOB_SMALL = register("entities/aggressive_mob_small");
    public static final NamespacedId AGGRESSIVE_MONSTER = register("entities/aggressive_monster");
    public static final NamespacedId ARMORED_MOUNT = register("entities/armored_mount");
    public static final NamespacedId AVOIDING_MOB = register("entities/avoiding_mob");
    public static final NamespacedId BAT = register("entities/bat");
    public static final NamespacedId BREEDABLE_ANIMAL = register("entities/breedable_animal");
    public static final NamespacedId CASTER = register("entities/caster");
    public static final NamespacedId DYEABLE_ANIMAL = register("entities/dyeable_animal");
    public static final NamespacedId FLYING_MONSTER = register("entities/flying_monster");
    public static final NamespacedId FOREST_ANIMAL = register("entities/forest_animal");
    public static final NamespacedId FUSE_MOB = register("entities/fuse_mob");
    public static final NamespacedId IGNITING_MONSTER = register("entities/igniting_monster");
    public static final NamespacedId RANGED_MONSTER = register("entities/ranged_monster");
    public static final NamespacedId SCARED_CREATURE = register("entities/scared_creature");
    public static final NamespacedId SLIME = register("entities/slime");
    public static final NamespacedId GAZER_ENTITY = register("entities/gazer_entity");
    public static final NamespacedId TARGETING_MOB = register("entities/targeting_mob");
    public static final NamespacedId TELEPORTING_MOB = register("entities/teleporting_mob");
    public static final NamespacedId VILLAGER2 = register("entities/villager2");
    public static final NamespacedId SUMMONED_MOB = register("entities/summoned_mob");
    public static final NamespacedId WOLF = register("entities/wolf");
    /** A sheep drops wool of its colour; a shorn one none. */
    public static final NamespacedId shearedSheep = register("entities/sheep");
    /**
     * Sixteen coloured tables follow, one per colour, each at its own path under entities/sheep.
     */
    public static final NamespacedId sheepWhite = register("entities/sheep/white");
    public static final NamespacedId sheepOrange = register("entities/sheep/orange");
    public static final NamespacedId sheepMagenta = register("entities/sheep/magenta");
    public static final NamespacedId sheepLightBlue = register("entities/sheep/light_blue");
    public static final NamespacedId sheepYellow = register("entities/sheep/yellow");
    public static final NamespacedId sheepLime = register("entities/sheep/lime");
    public static final NamespacedId sheepPink = register("entities/sheep/pink");
    public static final NamespacedId sheepGray = register("entities/sheep/gray");
    public static final NamespacedId sheepSilver = register("entities/sheep/silver");
    public static final NamespacedId sheepCyan = register("entities/sheep/cyan");
    public static final NamespacedId sheepPurple = register("entities/sheep/purple");
    public static final NamespacedId sheepBlue = register("entities/sheep/blue");
    public static final NamespacedId sheepBrown = register("entities/sheep/brown");
    public static final NamespacedId sheepGreen = register("entities/sheep/green");
    public static final NamespacedId sheepRed = register("entities/sheep/red");
    public static final NamespacedId sheepBlack = register("entities/sheep/black");
    /**
     * The structure chest tables sit under the chests folder.
     */
    public static final NamespacedId BUILDING_CHEST = register("chests/building_chest");
    public static final NamespacedId CHEST_LOOT = register("chests/chest_loot");
    public static final NamespacedId CROSSING_CHEST = register("chests/crossing_chest");
    public static final NamespacedId ROOM_CHEST = register("chests/room_chest");
    /** The chest set down beside the spawn point ({@link PatchFeature2}). */
    public static final NamespacedId SPAWN_CHEST = register("chests/spawn_chest");
    /**
     * Fishing has a top-level path with no folder.
     */
    public static final NamespacedId FISHING = register("fishing");

    /**
     * The class holds only constants and static methods, so nothing creates an instance.
     */
    private LootTables() {
    }

    /**
     * Runs once per field, in declaration order. It builds the id and records it, so getIds
     * returns every table named here.
     */
    private static NamespacedId register(String path) {
        NamespacedId id = new NamespacedId(path);
        IDS.add(id);
        return id;
    }

    /** Every table named here but the empty one; a loot table cache loads each of them. */
    public static Set<NamespacedId> getIds() {
        // Callers cannot add or remove through the returned set, but it wraps IDS rather than
        // copying it.
        return Collections.unmodifiableSet(IDS);
    }
}
