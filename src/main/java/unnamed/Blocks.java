package unnamed;

/**
 * The block kinds of the game, one instance each, registered under their ids as the class loads.
 */
public class Blocks {
    public static final Flags AIR = register(0, "air", new AirBlock());
    public static final Flags STONE = register(1, "stone", new Flags(BlockBehavior.GLASS_TINTED).setHardness(1.5F).setResistance(10.0F));
    public static final Flags GRASS = register(2, "grass", new Flags(BlockBehavior.SOLID_PLAIN).setHardness(0.6F).setSoundType(SoundType.PLANT));
    public static final Flags DIRT = register(3, "dirt", new Flags(BlockBehavior.SOLID_MAPPED).setHardness(0.5F).setSoundType(SoundType.GROUND));
    public static final Flags FARMLAND = register(60, "farmland", new Flags(BlockBehavior.SOLID_MAPPED).setHardness(0.6F).setSoundType(SoundType.GROUND));
    /** The client's own decorative blocks, each in the styles of {@link net.sylafen.blocks.PatternStyle}. */
    public static final Flags PATTERN_BLOCK = register(200, "pattern_block", new net.sylafen.blocks.PatternBlock());
    public static final Flags LINES_BLOCK = register(201, "lines_block", new net.sylafen.blocks.LinesBlock());
    public static final Flags PANEL_BLOCK = register(202, "panel_block", new net.sylafen.blocks.PanelBlock());
    public static final Flags DECORATIVE_BLOCK = register(203, "decorative_block", new net.sylafen.blocks.DecorativeBlock());
    public static final Flags STYLED_BLOCK = register(204, "styled_block", new net.sylafen.blocks.StyledBlock());
    public static final Flags PATTERN_PILLAR = register(205, "pattern_pillar", new net.sylafen.blocks.PatternBlock4());
    public static final Flags PATTERN_VARIANT_BLOCK = register(206, "pattern_variant_block", new net.sylafen.blocks.PatternBlock6());
    public static final Flags PATTERN_SLAB_BLOCK = register(207, "pattern_slab_block", new net.sylafen.blocks.PatternSlabBlock());
    public static final Flags PATTERN_TILE_LINES = register(208, "pattern_tile_lines", new net.sylafen.blocks.PatternTileLines());
    public static final Flags PATTERN_TILE_LINES_ALT = register(209, "pattern_tile_lines_alt", new net.sylafen.blocks.PatternTileLinesAlt());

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
