package unnamed;

/** The kinds of item, one instance each, registered under their ids as the class loads. */
public class Items {
    /** No item: what an empty stack holds and what a block without an item gives. */
    public static final Item AIR = register(0, "air", new Item());
    /**
     * NONE is the AIR object itself, so testing against either is the same test. Like every alias
     * here, it must stay below its target, since the fields are set in textual order.
     */
    public static final Item NONE = AIR;
    /**
     * Ids do not follow declaration order, so a new id must be checked against the whole class. No
     * id is used twice here.
     */
    public static final Item BONE_MEAL = register(256, "bone_meal", new Item());
    public static final Item BOOK = register(257, "book", new Item());
    /** The sign ({@link PowerableBlock}: placed, it stands or hangs and opens its lines for writing), under the name the sign block (InsetBlock) drops it by. */
    public static final Item CHEST = register(258, "sign", new PowerableBlock());
    public static final Item COCOA_BEANS = register(259, "cocoa_beans", new Item());
    public static final Item CROP4_BLOCK_ITEM = register(260, "crop4_block_item", new Item());
    public static final Item CROP4_ITEM = register(261, "crop4_item", new Item());
    public static final Item CROP_DROP = register(262, "crop_drop", new Item());
    public static final Item DEFAULT_DROP = register(263, "default_drop", new Item());
    public static final Item DIGGING_TOOL = register(264, "digging_tool", new Item());
    public static final Item ENCHANTED_BOOK = register(265, "enchanted_book", new Item());
    public static final Item FIRE_CHARGE = register(266, "fire_charge", new ShearableAction());
    public static final Item FLINT_AND_STEEL = register(267, "flint_and_steel", new ShovelItem());
    public static final Item FLOWER_DROP = register(268, "flower_drop", new Item());
    public static final Item FLOWER_HARVEST_TOOL = register(269, "flower_harvest_tool", new Item());
    public static final Item GLOWING_ORE_DROP = register(270, "glowing_ore_drop", new Item());
    public static final Item GLOWSTONE_DUST = register(271, "glowstone_dust", new Item());
    public static final Item GROWING_CROP = register(272, "growing_crop", new Item());
    public static final Item HARVEST_TOOL = register(273, "harvest_tool", new Item());
    public static final Item IRON_BARS = register(274, "iron_bars", new Item());
    public static final Item LUCKY_DROP = register(275, "lucky_drop", new Item());
    public static final Item MUSHROOM_DROP = register(276, "mushroom_drop", new Item());
    public static final Item PLANT_DROP = register(277, "plant_drop", new Item());
    public static final Item RARE_DROP = register(278, "rare_drop", new Item());
    public static final Item REDSTONE = register(279, "redstone", new Item());
    public static final Item SEEDS = register(280, "seeds", new Item());
    public static final Item SEED_CROP = register(281, "seed_crop", new Item());
    public static final Item SHEARS = register(282, "shears", new Item());
    public static final Item SHIELD = register(283, "shield", new Item());
    public static final Item SNOW_DROP = register(284, "snow_drop", new Item());
    public static final Item SNOW_HARVEST_TOOL = register(285, "snow_harvest_tool", new Item());
    public static final Item SNOW_LAYER_ITEM = register(286, "snow_layer_item", new Item());
    public static final Item STRING = register(287, "string", new Item());
    public static final Item WHEAT = register(288, "wheat", new Item());
    public static final Item WHEAT_SEEDS = register(289, "wheat_seeds", new Item());
    public static final Item lead = register(290, "lead", new Item());
    /** The item whose dropped stacks explosions do not destroy. */
    public static final Item BLAST_PROOF = register(291, "blast_proof", new Item());
    /**
     * This is the registered bucket. BUCKET further down is this same object.
     */
    public static final Item bucket = register(292, "bucket", new Item());
    /** The two fuels a fuel slot takes besides block-entity items. */
    public static final Item primaryFuel = register(293, "primary_fuel", new Item());
    public static final Item secondaryFuel = register(294, "secondary_fuel", new Item());
    /** The two ingredients an ingredient slot takes besides weapons. */
    public static final Item expectedItem = register(295, "expected_item", new Item());
    public static final Item otherItem = register(296, "other_item", new Item());
    /** The item a block-state slot takes in its target variant. */
    public static final Item TARGET_ITEM = register(297, "target_item", new Item());
    /** The one item a conditional slot takes. */
    public static final Item SPECIAL_ITEM = register(298, "special_item", new Item());
    /** The icon of the default creative tab. */
    public static final Item TAB_ICON = register(299, "tab_icon", new Item());
    public static final Item GLASS_BOTTLE = register(300, "glass_bottle", new Item());
    public static final Item POTION = register(301, "potion", new Item());
    public static final Item SPLASH_POTION = register(302, "splash_potion", new Item());
    public static final Item LINGERING_POTION = register(303, "lingering_potion", new Item());
    public static final Item BLAZE_POWDER = register(304, "blaze_powder", new Item());
    /** What is added to a bottle in the brewing stand (RuleMatcher's rules). */
    public static final Item GUNPOWDER = register(305, "gunpowder", new Item());
    public static final Item DRAGON_BREATH = register(306, "dragon_breath", new Item());
    public static final Item SPECKLED_MELON = register(307, "speckled_melon", new Item());
    public static final Item GHAST_TEAR = register(308, "ghast_tear", new Item());
    public static final Item RABBIT_FOOT = register(309, "rabbit_foot", new Item());
    public static final Item SPIDER_EYE = register(310, "spider_eye", new Item());
    public static final Item SUGAR = register(311, "sugar", new Item());
    /**
     * REEDS takes 2449, in the 24xx run, although it is declared among the 3xx ids.
     */
    public static final Item REEDS = register(2449, "reeds", new Item());
    public static final Item MAGMA_CREAM = register(312, "magma_cream", new Item());
    /** The nether wart (a plain Item: its item class TypeRequirementAction is made with its blocks, and Blocks cannot load). */
    public static final Item NETHER_WART = register(313, "nether_wart", new Item());
    public static final Item GOLDEN_CARROT = register(314, "golden_carrot", new Item());
    public static final Item FERMENTED_SPIDER_EYE = register(315, "fermented_spider_eye", new Item());
    public static final Item EXTRA_REAGENT = register(316, "extra_reagent", new Item());
    public static final Item BONUS_REAGENT = register(317, "bonus_reagent", new Item());

