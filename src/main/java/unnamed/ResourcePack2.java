package unnamed;

import java.io.Closeable;
import java.io.InputStream;

import javax.annotation.Nullable;

/**
 * One resource opened from a pack: its data, and the metadata that came with it.
 */
public interface ResourcePack2 extends Closeable {
    NamespacedId getPackType();

    InputStream getInputStream();

    boolean hasMetadata();

    /**
     * May give null, so callers check before reading the section.
     */
    @Nullable
    PackMetadata getMetadata(String section);

    String getName();
}
