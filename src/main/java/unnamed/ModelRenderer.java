/*
 * Renders a biped model with one fixed texture and a glow layer. The Entity2 texture lookup casts
 * to IgnitingMonster, and a side-to-side sway is added while limbs are moving.
 */
package unnamed;

public class ModelRenderer extends FishingLineRenderer {
    private static final NamespacedId texture = new NamespacedId("");

    public ModelRenderer(RenderContext context) {
        super(context, new BipedModel(), 0.5F);
        addLayer(new GlowSetup(this));
    }

    protected NamespacedId getTexture(IgnitingMonster entity) {
        return ModelRenderer.texture;
    }

    @Override
    protected NamespacedId getTexture(Entity2 entity) {
        return this.getTexture((IgnitingMonster) entity);
    }

    protected void applyRotations(Entity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
        super.applyRotations(entity, limbSwing, limbSwingAmount, partialTicks);
        if (entity.limbSwingAmount >= 0.01) {
            // Sways the model side to side with a period of 13 ticks.
            float s = 13.0F;
            // Interpolates limbSwing back toward the previous tick and shifts the phase by 6.
            float q = entity.limbSwing - entity.limbSwingAmount * (1.0F - partialTicks) + 6.0F;
            // n is a triangle wave from -1 to 1. At q=0 it gives (6.5-3.25)/3.25=1, and at q=6.5
            // it gives -1, so the roll swings between +6.5 and -6.5 degrees.
            float n = (Math.abs(q % s - s / 2.0F) - s / 2.0F / 2.0F) / (s / 2.0F / 2.0F);
            GlStateManager.rotate(s / 2.0F * n, 0.0F, 0.0F, 1.0F);
        }

    }
}
