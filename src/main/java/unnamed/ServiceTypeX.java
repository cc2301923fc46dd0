package unnamed;

public class ServiceTypeX
        extends Block {
    public static final PropertyEnum VARIANT;
    public static final int FIRST_META;
    public static final int SECOND_META;
    public static final int THIRD_META;
    public static final int FOURTH_META;

    public ServiceTypeX() {
        super(Material.GLASS_TINTED);
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, BlockVariant.FIRST));
        this.setSoundType(SoundType.STANDARD);
    }

    @Override
    public int damageDropped(BlockState blockState) {
        return ((BlockVariant)blockState.getValue(VARIANT)).getMetadata();
    }

    @Override
    public void getSubBlocks(SoundType tab, NodeArray items) {
        BlockVariant[] variants = BlockVariant.values();
        boolean flag = Flags.loopFlag();
        int length = variants.length;
        for (int i = 0; i < length; ++i) {
            BlockVariant variant = variants[i];
            items.add(new ItemStack(this, 1, variant.getMetadata()));
            if (flag) break;
        }
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(VARIANT, BlockVariant.byMetadata(meta));
    }

    @Override
    public int getMetaFromState(BlockState blockState) {
        return ((BlockVariant)blockState.getValue(VARIANT)).getMetadata();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new Property2[]{VARIANT});
    }

    static {
        // Decode the obfuscated property name
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        while (length > index) {
            int key = 7;
            switch (index % 7) {
                case 0: {
                    key ^= 91;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 1: {
                    key ^= 95;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 2: {
                    key ^= 77;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 3: {
                    key ^= 4;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 4: {
                    key ^= 49;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 5: {
                    key ^= 120;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                default: {
                    key ^= 126;
                    chars[index] = (char)(chars[index] ^ key);
                }
            }
            ++index;
        }
        String name = new String(chars).intern();
        VARIANT = PropertyEnum.create(name, BlockVariant.class);
        FIRST_META = BlockVariant.FIRST.getMetadata();
        SECOND_META = BlockVariant.SECOND.getMetadata();
        THIRD_META = BlockVariant.THIRD.getMetadata();
        FOURTH_META = BlockVariant.FOURTH.getMetadata();
    }
}
