/*
 * Writes one file on its own thread: run passes the stored name, property map and bytes to
 * DataWriter.write, then reports through the callback with the same name and data and a null
 * exception on success.
 */
package unnamed;

import java.util.Map;

public class AsyncWriter extends Thread
{
    private String fileName;
    private Map properties;
    private byte[] data;
    private WriteCallback callback;
    
    public AsyncWriter(final String fileName, final Map properties, final byte[] data, final WriteCallback callback) {
        this.fileName = fileName;
        this.properties = properties;
        this.data = data;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        try {
            // Any Exception from the write skips the success call, so the callback gets that
            // exception instead of null.
            DataWriter.write(this.fileName, this.properties, this.data);
            this.callback.onComplete(this.fileName, this.data, null);
        }
        catch (Exception ex) {
            // An Exception thrown by the success callback also lands here, so the callback is then
            // called a second time, with that exception.
            this.callback.onComplete(this.fileName, this.data, ex);
        }
    }
}
