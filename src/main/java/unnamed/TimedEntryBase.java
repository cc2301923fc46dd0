/*
 * Builds an entry either from given values or from its JSON object, and writes it back through
 * writeJson. Every date passes through one shared formatter. A missing creation date becomes the
 * current time. With no expiry the entry never lapses, and hasExpired compares the expiry with the
 * clock on each call.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Nullable;

/**
 * An entry of a ban list kept in a JSON file: what is banned, when and by whom, until when (never
 * when no end is given) and why.
 */
public class TimedEntryBase extends ValueWrapper2 {
    /**
     * SimpleDateFormat keeps state while it parses and formats, so every use here sits inside a
     * block synchronized on this shared instance; the Z pattern keeps the zone offset, such as
     * +0000, in the text.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
    private static final String CREATED_KEY = "created";
    private static final String SOURCE_KEY = "source";
    private static final String EXPIRES_KEY = "expires";
    private static final String REASON_KEY = "reason";
    private final Date created;
    private final String source;
    @Nullable
    private final Date expires;
    private final String reason;

    public TimedEntryBase(Object value, @Nullable Date created, @Nullable String source, @Nullable Date expires, @Nullable String reason) {
        super(value);
        this.created = created == null ? new Date() : created;
        this.source = source;
        this.expires = expires;
        this.reason = reason;
    }

    protected TimedEntryBase(Object value, JsonObject json) {
        super(value, json);
        this.created = parseDate(json, CREATED_KEY, new Date());
        this.source = json.has(SOURCE_KEY) ? json.get(SOURCE_KEY).getAsString() : null;
        this.expires = parseDate(json, EXPIRES_KEY, null);
        this.reason = json.has(REASON_KEY) ? json.get(REASON_KEY).getAsString() : null;
    }

    @Nullable
    private static Date parseDate(JsonObject json, String key, @Nullable Date fallback) {
        // A missing key and an unparsable date both give the fallback, so a bad expiry reads as no
        // expiry at all.
        if (!json.has(key)) {
            return fallback;
        }
        try {
            synchronized (DATE_FORMAT) {
                return DATE_FORMAT.parse(json.get(key).getAsString());
            }
        } catch (ParseException e) {
            return fallback;
        }
    }

    /** What the entry bans. */
    @Nullable
    public Object getSource() {
        return this.getValue();
    }

    @Nullable
    public Date getExpiry() {
        return this.expires;
    }

    @Nullable
    public String getReason() {
        return this.reason;
    }

    @Override
    boolean hasExpired() {
        // Strictly before now: an expiry equal to the current millisecond still counts as live.
        return this.expires != null && this.expires.before(new Date());
    }

    @Override
    protected void writeJson(JsonObject json) {
        synchronized (DATE_FORMAT) {
            json.addProperty(CREATED_KEY, DATE_FORMAT.format(this.created));
            if (this.expires != null) {
                json.addProperty(EXPIRES_KEY, DATE_FORMAT.format(this.expires));
            }
        }
        if (this.source != null) {
            json.addProperty(SOURCE_KEY, this.source);
        }
        if (this.reason != null) {
            json.addProperty(REASON_KEY, this.reason);
        }
    }
}
