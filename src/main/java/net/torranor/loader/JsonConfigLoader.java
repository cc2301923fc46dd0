package net.torranor.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;

import unnamed.Log;
import unnamed.NamespacedId;

/**
 * Reads the JSON files of the entity models (ModelRegistry) and finds the files they name (LevelLoader): a path
 * may be relative to the naming file's folder ("./", "../"), start at the namespace root ("/"), or name its own
 * namespace ("ns:path").
 */
public final class JsonConfigLoader {
    private JsonConfigLoader() {
    }

    public static JsonObject readJson(NamespacedId location) throws IOException {
        try (InputStream in = Log.openStream(location)) {
            // Throws if the file's top level is not a JSON object.
            return new JsonParser().parse(Log.readText(in)).getAsJsonObject();
        }
    }

    /** Where path, named in the file at basePath, points; extension is added when the path lacks it. */
    public static NamespacedId resolvePath(String basePath, String path, String extension) {
        // The extension is added first, so the checks below see the full path.
        if (!path.endsWith(extension)) {
            path = path + extension;
        }
        // Any colon makes the path a namespaced id, wherever it stands.
        if (path.contains(":")) {
            return new NamespacedId(path);
        }
        if (path.startsWith("/")) {
            return new NamespacedId(path.substring(1));
        }
        // The folder keeps its trailing slash, and a base path with no slash gives an empty
        // folder.
        String folder = basePath.substring(0, basePath.lastIndexOf('/') + 1);
        while (true) {
            if (path.startsWith("./")) {
                path = path.substring(2);
            } else if (path.startsWith("../")) {
                path = path.substring(3);
                // Drops the last folder: "a/b/" becomes "a/", and "a/" or "" becomes "", so ".."
                // never climbs past the root.
                int end = folder.lastIndexOf('/', folder.length() - 2);
                folder = folder.substring(0, end + 1);
            } else {
                break;
            }
        }
        return new NamespacedId(folder + path);
    }
}
