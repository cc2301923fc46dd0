/*
 * Draws an arrow entity as textured quads: two opposite-facing squares for the back end and four
 * shaft quads, each turned another 90 degrees about the long axis. renderArrow orients the model
 * by blending the previous and current yaw and pitch by partialTicks, adds a wobble while shake is
 * positive, then draws. It pushes the matrix and changes lighting, normal rescaling and outline
 * colour state, and undoes all of these before handing off to the superclass render. render only
 * forwards to renderArrow.
 */
package unnamed;

public abstract class AbstractArrowRenderer<T extends ArrowEntity> extends ModelRenderBase<T> {

    public AbstractArrowRenderer(final RenderContext renderManager) {
        super(renderManager);
    }

    public void renderArrow(ArrowEntity arrow, double x, double y, double z, float yaw, float partialTicks) {
        this.bindEntityTexture((T) arrow);
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.pushMatrix();
        GlStateManager.disableLighting();
        GlStateManager.translate((float) x, (float) y, (float) z);
        // Blends the previous and current yaw by partialTicks, for example prev 10, current 20,
        // partialTicks 0.5 gives 15, then subtracts 90 for a rotation of -75 degrees about Y.
        GlStateManager.rotate(arrow.prevRotationYaw + (arrow.rotationYaw - arrow.prevRotationYaw) * partialTicks - 90.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(arrow.prevRotationPitch + (arrow.rotationPitch - arrow.prevRotationPitch) * partialTicks, 0.0F, 0.0F, 1.0F);
        BufferHolder bufferHolder = BufferHolder.getShared();
        BufferBuilder bufferBuilder = bufferHolder.getBuffer();
        byte startSide = 0;
        float shaftMinU = 0.0F;
        float shaftMaxU = 0.5F;
        float shaftMinV = 0.0F;
        float shaftMaxV = 0.15625F;
        float backMinU = 0.0F;
        float backMaxU = 0.15625F;
        float backMinV = 0.15625F;
        float backMaxV = 0.3125F;
        float scale = 0.05625F;
        GlStateManager.enableRescaleNormal();
        // Subtracting partialTicks makes the wobble shrink smoothly between ticks, and the wobble
        // angle is scaled by shake so it dies out as shake reaches zero.
        float shake = arrow.shake - partialTicks;

        // Wobble while the arrow is still shaking
        if (shake > 0.0F) {
            GlStateManager.rotate(-MathUtil2.sin(shake * 3.0F) * shake, 0.0F, 0.0F, 1.0F);
        }

        GlStateManager.rotate(45.0F, 1.0F, 0.0F, 0.0F);
        // Model coordinates run from -8 to 8 along X, so the 16-unit shaft ends up 0.9 units long
        // after this scale.
        GlStateManager.scale(0.05625F, 0.05625F, 0.05625F);
        GlStateManager.translate(-4.0F, 0.0F, 0.0F);

        if (renderOutlines) {
            GlStateManager.enableColorMaterial();
            GlStateManager.setTexEnvColor(this.getOutlineColor((T) arrow));
        }

        GlStateManager.normal3f(scale, 0.0F, 0.0F);
        // The back square sits at x = -7 and spans -2..2 in Y and Z, taking the back region of the
        // texture.
        bufferBuilder.begin(7, DrawMode.QUADS);
        bufferBuilder.pos(-7.0D, -2.0D, -2.0D).tex(backMinU, backMinV).endVertex();
        bufferBuilder.pos(-7.0D, -2.0D, 2.0D).tex(backMaxU, backMinV).endVertex();
        bufferBuilder.pos(-7.0D, 2.0D, 2.0D).tex(backMaxU, backMaxV).endVertex();
        bufferBuilder.pos(-7.0D, 2.0D, -2.0D).tex(backMinU, backMaxV).endVertex();
        bufferHolder.release();
        GlStateManager.normal3f(-scale, 0.0F, 0.0F);
        bufferBuilder.begin(7, DrawMode.QUADS);
        // Same square with the vertex order reversed and the normal negated at the line above, so
        // the back face also shows from the other side.
        bufferBuilder.pos(-7.0D, 2.0D, -2.0D).tex(backMinU, backMinV).endVertex();
        bufferBuilder.pos(-7.0D, 2.0D, 2.0D).tex(backMaxU, backMinV).endVertex();
        bufferBuilder.pos(-7.0D, -2.0D, 2.0D).tex(backMaxU, backMaxV).endVertex();
        bufferBuilder.pos(-7.0D, -2.0D, -2.0D).tex(backMinU, backMaxV).endVertex();
        bufferHolder.release();

        // startSide is 0, so this runs four times; each pass first rotates 90 degrees about X, so
        // two planes are each drawn facing both ways, crossed at 45 degrees by the earlier
        // rotation.
        for (int j = startSide; j < 4; ++j) {
            GlStateManager.rotate(90.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.normal3f(0.0F, 0.0F, scale);
            bufferBuilder.begin(7, DrawMode.QUADS);
            bufferBuilder.pos(-8.0D, -2.0D, 0.0D).tex(shaftMinU, shaftMinV).endVertex();
            bufferBuilder.pos(8.0D, -2.0D, 0.0D).tex(shaftMaxU, shaftMinV).endVertex();
            bufferBuilder.pos(8.0D, 2.0D, 0.0D).tex(shaftMaxU, shaftMaxV).endVertex();
            bufferBuilder.pos(-8.0D, 2.0D, 0.0D).tex(shaftMinU, shaftMaxV).endVertex();
            bufferHolder.release();
        }

        if (renderOutlines) {
            GlStateManager.resetTexEnv();
            GlStateManager.disableColorMaterial();
        }

        GlStateManager.disableRescaleNormal();
        GlStateManager.enableLighting();
        // Popping before the superclass render keeps the arrow's translate, rotations and scale
        // from leaking into it.
        GlStateManager.popMatrix();
        super.render((T) arrow, x, y, z, yaw, partialTicks);
    }

    @Override
    public void render(T entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderArrow((ArrowEntity) entity, x, y, z, yaw, partialTicks);
    }
}
