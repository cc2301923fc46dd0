package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands requests to the open HttpConnection of their host, port and proxy, opening a new one
 * when there is none or the open one takes no more requests.
 */
public class ConnectionManager {
    /**
     * Shared by every caller; enqueueRequest, the only method here that touches it, is
     * synchronized.
     */
    private static final List connections = new ArrayList();

    private ConnectionManager() {
    }

    /** A GET request of the URL: host, port (80 unless given), path with query, HTTP/1.1. */
    public static SessionInfo createSessionInfo(String url, Proxy proxy) throws IOException {
        URL parsed = new URL(url);
        // Only plain http is taken; any other protocol, https too, is refused.
        if (!parsed.getProtocol().equals("http")) {
            throw new IOException("Only protocol http is supported: " + parsed);
        }
        String file = parsed.getFile();
        // A URL without a path asks for the root.
        if (file.isEmpty()) {
            file = "/";
        }
        String host = parsed.getHost();
        // getPort gives -1 when the URL names no port.
        int port = parsed.getPort() < 0 ? 80 : parsed.getPort();
        Map headers = new LinkedHashMap();
        // The port appears in the Host header only when it is not 80.
        headers.put("Host", port == 80 ? host : host + ":" + port);
        return new SessionInfo(host, port, proxy, "GET", file, "HTTP/1.1", headers, null);
    }

    public static synchronized void enqueueRequest(HttpRequest request) {
        SessionInfo info = request.getSessionInfo();
        Iterator iterator = connections.iterator();
        while (iterator.hasNext()) {
            HttpConnection connection = (HttpConnection) iterator.next();
            // Exhausted connections are dropped while scanning.
            if (connection.isExhausted()) {
                iterator.remove();
            } else if (connection.getHost().equals(info.getName()) && connection.getPort() == info.getPort() && connection.getProxy().equals(info.getProxy()) && connection.submit(request)) {
                return;
            }
        }
        HttpConnection connection = new HttpConnection(info.getName(), info.getPort(), info.getProxy());
        // Listed before it connects, so later requests for the same host can join it.
        connections.add(connection);
        connection.submit(request);
        open(connection, request);
    }

    /** Connects the socket apart from the caller's thread; a failure fails the connection's requests. */
    private static void open(final HttpConnection connection, final HttpRequest request) {
        Thread opener = new Thread("HttpConnect") {
            @Override
            public void run() {
                try {
                    Socket socket = new Socket(connection.getProxy());
                    // Connecting waits at most 5000 ms.
                    socket.connect(new InetSocketAddress(connection.getHost(), connection.getPort()), 5000);
                    connection.connect(socket);
                } catch (IOException exception) {
                    connection.reportError(request, exception);
                }
            }
        };
        // A daemon thread, so a pending connect never keeps the process alive.
        opener.setDaemon(true);
        opener.start();
    }
}
