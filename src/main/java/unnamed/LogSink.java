/*
 * Callback that receives an error message, related bytes and the failure.
 */
package unnamed;

public interface LogSink {
   void logError(String message, byte[] data, Throwable error);
}
