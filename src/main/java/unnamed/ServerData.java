package unnamed;

/**
 * A server of the multiplayer list: its name and address, what its last ping told (message of the day,
 * players, version, round trip time), its icon, and whether its resource packs are taken.
 */
public class ServerData {
    public String name;
    public String address;
    public String motd;
    public String populationInfo;
    public String playerList;
    public String gameVersion;
    public int protocolVersion;
    /** The round trip time in milliseconds; -2 while a ping is under way, below 0 when it failed. */
    public long ping;
    public boolean pinged;
    /**
     * Icon and resource mode start null: a new entry has neither until set.
     */
    private String iconData;
    private ResourceMode resourceMode;

    public ServerData(String name, String address) {
        this.name = name;
        this.address = address;
    }

    /** The icon as Base64 PNG data, or null when the server has none. */
    public String getIconData() {
        return this.iconData;
    }

    public void setIconData(String iconData) {
        this.iconData = iconData;
    }

    public void setResourceMode(ResourceMode mode) {
        this.resourceMode = mode;
    }
}
