package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Writes the client's messages to its log.
 */
public final class MessageLog
{
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * No instances are made; all logging goes through the static write.
     */
    private MessageLog()
    {
    }

    public static void write(final String message)
    {
        LOGGER.info(message);
    }
}
