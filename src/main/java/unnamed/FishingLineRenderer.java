/*
 * Renders a leashed entity's body and then a curved line from it to its leash holder. The Entity
 * and Entity2 callbacks at the end cast to Entity3 and forward to shouldRenderLine, doRender and
 * isVisibleThrough. Those three call the superclass versions by name, so nothing loops back into
 * these overrides. renderFishingLine interpolates both ends by partialTicks and emits two vertex
 * strips.
 */
package unnamed;

import app.geometry.Guard;

public abstract class FishingLineRenderer<T extends Entity3> extends Conf<T> {

    public FishingLineRenderer(RenderContext renderContext, ModelBase model, float radius) {
        super(renderContext, model, radius);
    }

    /**
     * Returns true only when the base check passes and the entity either always shows its name
     * tag, or has a custom name and is the context's hovered entity. This follows because && binds
     * tighter than ||.
     */
    protected boolean shouldRenderLine(Entity3 fishEntity) {
        boolean shouldRender = super.shouldRenderEntity(fishEntity);
        return shouldRender && (fishEntity.isAlwaysRenderNameTag()
                || fishEntity.hasCustomName() && fishEntity == this.context.hoveredEntity);
    }

    /**
     * If the base frustum test fails, a leashed entity that has a holder is still drawn when the
     * holder's bounding box is in view. This lets the line show while the entity itself is off
     * screen.
     */
    public boolean isVisibleThrough(Entity3 fishEntity, Frustum3 frustrum, double x, double y, double z) {
        if (super.isVisibleOverride(fishEntity, frustrum, x, y, z)) return true;

        if (!fishEntity.isLeashed()) return false;

        if (fishEntity.getLeashHolder() == null) return false;
        Entity2 player = fishEntity.getLeashHolder();

        return frustrum.isVisible(player.getBoundingBox());
    }

    public void doRender(Entity3 fishEntity, double x, double y, double z, float yaw, float partialTicks) {
        super.renderEntityOverride(fishEntity, x, y, z, yaw, partialTicks);
        if (this.renderOutlines) return;

        renderFishingLine(fishEntity, x, y, z, yaw, partialTicks);
    }

    /** How far, in degrees, a dying entity's body tips over (Sparks turns the dragon so; a kind may change it). */
    protected float getRenderScale(Entity3 entity) {
        return 90.0F;
    }

    /**
     * Splits the packed brightness into two lightmap coordinates: the low part is i % 65536 and
     * the high part is i / 65536. For example, 15728880 gives j = 240 and k = 240.
     */
    public void applyBrightness(Entity3 entity) {
        int i = entity.getBrightnessForRender();
        int j = i % 65536;
        int k = i / 65536;
        GL.setLightmapCoords(GL.lightmapUnit, j, k);
    }

    private double lerp(double start, double end, double delta) {
        return start + (end - start) * delta;
    }