    /** The mob heads (the metadata tells whose), and the first and last of the music discs, which a monster drops when an archer kills it. */
    public static final Item SKULL = register(327, "skull", new Item().setHasSubtypes(true));
    public static final Item SLIME_BALL = register(321, "slime_ball", new Item());
    /** Raw fish, which the shy wild cats take food from and breed on. */
    public static final Item FISH = register(323, "fish", new Item().setHasSubtypes(true));
    /** The kinds of fish a line brings in; each is the fish item, told apart by its metadata. */
    public static final Item RAW_FISH = FISH;
    /**
     * All these names are FISH, so comparing an item to RAW_SALMON is true for every kind of fish.
     * Only the metadata tells them apart.
     */
    public static final Item RAW_SALMON = FISH;
    public static final Item CLOWNFISH = FISH;
    public static final Item PUFFERFISH = FISH;
    /** A bone, which tames the wild grey hunters. */
    public static final Item BONE = register(324, "bone", new Item());
    /** The stone sword that the armoured bony archers carry. */
    public static final Item STONE_SWORD = register(2457, "stone_sword", new Item());
    /** The empty bucket and the bucket of milk that a cow fills it to, and the client's other pair of containers that milking fills. */
    public static final Item BUCKET = bucket;
    public static final Item MILK_BUCKET = register(320, "milk_bucket", new ReturnItemBehavior());
    public static final Item MILKABLE_CONTAINER = register(2300, "milkable_container", new Item());
    public static final Item MILKED_CONTAINER = register(2301, "milked_container", new Item());
    /** The dyes, one for each colour by its damage value. */
    public static final Item DYE = register(2450, "dye", new ItemDye());
    /**
     * dye is DYE under a second name, registered once.
     */
    public static final Item dye = DYE;
    /** The egg, thrown to hatch a bird now and then. */
    public static final Item THROWN_ITEM = register(322, "thrown_item", new ThrowableItem());
    /** The explosive that is put down on a block and goes off there ({@link net.sylafen.explosives.ThrownItemEntity}). */
    public static final Item PLACING_ITEM = register(2302, "placing_item", new net.sylafen.actions.PlacingItem());
    /** The shining item that sets a {@link net.sylafen.explosives.HostileMob} on the block it is used on, where two blocks of room stand above. */
    public static final Item INTERACTING_ITEM = register(2303, "interacting_item", new net.sylafen.actions.InteractingItem());
    public static final Item DROP_RANGE_FIRST = register(2250, "drop_range_first", new Item());
    public static final Item DROP_RANGE_LAST = register(2251, "drop_range_last", new Item());
    /** The arrow, the ammunition the bow (Chooser) looks for; it makes the arrow entity it is shot as. */
    public static final Item ARROW = register(2258, "arrow", new FactoryBase());
    public static final Item TIPPED_ARROW = register(2259, "tipped_arrow", new Item());
    /** The glowing arrow; it makes the glowing arrow entity ({@link BasicArrow}) it is shot as. */
    public static final Item SPECTRAL_ARROW = register(2260, "spectral_arrow", new SpawnerFactory());
    /** The iron axe that the axe-swinging raider carries. */
    public static final Item IRON_AXE = register(2261, "iron_axe", new Item());
    /** The bow the mirror-image caster carries (a plain Item: its item class Chooser reads hidden strings as it is made). */
    public static final Item BOW = register(2262, "bow", new Item());
    /** The emerald, the money merchants trade for. */
    public static final Item EMERALD = register(326, "emerald", new Item());
    /**
     * currency is EMERALD itself, not a second item.
     */
    public static final Item currency = EMERALD;

