package unnamed;

/** A block that faces one of the four horizontal directions. */
public abstract class AbstractBlock2 extends Block {
    /**
     * Only directions on a horizontal axis are allowed.
     */
    public static final EnumProperty lookupKey = EnumProperty.create("facing", d -> d.getAxis().isHorizontal());
    /**
     * The same property as lookupKey under a second name.
     */
    public static final EnumProperty FACING = lookupKey;

    protected AbstractBlock2(BlockBehavior material) {
        super(material);
    }

    protected AbstractBlock2(BlockBehavior material, ColorPalette mapColor) {
        super(material, mapColor);
    }
}
