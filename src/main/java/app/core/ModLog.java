/*
 * Passes messages at info or warn level to one shared Log4j logger through static methods, so
 * callers need no logger of their own.
 */
package app.core;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The shader path's log.
 */
public class ModLog {
    private static final Logger LOGGER = LogManager.getLogger();

    public static void info(String message) {
        LOGGER.info(message);
    }

    public static void warn(String message) {
        LOGGER.warn(message);
    }
}
