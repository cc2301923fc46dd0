package unnamed;

/**
 * The block kinds of the game, one instance each, registered under their ids as the class loads.
 */
public class Blocks {
    public static final Flags AIR = register(0, "air", new AirBlock());
    public static final Flags STONE = register(1, "stone", new Flags(BlockBehavior.GLASS_TINTED));
    public static final Flags GRASS = register(2, "grass", new Flags(BlockBehavior.SOLID_PLAIN).setSoundType(SoundType.PLANT));
    public static final Flags DIRT = register(3, "dirt", new Flags(BlockBehavior.SOLID_MAPPED).setSoundType(SoundType.GROUND));
    public static final Flags FARMLAND = register(4, "farmland", new Flags(BlockBehavior.SOLID_MAPPED).setSoundType(SoundType.GROUND));
    public static final Flags OBSIDIAN = register(5, "obsidian", new Flags(BlockBehavior.GLASS_TINTED));
    public static final Flags GLASS = register(6, "glass", new AbstractBlock(BlockBehavior.STAIR_PLAIN, false).setSoundType(SoundType.GLASS));
    public static final Flags STAINED_GLASS = register(7, "stained_glass", new AbstractBlock(BlockBehavior.STAIR_PLAIN, false).setSoundType(SoundType.GLASS));

    /** The client's own decorative blocks, each in the styles of {@link net.sylafen.blocks.PatternStyle}. */
    public static final Flags PATTERN_BLOCK = register(8, "pattern_block", new net.sylafen.blocks.PatternBlock());
    public static final Flags LINES_BLOCK = register(9, "lines_block", new net.sylafen.blocks.LinesBlock());
    public static final Flags PANEL_BLOCK = register(10, "panel_block", new net.sylafen.blocks.PanelBlock());
    public static final Flags DECORATIVE_BLOCK = register(11, "decorative_block", new net.sylafen.blocks.DecorativeBlock());
    public static final Flags STYLED_BLOCK = register(12, "styled_block", new net.sylafen.blocks.StyledBlock());
    public static final Flags PATTERN_PILLAR = register(13, "pattern_pillar", new net.sylafen.blocks.PatternBlock4());
    public static final Flags PATTERN_VARIANT_BLOCK = register(14, "pattern_variant_block", new net.sylafen.blocks.PatternBlock6());
    public static final Flags PATTERN_SLAB_BLOCK = register(15, "pattern_slab_block", new net.sylafen.blocks.PatternSlabBlock());
    public static final Flags PATTERN_TILE_LINES = register(16, "pattern_tile_lines", new net.sylafen.blocks.PatternTileLines());
    public static final Flags PATTERN_TILE_LINES_ALT = register(17, "pattern_tile_lines_alt", new net.sylafen.blocks.PatternTileLinesAlt());
    public static final Flags PATTERN_BLOCK_2 = register(18, "pattern_block_2", new net.sylafen.blocks.PatternBlock2());
    public static final Flags PATTERN_BLOCK_3 = register(19, "pattern_block_3", new net.sylafen.blocks.PatternBlock3());
    public static final Flags PATTERN_BLOCK_5 = register(20, "pattern_block_5", new net.sylafen.blocks.PatternBlock5());
    public static final Flags PATTERN_SLAB = register(21, "pattern_slab", new net.sylafen.blocks.PatternSlab());
    public static final Flags PATTERNED_BLOCK = register(22, "patterned_block", new net.sylafen.blocks.PatternedBlock());

    private static Flags register(int id, String name, Flags block) {
        block.setTranslationKey(name);
        Flags.registerBlock(id, name, block);
        return block;
    }

    /** Empty space: nothing is drawn, nothing is solid and nothing is dropped. */
    private static final class AirBlock extends Flags {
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
            return 0;
        }
    }
}
