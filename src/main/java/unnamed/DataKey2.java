package unnamed;

public class DataKey2 extends Block {
    public static final NamedEnumLookup TYPE;
    public static final BooleanProperty POWERED;

    static {
        String[] names = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char partLength = '\u0005';
        int offset = -1;
        do {
            ++offset;
            char[] chars = packed.substring(offset, offset + partLength).toCharArray();
            int length = chars.length;
            int index = 0;
            // the first character is decoded before the length is checked
            do {
                int mask;
                switch (index % 7) {
                    case 0: {
                        mask = 30;
                        break;
                    }
                    case 1: {
                        mask = 60;
                        break;
                    }
                    case 2: {
                        mask = 74;
                        break;
                    }
                    case 3: {
                        mask = 86;
                        break;
                    }
                    case 4: {
                        mask = 59;
                        break;
                    }
                    case 5: {
                        mask = 46;
                        break;
                    }
                    default: {
                        mask = 71;
                        break;
                    }
                }

                chars[index] = ((char) (chars[index] ^ (103 ^ mask)));
                index++;
            } while (index < length);

            names[count++] = new String(chars).intern();
            if ((offset += partLength) >= packedLength) {
                break;
            }

            partLength = packed.charAt(offset);
        } while (true);

        TYPE = PropertyEnum.create(names[1], DirtVariant.class);
        POWERED = BooleanProperty.create(names[0]);
    }

    protected DataKey2() {
        super(BlockBehavior.SOLID_MAPPED);
        this.setDefaultState(
                BlockBuilder.create().withProperty(DataKey2.TYPE, DirtVariant.DIRT)
                        .withProperty(DataKey2.POWERED, Boolean.valueOf(false)));
        this.setCreativeTab(CreativeTabs.BLOCKS);
    }

    @Override
    public ColorPalette getMapColor(BlockState state, BlockAccess worldIn, BlockPos pos) {
        return ((DirtVariant) state.getValue(DataKey2.TYPE)).getMapColor();
    }

    @Override
    public BlockState getActualState(BlockState state, ItemInventory w, BlockPos2 pos) {
        boolean enabled = Flags.disabled();
        if (enabled) {
            return state;
        }

        if (state.getValue(DataKey2.TYPE) != DirtVariant.PODZOL) {
            return state;
        }

        Block neighbor = w.getSlot(pos.up()).getBlock();
        boolean powered = neighbor == Blocks.SNOW || neighbor == Blocks.SNOW_BLOCK;

        return state.withProperty(DataKey2.POWERED, Boolean.valueOf(powered));
    }

    @Override
    public void getSubBlocks(CreativeTabs tab, FilledList list) {
        list.add(new ItemStack(this, 1, DirtVariant.DIRT.getMeta()));
        list.add(new ItemStack(this, 1, DirtVariant.COARSE_DIRT.getMeta()));
        list.add(new ItemStack(this, 1, DirtVariant.PODZOL.getMeta()));
    }

    @Override
    public ItemStack getPickBlock(World worldIn, BlockPos2 pos, BlockState state) {
        return new ItemStack(this, 1, ((DirtVariant) state.getValue(DataKey2.TYPE)).getMeta());
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(DataKey2.TYPE, DirtVariant.fromMeta(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((DirtVariant) state.getValue(DataKey2.TYPE)).getMeta();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new Property2[]{DataKey2.TYPE, DataKey2.POWERED});
    }

    @Override
    public int damageDropped(BlockState state) {
        DirtVariant type = (DirtVariant) state.getValue(DataKey2.TYPE);
        boolean active = Flags.active();
        if (active && type == DirtVariant.PODZOL) {
            type = DirtVariant.DIRT;
        }

        return type.getMeta();
    }
}
