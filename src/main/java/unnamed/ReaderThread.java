/*
 * Runs as a daemon loop on its own thread. It peeks at the connection's oldest outstanding
 * request, parses one HTTP response from the connection's input stream, hands both back through
 * sendRequest, and repeats. The body is framed by chunked encoding, by Content-Length, by a status
 * that carries no body, or by the end of the stream. An I/O error aborts the request in hand and
 * ends the thread.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the responses coming back on an HttpConnection, in the order their requests were sent,
 * and hands each to the connection together with the request it answers.
 */
public class ReaderThread extends Thread {
    private final HttpConnection connection;

    public ReaderThread(HttpConnection connection) {
        super("HttpReader");
        this.connection = connection;
        this.setDaemon(true);
    }

    @Override
    public void run() {
        HttpRequest request = null;
        try {
            while (!Thread.interrupted()) {
                request = this.connection.peekRequest();
                InputStream in = this.connection.getInputStream();
                // The request is peeked, not removed, so it stays queued until the connection has
                // its response. Its session info is passed so that read can tell a HEAD request.
                HttpResponse response = this.read(request.getSessionInfo(), in);
                this.connection.sendRequest(request, response);
            }
        } catch (InterruptedException exception) {
            return;
        } catch (IOException exception) {
            // After an I/O error the stream position is unknown, so the loop ends and only the
            // request being answered is aborted.
            this.connection.abortRequest(request, exception);
        }
    }

    /** The status line, the headers up to the blank line, then the body as the headers size it. */
    private HttpResponse read(SessionInfo request, InputStream in) throws IOException {
        String statusLine = readLine(in);
        String[] status = statusLine.split(" ", 3);
        if (status.length < 2) {
            throw new IOException("Bad status line: " + statusLine);
        }
        // A non-numeric code becomes -1, which matches none of the bodyless cases below.
        int statusCode = MathUtil2.parseIntOr(status[1], -1);
        String message = status.length > 2 ? status[2] : "";
        Map headers = new LinkedHashMap();
        // Header lines with no colon, or with one at the start, are dropped. A repeated name with
        // the same case keeps its last value.
        for (String line = readLine(in); line.length() > 0; line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        byte[] body;
        String transferEncoding = header(headers, "Transfer-Encoding");
        String contentLength = header(headers, "Content-Length");
        // Chunked encoding takes precedence over Content-Length, and a malformed length reads 0
        // bytes. With neither header, a 1xx, 204, 304 or HEAD response is empty; otherwise the
        // body runs until the stream closes.
        if (transferEncoding != null && transferEncoding.equalsIgnoreCase("chunked")) {
            body = readChunked(in);
        } else if (contentLength != null) {
            body = readFully(in, MathUtil2.parseIntOr(contentLength, 0));
        } else if (statusCode / 100 == 1 || statusCode == 204 || statusCode == 304 || "HEAD".equals(request.getAccessToken())) {
            body = new byte[0];
        } else {
            body = readToEnd(in);
        }
        return new HttpResponse(statusCode, message, headers, body);
    }

    private static String header(Map headers, String name) {
        Iterator iterator = headers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Names compare case-insensitively in insertion order, so the first matching header
            // wins.
            if (((String) entry.getKey()).equalsIgnoreCase(name)) {
                return (String) entry.getValue();
            }
        }
        return null;
    }

    private static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        while (true) {
            String sizeLine = readLine(in);
            int extension = sizeLine.indexOf(';');
            String size = (extension >= 0 ? sizeLine.substring(0, extension) : sizeLine).trim();
            int length;
            try {
                // Sizes are hex, so "1a;ext" gives 26 bytes; anything after ';' is ignored.
                length = Integer.parseInt(size, 16);
            } catch (NumberFormatException exception) {
                throw new IOException("Bad chunk size: " + sizeLine);
            }
            if (length == 0) {
                // the trailer headers end at a blank line
                while (readLine(in).length() > 0) {
                }
                return body.toByteArray();
            }
            body.write(readFully(in, length));
            // Consumes the line end that follows each chunk's data.
            readLine(in);
        }
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        int offset = 0;
        while (offset < length) {
            // A read may return fewer bytes than asked, so this loops until the array is full. A
            // length of 0 returns an empty array at once.
            int read = in.read(bytes, offset, length - offset);
            if (read < 0) {
                throw new EOFException();
            }
            offset += read;
        }
        return bytes;
    }

    private static byte[] readToEnd(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read = in.read(buffer); read >= 0; read = in.read(buffer)) {
            body.write(buffer, 0, read);
        }
        return body.toByteArray();
    }

    /** One line up to CR LF (or a lone LF), without the line end. */
    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        while (true) {
            int c = in.read();
            if (c < 0) {
                throw new EOFException();
            }
            if (c == '\n') {
                break;
            }
            line.append((char) c);
        }
        int end = line.length();
        // Only a trailing CR is stripped, so both CR LF and a bare LF end a line. Each byte
        // becomes one char, as in Latin-1.
        if (end > 0 && line.charAt(end - 1) == '\r') {
            line.setLength(end - 1);
        }
        return line.toString();
    }
}
