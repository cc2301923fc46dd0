package unnamed;

/** The building stone of the layered ocean-structure pieces; its {@link ServiceTypeB} variant tells wall, floor or roof. */
public class StoneVariantBlock extends Block {
    public static final NamedEnumLookup<ServiceTypeB> VARIANT = NamedEnumLookup.createAll("variant", ServiceTypeB.class);

    public StoneVariantBlock() {
        super(BlockBehavior.GLASS_TINTED);
        this.setDefaultState(this.getBlockState().getBaseState().withProperty(VARIANT, ServiceTypeB.WALL));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        ServiceTypeB[] variants = ServiceTypeB.values();
        // A meta out of range, such as 9, falls back to the first variant instead of throwing.
        return this.withVariant(variants[meta >= 0 && meta < variants.length ? meta : 0]);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // The meta is the ordinal, so getStateFromMeta reads back what this writes only while
        // ServiceTypeB keeps its order.
        return state.getValue(VARIANT).ordinal();
    }

    /** The state of this block showing that variant. */
    public BlockState withVariant(ServiceTypeB variant) {
        return this.getDefaultState().withProperty(VARIANT, variant);
    }
}
