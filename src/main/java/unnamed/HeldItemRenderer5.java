/*
 * Draws the items an entity holds as a model layer. render decides which stack goes on which side,
 * then renderHandPart places each non-empty stack: it moves to the arm through renderLayer,
 * orients and offsets the item, adds a blocking pose for a sword in use, and passes drawing to the
 * client's held item renderer. Nested matrix pushes and pops keep each hand's transforms from
 * affecting the other hand.
 */
package unnamed;

public class HeldItemRenderer5 implements ModelHook<Entity3>
{
    protected final Conf context;
    
    public HeldItemRenderer5(final Conf contextIn) {
        this.context = contextIn;
    }
    
    @Override
    public void render(final Entity3 entitylivingbaseIn, final float limbSwing, final float limbSwingAmount, final float partialTicks, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
        // When the primary hand is on the right, the main hand stack goes to the right side and
        // the off hand stack to the left. When it is on the left, the two swap.
        final ItemStack itemstack = (entitylivingbaseIn.getPrimaryHand() == HandSide.RIGHT) ? entitylivingbaseIn.getMainHandItem() : entitylivingbaseIn.getOffHandItem();
        final ItemStack itemstack2 = (entitylivingbaseIn.getPrimaryHand() == HandSide.RIGHT) ? entitylivingbaseIn.getOffHandItem() : entitylivingbaseIn.getMainHandItem();
        if (!itemstack.isEmpty() || !itemstack2.isEmpty()) {
            // This outer push wraps both hands. The optional 0.75 shift on Y and the halved scale
            // therefore apply to both items and are undone by the final pop.
            GlStateManager.pushMatrix();
            if (this.context.getMainModel().visible) {
                GlStateManager.translate(0.0f, 0.75f, 0.0f);
                GlStateManager.scale(0.5f, 0.5f, 0.5f);
            }
            this.renderHandPart(entitylivingbaseIn, itemstack, TransformType.THIRD_PERSON_RIGHT_HAND, HandSide.RIGHT);
            this.renderHandPart(entitylivingbaseIn, itemstack2, TransformType.THIRD_PERSON_LEFT_HAND, HandSide.LEFT);
            GlStateManager.popMatrix();
        }
    }
    
    private void renderHandPart(final Entity3 entity, final ItemStack stack, final TransformType transformType, final HandSide handSide) {
        if (!stack.isEmpty()) {
            GlStateManager.pushMatrix();
            this.renderLayer(handSide);
            // Lower the held item while the entity sneaks
            if (entity.isSneaking()) {
                GlStateManager.translate(0.0f, 0.2f, 0.0f);
            }
            // These turns, minus 90 degrees about X and then 180 degrees about Y, orient the item
            // against the arm. The sideways offset is plus one sixteenth on X for the right hand
            // and minus one sixteenth for the left.
            GlStateManager.rotate(-90.0f, 1.0f, 0.0f, 0.0f);
            GlStateManager.rotate(180.0f, 0.0f, 1.0f, 0.0f);
            final boolean flag = handSide == HandSide.LEFT;
            GlStateManager.translate((flag ? -1 : 1) / 16.0f, 0.125f, -0.625f);
            if (entity.getItemInUseCount() > 0) {
                final Category3 itemuseaction = stack.getCategory();
                // Blocking pose for a sword that is in use
                if (itemuseaction == Category3.SWORD) {
                    GlStateManager.translate((flag ? 1 : -1) * 0.25f, -0.05f, 0.09f);
                    GlStateManager.scale(1.1f, 1.1f, 1.1f);
                    GlStateManager.rotate((flag ? -1 : 1) * 30.0f, 0.0f, 0.0f, 1.0f);
                    GlStateManager.rotate(22.0f, 1.0f, 0.0f, 0.0f);
                    GlStateManager.rotate((flag ? -1 : 1) * 60.0f, 0.0f, 1.0f, 0.0f);
                }
            }
            GameClient.getInstance().getHeldItemRenderer().renderItemSide(entity, stack, transformType, flag);
            GlStateManager.popMatrix();
        }
    }
    
    /**
     * Moves the matrix onto the arm for the given side at 1/16 scale. This base version requires
     * the main model to be an ArmModel, and subclasses override it to use another part.
     */
    protected void renderLayer(final HandSide handSide) {
        ((ArmModel)this.context.getMainModel()).renderArm(0.0625f, handSide);
    }
    
    @Override
    public boolean isActive() {
        return false;
    }
}
