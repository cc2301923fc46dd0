/*
 * Each method passes its arguments unchanged to the one wrapped pack and returns that pack's
 * answer as it is. Exceptions the wrapped pack throws reach the caller in the same way.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * A resource pack that hands every call to the pack it wraps; the resource listing reads the wrapped
 * pack through {@link Attributes#wrappedPackField}.
 */
public class WrappedResourcePack implements ResourcePack {
    /**
     * This is set once in the constructor and is the wrapper's only state.
     */
    private final ResourcePack pack;

    public WrappedResourcePack(ResourcePack pack) {
        this.pack = pack;
    }

    @Override
    public InputStream openStream(NamespacedId location) throws IOException {
        return this.pack.openStream(location);
    }

    @Override
    public boolean hasResource(NamespacedId location) {
        return this.pack.hasResource(location);
    }

    @Override
    public Set getNamespaces() {
        return this.pack.getNamespaces();
    }

    /**
     * A null result from the wrapped pack, when it has no such section, comes back as null.
     */
    @Nullable
    @Override
    public PackMetadata readMetadata(MetadataSerializer serializer, String sectionName) throws IOException {
        return this.pack.readMetadata(serializer, sectionName);
    }

    @Override
    public BufferedImage readIcon() throws IOException {
        return this.pack.readIcon();
    }

    @Override
    public String getPackName() {
        return this.pack.getPackName();
    }
}
