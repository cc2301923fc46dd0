/*
 * Defines a slab-style bush block whose subclasses choose single or double height through
 * isDouble. Single slabs store their top or bottom half in bit 8 of the metadata. Double slabs
 * store nothing, because the one extra property has only the DEFAULT value. Every state drops and
 * picks as the Blocks.BUSH_SLAB item.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractBushBlock extends BlockSlab
{
    /**
     * Property holding the bush variant; its name is unmasked in the static block below.
     */
    public static final NamedEnumLookup HALF_PROPERTY;

    static
    {
        // the property name is stored XOR-masked with a seven-value key
        char[] chars = "".toCharArray();
        int index = 0;

        do
        {
            int key;
            // The mask repeats every seven characters: position 7 uses the same key as position 0.
            switch (index % 7)
            {
                case 0:
                    key = 91;
                    break;
                case 1:
                    key = 63;
                    break;
                case 2:
                    key = 25;
                    break;
                case 3:
                    key = 94;
                    break;
                case 4:
                    key = 90;
                    break;
                case 5:
                    key = 30;
                    break;
                default:
                    key = 115;
                    break;
            }

            // Each character is XORed with the key combined with 84, so the real mask at a
            // position is (84 ^ key), not the key alone.
            chars[index] = (char)(chars[index] ^ (84 ^ key));
            ++index;
        }
        while (index < chars.length);

        HALF_PROPERTY = PropertyEnum.create(new String(chars).intern(), BushVariant.class);
    }

    public AbstractBushBlock() {
        super(BlockBehavior.GLASS_TINTED, ColorPalette.COLOR_16);

        boolean extraorchangedhim = Flags.primaryFlag();
        BlockState iblockstate = this.BlockBuilder.getBaseState();

        if (extraorchangedhim)
        {
            return;
        }

        if (!this.isDouble())
        {
            // Only single slabs carry a HALF value; a new one starts on the bottom.
            iblockstate = iblockstate.withProperty(HALF, Flag.BOTTOM);
        }

        this.setDefaultState(iblockstate.withProperty(HALF_PROPERTY, BushVariant.DEFAULT));
        this.setSoundType(SoundType.PLANT);
    }

    @Override
    public Item getItemDrop(BlockState state, Random rand, int fortune)
    {
        // Single and double forms both drop the Blocks.BUSH_SLAB item, ignoring state, random
        // source and fortune.
        return Item.getItemFromBlock(Blocks.BUSH_SLAB);
    }

    @Override
    public ItemStack getItem(World worldIn, BlockPos2 pos, BlockState state)
    {
        return new ItemStack(Blocks.BUSH_SLAB);
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        BlockState iblockstate = this.getDefaultState().withProperty(HALF_PROPERTY, BushVariant.DEFAULT);
        boolean extraorchangedhim = Flags.isEnabled();

        if (!this.isDouble())
        {
            // Bit 8 selects the half: meta 8 or 9 gives TOP, meta 0 gives BOTTOM; the lower bits
            // are ignored.
            iblockstate = iblockstate.withProperty(HALF, (meta & 8) == 0 ? Flag.BOTTOM : Flag.TOP);
        }

        while (!extraorchangedhim)
        {
            iblockstate = iblockstate.withProperty(HALF, (meta & 8) == 0 ? Flag.BOTTOM : Flag.TOP);
        }

        return iblockstate;
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        int i = 0;
        boolean extraorchangedhim = Flags.isDisabled();

        if (extraorchangedhim)
        {
            // With Flags.isDisabled() set, the meta is just 1 for double and 0 for single, with no
            // half bit.
            return this.isDouble() ? 1 : 0;
        }

        if (!this.isDouble())
        {
            if (state.getValue(HALF) == Flag.TOP)
            {
                // Matches getStateFromMeta: a top single slab encodes as 8, and every other state
                // as 0.
                i |= 8;
            }
        }

        return i;
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        boolean extraorchangedhim = Flags.secondaryFlag();
        // Double slabs have no HALF property, so their container lists only the variant property.
        return this.isDouble() ? new BlockStateContainer(this, new Property2[] {HALF_PROPERTY}) : (extraorchangedhim ? new BlockStateContainer(this, new Property2[]{HALF, HALF_PROPERTY}) : new BlockStateContainer(this, new Property2[] {HALF, HALF_PROPERTY}));
    }

    @Override
    public String getVariantName(int meta)
    {
        // The same key is returned for every meta, since there is only one variant.
        return super.getTranslationKey();
    }

    @Override
    public Property2 getVariantProperty()
    {
        return HALF_PROPERTY;
    }

    /** The one variant the slab comes in. */
    public enum BushVariant implements NamedValue
    {
        DEFAULT;

        @Override
        public String getName()
        {
            return "default";
        }
    }

    @Override
    public Comparable getVariantFor(ItemStack stack)
    {
        return BushVariant.DEFAULT;
    }
}
