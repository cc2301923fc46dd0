package unnamed;

/**
 * Leaves that may decay once no log holds them; the flag tells whether they decay at all.
 */
public abstract class AbstractSpreadBlock extends Block {
    public static final BooleanProperty propertyEnabled = BooleanProperty.create("decayable");

    protected AbstractSpreadBlock(BlockBehavior material) {
        super(material);
    }
}
