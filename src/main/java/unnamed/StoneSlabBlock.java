/*
 * Builds the states of a single stone slab from a half and a stone type; with stone the only type,
 * every meta, stack and default resolves to plain stone.
 */
package unnamed;

/** A single slab of stone, in the kinds of {@link StoneSlabType}. */
public class StoneSlabBlock extends BlockSlab {
    public static final NamedEnumLookup<StoneSlabType> TYPE = NamedEnumLookup.createAll("type", StoneSlabType.class);

    public StoneSlabBlock() {
        super(BlockBehavior.GLASS_TINTED);
        // New slabs start as the bottom half of plain stone.
        this.setDefaultState(this.getBlockState().getBaseState().withProperty(HALF, Flag.BOTTOM).withProperty(TYPE, StoneSlabType.STONE));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, HALF, TYPE);
    }

    @Override
    public String getVariantName(int meta) {
        // The meta is ignored, so every slab item shares one translation key.
        return this.getTranslationKey();
    }

    @Override
    public boolean isDouble() {
        return false;
    }

    @Override
    public NameLookup getVariantProperty() {
        return TYPE;
    }

    @Override
    public Comparable getVariantFor(ItemStack stack) {
        // Whatever the stack, the variant is stone, the only type there is.
        return StoneSlabType.STONE;
    }
}
