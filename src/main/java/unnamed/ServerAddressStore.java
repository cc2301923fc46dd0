/*
 * Stores timed entries keyed by host string and loads them from the given file through the parent
 * cache. Lookups by SocketAddress reduce the address to that host key first.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.io.File;
import java.net.SocketAddress;

public class ServerAddressStore
extends AbstractCache {
    public ServerAddressStore(File file) {
        super(file);
    }

    @Override
    protected ValueWrapper2 parseEntry(JsonObject jsonObject) {
        return new TimedEntry3(jsonObject);
    }

    public boolean containsAddress(SocketAddress socketAddress) {
        String string = this.extractHost(socketAddress);
        return this.hasEntry(string);
    }

    public TimedEntry3 getEntry(SocketAddress socketAddress) {
        String string = this.extractHost(socketAddress);
        return (TimedEntry3)this.getValue(string);
    }

    private String extractHost(SocketAddress socketAddress) {
        String string = socketAddress.toString();
        if (string.contains("/")) {
            string = string.substring(string.indexOf(47) + 1);
        }
        if (string.contains(":")) {
            string = string.substring(0, string.indexOf(58));
        }
        return string;
    }
}
