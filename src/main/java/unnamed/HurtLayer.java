package unnamed;

/**
 * A layer of the dragon renderer ({@link Sparks}), drawn over the dragon with the renderer's help. What it draws (its
 * texture and when) is in no file of the project, so it stays off: the dragon is drawn without it.
 */
public class HurtLayer implements ModelHook<PhaseController> {
    private final Sparks renderer;

    public HurtLayer(Sparks renderer) {
        this.renderer = renderer;
    }

    @Override
    public boolean isActive() {
        // Reporting inactive keeps the layer off, and render below draws nothing either way.
        return false;
    }

    @Override
    public void render(PhaseController entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks) {
    }
}
