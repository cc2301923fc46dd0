package unnamed;

/**
 * The block kinds of the game, one instance each, registered under their ids as the class loads.
 */
public class Blocks {
    /**
     * Static fields initialise in the order they are written, so register runs in field order, not
     * in id order. Until its own line runs, a field is still null to any code that reads it.
     */
    public static final Block AIR = register(0, "air", new AirBlock());
    public static final Block STONE = register(1, "stone", new ServiceTypeA());
    public static final Block GRASS = register(2, "grass", new SetItemType().setSoundType(SoundType.PLANT));
    public static final Block DIRT = register(3, "dirt", new DataKey2().setSoundType(SoundType.GROUND));
    public static final Block FARMLAND = register(4, "farmland", new Block(BlockBehavior.SOLID_MAPPED).setSoundType(SoundType.GROUND));
    public static final Block OBSIDIAN = register(5, "obsidian", new SimpleBlock());
    public static final Block GLASS = register(6, "glass", new PlantBlock4(BlockBehavior.STAIR_PLAIN, false).setSoundType(SoundType.GLASS));
    public static final Block STAINED_GLASS = register(7, "stained_glass", new AbstractBlock(BlockBehavior.STAIR_PLAIN, false).setSoundType(SoundType.GLASS));

    /** The client's own decorative blocks, each in the styles of {@link net.sylafen.blocks.PatternStyle}. */
    public static final Block PATTERN_BLOCK = register(8, "pattern_block", new net.sylafen.blocks.PatternBlock());
    public static final Block LINES_BLOCK = register(9, "lines_block", new net.sylafen.blocks.LinesBlock());
    public static final Block PANEL_BLOCK = register(10, "panel_block", new net.sylafen.blocks.PanelBlock());
    public static final Block DECORATIVE_BLOCK = register(11, "decorative_block", new net.sylafen.blocks.DecorativeBlock());
    public static final Block STYLED_BLOCK = register(12, "styled_block", new net.sylafen.blocks.StyledBlock());
    public static final Block PATTERN_PILLAR = register(13, "pattern_pillar", new net.sylafen.blocks.PatternBlock4());
    public static final Block PATTERN_VARIANT_BLOCK = register(14, "pattern_variant_block", new net.sylafen.blocks.PatternBlock6());
    public static final Block PATTERN_SLAB_BLOCK = register(15, "pattern_slab_block", new net.sylafen.blocks.PatternSlabBlock());
    public static final Block PATTERN_TILE_LINES = register(16, "pattern_tile_lines", new net.sylafen.blocks.PatternTileLines());
    public static final Block PATTERN_TILE_LINES_ALT = register(17, "pattern_tile_lines_alt", new net.sylafen.blocks.PatternTileLinesAlt());
    public static final Block PATTERN_BLOCK_2 = register(18, "pattern_block_2", new net.sylafen.blocks.PatternBlock2());
    public static final Block PATTERN_BLOCK_3 = register(19, "pattern_block_3", new net.sylafen.blocks.PatternBlock3());
    public static final Block PATTERN_BLOCK_5 = register(20, "pattern_block_5", new net.sylafen.blocks.PatternBlock5());
    public static final Block PATTERN_SLAB = register(21, "pattern_slab", new net.sylafen.blocks.PatternSlab());
    public static final Block PATTERNED_BLOCK = register(22, "patterned_block", new net.sylafen.blocks.PatternedBlock());
    /**
     * Id 133 breaks the run from 8 to 22, and GRAVEL further down picks up 23. Ids follow no order
     * in this file, so check the whole class for a free id before adding one.
     */
    public static final Block TINTED_GLASS = register(133, "tinted_glass", new net.sylafen.blocks.TintedGlass().setSoundType(SoundType.GLASS));

