package unnamed;

/** A block of a huge mushroom's cap or stem; its variant tells which face it shows. */
public class HugeMushroomBlock extends Block {
    public static final NamedEnumLookup<MushroomVariant> VARIANT = NamedEnumLookup.createAll("variant", MushroomVariant.class);

    public HugeMushroomBlock() {
        super(BlockBehavior.SOLID_PLAIN);
        this.setSoundType(SoundType.WOOD);
        this.setDefaultState(this.getBlockState().getBaseState().withProperty(VARIANT, MushroomVariant.CENTER));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT);
    }
}
