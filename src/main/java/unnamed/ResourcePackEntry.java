/*
 * A resource pack entry made from an open data stream and an optional metadata stream. The
 * metadata JSON is parsed on first request, and the serializer turns each requested section into a
 * PackMetadata. Equality and hashing use only the name and the pack type. close shuts both
 * streams, so the entry owns them.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.commons.io.IOUtils;

public class ResourcePackEntry implements ResourcePack2
{
    private final Map metadataCache = Maps.newHashMap();
    private final MetadataSerializer serializer;
    private boolean metadataLoaded;
    private JsonObject metadata;
    private final InputStream inputStream;
    private final NamespacedId packType;
    private final InputStream metadataStream;
    private final String name;

    public ResourcePackEntry(String name, NamespacedId packType, InputStream in, InputStream meta, MetadataSerializer serial)
    {
        this.name = name;
        this.packType = packType;
        this.inputStream = in;
        this.metadataStream = meta;
        this.serializer = serial;
    }

    @Override
    public NamespacedId getPackType()
    {
        return this.packType;
    }

    @Override
    public InputStream getInputStream()
    {
        return this.inputStream;
    }

    @Override
    public boolean hasMetadata()
    {
        // When this is false, getMetadata returns null without reading anything.
        return this.metadataStream != null;
    }

    @Override
    @Nullable
    public PackMetadata getMetadata(String path)
    {
        if (!this.hasMetadata())
        {
            return null;
        }

        // The flag is set before parsing, so parsing is tried at most once. If the parse throws,
        // metadata stays null and later calls pass null to the serializer.
        if (this.metadata == null && !this.metadataLoaded)
        {
            this.metadataLoaded = true;
            BufferedReader bufferedreader = null;

            try
            {
                bufferedreader = new BufferedReader(new InputStreamReader(this.metadataStream, StandardCharsets.UTF_8));
                this.metadata = (new JsonParser()).parse(bufferedreader).getAsJsonObject();
            }
            finally
            {
                // The reader is closed even on failure, which also closes metadataStream, so it
                // cannot be read again.
                IOUtils.closeQuietly(bufferedreader);
            }
        }

        // The cache is checked first, and on a miss the serializer parses that section from the
        // stored JSON.
        PackMetadata packmetadata = (PackMetadata)this.metadataCache.get(path);

        if (packmetadata == null)
        {
            packmetadata = this.serializer.parseMetadata(path, this.metadata);
        }

        return packmetadata;
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof ResourcePackEntry))
        {
            return false;
        }
        else
        {
            ResourcePackEntry resourceentry = (ResourcePackEntry)other;
            // Each field is compared null-safely: two null pack types or two null names count as
            // equal.
            return !(this.packType != null ? !this.packType.equals(resourceentry.packType) : resourceentry.packType != null) && !(this.name != null ? !this.name.equals(resourceentry.name) : resourceentry.name != null);
        }
    }

    @Override
    public int hashCode()
    {
        int i = this.name != null ? this.name.hashCode() : 0;
        // The fields are combined with the usual 31 multiplier, the same fields equals compares,
        // so equal entries hash the same.
        i = 31 * i + (this.packType != null ? this.packType.hashCode() : 0);
        return i;
    }

    @Override
    public void close() throws IOException
    {
        // Closing inputStream is required, because the constructor does not check it for null.
        this.inputStream.close();

        if (this.metadataStream != null)
        {
            this.metadataStream.close();
        }
    }
}
