/*
 * Serves resources bundled on the class path under /assets, found only by name through Class
 * resource lookups. A missing resource makes openStream and readIcon throw FileNotFoundException,
 * while readMetadata gives null. The pack reports a single, empty namespace.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import javax.annotation.Nullable;
import javax.imageio.ImageIO;

/**
 * The resources that ship with the client, read from its class path at assets/namespace/path. Its
 * files cannot be listed, only asked for by name.
 */
public class ClassPathSource implements ResourcePack {
    private static String path(NamespacedId location) {
        // An empty namespace drops its path segment: namespace "" with path "x.png" gives
        // "/assets/x.png", and namespace "a" gives "/assets/a/x.png".
        return "/assets/" + (location.getNamespace().isEmpty() ? "" : location.getNamespace() + "/") + location.getPath();
    }

    @Override
    public InputStream openStream(NamespacedId location) throws IOException {
        InputStream in = ClassPathSource.class.getResourceAsStream(path(location));
        if (in == null) {
            throw new FileNotFoundException(location.toString());
        }
        return in;
    }

    @Override
    public boolean hasResource(NamespacedId location) {
        // Asks for the URL alone, so no stream is opened just to test whether the resource exists.
        return ClassPathSource.class.getResource(path(location)) != null;
    }

    @Override
    public Set getNamespaces() {
        return ImmutableSet.of("");
    }

    @Nullable
    @Override
    public PackMetadata readMetadata(MetadataSerializer serializer, String sectionName) throws IOException {
        // Returns null when the class path has no pack.mcmeta, instead of throwing.
        InputStream in = ClassPathSource.class.getResourceAsStream("/pack.mcmeta");
        if (in == null) {
            return null;
        }
        // The try closes the reader, and with it the stream, once the JSON is parsed, even if
        // parsing throws.
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
            return serializer.parseMetadata(sectionName, json);
        }
    }

    @Override
    public BufferedImage readIcon() throws IOException {
        InputStream in = ClassPathSource.class.getResourceAsStream("/pack.png");
        if (in == null) {
            throw new FileNotFoundException("pack.png");
        }
        // Puts the stream in a try so it is closed after ImageIO reads it.
        try (InputStream icon = in) {
            return ImageIO.read(icon);
        }
    }

    @Override
    public String getPackName() {
        return "Default";
    }
}
