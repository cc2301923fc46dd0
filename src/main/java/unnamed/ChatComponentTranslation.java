package unnamed;

/**
 * The translated piece of chat text under the name most files call it by; the work is done by
 * {@link CallExpression2}.
 */
public class ChatComponentTranslation extends CallExpression2 {
    public ChatComponentTranslation(String key, Object... args) {
        // Varargs pass the arguments array straight through; with no arguments it is empty.
        super(key, args);
    }
}
