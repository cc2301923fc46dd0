package unnamed;

/** A block whose states may face one of the four horizontal directions. */
public class BaseBlock extends Block {
    /**
     * Only the four horizontal directions pass the filter, so up and down are never values of this
     * property.
     */
    public static final DirectionProperty lookupKey = DirectionProperty.create("facing", d -> d.getAxis().isHorizontal());

    public BaseBlock(BlockBehavior material) {
        super(material);
    }

    public BaseBlock(BlockBehavior material, ColorPalette mapColor) {
        super(material, mapColor);
    }
}
