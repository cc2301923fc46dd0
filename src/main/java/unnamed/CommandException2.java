/*
 * An exception that carries a message and its format arguments through FormattedException and
 * records no stack trace, so building and throwing it does not walk the stack. The no-argument
 * constructor uses a message built once when the class loads and passes an empty argument array.
 */
package unnamed;

public class CommandException2
        extends FormattedException {
    private static final String DEFAULT_MESSAGE;

    public CommandException2() {
        this(DEFAULT_MESSAGE, new Object[0]);
    }

    public CommandException2(String message, Object[] args) {
        super(message, args);
    }

    /**
     * Returning this without calling the superclass leaves the trace unfilled, so no stack frames
     * are captured at construction or shown when the exception is printed.
     */
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }

    static {
        // Decode the obfuscated message
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        while (length > index) {
            // The key is reset to 4 for every character, so each position is XORed with 4 combined
            // with the constant for its index modulo 7, and the pattern repeats every seven
            // characters.
            int key = 4;
            switch (index % 7) {
                case 0: {
                    key ^= 22;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 1: {
                    key ^= 107;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 2: {
                    key ^= 61;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 3: {
                    key ^= 26;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 4: {
                    key ^= 110;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 5: {
                    key ^= 71;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                default: {
                    key ^= 76;
                    chars[index] = (char)(chars[index] ^ key);
                }
            }
            ++index;
        }
        // Interning makes every instance from the no-argument constructor share one String object.
        DEFAULT_MESSAGE = new String(chars).intern();
    }
}
