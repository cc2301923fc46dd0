/*
 * Defines a block whose state carries one FaceType property, VARIANT, which the static initializer
 * builds from a character array transformed in place. The constructor sets ALL_OUTSIDE as the
 * default, and placement always returns that default. The other variants reach a state in this
 * class through metadata, rotation or mirroring. Rotation and mirroring swap directional variants
 * for their turned or reflected counterparts, gated by two Flags checks. Drops and pick-block both
 * yield the fallback block passed to the constructor, and experience is a small random amount.
 */
package unnamed;

import java.util.Random;

public class OreVariantBlock extends Block {
    /**
     * Shared FaceType lookup, used as the key for every state read and write in this class.
     */
    public static final NamedEnumLookup VARIANT;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int end = length;
        char[] source = chars;
        // The starting key is combined with a per-position mask for each character; the array is
        // changed in place, so source and chars are the same array.
        int key = 92;

        // при длине не больше 1 первый символ расшифровывается до проверки длины
        boolean decode = length <= 1;
        // The loop alternates: one pass transforms the character at index and moves on, the next
        // pass checks whether index has reached end.
        while (true) {
            if (decode) {
                char c = source[index];
                int mask;
                // The mask repeats every seven positions, so characters at indices 0, 7 and 14 get
                // the same mask.
                switch (index % 7) {
                    case 0 -> mask = 53;
                    case 1 -> mask = 117;
                    case 2 -> mask = 59;
                    case 3 -> mask = 78;
                    case 4 -> mask = 119;
                    case 5 -> mask = 57;
                    default -> mask = 61;
                }
                // Each character is XORed with key XOR mask; key itself never changes inside the
                // loop.
                source[index] = (char) (c ^ (key ^ mask));
                index++;
                // Clearing the flag makes the next pass check the end before another character is
                // touched.
                decode = false;
                continue;
            }

            if (end <= index) {
                // Once index reaches end, the transformed array becomes an interned string that,
                // with FaceType.class, is handed to NamedEnumLookup.createAll to build VARIANT.
                String s = new String(source).intern();
                VARIANT = NamedEnumLookup.createAll(s, FaceType.class);
                break;
            }
            // Not yet at the end, so the next pass transforms the character at the current index.
            decode = true;
        }
    }

    /**
     * Block whose item is returned from both getDrops and getPickBlock, whatever the state.
     */
    private final Block fallbackDrop;

    public OreVariantBlock(BlockBehavior material, ColorPalette color, Block fallback) {
        super(material, color);

        // ALL_OUTSIDE becomes the default variant, which is also what getPlacementState returns.
        setDefaultState(blockState.getBaseState().withProperty(VARIANT, FaceType.ALL_OUTSIDE));

        fallbackDrop = fallback;
    }

    // метод возвращает случайное число от 0 до 2
    @Override
    public int getExpDrop(Random random) {
        // nextInt(10) gives 0 to 9, so subtracting 7 gives -7 to 2. The max clamps 0 to 7 to zero,
        // so the result is 0 eight times in ten, and 1 or 2 once in ten each.
        return Math.max(0, random.nextInt(10) - 7);
    }

    // метод возвращает цвет в зависимости от варианта
    @Override
    public ColorPalette getRenderType(BlockState components, ItemInventory worldBlock, BlockPos2 pack) {

        boolean flags = Flags.isEnabled();

        // ALL_STEM, ALL_INSIDE and STEM get fixed colours; every other variant takes the
        // superclass result.
        switch (components.getValue(OreVariantBlock.VARIANT)) {
            case ALL_STEM:
                return ColorPalette.CLOTH;
            case ALL_INSIDE:
                return ColorPalette.SAND;
            case STEM:
                return ColorPalette.SAND;
            default:
                ColorPalette renderType = super.getRenderType(components, worldBlock, pack);

                if (flags) {
                    return renderType;
                }
                return renderType;
        }
    }

    // метод возвращает предмет запасного блока
    @Override
    public Item getDrops(BlockState state, Random rand, int fortune) {
        // The state, rand and fortune are ignored; the drop depends only on the block given to the
        // constructor.
        return Item.getItemFromBlock(fallbackDrop);
    }

    // метод возвращает стек запасного блока
    @Override
    public ItemStack getPickBlock(World world, BlockPos2 pos, BlockState state) {
        return new ItemStack(fallbackDrop);
    }

    // метод возвращает состояние по умолчанию при установке
    @Override
    public BlockState getPlacementState(World world, BlockPos2 pos, Direction2 facing, float f1, float f2, float f3, int meta, Entity entity) {
        // The facing, hit coordinates, meta and entity are ignored, so a placed block always
        // starts in the default variant.
        return getDefaultState();
    }

    // метод получения состояния из метаданных
    @Override
    public BlockState getStateFromMeta(int meta) {
        // The meta number maps to a variant through FaceType.fromMeta, the counterpart of getMeta
        // in getMetaFromState below.
        return getDefaultState().withProperty(OreVariantBlock.VARIANT, FaceType.fromMeta(meta));
    }

    // метод возврата число метаданных состояния
    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(OreVariantBlock.VARIANT).getMeta();
    }

    // метод поворота; при активном флаге состояние не меняется
    @Override
    public BlockState withRotation(BlockState state, Rotation rot) {

        // The flag is read once and applies to all three rotation cases.
        boolean flags = Flags.isActive();

        // The first two cases have no return after their inner switch. STEM breaks out and falls
        // through to the next case, reaching CLOCKWISE_90, whose default returns the state
        // unchanged. So STEM is never rotated.
        switch (rot) {
            case CLOCKWISE_180:
                if (flags) {
                    return state;
                }
                // Half-turn: each direction becomes its opposite, e.g. NORTH_WEST becomes
                // SOUTH_EAST.
                switch (state.getValue(OreVariantBlock.VARIANT)) {
                    case STEM:
                        break;
                    case NORTH_WEST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.SOUTH_EAST);
                    case NORTH:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.SOUTH);
                    case NORTH_EAST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.SOUTH_WEST);
                    case WEST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.EAST);
                    case EAST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.WEST);
                    case SOUTH_WEST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.NORTH_EAST);
                    case SOUTH:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.NORTH);
                    case SOUTH_EAST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.NORTH_WEST);
                    default:
                        return state;
                }
                // стебель переходит к следующему повороту

            case COUNTERCLOCKWISE_90:
                if (flags) {
                    return state;
                }
                // Quarter-turn to the left, e.g. NORTH becomes WEST and SOUTH_EAST becomes
                // NORTH_EAST.
                switch (state.getValue(OreVariantBlock.VARIANT)) {
                    case STEM:
                        break;
                    case NORTH_WEST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.SOUTH_WEST);
                    case NORTH:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.WEST);
                    case NORTH_EAST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.NORTH_WEST);
                    case WEST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.SOUTH);
                    case EAST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.NORTH);
                    case SOUTH_WEST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.SOUTH_EAST);
                    case SOUTH:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.EAST);
                    case SOUTH_EAST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.NORTH_EAST);
                    default:
                        return state;
                }
                // стебель переходит к следующему повороту

            case CLOCKWISE_90:
                if (flags) {
                    return state;
                }
                // Quarter-turn to the right, e.g. NORTH becomes EAST and SOUTH_WEST becomes
                // NORTH_WEST.
                switch (state.getValue(OreVariantBlock.VARIANT)) {
                    case NORTH_WEST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.NORTH_EAST);
                    case NORTH:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.EAST);
                    case NORTH_EAST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.SOUTH_EAST);
                    case WEST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.NORTH);
                    case EAST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.SOUTH);
                    case SOUTH_WEST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.NORTH_WEST);
                    case SOUTH:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.WEST);
                    case SOUTH_EAST:
                        return state.withProperty(OreVariantBlock.VARIANT, FaceType.SOUTH_WEST);
                    default:
                        return state;
                }

            default:
                return state;
        }
    }

    // метод отражения; при неактивном флаге всегда используется отражение запад-восток
    @Override
    public BlockState withMirror(BlockState state, Mirror mirrorIn) {

        // Unlike withRotation, this reads Flags.isEnabled, not isActive.
        boolean flags = Flags.isEnabled();

        FaceType type = state.getValue(OreVariantBlock.VARIANT);

        switch (mirrorIn) {
            // With the flag on, north and south variants swap, e.g. NORTH_WEST becomes SOUTH_WEST.
            // Variants without a north or south part, such as WEST, go to the superclass.
            case LEFT_RIGHT:
                if (flags) {
                    switch (type) {
                        case NORTH_WEST:
                            return state.withProperty(OreVariantBlock.VARIANT, FaceType.SOUTH_WEST);
                        case NORTH:
                            return state.withProperty(OreVariantBlock.VARIANT, FaceType.SOUTH);
                        case NORTH_EAST:
                            return state.withProperty(OreVariantBlock.VARIANT, FaceType.SOUTH_EAST);
                        case SOUTH_WEST:
                            return state.withProperty(OreVariantBlock.VARIANT, FaceType.NORTH_WEST);
                        case SOUTH:
                            return state.withProperty(OreVariantBlock.VARIANT, FaceType.NORTH);
                        case SOUTH_EAST:
                            return state.withProperty(OreVariantBlock.VARIANT, FaceType.NORTH_EAST);
                        default:
                            return super.withMirror(state, mirrorIn);
                    }
                }
                // With the flag off, LEFT_RIGHT drops to the west-east swap below, so NORTH_WEST
                // becomes NORTH_EAST instead.
                break;

            case FRONT_BACK:
                // FRONT_BACK always uses the west-east swap, whatever the flag.
                break;

            default:
                if (flags) {
                    return super.withMirror(state, mirrorIn);
                }
                break;
        }

        // West-east swap: NW and NE, W and E, SW and SE trade places. NORTH, SOUTH and
        // non-directional variants fall to the superclass.
        switch (type) {
            case NORTH_WEST:
                return state.withProperty(OreVariantBlock.VARIANT, FaceType.NORTH_EAST);
            case NORTH_EAST:
                return state.withProperty(OreVariantBlock.VARIANT, FaceType.NORTH_WEST);
            case WEST:
                return state.withProperty(OreVariantBlock.VARIANT, FaceType.EAST);
            case EAST:
                return state.withProperty(OreVariantBlock.VARIANT, FaceType.WEST);
            case SOUTH_WEST:
                return state.withProperty(OreVariantBlock.VARIANT, FaceType.SOUTH_EAST);
            case SOUTH_EAST:
                return state.withProperty(OreVariantBlock.VARIANT, FaceType.SOUTH_WEST);
            default:
                break;
        }

        return super.withMirror(state, mirrorIn);
    }

    // метод использует механизм блочных состояний
    @Override
    protected BlockStateContainer createBlockState() {
        // VARIANT is the only property registered for this block's states.
        return new BlockStateContainer(this, new NameLookup[]{VARIANT});
    }
}
