/*
 * Sets up a block with tinted-glass behaviour and sand colour, placed in the building-blocks tab,
 * with hardness 2 and wood tool material.
 */
package unnamed;

public class PlainOreBlock extends ConfiguredBlock {
    public PlainOreBlock() {
        super(BlockBehavior.GLASS_TINTED, ColorPalette.SAND);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
        setHardness(2.0F);
        setToolMaterial(ToolMaterial.WOOD);
    }
}
