/*
 * Model hook that draws an extra layer on an entity. Each render call casts the entity to
 * AvoidingMob, copies the main model's state from the Conf renderer into its own
 * PoseAnimatedModel, sets opaque white colour, binds the fixed texture and renders. isActive
 * always returns true.
 */
package unnamed;

public class OutlineRenderer2 implements ModelHook<Entity3>
{
    private static final NamespacedId texture = new NamespacedId("");
    private final Conf renderer;
    private final PoseAnimatedModel vertexBuffer = new PoseAnimatedModel(0.25F, true);

    public OutlineRenderer2(Conf renderPlayerIn)
    {
        this.renderer = renderPlayerIn;
    }

    public void drawBox(AvoidingMob elderGuardianIn, float pos1, float pos2, float pos3, float rotationYaw, float rotationPitch, float partialTicks, float scaleIn)
    {
        // The copy comes first, so the layer starts from the main model's current state before it
        // is posed for this entity.
        this.vertexBuffer.copyFrom(this.renderer.getMainModel());
        this.vertexBuffer.renderAt(elderGuardianIn, pos1, pos2, pos3);
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.renderer.bindTexture(texture);
        this.vertexBuffer.render(elderGuardianIn, pos1, pos2, rotationYaw, rotationPitch, partialTicks, scaleIn);
    }

    @Override
    public boolean isActive()
    {
        return true;
    }

    @Override
    public void render(Entity3 entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Throws ClassCastException for an entity that is not an AvoidingMob. Arguments pass
        // through in order, so limbSwing becomes pos1.
        this.drawBox((AvoidingMob)entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
