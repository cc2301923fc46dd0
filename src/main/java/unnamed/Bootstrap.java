package unnamed;

/**
 * Sets up, once per run, the registries that world generation reads, starting with the biome table,
 * and the brewing rules.
 */
public final class Bootstrap {
    private static boolean done;

    private Bootstrap() {
    }

    public static synchronized void bootstrap() {
        if (!done) {
            done = true;
            Biome.registerBiomes();
            RuleMatcher.registerDefaultRules();
        }
    }
}
