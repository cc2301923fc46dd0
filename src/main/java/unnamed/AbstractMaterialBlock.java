/*
 * Declares an abstract block base that hands its behavior object straight to the Block constructor
 * and exposes one static enum property shared by every subclass, whose name is built once at class
 * initialization by a private character-mixing helper.
 */
package unnamed;

public abstract class AbstractMaterialBlock extends Block {
    /**
     * Created once when the class loads, so every subclass reads the same property instance.
     */
    public static final EnumProperty material = EnumProperty.create(decode(""));

    protected AbstractMaterialBlock(BlockBehavior blockMaterialIn) {
        super(blockMaterialIn);
    }

    // XOR-decodes an obfuscated literal
    private static String decode(String text) {
        char key = ')';
        char[] chars = text.toCharArray();

        // Each character is XORed with the key combined with one of seven constants picked by
        // index % 7, so index 8 uses key ^ 7, like index 1; running the routine twice restores the
        // input.
        for (int index = 0; index < chars.length; ++index) {
            switch (index % 7) {
                case 0:
                    chars[index] = (char) (chars[index] ^ (key ^ 97));
                    break;
                case 1:
                    chars[index] = (char) (chars[index] ^ (key ^ 7));
                    break;
                case 2:
                    chars[index] = (char) (chars[index] ^ (key ^ 90));
                    break;
                case 3:
                    chars[index] = (char) (chars[index] ^ (key ^ 41));
                    break;
                case 4:
                    chars[index] = (char) (chars[index] ^ (key ^ 50));
                    break;
                case 5:
                    chars[index] = (char) (chars[index] ^ (key ^ 72));
                    break;
                default:
                    chars[index] = (char) (chars[index] ^ (key ^ 22));
            }
        }

        return (new String(chars)).intern();
    }
}
