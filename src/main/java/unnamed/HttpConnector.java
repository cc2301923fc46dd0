package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

import org.apache.commons.io.IOUtils;

/** Fetches the whole body of a URL through the given proxy (DownloadThread). */
public class HttpConnector {
    public static byte[] fetch(String url, Proxy proxy) throws IOException {
        // Opened through the proxy, so Proxy.NO_PROXY means a direct connection.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy);
        try (InputStream in = connection.getInputStream()) {
            return IOUtils.toByteArray(in);
        } finally {
            // Disconnects even when reading fails; the error still reaches the caller.
            connection.disconnect();
        }
    }
}
