/*
 * Exception whose no-argument constructor uses a message built once in the static initializer, and
 * which skips stack-trace capture.
 */
package unnamed;

public class StaticMessageException extends FormattedException {
    private static final String defaultMessage;
    
    static {
        final char[] charArray = "".toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 31;
                    break;
                case 1:
                    key = 5;
                    break;
                case 2:
                    key = 41;
                    break;
                case 3:
                    key = 53;
                    break;
                case 4:
                    key = 104;
                    break;
                case 5:
                    key = 4;
                    break;
                default:
                    key = 120;
                    break;
            }
            // Each character is XORed with 95 combined with a key that cycles through seven values
            // by index.
            charArray[i] = (char) (charArray[i] ^ (95 ^ key));
        }
        // Interning makes every instance share one canonical message string.
        defaultMessage = new String(charArray).intern();
    }
    
    public StaticMessageException() {
        this(StaticMessageException.defaultMessage, new Object[0]);
    }
    
    public StaticMessageException(final String s, final Object[] array) {
        super(s, array);
    }
    
    @Override
    public synchronized Throwable fillInStackTrace() {
        // Returning this without calling super records no stack trace, so creating the exception
        // is cheaper.
        return this;
    }
}
