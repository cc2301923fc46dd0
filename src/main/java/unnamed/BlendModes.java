package unnamed;

/**
 * The blending of an item texture rule's overlay. No file names the modes (the rule reads its mode under a hidden
 * property name, see {@link ItemOverride}), so every mode blends the overlay over the item by its alpha, at the
 * given strength.
 */
final class BlendModes {
    private BlendModes() {
    }

    static void setup(int mode, float alpha) {
        GlStateManager.enableBlend();
        GlStateManager.blendFunc(770, 771);
        // A white tint leaves the overlay's colours as they are; alpha alone scales how strongly
        // it shows.
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, alpha);
    }
}
