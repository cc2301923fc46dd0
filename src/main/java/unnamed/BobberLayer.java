package unnamed;

/**
 * The extra layer of the pig-model renderer {@link BobberRenderer}. What it draws over the model is
 * in no file of this build (nor its art), so it is never active and draws nothing.
 */
public class BobberLayer implements ModelHook<Entity> {
    private final BobberRenderer renderer;

    public BobberLayer(BobberRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public boolean isActive() {
        // Reports itself inactive, and render is empty as well, so turning this on would still
        // draw nothing.
        return false;
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks) {
    }
}