    /** What a riding animal must wear to be steered (MountInventory's slot 0). */
    public static final Item SADDLE = register(2451, "saddle", new AttackCheck());
    public static final Item SPAWN_EGG = register(325, "spawn_egg", new Item());
    /** The armour a riding animal wears (MountArmor's kinds). */
    public static final Item IRON_MOUNT_ARMOR = register(328, "iron_mount_armor", new Item());
    public static final Item GOLD_MOUNT_ARMOR = register(329, "gold_mount_armor", new Item());
    public static final Item DIAMOND_MOUNT_ARMOR = register(330, "diamond_mount_armor", new Item());

    /** The food that, with weakness on it, starts curing a walking-dead villager ({@link SummonedMob}); only its plain kind (meta 0) does. */
    public static final Item CURE_ITEM = register(318, "cure_item", new EffectFoodItem(4, 1.2F, false).setHasSubtypes(true));
    /**
     * cureItem is CURE_ITEM itself. Which kind a stack holds comes from its metadata, not from the
     * name used.
     */
    public static final Item cureItem = CURE_ITEM;
    /** The foods that a villager ({@link Entry}) hands on to another from its inventory ({@link ItemDropGoal}). */
    public static final Item BREAD = register(2310, "bread", new Item());
    public static final Item POTATO = register(2311, "potato", new Item());
    public static final Item CARROT = register(2312, "carrot", new Item());
    public static final Item BEETROOT = register(2313, "beetroot", new Item());
    /** The fishing rod (a plain Item: its item class SoundedUseBehavior reads hidden strings as it is made). */
    public static final Item FISHING_ROD = register(2314, "fishing_rod", new Item());
    /** The lure on a stick that spurs a saddled {@link ChargingEntity}; worn out, it leaves a fishing rod. */
    public static final Item LURE_STICK = register(2315, "lure_stick", new BlockHarvestBehavior());

