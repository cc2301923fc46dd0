/*
 * The base for packs kept in a file. Subclasses open streams, test existence and list names. A
 * location maps to an assets/namespace/path name, while pack.mcmeta and pack.png are read from the
 * pack root.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A resource pack kept in a file: each resource is read by its path inside the pack.
 */
public abstract class FileResource implements ResourcePack {
    private static final Logger LOGGER = LogManager.getLogger();
    protected final File file;

    public FileResource(File file) {
        this.file = file;
    }

    private static String locationToName(NamespacedId location) {
        // Namespace ns with path textures/a.png becomes assets/ns/textures/a.png.
        return String.format("%s/%s/%s", "assets", location.getNamespace(), location.getPath());
    }

    protected static String getRelativeName(File root, File file) {
        // Relativizing URIs gives the path under root with forward slashes; a file outside root
        // comes back as its absolute URI path.
        return root.toURI().relativize(file.toURI()).getPath();
    }

    protected abstract InputStream openStream(String name) throws IOException;

    protected abstract boolean exists(String name);

    public abstract Set listResourceNames();

    @Override
    public InputStream openStream(NamespacedId location) throws IOException {
        return this.openStream(locationToName(location));
    }

    @Override
    public boolean hasResource(NamespacedId location) {
        return this.exists(locationToName(location));
    }

    @Override
    public Set getNamespaces() {
        // The namespaces are whatever the subclass lists.
        return this.listResourceNames();
    }

    protected void warnNonLowercase(String name) {
        LOGGER.warn("the folder {} in {} is left out: names are lower case", name, this.file);
    }

    @Override
    public PackMetadata readMetadata(MetadataSerializer serializer, String sectionName) throws IOException {
        // The reader closes even when parsing fails; getAsJsonObject throws when the top-level
        // JSON is not an object.
        try (Reader reader = new InputStreamReader(this.openStream("pack.mcmeta"), StandardCharsets.UTF_8)) {
            JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
            return serializer.parseMetadata(sectionName, json);
        }
    }

    @Override
    public BufferedImage readIcon() throws IOException {
        try (InputStream in = this.openStream("pack.png")) {
            // ImageIO.read returns null when no reader recognises the data.
            return ImageIO.read(in);
        }
    }

    @Override
    public String getPackName() {
        return this.file.getName();
    }
}
