/*
 * Holds a fixed table of 52 map colours, each an index and a 24-bit RGB value. Each constructor
 * call registers its colour in BY_ID so it can be found by index, and a 16-entry BY_KEY table,
 * filled at the end of class initialisation, maps a BlockKind id to one of the dye colours. byKey
 * reads that table, and shade turns a colour's RGB into an opaque ARGB pixel scaled by one of four
 * brightness levels. Static initialisation runs top to bottom: the message first, then the two
 * arrays, then each constant, and only then BY_KEY, so reordering these declarations breaks the
 * lookups.
 */
package unnamed;

public class ColorPalette {

    private static final String OUT_OF_RANGE_MESSAGE;

    static {
        // Builds the exception message by XORing each character with 79 ^ key, where key cycles
        // through seven values by position (i % 7); the result is interned once and shared by
        // every constructor failure.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 126;
                    break;
                case 1:
                    key = 36;
                    break;
                case 2:
                    key = 77;
                    break;
                case 3:
                    key = 35;
                    break;
                case 4:
                    key = 57;
                    break;
                case 5:
                    key = 73;
                    break;
                default:
                    key = 25;
                    break;
            }
            chars[i] ^= 79 ^ key;
        }
        OUT_OF_RANGE_MESSAGE = new String(chars).intern();
    }

    /**
     * Indexed by each colour's index; it must be declared before the constants because each
     * constructor writes into it, and entries 52 to 63 stay null.
     */
    public static final ColorPalette[] BY_ID = new ColorPalette[64];
    /**
     * Indexed by BlockKind id and filled by the static block at the end of the class; ids with no
     * assignment stay null.
     */
    public static final ColorPalette[] BY_KEY = new ColorPalette[16];
    public static final ColorPalette COLOR_0 = new ColorPalette(0, 0x00000000);
    public static final ColorPalette COLOR_1 = new ColorPalette(1, 0x007FB238);
    public static final ColorPalette COLOR_2 = new ColorPalette(2, 0x00F7E9A3);
    /** The pale yellow of sand (PlainOreBlock's colour on maps). */
    public static final ColorPalette SAND = COLOR_2;
    public static final ColorPalette COLOR_3 = new ColorPalette(3, 0x00C7C7C7);
    public static final ColorPalette COLOR_4 = new ColorPalette(4, 0x00FF0000);
    public static final ColorPalette COLOR_5 = new ColorPalette(5, 0x00A0A0FF);
    public static final ColorPalette COLOR_6 = new ColorPalette(6, 0x00A7A7A7);
    public static final ColorPalette COLOR_7 = new ColorPalette(7, 0x00007C00);
    public static final ColorPalette COLOR_8 = new ColorPalette(8, 0x00FFFFFF);
    public static final ColorPalette COLOR_9 = new ColorPalette(9, 0x00A4A8B8);
    public static final ColorPalette COLOR_10 = new ColorPalette(10, 0x00976D4D);
    public static final ColorPalette COLOR_11 = new ColorPalette(11, 0x00707070);
    public static final ColorPalette COLOR_12 = new ColorPalette(12, 0x004040FF);
    public static final ColorPalette COLOR_13 = new ColorPalette(13, 0x008F7748);
    public static final ColorPalette COLOR_14 = new ColorPalette(14, 0x00FFFCF5);
    public static final ColorPalette COLOR_15 = new ColorPalette(15, 0x00D87F33);
    public static final ColorPalette COLOR_16 = new ColorPalette(16, 0x00B24CD8);
    public static final ColorPalette COLOR_17 = new ColorPalette(17, 0x006699D8);
    public static final ColorPalette COLOR_18 = new ColorPalette(18, 0x00E5E533);
    public static final ColorPalette COLOR_19 = new ColorPalette(19, 0x007FCC19);
    public static final ColorPalette COLOR_20 = new ColorPalette(20, 0x00F27FA5);
    public static final ColorPalette COLOR_21 = new ColorPalette(21, 0x004C4C4C);
    public static final ColorPalette COLOR_22 = new ColorPalette(22, 0x00999999);
    public static final ColorPalette COLOR_23 = new ColorPalette(23, 0x004C7F99);
    public static final ColorPalette COLOR_24 = new ColorPalette(24, 0x007F3FB2);
    public static final ColorPalette COLOR_25 = new ColorPalette(25, 0x00334CB2);
    public static final ColorPalette COLOR_26 = new ColorPalette(26, 0x00664C33);
    public static final ColorPalette COLOR_27 = new ColorPalette(27, 0x00667F33);
    public static final ColorPalette COLOR_28 = new ColorPalette(28, 0x00993333);
    public static final ColorPalette COLOR_29 = new ColorPalette(29, 0x00191919);
    public static final ColorPalette COLOR_30 = new ColorPalette(30, 0x00FAEE4D);
    public static final ColorPalette COLOR_31 = new ColorPalette(31, 0x005CDBD5);
    public static final ColorPalette COLOR_32 = new ColorPalette(32, 0x004A80FF);
    public static final ColorPalette COLOR_33 = new ColorPalette(33, 0x0000D93A);
    public static final ColorPalette COLOR_34 = new ColorPalette(34, 0x00815631);
    public static final ColorPalette COLOR_35 = new ColorPalette(35, 0x00700200);
    public static final ColorPalette COLOR_36 = new ColorPalette(36, 0x00D1B1A1);
    public static final ColorPalette COLOR_37 = new ColorPalette(37, 0x009F5224);
    public static final ColorPalette COLOR_38 = new ColorPalette(38, 0x0095576C);
    public static final ColorPalette COLOR_39 = new ColorPalette(39, 0x00706C8A);
    public static final ColorPalette COLOR_40 = new ColorPalette(40, 0x00BA8524);
    public static final ColorPalette COLOR_41 = new ColorPalette(41, 0x00677535);
    public static final ColorPalette COLOR_42 = new ColorPalette(42, 0x00A04D4E);
    public static final ColorPalette COLOR_43 = new ColorPalette(43, 0x00392923);
    public static final ColorPalette COLOR_44 = new ColorPalette(44, 0x00876B62);
    public static final ColorPalette COLOR_45 = new ColorPalette(45, 0x00575C5C);
    public static final ColorPalette COLOR_46 = new ColorPalette(46, 0x007A4958);
    public static final ColorPalette COLOR_47 = new ColorPalette(47, 0x004C3E5C);
    public static final ColorPalette COLOR_48 = new ColorPalette(48, 0x004C3223);
    public static final ColorPalette COLOR_49 = new ColorPalette(49, 0x004C522A);
    public static final ColorPalette COLOR_50 = new ColorPalette(50, 0x008E3C2E);
    public static final ColorPalette COLOR_51 = new ColorPalette(51, 0x00251610);
    public final int index;
    /**
     * Holds the colour as 0xRRGGBB, with the upper byte zero in every constant. It is mutable and
     * shared, so writing it through COLOR_2 also changes SAND, which is the same object.
     */
    public int rgb;

    /**
     * Accepts indices 0 to 63, the bounds of BY_ID; a second colour built with an index already in
     * use would replace the earlier entry in BY_ID.
     */
    private ColorPalette(int index, int rgb) {
        if (index < 0 || index > 63) {
            throw new IndexOutOfBoundsException(OUT_OF_RANGE_MESSAGE);
        }
        this.index = index;
        this.rgb = rgb;
        BY_ID[index] = this;
    }

    /**
     * Returns null for a BlockKind whose id has no entry, and an id outside 0 to 15 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static ColorPalette byKey(BlockKind key) {
        return BY_KEY[key.getId()];
    }

    /**
     * Maps shade values 0, 1, 2 and 3 to a brightness of 180, 220, 255 and 135 out of 255, and
     * treats any other value as 220; the parameter is reused to hold that brightness.
     */
    public int shade(int shade){
        switch (shade){
            case 0:
                shade = 180;
                break;
            case 1:
                shade = 220;
                break;
            case 2:
                shade = 255;
                break;
            case 3:
                shade = 135;
                break;
            default:
                shade = 220;
        }
        // Scales each channel with integer division, which rounds down. For COLOR_1 (0x7FB238) at
        // shade 0, red is 127*180/255 = 89, green is 178*180/255 = 125 and blue is 56*180/255 =
        // 39, giving 0xFF597D27. Multiplying before dividing keeps precision, and the product
        // stays far below int overflow.
        int red = ((rgb >> 16 & 255) * shade / 255);
        int green = ((rgb >> 8 & 255) * shade / 255);
        int blue = (((rgb) & 255) * shade / 255);

        // Forces the alpha byte to 0xFF so the pixel is always opaque; the masks above already
        // discard any upper byte of rgb.
        return 0xFF000000 | red << 16 | green << 8 | blue;
    }

    static {
        // Runs after every colour constant exists, because static initialisers execute in source
        // order; moved above them, this block would store nulls. The dye kinds map to COLOR_8 and
        // to COLOR_15 through COLOR_29.
        BY_KEY[BlockKind.WHITE.getId()] = COLOR_8;
        BY_KEY[BlockKind.ORANGE.getId()] = COLOR_15;
        BY_KEY[BlockKind.MAGENTA.getId()] = COLOR_16;
        BY_KEY[BlockKind.LIGHT_BLUE.getId()] = COLOR_17;
        BY_KEY[BlockKind.YELLOW.getId()] = COLOR_18;
        BY_KEY[BlockKind.LIME.getId()] = COLOR_19;
        BY_KEY[BlockKind.PINK.getId()] = COLOR_20;
        BY_KEY[BlockKind.GRAY.getId()] = COLOR_21;
        BY_KEY[BlockKind.LIGHT_GRAY.getId()] = COLOR_22;
        BY_KEY[BlockKind.CYAN.getId()] = COLOR_23;
        BY_KEY[BlockKind.PURPLE.getId()] = COLOR_24;
        BY_KEY[BlockKind.BLUE.getId()] = COLOR_25;
        BY_KEY[BlockKind.BROWN.getId()] = COLOR_26;
        BY_KEY[BlockKind.GREEN.getId()] = COLOR_27;
        BY_KEY[BlockKind.RED.getId()] = COLOR_28;
        BY_KEY[BlockKind.BLACK.getId()] = COLOR_29;
    }
}
