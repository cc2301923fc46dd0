/*
 * Holder for one session's connection and login values: name, port, proxy, access token, uuid,
 * username, a property map and a byte array. All of these are set once in the constructor. Only
 * status can change later, through setStatus.
 */
package unnamed;

import java.net.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public class SessionInfo {

    private String name;
    private int port;
    private Proxy proxy;
    private String accessToken;
    private String uuid;
    private String username;
    private Map properties;
    private byte[] data;
    private int status;

    public SessionInfo(String name, int port, Proxy proxy, String accessToken, String uuid, String username, Map properties, byte[] data) {
        this.name = null;
        this.port = 0;
        this.proxy = Proxy.NO_PROXY;
        this.accessToken = null;
        this.uuid = null;
        this.username = null;
        this.properties = new LinkedHashMap();
        this.data = null;
        this.status = 0;
        // Every default written just above is overwritten, so a null proxy or null properties
        // argument stays null instead of falling back to Proxy.NO_PROXY or an empty map; only
        // status keeps its default of 0.
        this.name = name;
        this.port = port;
        this.proxy = proxy;
        this.accessToken = accessToken;
        this.uuid = uuid;
        this.username = username;
        // The map and array are stored and returned by reference, so changes a caller makes to
        // them show up in this object.
        this.properties = properties;
        this.data = data;
    }

    public String getName() {
        return this.name;
    }

    public int getPort() {
        return this.port;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getUuid() {
        return this.uuid;
    }

    public String getUsername() {
        return this.username;
    }

    public Map getProperties() {
        return this.properties;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int id) {
        this.status = id;
    }

    public Proxy getProxy() {
        return this.proxy;
    }

    public byte[] getData() {
        return this.data;
    }
}