    /** What the furnace takes and gives ({@link ChanceRegistry}): ores' ingots, raw and cooked meats, and the iron and gold tools and armour it melts to nuggets. */
    public static final Item IRON_INGOT = register(2400, "iron_ingot", new Item());
    public static final Item GOLD_INGOT = register(2401, "gold_ingot", new Item());
    public static final Item DIAMOND = register(2402, "diamond", new Item());
    public static final Item PORKCHOP = register(2403, "porkchop", new Item());
    public static final Item COOKED_PORKCHOP = register(2404, "cooked_porkchop", new Item());
    public static final Item BEEF = register(2405, "beef", new Item());
    public static final Item COOKED_BEEF = register(2406, "cooked_beef", new Item());
    public static final Item CHICKEN = register(2407, "chicken", new Item());
    public static final Item COOKED_CHICKEN = register(2408, "cooked_chicken", new Item());
    public static final Item RABBIT = register(2409, "rabbit", new Item());
    public static final Item COOKED_RABBIT = register(2410, "cooked_rabbit", new Item());
    public static final Item MUTTON = register(2411, "mutton", new Item());
    public static final Item COOKED_MUTTON = register(2412, "cooked_mutton", new Item());
    public static final Item CLAY_BALL = register(2413, "clay_ball", new Item());
    public static final Item BRICK = register(2414, "brick", new Item());
    public static final Item COAL = register(2415, "coal", new Item().setHasSubtypes(true));
    public static final Item BAKED_POTATO = register(2416, "baked_potato", new Item());
    public static final Item NETHERBRICK = register(2417, "netherbrick", new Item());
    public static final Item CHORUS_FRUIT = register(2418, "chorus_fruit", new Item());
    public static final Item CHORUS_FRUIT_POPPED = register(2419, "chorus_fruit_popped", new Item());
    public static final Item COOKED_FISH = register(2420, "cooked_fish", new Item().setHasSubtypes(true));
    public static final Item QUARTZ = register(2421, "quartz", new Item());
    public static final Item IRON_NUGGET = register(2422, "iron_nugget", new Item());
    public static final Item IRON_PICKAXE = register(2423, "iron_pickaxe", new Item());
    public static final Item IRON_SHOVEL = register(2424, "iron_shovel", new Item());
    public static final Item IRON_HOE = register(2425, "iron_hoe", new Item());
    public static final Item IRON_SWORD = register(2426, "iron_sword", new Item());
    public static final Item IRON_HELMET = register(2427, "iron_helmet", new Item());
    public static final Item IRON_CHESTPLATE = register(2428, "iron_chestplate", new Item());
    public static final Item IRON_LEGGINGS = register(2429, "iron_leggings", new Item());
    public static final Item IRON_BOOTS = register(2430, "iron_boots", new Item());
    public static final Item CHAINMAIL_HELMET = register(2431, "chainmail_helmet", new Item());
    public static final Item CHAINMAIL_CHESTPLATE = register(2432, "chainmail_chestplate", new Item());
    public static final Item CHAINMAIL_LEGGINGS = register(2433, "chainmail_leggings", new Item());
    public static final Item CHAINMAIL_BOOTS = register(2434, "chainmail_boots", new Item());
    public static final Item GOLD_NUGGET = register(2435, "gold_nugget", new Item());
    public static final Item GOLDEN_PICKAXE = register(2436, "golden_pickaxe", new Item());
    public static final Item GOLDEN_SHOVEL = register(2437, "golden_shovel", new Item());
    public static final Item GOLDEN_AXE = register(2438, "golden_axe", new Item());
    public static final Item GOLDEN_HOE = register(2439, "golden_hoe", new Item());
    public static final Item GOLDEN_SWORD = register(2440, "golden_sword", new Item());
    public static final Item GOLDEN_HELMET = register(2441, "golden_helmet", new Item());
    public static final Item GOLDEN_CHESTPLATE = register(2442, "golden_chestplate", new Item());
    public static final Item GOLDEN_LEGGINGS = register(2443, "golden_leggings", new Item());
    public static final Item GOLDEN_BOOTS = register(2444, "golden_boots", new Item());
    public static final Item FOOD = register(2445, "food", new Item().setHasSubtypes(true));
    public static final Item COOKED_FOOD = register(2446, "cooked_food", new Item().setHasSubtypes(true));
    public static final Item NOSEANE_INGOT = register(2447, "noseane_ingot", new Item());
    public static final Item RAW_MATERIAL = register(2448, "raw_material", new Item());
    /** The leather, that mends the wings. */
    public static final Item LEATHER = register(2452, "leather", new Item());
    /** The buckets of water and of lava, that the dispenser fills from a source in front of it. */
    public static final Item WATER_BUCKET = register(2453, "water_bucket", new Item().setMaxStackSize(1));
    /**
     * Only the full buckets (one a stack) and the snowball (16) set a stack size here. The others
     * keep whatever Item gives.
     */
    public static final Item LAVA_BUCKET = register(2454, "lava_bucket", new Item().setMaxStackSize(1));
    /** The bottle of experience, that the dispenser throws ({@link ExperienceMob}). */
    public static final Item EXPERIENCE_BOTTLE = register(2455, "experience_bottle", new Item());
    /** The snowball, that the dispenser throws ({@link Pig}). */
    public static final Item SNOWBALL = register(2456, "snowball", new Item().setMaxStackSize(16));

    /**
     * This runs while the class loads, once per field, in declaration order. Each call gets a new
     * instance, so fields registered with the same class are still different items.
     */
    private static Item register(int id, String name, Item item) {
        // The name becomes the translation key before registering, so the item is named by the
        // time the registry holds it. It need not match the field, as "sign" under CHEST shows.
        item.setTranslationKey(name);
        // If registering throws, loading Items fails with ExceptionInInitializerError, and every
        // later use of the class fails with NoClassDefFoundError.
        Item.registerItem(id, item);
        // The field and the registry hold the same instance.
        return item;
    }
}
