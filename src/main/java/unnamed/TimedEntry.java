/*
 * Holds a named vector value together with the client system time at which it was last set. The
 * time is stamped on construction and again on every setValue, and the owning overlay is kept
 * package-visible.
 */
package unnamed;

public class TimedEntry
    {
    private final String name;
    private long timestamp;
    private Vec3 value;
    final EntryOverlay owner;

    public TimedEntry(EntryOverlay owner, String name, Vec3 value)
        {
        this.owner = owner;
        this.name = name;
        this.value = value;
        this.timestamp = GameClient.getSystemTime();
        }

    public String getName()
        {
        return this.name;
        }

    public long getTimestamp()
        {
        return this.timestamp;
        }

    public Vec3 getValue()
        {
        return this.value;
        }

    public void setValue(Vec3 value)
        {
        this.value = value;
        this.timestamp = GameClient.getSystemTime();
        }
    }
