/*
 * Checked exception for value errors, built from a message and an optional cause.
 */
package net.jalnenex.animation;

public class ValueException extends Exception {

    public ValueException(String message, Throwable cause) {
        super(message, cause);
    }

    public ValueException(String message) {
        super(message);
    }
}
