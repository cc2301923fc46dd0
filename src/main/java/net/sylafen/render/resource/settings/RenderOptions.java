/*
 * Holds per-instance render settings as public fields, plus one class-wide config path that is
 * read and written through static accessors.
 */
package net.sylafen.render.resource.settings;

public class RenderOptions {
    public float lightLevel;
    public float brightness;
    public boolean smooth;
    public boolean debugMode;

    private static String configPath;

    static {
        if (getConfigPath() != null) {
            setConfigPath("");
        }
    }

    public static void setConfigPath(String configPath) {
        RenderOptions.configPath = configPath;
    }

    public static String getConfigPath() {
        return RenderOptions.configPath;
    }

}
