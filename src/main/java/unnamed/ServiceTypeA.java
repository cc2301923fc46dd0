/*
 * Maps the stone kind to and from the block meta, and gives the same meta as the damage of the
 * dropped item.
 */
package unnamed;

/** The stone block: its kind ({@link ActiveFlagTag}) is kept in the block meta. */
public class ServiceTypeA extends Block {
    public static final NamedEnumLookup<ActiveFlagTag> VARIANT = NamedEnumLookup.createAll("variant", ActiveFlagTag.class);

    public ServiceTypeA() {
        super(BlockBehavior.GLASS_TINTED);
        this.setDefaultState(this.getBlockState().getBaseState().withProperty(VARIANT, ActiveFlagTag.STONE));
    }

    @Override
    public int damageDropped(BlockState state) {
        // This is the same value as getMetaFromState, so the dropped item's damage matches the
        // stored meta.
        return state.getValue(VARIANT).getMetadata();
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(VARIANT, ActiveFlagTag.byMetadata(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(VARIANT).getMetadata();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT);
    }
}