    /**
     * The six rare finds that digging gravel, clay or soul sand with its tool may turn up
     * ({@link ColoredPlantBlock}, {@link FlowerBlock}, {@link SlowingBlock}: the same six chances
     * each, 15, 10, 8, 4, 3 and 1 in 1000), under the names each of them gives the finds.
     */
    public static final Block FREQUENT_FIND = register(134, "frequent_find", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block COMMON_FIND = register(135, "common_find", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block UNCOMMON_FIND = register(136, "uncommon_find", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block RARE_FIND = register(137, "rare_find", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block VERY_RARE_FIND = register(138, "very_rare_find", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block RAREST_FIND = register(139, "rarest_find", new Block(BlockBehavior.GLASS_TINTED));
    /**
     * These names register nothing new. Each shares an instance declared above, so an identity
     * check against either name gives the same answer.
     */
    public static final Block BONUS_BLOCK_FIRST = UNCOMMON_FIND;
    public static final Block BONUS_BLOCK_SECOND = RARE_FIND;
    public static final Block BONUS_BLOCK_THIRD = VERY_RARE_FIND;
    public static final Block BONUS_BLOCK_FOURTH = RAREST_FIND;
    public static final Block BONUS_BLOCK_FIFTH = FREQUENT_FIND;
    public static final Block BONUS_BLOCK_LAST = COMMON_FIND;
    /**
     * These follow the same order as the BONUS_BLOCK names: FIRST_DROP is UNCOMMON_FIND and
     * SIXTH_DROP is COMMON_FIND.
     */
    public static final Block FIRST_DROP = UNCOMMON_FIND;
    public static final Block SECOND_DROP = RARE_FIND;
    public static final Block THIRD_DROP = VERY_RARE_FIND;
    public static final Block FOURTH_DROP = RAREST_FIND;
    public static final Block FIFTH_DROP = FREQUENT_FIND;
    public static final Block SIXTH_DROP = COMMON_FIND;

    /** The blocks that the biomes lay their surface from. */
    public static final Block GRAVEL = register(23, "gravel", new ColoredPlantBlock().setSoundType(SoundType.GROUND));
    public static final Block SAND = register(24, "sand", new Block(BlockBehavior.SAND_FALLING).setSoundType(SoundType.GROUND));
    public static final Block SANDSTONE = register(25, "sandstone", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block WATER = register(26, "water", new LiquidBlock(BlockBehavior.WATER));
    /**
     * Lower-case names like this one point to the same instance; only the upper-case line
     * registers the block.
     */
    public static final Block water = WATER;
    /**
     * Registered under id 41 although it is declared right after id 26.
     */
    public static final Block FLOWING_WATER = register(41, "flowing_water", new LiquidBlock(BlockBehavior.WATER));
    public static final Block flowingWater = FLOWING_WATER;
    /** The top and filler layers of a biome that sets none of its own. */
    public static final Block DEFAULT_TOP = GRASS;
    public static final Block DEFAULT_FILLER = DIRT;
    public static final Block GRASS_BLOCK = GRASS;
    public static final Block GROUND = GRASS;
    public static final Block SOIL = DIRT;
    /** What a column's top turns to below sea level, in cold spots and elsewhere. */
    public static final Block GRAVEL_UNDER = GRAVEL;
    public static final Block STONE_UNDER = STONE;
    /** A sand filler, under which the biomes lay sandstone. */
    public static final Block LOOSE_SAND = SAND;
    public static final Block sand = SAND;
    public static final Block END_STONE = register(27, "end_stone", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block MYCELIUM = register(28, "mycelium", new Block(BlockBehavior.SOLID_PLAIN).setSoundType(SoundType.PLANT));
    public static final Block SNOW = register(29, "snow", new Block(BlockBehavior.SNOW_LAYER));
    public static final Block snow = SNOW;
    /**
     * UseItemOnBlockBehavior::new gives the water lily an item of its own kind in place of the
     * TileHolder every other block gets.
     */
    public static final Block WATER_LILY = register(30, "water_lily", new Block(BlockBehavior.TALL_GRASS).setSoundType(SoundType.PLANT), UseItemOnBlockBehavior::new);
    public static final Block waterLily = WATER_LILY;
    public static final Block MOSSY_COBBLESTONE = register(31, "mossy_cobblestone", new Block(BlockBehavior.GLASS_TINTED));
    /**
     * Typed as DoublePlantBlock so callers reach its own members without a cast; TALL_PLANT keeps
     * the same type.
     */
    public static final DoublePlantBlock DOUBLE_PLANT = register(32, "double_plant", new DoublePlantBlock());
    /** The trunk and the leaves that trees grow from. */
    public static final Block LOG = register(33, "log", new PipeConnectorBlock().setSoundType(SoundType.WOOD));
    public static final Block LEAVES = register(34, "leaves", new BlockPropertyEnum().setSoundType(SoundType.PLANT));
    /** The second leaves block, beside LOG2 (the tutorial's tree blocks): no file of this build holds its block, so it stays unset and matches none. */
    public static final Block LEAVES2 = null;
    public static final Block log = LOG;
    public static final Block leaves = LEAVES;
    /** The short plants on grass (dry bush, grass, fern), and the tall plants they grow into. */
    public static final BerryBushBlock BERRY_BUSH = register(35, "berry_bush", new BerryBushBlock());
    public static final Block PLANT = BERRY_BUSH;
    public static final DoublePlantBlock TALL_PLANT = DOUBLE_PLANT;
    /** The melon that grows wild in the jungles. */
    public static final Block MELON_BLOCK = register(36, "melon_block", new Block(BlockBehavior.SOLID_PLAIN).setSoundType(SoundType.WOOD));
    public static final Block melonBlock = MELON_BLOCK;
    /** Ice, and the packed ice that the ice spikes and the ice paths of the snowy plains are made of. */
    public static final Block ICE = register(37, "ice", new TickingBlock().setSoundType(SoundType.GLASS));
    public static final Block PACKED_ICE = register(38, "packed_ice", new Block(BlockBehavior.GLASS_TINTED).setSoundType(SoundType.GLASS));
    /** What an ice path is laid from, the ground it starts on, and the other ground it takes in. */
    public static final Block FILL_BLOCK = PACKED_ICE;
    public static final Block BASE_BLOCK = SNOW;
    /** The block whose particle gravity item particles fall with. */
    public static final Block PARTICLE_GRAVITY_SOURCE = SNOW;
    public static final Block REPLACEABLE_BLOCK = DIRT;
    public static final Block OTHER_REPLACEABLE_BLOCK = ICE;
    /** Fire, as a strike of lightning sets it. */
    public static final Block FIRE = register(39, "fire", new Block(BlockBehavior.FIRE_CUBE));
    /** The sign standing on the ground, turned one of sixteen ways, and the sign hung on the side of a block; both keep their lines in a {@link CacheBlock}. */
    public static final Block STANDING_MOUNT = register(72, "standing_sign", new AgingBlock());
    public static final Block WALL_MOUNT = register(73, "wall_sign", new FenceSideBlock());
    /**
     * STANDING_SIGN is a second name for the block registered once under id 72.
     */
    public static final Block STANDING_SIGN = STANDING_MOUNT;
    /** The crafting table: used, it opens the 3x3 crafting grid ({@link InteractionMenu}). */
    public static final Block CRAFTING_TABLE = register(74, "crafting_table", new SimpleUseBlock().setSoundType(SoundType.WOOD));
    /** The note block: hit, used or powered, it plays the note it is tuned to ({@link NoteBlockEntity}). */
    public static final Block NOTEBLOCK = register(75, "noteblock", new NoteBlock());
    /** A sand-coloured block laid along an axis ({@link PlainOreBlock}), with the first commit's wooden sounds. */
    public static final Block PLAIN_ORE_BLOCK = register(76, "plain_ore_block", new PlainOreBlock());
    /**
     * The snow layer with its layer count ({@link BlockStateProperties#layers}) that a placed block replaces
     * (BlockPlacerItem): no file of this build holds its block (SNOW is a plain block), so it stays unset and matches none.
     */
    public static final Block snowLayer = null;
    /** The trodden grass path, which a hoe tills into farmland like grass (WeaponItem) and village paths are laid of. */
    public static final Block GRASS_PATH = register(77, "grass_path", new Block(BlockBehavior.SOLID_MAPPED).setSoundType(SoundType.PLANT));
    /** The client's own block that, used, opens its menu at its place ({@link net.sylafen.blocks.ParticleData}: FurnaceContainer). */
    public static final Block TRIGGER_BLOCK = register(78, "trigger_block", new net.sylafen.blocks.TriggerBlock());
    /** The sapling that decaying leaves drop ({@link CommonProperties}): no file of this build holds its block, so they drop none. */
    public static final Block SAPLING = null;
    /**
     * The coloured boxes ({@link CrafterBlock}) that keep their contents when broken, one a colour of {@link BlockKind};
     * FLAG_11 to FLAG_15 are blue to black and FLAG_16 purple, as {@link CrafterBlock#toBlockType} hands them out.
     */
    public static final Block FLAG_1 = register(200, "white_crafter", new CrafterBlock(BlockKind.WHITE));
    public static final Block FLAG_2 = register(201, "orange_crafter", new CrafterBlock(BlockKind.ORANGE));
    public static final Block FLAG_3 = register(202, "magenta_crafter", new CrafterBlock(BlockKind.MAGENTA));
    public static final Block FLAG_4 = register(203, "light_blue_crafter", new CrafterBlock(BlockKind.LIGHT_BLUE));
    public static final Block FLAG_5 = register(204, "yellow_crafter", new CrafterBlock(BlockKind.YELLOW));
    public static final Block FLAG_6 = register(205, "lime_crafter", new CrafterBlock(BlockKind.LIME));
    public static final Block FLAG_7 = register(206, "pink_crafter", new CrafterBlock(BlockKind.PINK));
    public static final Block FLAG_8 = register(207, "gray_crafter", new CrafterBlock(BlockKind.GRAY));
    public static final Block FLAG_9 = register(208, "light_gray_crafter", new CrafterBlock(BlockKind.LIGHT_GRAY));
    public static final Block FLAG_10 = register(209, "cyan_crafter", new CrafterBlock(BlockKind.CYAN));
    public static final Block FLAG_11 = register(210, "blue_crafter", new CrafterBlock(BlockKind.BLUE));
    public static final Block FLAG_12 = register(211, "brown_crafter", new CrafterBlock(BlockKind.BROWN));
    public static final Block FLAG_13 = register(212, "green_crafter", new CrafterBlock(BlockKind.GREEN));
    public static final Block FLAG_14 = register(213, "red_crafter", new CrafterBlock(BlockKind.RED));
    public static final Block FLAG_15 = register(214, "black_crafter", new CrafterBlock(BlockKind.BLACK));
    public static final Block FLAG_16 = register(215, "purple_crafter", new CrafterBlock(BlockKind.PURPLE));
    /** The cauldron, lower than a full block: path points that stand in it are lifted onto it (a plain Block: no cauldron class builds yet). */
    public static final Block CAULDRON = register(40, "cauldron", new Block(BlockBehavior.GLASS_TINTED));
    /** The ender chest: it opens onto the player's own ender inventory ({@link HeldLeash}), and breaks into obsidian. */
    public static final Block ENDER_CHEST = register(150, "ender_chest", new CauldronBlock());

    /** The small plants, the surface blocks that a teleporting mob may carry, and the nether's rock (the mushrooms, tnt and cactus in their own classes; the others plain Blocks until theirs compile). */
    public static final AbstractTypedBlock YELLOW_FLOWER = register(42, "yellow_flower", new BlockRenderSettings());
    public static final AbstractTypedBlock RED_FLOWER = register(43, "red_flower", new RedFlowerBlock());
    public static final Block BROWN_MUSHROOM = register(44, "brown_mushroom", new GrowableBlock().setSoundType(SoundType.PLANT));
    public static final Block RED_MUSHROOM = register(45, "red_mushroom", new GrowableBlock().setSoundType(SoundType.PLANT));
    public static final Block TNT = register(46, "tnt", new PoweredBlock().setSoundType(SoundType.PLANT));
    public static final Block CACTUS = register(47, "cactus", new CactusBlock2().setSoundType(SoundType.CLOTH));
    public static final Block CLAY = register(48, "clay", new FlowerBlock());
    public static final Block PUMPKIN = register(49, "pumpkin", new Block(BlockBehavior.SOLID_PLAIN).setSoundType(SoundType.WOOD));
    public static final Block pumpkin = PUMPKIN;
    public static final Block NETHERRACK = register(50, "netherrack", new Block(BlockBehavior.GLASS_TINTED));
    /** Glowing nether stone; ClusterGenerator grows it down from netherrack ceilings (clusterBase). */
    public static final Block GLOWSTONE = register(69, "glowstone", new ExperienceBlock(BlockBehavior.GLASS_TINTED).setLightLevel(1.0F));
    /**
     * Both cluster names read fields declared above, so neither is null.
     */
    public static final Block clusterBlock = GLOWSTONE;
    public static final Block clusterBase = NETHERRACK;
    /** The nether's hot stone: it burns what walks on it and boils away the water above it; fire on it burns on. */
    public static final Block MAGMA = register(131, "magma", new GlowBlock());
    /** The egg that falls like sand and, when a player uses or hits it, leaps to a free spot near by. */
    public static final Block DRAGON_EGG = register(132, "dragon_egg", new CactusBlock());

    /** The climbing plant that the vine feature hangs on the sides of blocks. */
    public static final Properties2 FACE_PLANT = register(51, "face_plant", new Properties2());

    /** The cap and stem blocks of the two huge mushrooms. */
    public static final Block BROWN_MUSHROOM_BLOCK = register(52, "brown_mushroom_block", new HugeMushroomBlock());
    public static final Block RED_MUSHROOM_BLOCK = register(53, "red_mushroom_block", new HugeMushroomBlock());
    /** Stone with a creature hidden in it. */
    public static final ServiceTypeW INFESTED = register(54, "infested_block", new ServiceTypeW());
    public static final Block INFESTED_BLOCK = INFESTED;

    /**
     * The six single slab blocks that a slab's sides are drawn against, the first of them the stone
     * slab. None is registered: every slab class fails to load while {@link BlockSlab}'s hidden
     * property name stays empty, so these stay unset and no state matches them.
     */
    public static final Block FIRST_SLAB = null;
    public static final Block SECOND_SLAB = null;
    public static final Block THIRD_SLAB = null;
    public static final Block FOURTH_SLAB = null;
    public static final Block FIFTH_SLAB = null;
    public static final Block SIXTH_SLAB = null;
    public static final Block STONE_SLAB = FIRST_SLAB;
    /** The wooden single slab ({@link VariantBlock}, in the kinds of wood of {@link Cell}). */
    public static final Block STONE_SLAB2 = SECOND_SLAB;
    /**
     * The client's own single slabs ({@link net.sylafen.blocks.ImmatureCropBlock},
     * {@link net.sylafen.blocks.UnripeStemBlock}, {@link SingleHeightBushBlock}), which they and their
     * double slabs drop. Not registered, for the same reason as the slabs above (their classes extend
     * {@link BlockSlab}).
     */
    public static final Block CROP_SLAB = null;
    public static final Block STEM_SLAB = null;
    public static final Block BUSH_SLAB = null;

    /** The lit pumpkin, and the barrier: an unseen solid block that fences do not join. */
    public static final Block LIT_PUMPKIN = register(55, "lit_pumpkin", new Block(BlockBehavior.SOLID_PLAIN).setSoundType(SoundType.WOOD));
    public static final Block litPumpkin = LIT_PUMPKIN;
    public static final Block BARRIER = register(56, "barrier", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block barrier = BARRIER;
    /** The mob spawner. */
    public static final Block SPAWNER = register(57, "spawner", new CropBlock5());
    /** Wool, in the colours of {@link BlockKind} by its meta. */
    public static final Block WOOL = register(58, "wool", new Block(BlockBehavior.SOLID_PLAIN).setSoundType(SoundType.CLOTH));
    public static final Block wool = WOOL;
    /** The thin carpet laid on a block, in the colours of {@link BlockKind} by its meta. */
    public static final Block CARPET = register(141, "carpet", new SnowBlock2().setSoundType(SoundType.CLOTH));
    /**
     * MOB_SPAWNER is the same instance as SPAWNER, id 57.
     */
    public static final Block MOB_SPAWNER = SPAWNER;

    /** The block that hands out its contents on the side it faces; structures stock it with loot. */
    public static final BaseProcessor DIRECTIONAL_CONTAINER = register(59, "directional_container", new BaseProcessor());
    /** The dropper: the dispenser's kind that puts its item into the container it faces, or drops it. */
    public static final ProcessorHandler DROPPER = register(248, "dropper", new ProcessorHandler());

    /** The wooden door, whose material a village knows its doors by. */
    public static final LeafNode WOODEN_DOOR = register(60, "wooden_door", new LeafNode(BlockBehavior.FOLIAGE_OPAQUE));

    /** The wall, floor and roof stone of the layered ocean-structure pieces (ShapePiece), and the block of their door cells. */
    public static final StoneVariantBlock VARIANT_BLOCK = register(61, "variant_block", new StoneVariantBlock());
    public static final StoneVariantBlock variantBlock = VARIANT_BLOCK;
    public static final Block DOOR_BLOCK = register(62, "door_block", new Block(BlockBehavior.GLASS_TINTED).setSoundType(SoundType.GLASS));
    public static final Block doorBlock = DOOR_BLOCK;

    /** The stone that the underground stronghold pieces are walled with; their door frames are of it too (BaseStructurePiece). */
    public static final Block STONE_BRICKS = register(63, "stone_bricks", new ServiceTypeX());
    public static final Block STONEBRICK = STONE_BRICKS;
    public static final Block DOOR_FRAME = STONE_BRICKS;
    public static final Block IRON_BARS = register(64, "iron_bars", new Block(BlockBehavior.GLASS_TINTED).setSoundType(SoundType.METAL));
    public static final LeafNode IRON_DOOR = register(65, "iron_door", new LeafNode(BlockBehavior.GLASS_TINTED));
    /** The hopper: takes items in from above and hands them on the way it faces (its block entity is {@link Hopper2}). */
    public static final Block HOPPER = register(66, "hopper", new ConnectingBlock().setSoundType(SoundType.METAL));
    /** The block a piston's moving part stands in while it slides; a plain block until its own class (PistonMovingBlock) builds. */
    public static final Block MOVING_PISTON = register(67, "moving_piston", new FacingBlock(BlockBehavior.BED_BLOCK));
    /** The head of a pushed-out piston, facing the way it pushed; a plain facing block until a piston head class builds. */
    public static final Block PISTON_HEAD = register(70, "piston_head", new FacingBlock(BlockBehavior.PISTON_HEAD));
    /** The powder that sets in water into the hardened block below it, both in the colours of {@link BlockKind} by their meta. */
    public static final Block CONCRETE_POWDER = register(68, "concrete_powder", new AttachedPlantBlock().setSoundType(SoundType.GROUND));
    public static final Block HARDENED = register(130, "hardened", new CropBlock6(BlockBehavior.GLASS_TINTED));
    /** The bed, facing the way its head lies ({@link BaseProcessor#FACING}); a plain facing block until a bed class builds. */
    public static final Block BED = register(71, "bed", new FacingBlock(BlockBehavior.BED_BLOCK));
    /** The blocks near a villager being cured ({@link SummonedMob}) that speed the cure: iron bars and beds. */
    public static final Block primaryBooster = IRON_BARS;
    public static final Block secondaryBooster = BED;

    /** Wooden planks in the kinds of wood of {@link Cell}, and the oak and dark oak fences (the props of the mineshaft tunnels, VariantPiece). */
    public static final ServiceTypeL PLANKS = register(90, "planks", new ServiceTypeL());
    /**
     * The two fences differ only by map colour and id.
     */
    public static final Block OAK_FENCE = register(91, "oak_fence", new FenceBlock(BlockBehavior.FOLIAGE_OPAQUE, ColorPalette.COLOR_13).setSoundType(SoundType.WOOD));
    public static final Block DARK_OAK_FENCE = register(92, "dark_oak_fence", new FenceBlock(BlockBehavior.FOLIAGE_OPAQUE, ColorPalette.COLOR_26).setSoundType(SoundType.WOOD));
    /** The cocoa pod that brown dye plants on the side of a jungle log ({@link ItemDye}). */
    public static final Block COCOA = register(93, "cocoa", new CocoaBlock());
    /** The client's own TNT blocks, lit like {@link #TNT} but each priming its own kind of TNT ({@link net.sylafen.blocks.ProjectileItem}); the TNT carts of net.sylafen.explosives carry them. */
    public static final Block COPPER_TNT = register(94, "copper_tnt", new net.sylafen.blocks.ProjectileItem().setSoundType(SoundType.PLANT));
    public static final Block BRONZE_TNT = register(95, "bronze_tnt", new net.sylafen.blocks.ProjectileItem().setSoundType(SoundType.PLANT));
    public static final Block COBALT_TNT = register(96, "cobalt_tnt", new net.sylafen.blocks.ProjectileItem().setSoundType(SoundType.PLANT));
    public static final Block TIN_TNT = register(97, "tin_tnt", new net.sylafen.blocks.ProjectileItem().setSoundType(SoundType.PLANT));
    public static final Block METEOR_TNT = register(98, "meteor_tnt", new net.sylafen.blocks.ProjectileItem().setSoundType(SoundType.PLANT));

    /** What the dispenser does with the items that it doesn't just throw out. */
    static {
        BaseProcessor.REGISTRY.register(Items.ARROW, new ProjectileSpawnAction());
        BaseProcessor.REGISTRY.register(Items.TIPPED_ARROW, new TaskFactory2());
        BaseProcessor.REGISTRY.register(Items.SPLASH_POTION, new DelegatingInterceptor());
        BaseProcessor.REGISTRY.register(Items.LINGERING_POTION, new DelegatingInterceptor());
        BaseProcessor.REGISTRY.register(Items.FIRE_CHARGE, new RandomSpreadAction());
        BaseProcessor.REGISTRY.register(Items.DYE, new UpdateHandler());
        BaseProcessor.REGISTRY.register(Items.FLINT_AND_STEEL, new StateSwitchAction());
        BaseProcessor.REGISTRY.register(Items.BUCKET, new ChainedResolver());
        BaseProcessor.REGISTRY.register(Items.EXPERIENCE_BOTTLE, new PlainProjectileSkill());
        BaseProcessor.REGISTRY.register(Items.SNOWBALL, new CreatePathAction());
        BaseProcessor.REGISTRY.register(Items.SKULL, new SkullOwnerSkill());
        // Each TNT item is looked up from its block, so it relies on Item.registerItemBlock having
        // run inside register for that block.
        BaseProcessor.REGISTRY.register(Item.getItemFromBlock(COPPER_TNT), new SpawnTargetSkill());
        BaseProcessor.REGISTRY.register(Item.getItemFromBlock(BRONZE_TNT), new SpawnEffectSkill());
        BaseProcessor.REGISTRY.register(Item.getItemFromBlock(TIN_TNT), new FireProjectileAction());
    }
    /** The blocks of the nether fortress pieces (PieceGenerator and its pieces). */
    public static final Block NETHER_BRICK = register(112, "nether_brick", new Block(BlockBehavior.GLASS_TINTED, ColorPalette.COLOR_35));
    public static final Block NETHER_BRICK_FENCE = register(113, "nether_brick_fence", new FenceBlock(BlockBehavior.GLASS_TINTED, ColorPalette.COLOR_35));
    public static final Block NETHER_BRICK_STAIRS = register(114, "nether_brick_stairs", new HorizontalBlock(BlockBehavior.GLASS_TINTED));
    public static final Block NETHER_WART = register(115, "nether_wart", new Block(BlockBehavior.TALL_GRASS).setSoundType(SoundType.PLANT));
    public static final Block SOUL_SAND = register(116, "soul_sand", new SlowingBlock().setSoundType(SoundType.GROUND));
    /** Sugar cane, which grows on ground beside water or frosted ice (ServiceTypeF). */
    public static final Block REEDS = register(83, "reeds", new ServiceTypeF().setSoundType(SoundType.PLANT));
    public static final Block FROSTED_ICE = register(142, "frosted_ice", new TickingBlock().setSoundType(SoundType.GLASS));
    public static final Block FLOWING_LAVA = register(117, "flowing_lava", new LiquidBlock(BlockBehavior.WATER_FLOW).setLightLevel(1.0F));
    /** The unbreakable floor of the world, as the flat world lays it ({@link LayerPreset}). */
    public static final Block BEDROCK = register(118, "bedrock", new Block(BlockBehavior.GLASS_TINTED));
    /** Plain cobblestone, which the jungle temple stones (StructureLootGenerator) mix with the mossy kind. */
    public static final Block COBBLESTONE = register(119, "cobblestone", new Block(BlockBehavior.GLASS_TINTED));
    /** The blocks of the stronghold pieces ({@link Bootstrap3} and its pieces). */
    public static final Block BUTTON = register(230, "button", new SoundBlock());
    public static final Block LADDER = register(231, "ladder", new FenceBlock2());
    public static final Block STONE_BRICK_STAIRS = register(232, "stone_brick_stairs", new HorizontalBlock(BlockBehavior.GLASS_TINTED));
    public static final Block END_PORTAL_FRAME = register(233, "end_portal_frame", new PortalFrameBlock());
    /** The end portal; each block of it keeps a {@link TileEntityDefault}, by which the End's dragon fight finds its exit portal. */
    public static final Block END_PORTAL = register(234, "end_portal", new Block(BlockBehavior.PORTAL_FRAME) {
        {
            this.hasTileEntity = true;
        }

        @Override
        public TileEntity createTileEntity(World world, int meta) {
            // Every call makes a new block entity, so no two portal blocks share one. The meta is
            // not read.
            return new TileEntityDefault();
        }
    });
    /** The end gateway ({@link ParticleBlock}, its block entity {@link LootTileEntity}), which the End's dragon fight puts down ({@link NeighbourSpreadFeature}). */
    public static final Block END_GATEWAY = register(246, "end_gateway", new ParticleBlock(BlockBehavior.PORTAL_FRAME));
    public static final Block BOOKSHELF = register(235, "bookshelf", new Block(BlockBehavior.FOLIAGE_OPAQUE).setSoundType(SoundType.WOOD));
    /**
     * The library, cell and portal room blocks of the stronghold pieces under the names those pieces give them;
     * no file tells what they are made of, so each is a plain stone block (a pick of our own).
     */
    public static final Block SCATTER_BLOCK = register(236, "scatter_block", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block WALL_BLOCK = register(241, "wall_block", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block FLOOR_BLOCK = register(242, "floor_block", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block PILLAR_BLOCK = register(243, "pillar_block", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block ROOF_BLOCK = register(244, "roof_block", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block FLOOR_FILL = register(245, "floor_fill", new Block(BlockBehavior.GLASS_TINTED));
    /** The torch, standing or on a wall ({@link RedstoneWireBlock}), which the stronghold, the bonus chest and the End's exit ring put down. */
    public static final Block TORCH = register(237, "torch", new RedstoneWireBlock());
    /**
     * The signal blocks the torch tells apart when it stands on one ({@link RedstoneWireBlock}); no file of
     * this build holds the redstone block, repeater or comparator, so they stay unset and match none. The
     * observer ({@link PoweredToggleBlock}) watches the block it faces and sends a short pulse out of its back.
     */
    public static final Block REDSTONE_BLOCK = null;
    public static final Block OBSERVER = register(249, "observer", new PoweredToggleBlock());
    public static final Block REPEATER = null;
    public static final Block COMPARATOR = null;
    /** The redstone torch, lit and burnt out ({@link ReactionBehavior}): it gives the opposite of the signal its block gets. */
    public static final Block REDSTONE_TORCH = register(239, "redstone_torch", new ReactionBehavior(true));
    public static final Block UNLIT_REDSTONE_TORCH = register(240, "unlit_redstone_torch", new ReactionBehavior(false));
    public static final Block litTorch = REDSTONE_TORCH;
    public static final Block unlitTorch = UNLIT_REDSTONE_TORCH;
    /** The marker a structure's box may hold (SelectionBoxRenderer marks it): empty space like air. */
    public static final Block STRUCTURE_VOID = register(238, "structure_void", new AirBlock());
    /** The mob heads ({@link ItemSkull} puts them down). */
    public static final SkullBlock SKULL = register(250, "skull", new SkullBlock());
    /** The structure block ({@link WorldSettings} is its block entity, SelectionBoxRenderer draws its box). */
    public static final Block STRUCTURE_BLOCK = register(251, "structure_block", new StaticBehavior());
    /** The block in the looks of {@link ArrowType}: plain, chiseled, and lines laid along the axis it is placed on. */
    public static final Block TRI_STATE_BLOCK = register(247, "tri_state_block", new TriStateBlock());

    /** Other names the files give blocks above. */
    /** What the furnace smelts and makes ({@link ChanceRegistry}): the ores, the client's ore and smelted blocks, clays and glazed terracotta, the second log and the sponge. */
    public static final Block IRON_ORE = register(160, "iron_ore", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block GOLD_ORE = register(161, "gold_ore", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block DIAMOND_ORE = register(162, "diamond_ore", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block EMERALD_ORE = register(163, "emerald_ore", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block COAL_ORE = register(164, "coal_ore", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block REDSTONE_ORE = register(165, "redstone_ore", new OreBlock(BlockBehavior.GLASS_TINTED));
    /** The glowing ore ({@link GlowingOreBlock}): lit while touched, it goes out again on a random tick. */
    public static final Block GLOWING_ORE = register(252, "glowing_ore", new GlowingOreBlock(false));
    public static final Block LIT_GLOWING_ORE = register(253, "lit_glowing_ore", new GlowingOreBlock(true));
    public static final Block LAPIS_ORE = register(166, "lapis_ore", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block QUARTZ_ORE = register(167, "quartz_ore", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block ORE = register(168, "ore", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block SMELTED_STONE = register(169, "smelted_stone", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block SMELTED_MATERIAL = register(170, "smelted_material", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block HARDENED_CLAY = register(171, "hardened_clay", new Block(BlockBehavior.GLASS_TINTED));
    public static final Block STAINED_HARDENED_CLAY = register(172, "stained_hardened_clay", new ColoredDropBlock());
    public static final Block LOG2 = register(173, "log2", new Block(BlockBehavior.FOLIAGE_OPAQUE).setSoundType(SoundType.WOOD));
    public static final Block SPONGE = register(174, "sponge", new Block(BlockBehavior.SOLID_PLAIN).setSoundType(SoundType.PLANT));
    public static final Block WHITE_GLAZED_TERRACOTTA = register(175, "white_glazed_terracotta", new NamedBlock(BlockKind.WHITE));
    public static final Block ORANGE_GLAZED_TERRACOTTA = register(176, "orange_glazed_terracotta", new NamedBlock(BlockKind.ORANGE));
    public static final Block MAGENTA_GLAZED_TERRACOTTA = register(177, "magenta_glazed_terracotta", new NamedBlock(BlockKind.MAGENTA));
    public static final Block LIGHT_BLUE_GLAZED_TERRACOTTA = register(178, "light_blue_glazed_terracotta", new NamedBlock(BlockKind.LIGHT_BLUE));
    public static final Block YELLOW_GLAZED_TERRACOTTA = register(179, "yellow_glazed_terracotta", new NamedBlock(BlockKind.YELLOW));
    public static final Block LIME_GLAZED_TERRACOTTA = register(180, "lime_glazed_terracotta", new NamedBlock(BlockKind.LIME));
    public static final Block PINK_GLAZED_TERRACOTTA = register(181, "pink_glazed_terracotta", new NamedBlock(BlockKind.PINK));
    public static final Block GRAY_GLAZED_TERRACOTTA = register(182, "gray_glazed_terracotta", new NamedBlock(BlockKind.GRAY));
    /**
     * Named silver, but built with BlockKind.LIGHT_GRAY.
     */
    public static final Block SILVER_GLAZED_TERRACOTTA = register(183, "silver_glazed_terracotta", new NamedBlock(BlockKind.LIGHT_GRAY));
    public static final Block CYAN_GLAZED_TERRACOTTA = register(184, "cyan_glazed_terracotta", new NamedBlock(BlockKind.CYAN));
    /**
     * Purple sits between cyan and blue here, at 185, while the crafters put purple last at 215.
     * The two colour runs can't share one offset from BlockKind.
     */
    public static final Block PURPLE_GLAZED_TERRACOTTA = register(185, "purple_glazed_terracotta", new NamedBlock(BlockKind.PURPLE));
    public static final Block BLUE_GLAZED_TERRACOTTA = register(186, "blue_glazed_terracotta", new NamedBlock(BlockKind.BLUE));
    public static final Block BROWN_GLAZED_TERRACOTTA = register(187, "brown_glazed_terracotta", new NamedBlock(BlockKind.BROWN));
    public static final Block GREEN_GLAZED_TERRACOTTA = register(188, "green_glazed_terracotta", new NamedBlock(BlockKind.GREEN));
    public static final Block RED_GLAZED_TERRACOTTA = register(189, "red_glazed_terracotta", new NamedBlock(BlockKind.RED));
    public static final Block BLACK_GLAZED_TERRACOTTA = register(190, "black_glazed_terracotta", new NamedBlock(BlockKind.BLACK));
    /** The full snow block; with the snow layer ({@link #SNOW}) above, podzol ({@link DataKey2}) shows snowy. */
    public static final Block SNOW_BLOCK = register(191, "snow_block", new Block(BlockBehavior.CHEST_BOX));
    public static final Block air = AIR;
    public static final Block STONE_BRICK = STONE_BRICKS;
    public static final Block stoneBrick = STONE_BRICKS;
    public static final BerryBushBlock TALLGRASS = BERRY_BUSH;
    public static final Properties2 VINE = FACE_PLANT;
    public static final Block FENCE = OAK_FENCE;
    public static final Block WATERLILY = WATER_LILY;
    public static final Block grass = GRASS;

    /**
     * The chest that structures stock with loot ({@link Interactable}, the plain chest kind). Not
     * registered: Interactable fails to load while its hidden name string stays empty, so this
     * stays unset like the slabs above.
     */
    public static final Interactable LOOT_CONTAINER = null;

    /**
     * Blocks registered this way get a TileHolder as their item.
     */
    private static <T extends Block> T register(int id, String name, T block) {
        return register(id, name, block, TileHolder::new);
    }

    /** A block whose item is of its own kind (made by itemKind from the block). */
    private static <T extends Block> T register(int id, String name, T block, java.util.function.Function<Block, Item> itemKind) {
        // The translation key is set before the block goes into the registry, so it is in place
        // once the registry holds the block.
        block.setTranslationKey(name);
        Block.registerBlock(id, name, block);
        if (id != 0) {
            // Each block but air has its item under the block's id (air's is Items.AIR, id 0).
            Item.registerItemBlock(id, block, itemKind.apply(block));
        }
        // This returns the instance it was given, so each field can keep the block's concrete
        // type.
        return block;
    }

    /** A block that faces one of all six ways ({@link BaseProcessor#FACING}). */
    private static final class FacingBlock extends Block {
        FacingBlock(BlockBehavior behavior) {
            super(behavior);
            // The default is set to NORTH outright, not left as whatever facing the base state
            // starts with.
            this.setDefaultState(this.getBlockState().getBaseState().withProperty(BaseProcessor.FACING, Direction2.NORTH));
        }

        @Override
        protected BlockStateContainer createBlockState() {
            // FACING is the only property, so there is one state per facing.
            return new BlockStateContainer(this, BaseProcessor.FACING);
        }

        @Override
        public BlockState getStateFromMeta(int meta) {
            // The mask keeps only the low three bits, so meta 13 reads as 5. Values 6 and 7 still
            // reach byIndex unchanged.
            return this.getDefaultState().withProperty(BaseProcessor.FACING, Direction2.byIndex(meta & 7));
        }

        @Override
        public int getMetaFromState(BlockState state) {
            return state.getValue(BaseProcessor.FACING).getIndex();
        }
    }

    /** A block that faces one of the four horizontal ways ({@link AbstractBlock2#FACING}), as stairs do. */
    private static final class HorizontalBlock extends AbstractBlock2 {
        HorizontalBlock(BlockBehavior behavior) {
            super(behavior);
            this.setDefaultState(this.getBlockState().getBaseState().withProperty(FACING, Direction2.NORTH));
        }

        @Override
        protected BlockStateContainer createBlockState() {
            return new BlockStateContainer(this, FACING);
        }

        /** The meta is the horizontal index, as {@link NamedBlock} stores the same property. */
        @Override
        public BlockState getStateFromMeta(int meta) {
            // Unlike FacingBlock, no mask is applied: the whole meta goes to byHorizontalIndex.
            return this.getDefaultState().withProperty(FACING, Direction2.byHorizontalIndex(meta));
        }

        @Override
        public int getMetaFromState(BlockState state) {
            // Only the facing is stored, so the meta is the horizontal index and nothing else.
            return state.getValue(FACING).getHorizontalIndex();
        }
    }

    /** The flowers of the red colour ({@link RenderType2#SECONDARY}); the yellow one is {@link BlockRenderSettings}. */
    private static final class RedFlowerBlock extends AbstractTypedBlock {
        @Override
        public RenderType2 getVariant() {
            // Only the variant returned here sets this class apart from the yellow flower's.
            return RenderType2.SECONDARY;
        }
    }

    /** Empty space: nothing is drawn, nothing is solid and nothing is dropped. */
    private static final class AirBlock extends Block {
        AirBlock() {
            super(BlockBehavior.OPAQUE_SIMPLE);
        }

        @Override
        public AsyncResult getRenderType(BlockState state) {
            return AsyncResult.INVISIBLE;
        }

        @Override
        public boolean isOpaqueCube(BlockState state) {
            return false;
        }

        @Override
        public boolean isFullCube(BlockState state) {
            return false;
        }

        @Override
        public int quantityDropped(java.util.Random random) {
            // The count is zero whatever the random gives.
            return 0;
        }

        @Override
        public BoundingBox getCollisionBox(BlockState state, ItemInventory access, BlockPos2 pos) {
            // No box means nothing stops movement into the block.
            return NULL_AABB;
        }
    }
}