    protected void renderFishingLine(Entity3 fishEntity, double x, double y, double z, float yaw, float partialTicks) {

        // The whole line is skipped while Log is enabled and Guard.active is set. The drawing
        // below is bracketed by Guard.enter and Guard.exit under the same Log condition.
        if (Log.isEnabled() && Guard.active)
            return;

        Entity2 player = fishEntity.getLeashHolder();

        if (player == null)
            return;

        // Moves the line origin by half the gap between 1.6 and the entity height. A height of 0.9
        // lowers y by 0.35, and a height above 1.6 raises it.
        double entityBodyY = 1.6;
        double relativeY = entityBodyY - fishEntity.height;
        y -= relativeY * 0.5;

        BufferHolder tesselator = BufferHolder.getShared();
        BufferBuilder vertexBuilder = tesselator.getBuffer();

        // Yaw and pitch are interpolated with half of partialTicks, while positions use the full
        // value. The factor turns degrees into radians.
        double entityYRotationFactor =
                lerp(player.prevRotationYaw, player.rotationYaw, partialTicks * 0.5f) * 0.01745329238474369 /*Math.PI / 180*/;


        double entityXRotationFactor =
                lerp(player.prevRotationPitch, player.rotationPitch, partialTicks * 0.5f) * 0.01745329238474369;

        double entityYRotationCos = Math.cos(entityYRotationFactor);
        double entityYRotationSin = Math.sin(entityYRotationFactor);


        double entityXRotationSin = Math.sin(entityXRotationFactor);


        // A minecart holder ignores its rotation. The zero yaw terms leave x and z at its
        // interpolated position, and a pitch sine of -1 puts the hold point 0.25 above 0.7 of eye
        // height.
        if (player instanceof AbstractMinecart) {
            entityYRotationCos = 0.0;
            entityYRotationSin = 0.0;
            entityXRotationSin = -1.0;
        }

        if (true) {

            double entityXRotationCos = Math.cos(entityXRotationFactor);
            // With yaw 90 and pitch 0, cos is 0 and sin is 1, which gives holderX = posX - 0.5 and
            // holderZ = posZ - 0.7.
            double holderX = lerp(player.prevPosX, player.posX, partialTicks)
                    - entityYRotationCos * 0.7 - entityYRotationSin * 0.5 * entityXRotationCos;
            double holderY = lerp(player.prevPosY + player.getEyeHeight() * 0.7, player.posY + player.getEyeHeight() * 0.7, partialTicks)
                    - entityXRotationSin * 0.5 - 0.25;
            double holderZ = lerp(player.prevPosZ, player.posZ, partialTicks)
                    - entityYRotationSin * 0.7 + entityYRotationCos * 0.5 * entityXRotationCos;


            // The attachment point is turned 90 degrees from body yaw and pushed out by 0.4 of the
            // width, so bodyYaw 0 with width 1 gives z + 0.4. The origin x and z take the same
            // shift, so the strip starts there.
            double hookYRotationFactor = lerp(fishEntity.prevBodyYaw, fishEntity.bodyYaw, partialTicks) * 0.01745329238474369 + Math.PI / 2;
            double xzScale = 0.4;
            double hookYRotationCos = Math.cos(hookYRotationFactor) * fishEntity.width * xzScale;
            double hookYRotationSin = Math.sin(hookYRotationFactor) * fishEntity.width * xzScale;

            double hookXFactor = lerp(fishEntity.prevPosX, fishEntity.posX, partialTicks) + hookYRotationCos;
            double hookYFactor = lerp(fishEntity.prevPosY, fishEntity.posY, partialTicks);
            double hookZFactor = lerp(fishEntity.prevPosZ, fishEntity.posZ, partialTicks) + hookYRotationSin;
            x += hookYRotationCos;
            z += hookYRotationSin;


            // These are the deltas from the attachment point to the hold point, rounded through
            // float precision.
            double entityXPositionFactor = (float) (holderX - hookXFactor);
            double entityYPositionFactor = (float) (holderY - hookYFactor);
            double entityZPositionFactor = (float) (holderZ - hookZFactor);
            // With texture and lighting off, only vertex colors show, and with culling off both
            // faces of the flat strips are visible. All three are switched on afterwards
            // regardless of their earlier state.
            GlStateManager.disableTexture();
            GlStateManager.disableLighting();
            GlStateManager.disableCullFace();


            if (true) {
                if (Log.isEnabled())
                    Guard.enter();
                int segments = 24;
                double lineWidth = 0.025;

                // Each step j = 0..24 adds two vertices 0.025 apart. The y term dy*(p*p + p)/2 +
                // (24 - j)/18 + 0.125 is 1.458 at j = 0, 0.375*dy + 0.792 at j = 12 and dy + 0.125
                // at j = 24, so the line bows rather than running straight.
                vertexBuilder.begin(5, DrawMode.POSITION_COLOR);

                for (int j = 0; j <= 24; ++j) {
                    float r = 0.5f;
                    float g = 0.4f;
                    float b = 0.3f;

                    // Even steps are dimmed to 0.7, giving (0.35, 0.28, 0.21) against (0.5, 0.4,
                    // 0.3), so the colors alternate in bands.
                    if (j % 2 == 0) {
                        r *= 0.7f;
                        g *= 0.7f;
                    }
                    if (j % 2 == 0) {
                        b *= 0.7f;
                    }

                    float progress = j / 24.0f;

                    vertexBuilder.pos(
                            x + entityXPositionFactor * progress + 0.0,
                            y + entityYPositionFactor * (progress * progress + progress) * 0.5 + ((24.0f - j) / 18.0f + 0.125f),
                            z + entityZPositionFactor * progress).color(r, g, b, 1.0f).endVertex();

                    vertexBuilder.pos(

                            x + entityXPositionFactor * progress + 0.025,
                            y + entityYPositionFactor * (progress * progress + progress) * 0.5 + ((24.0f - j) / 18.0f + 0.125f) + 0.025,
                            z + entityZPositionFactor * progress).color(r, g, b, 1.0f).endVertex();
                }

                tesselator.release();
                // The second strip offsets its vertex pairs differently, +0.025 in y against
                // +0.025 in x and z, which gives the line thickness in more than one direction.
                vertexBuilder.begin(5, DrawMode.POSITION_COLOR);


                for (int j = 0; j <= 24; ++j) {
                    float r = 0.5f;
                    float g = 0.4f;
                    float b = 0.3f;

                    if (j % 2 == 0) {
                        r *= 0.7f;
                        g *= 0.7f;
                    }

                    if (j % 2 == 0) {
                        b *= 0.7f;
                    }

                    float progress = j / 24.0f;
                    vertexBuilder.pos(x + entityXPositionFactor * progress + 0.0,
                            y + entityYPositionFactor * (progress * progress + progress) * 0.5 + ((24.0f - j) / 18.0f + 0.125f) + 0.025,
                            z + entityZPositionFactor * progress).color(r, g, b, 1.0f).endVertex();

                    vertexBuilder.pos(
                            x + entityXPositionFactor * progress + 0.025,
                            y + entityYPositionFactor * (progress * progress + progress) * 0.5 + ((24.0f - j) / 18.0f + 0.125f),
                            z + entityZPositionFactor * progress + 0.025).color(r, g, b, 1.0f).endVertex();
                }

                tesselator.release();
                if (Log.isEnabled())
                    Guard.exit();
            }

            GlStateManager.enableLighting();
            GlStateManager.enableTexture();
            GlStateManager.enableCullFace();

        }
    }

    @Override
    protected boolean shouldRenderEntity(Entity e) {
        return shouldRenderLine((Entity3) e);
    }

    @Override
    public void renderEntityOverride(Entity e, double x, double y, double z, float yaw, float partialTicks) {
        doRender((Entity3) e, x, y, z, yaw, partialTicks);
    }

    @Override
    protected boolean shouldRenderOverride(Entity2 fishEntity) {
        return shouldRenderLine((Entity3) fishEntity);
    }

    @Override
    public void renderOverride(Entity2 fishEntity, double x, double y, double z, float yaw, float partialTicks) {
        doRender((Entity3) fishEntity, x, y, z, yaw, partialTicks);
    }

    @Override
    public boolean isVisibleOverride(Entity2 fishEntity, Frustum3 frustrum, double x, double y, double z) {
        return isVisibleThrough((Entity3) fishEntity, frustrum, x, y, z);
    }
}
