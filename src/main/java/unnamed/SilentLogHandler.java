package unnamed;

/**
 * An implementation of {@link LogHandler} that doesn't do anything.
 */
final class SilentLogHandler implements LogHandler {

  @Override
  public void log(String loggerName, byte[] bytes, Throwable t) {
    // nothing to do here
  }
}
