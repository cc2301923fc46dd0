package unnamed;

/**
 * Text that is no tag data (JsonToNBT): the message says what was wrong and where.
 */
public class NBTException extends Exception {
    public NBTException(String message, String text, int position) {
        // For example, message "bad", text "ab" and position 1 give "bad at character 1 of: ab".
        super(message + " at character " + position + " of: " + text);
    }
}
