package unnamed;

/** Receives the log output of a named logger, given as bytes, with the failure it reports if any. */
interface LogHandler {
    /**
     * The output arrives as bytes, so turning it into text is left to the implementation.
     */
    void log(String loggerName, byte[] bytes, Throwable t);
}
