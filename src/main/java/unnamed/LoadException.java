/*
 * Checked exception for load failures, carrying only a message.
 */
package unnamed;

public class LoadException extends Exception {
    public LoadException(String msg) {
        super(msg);
    }
}
