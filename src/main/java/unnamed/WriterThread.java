package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes the requests queued on an HttpConnection one after another, without waiting for their
 * responses; the connection flushes the stream when nothing is left to write.
 */
public class WriterThread extends Thread {
    private final HttpConnection connection;

    public WriterThread(HttpConnection connection) {
        super("HttpWriter");
        this.connection = connection;
        // A daemon thread, so it does not keep the JVM running after the game ends.
        this.setDaemon(true);
    }

    @Override
    public void run() {
        HttpRequest request = null;
        try {
            while (!Thread.interrupted()) {
                // Waiting here may be interrupted, which ends the thread through the catch below.
                request = this.connection.nextResponse();
                OutputStream out = this.connection.getOutputStream();
                this.write(request.getSessionInfo(), out);
                this.connection.touchIfOpen(request);
            }
        } catch (InterruptedException exception) {
            // An interrupt ends the thread quietly; no error is reported.
            return;
        } catch (IOException exception) {
            // A write failure is reported with the request being written and ends the loop, so
            // nothing after it is written.
            this.connection.reportError(request, exception);
        }
    }

    /** The request line (method, path, version), the headers, a blank line and the body. */
    private void write(SessionInfo request, OutputStream out) throws IOException {
        StringBuilder head = new StringBuilder();
        // The three fields are joined by single spaces and the line ends in CRLF.
        head.append(request.getAccessToken()).append(' ').append(request.getUuid()).append(' ').append(request.getUsername()).append("\r\n");
        Iterator iterator = request.getProperties().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry header = (Map.Entry) iterator.next();
            head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        // The empty line ends the header block; the body follows directly.
        head.append("\r\n");
        // ISO-8859-1 gives one byte per character; characters outside it are written as '?'.
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        byte[] body = request.getData();
        // A null body sends the head alone.
        if (body != null) {
            out.write(body);
        }
    }
}
