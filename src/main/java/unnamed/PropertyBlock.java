/*
 * An abstract block base that owns one shared enum property over the horizontal directions. The
 * property is built once, when the class is initialised, and both constructors pass straight
 * through to Block.
 */
package unnamed;

public abstract class PropertyBlock extends Block {
    public static final EnumProperty PROPERTY;

    static {
        // decodes the obfuscated property name in place
        char[] cArray = "".toCharArray();
        int n = cArray.length;
        int n2 = 0;
        int n3 = 15;
        do {
            int n4;
            // The key cycles through seven values by character position.
            switch (n2 % 7) {
                case 0:
                    n4 = 111;
                    break;
                case 1:
                    n4 = 85;
                    break;
                case 2:
                    n4 = 113;
                    break;
                case 3:
                    n4 = 42;
                    break;
                case 4:
                    n4 = 104;
                    break;
                case 5:
                    n4 = 11;
                    break;
                default:
                    n4 = 116;
                    break;
            }
            // The XOR uses 15 combined with the key. A second pass with the same keys would
            // restore the input.
            cArray[n2] = (char) (cArray[n2] ^ (n3 ^ n4));
            ++n2;
        } while (n2 < n);
        // The interned result names the property, whose allowed values are
        // `Directions.HORIZONTAL`.
        PROPERTY = EnumProperty.create(new String(cArray).intern(), Directions.HORIZONTAL);
    }

    protected PropertyBlock(BlockBehavior blockBehavior) {
        super(blockBehavior);
    }

    protected PropertyBlock(BlockBehavior blockBehavior, ColorPalette colorPalette) {
        super(blockBehavior, colorPalette);
    }
}
