/*
 * Draws held items only while the entity's timer runs, and positions each item through a hand part
 * of the main model instead of an arm.
 */
package unnamed;

class ShieldHeldItemRenderer extends HeldItemRenderer5
{
    final Conf outer;
    
    ShieldHeldItemRenderer(final Conf outer, final Conf context) {
        super(context);
        this.outer = outer;
    }
    
    @Override
    public void render(final Entity3 entityIn, final float limbSwing, final float limbSwingAmount, final float partialTicks, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scaleIn) {
        // The entity must be a Barrier, otherwise the cast throws ClassCastException.
        if (((Barrier)entityIn).isTimerRunning()) {
            super.render(entityIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scaleIn);
        }
    }
    
    /**
     * The main model must be a HandPartModel. Its part for the given side applies its own
     * transform at 1/16 scale.
     */
    @Override
    protected void renderLayer(final HandSide handSide) {
        ((HandPartModel)this.context.getMainModel()).getPart(handSide).renderTransformed(0.0625f);
    }
}
