/*
 * Read-only access to a resource pack: streams and existence checks by NamespacedId, its
 * namespaces, optional metadata sections (null when absent), an icon image and a name.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import javax.annotation.Nullable;

public interface ResourcePack {
    InputStream openStream(NamespacedId location) throws IOException;

    boolean hasResource(NamespacedId location);

    Set getNamespaces();

    @Nullable
    PackMetadata readMetadata(MetadataSerializer serializer, String sectionName) throws IOException;

    BufferedImage readIcon() throws IOException;

    String getPackName();
}
