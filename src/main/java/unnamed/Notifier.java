package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reports a state a caller found wrong, in the log.
 */
public class Notifier {
    private static final Logger LOGGER = LogManager.getLogger();

    public static void post(String message) {
        // This only logs at warn level; it neither throws nor stops the caller.
        LOGGER.warn(message);
    }
}
