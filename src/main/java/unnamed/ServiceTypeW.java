package unnamed;

/** A block with a creature hidden in it: it looks like the plain block of its {@link InfestedVariant}. */
public class ServiceTypeW extends Block {
    public static final NamedEnumLookup<InfestedVariant> VARIANT = NamedEnumLookup.createAll("variant", InfestedVariant.class);

    public ServiceTypeW() {
        super(BlockBehavior.GLASS_TINTED);
        this.setDefaultState(this.getBlockState().getBaseState().withProperty(VARIANT, InfestedVariant.STONE));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT);
    }

    /** Whether a creature can hide in the block of the state. */
    public static boolean canContain(BlockState state) {
        for (InfestedVariant variant : InfestedVariant.values()) {
            if (variant.getModelState() == state) {
                return true;
            }
        }
        return false;
    }
}
