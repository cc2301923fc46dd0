package unnamed;

/**
 * A dirt block: its state names the kind of dirt it is.
 */
public abstract class DirtBlock extends Block {
    public static final NamedEnumLookup<DirtVariant> VARIANT = PropertyEnum.create("variant", DirtVariant.class);

    protected DirtBlock(BlockBehavior material) {
        super(material);
    }
}
