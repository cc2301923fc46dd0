package unnamed;

/** A block of a huge mushroom's cap or stem; its variant tells which face it shows. */
public class HugeMushroomBlock extends Block {
    /**
     * Every MushroomVariant value is allowed.
     */
    public static final NamedEnumLookup<MushroomVariant> VARIANT = NamedEnumLookup.createAll("variant", MushroomVariant.class);

    public HugeMushroomBlock() {
        super(BlockBehavior.SOLID_PLAIN);
        this.setSoundType(SoundType.WOOD);
        // New blocks default to CENTER.
        this.setDefaultState(this.getBlockState().getBaseState().withProperty(VARIANT, MushroomVariant.CENTER));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT);
    }

    /** The meta is the variant's index, as the huge mushroom feature counts it (1 north-west to 9 south-east). */
    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(VARIANT, MushroomVariant.byMetadata(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // The meta is the variant's ordinal, so getStateFromMeta must map it back by the same
        // order.
        return state.getValue(VARIANT).ordinal();
    }
}
