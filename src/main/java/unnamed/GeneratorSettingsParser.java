package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads the generator settings that a customized world keeps as a JSON string into a {@link RenderConfig};
 * an empty or unreadable string gives the default values.
 */
public final class GeneratorSettingsParser {
    private static final Gson GSON = new Gson();

    private GeneratorSettingsParser() {
    }

    public static RenderConfig parse(String settings) {
        // A null or empty string skips parsing and goes straight to the defaults.
        if (settings != null && !settings.isEmpty()) {
            try {
                RenderConfig config = GSON.fromJson(settings, RenderConfig.class);
                // Gson gives null for blank input or a JSON null, which would otherwise be
                // returned as the config.
                if (config != null) {
                    return config;
                }
            } catch (JsonParseException e) {
                // falls back to the defaults below
            }
        }
        return new RenderConfig();
    }
}
