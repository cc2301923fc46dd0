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

    /** The meta is the variant's index, as the other one-variant blocks store theirs. */
    @Override
    public BlockState getStateFromMeta(int meta) {
        InfestedVariant[] variants = InfestedVariant.values();
        // The meta wraps by the number of variants, so with n variants a meta of n + 1 gives the
        // second one. A negative meta gives a negative index and throws.
        return this.getDefaultState().withProperty(VARIANT, variants[meta % variants.length]);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // This stores the ordinal, so getStateFromMeta reads it back; reordering InfestedVariant
        // changes stored blocks.
        return state.getValue(VARIANT).ordinal();
    }

    /** Whether a creature can hide in the block of the state. */
    public static boolean canContain(BlockState state) {
        for (InfestedVariant variant : InfestedVariant.values()) {
            // This compares by reference, so only the exact state instance a variant's
            // getModelState returns counts.
            if (variant.getModelState() == state) {
                return true;
            }
        }
        return false;
    }
}
