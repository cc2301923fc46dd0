/*
 * Records whether an entry is active by keeping the date it was last refreshed, with null meaning
 * expired. The entry is written to a packet buffer and read back in the same order of fields.
 */
package unnamed;

import java.util.Date;

import javax.annotation.Nullable;

/**
 * One entry of an {@link EntryRegistry}: active from the date it was last refreshed until it expires.
 */
public class CacheEntry {
    private final EntryRegistry owner;
    @Nullable
    private Date date;

    public CacheEntry(EntryRegistry owner) {
        this.owner = owner;
    }

    public boolean isActive() {
        return this.date != null;
    }

    public void refresh() {
        this.date = new Date();
    }

    public void expire() {
        this.date = null;
    }

    @Nullable
    public Date getDate() {
        return this.date;
    }

    public void write(PacketBuffer buf) {
        // The flag comes first, so that read knows whether a timestamp follows. An expired entry
        // writes only false.
        buf.writeBoolean(this.date != null);
        if (this.date != null) {
            buf.writeLong(this.date.getTime());
        }
    }

    public static CacheEntry read(PacketBuffer buf, EntryRegistry owner) {
        CacheEntry entry = new CacheEntry(owner);
        if (buf.readBoolean()) {
            // The timestamp is in epoch milliseconds, as Date.getTime gave it on write.
            entry.date = new Date(buf.readLong());
        }
        return entry;
    }
}
