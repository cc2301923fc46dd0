package unnamed;

/**
 * Text that is no tag data (JsonToNBT): the message says what was wrong and where.
 */
public class NBTException extends Exception {
    public NBTException(String message, String text, int position) {
        super(message + " at: " + text.substring(0, Math.min(position, text.length())) + "<--[HERE]");
    }
}
