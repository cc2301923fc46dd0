package unnamed;

/**
 * Sets up, once per run, the registries that world generation reads, starting with the biome table,
 * the brewing rules and the crafting recipes that have their own class.
 */
public final class Bootstrap {
    private static boolean done;

    private Bootstrap() {
    }

    /**
     * Synchronized so that callers racing on the first call register only once.
     */
    public static synchronized void bootstrap() {
        // The flag is set before registering, so a registration that throws is not run again on a
        // later call.
        if (!done) {
            done = true;
            Biome.registerBiomes();
            RuleMatcher.registerDefaultRules();
            ItemUtil.register(new ColorAverager());
            ItemUtil.register(new StackSelector());
            ItemUtil.register(new ShapedRecipe());
            ItemUtil.register(new ItemFilter());
        }
    }
}
