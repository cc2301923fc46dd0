package unnamed;

/**
 * Model of the turning crystal (PulsingRenderer): a cube that spins by the angle it is given and
 * rises by the bob it is given, over a flat base that is drawn only when the model is made with one.
 * Placeholder geometry: the crystal's own boxes are not in the project, so plain boxes stand in.
 */
public class ScalableRenderLayer extends ModelBase {
    private final ModelPart cube;
    private final ModelPart base;

    public ScalableRenderLayer(float inflate, boolean withBase) {
        this.textureWidth = 64;
        this.textureHeight = 32;
        this.cube = new ModelPart(this, 0, 0);
        this.cube.addInflatedBox(-4.0F, -4.0F, -4.0F, 8, 8, 8, inflate);
        // Null when made without a base; render checks for it before drawing.
        this.base = withBase ? new ModelPart(this, 0, 16) : null;
        if (this.base != null) {
            this.base.addInflatedBox(-6.0F, 0.0F, -6.0F, 12, 4, 12, inflate);
        }
    }

    /** limbSwingAmount is the spin in degrees, ageInTicks the bob height. */
    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        GlStateManager.pushMatrix();
        // The base is drawn before the lift and spin, so it stays flat and still.
        if (this.base != null) {
            this.base.render(scale);
        }
        // The lift and spin sit inside the push and pop, so they never reach the caller's matrix.
        GlStateManager.translate(0.0F, -0.5F - ageInTicks, 0.0F);
        GlStateManager.rotate(limbSwingAmount, 0.0F, 1.0F, 0.0F);
        this.cube.render(scale);
        GlStateManager.popMatrix();
    }
}
