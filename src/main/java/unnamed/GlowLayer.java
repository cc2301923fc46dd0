package unnamed;

/**
 * A layer of the dragon renderer ({@link Sparks}) that draws on its own, without the renderer's model or textures.
 * What it draws is in no file of the project, so it stays off: the dragon is drawn without it.
 */
public class GlowLayer implements ModelHook<PhaseController> {
    @Override
    public boolean isActive() {
        // Always false, so the renderer skips this layer; render below draws nothing.
        return false;
    }

    @Override
    public void render(PhaseController entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks) {
    }
}
