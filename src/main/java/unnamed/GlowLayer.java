package unnamed;

import java.util.Random;

/**
 * The dragon's dying light (a layer of Sparks, the dragon renderer): while it dies, beams of light fan out of its
 * body, more and longer as its deathTime runs (200 ticks), white at the root and fading to purple at the tips.
 */
public class GlowLayer implements ModelHook<PhaseController> {

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void render(PhaseController entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks) {
        if (entity.deathTime <= 0) {
            return;
        }
        float progress = (entity.deathTime + partialTicks) / 200.0F;
        // The last fifth of the dying fades the beams out.
        float fade = progress > 0.8F ? (progress - 0.8F) / 0.2F : 0.0F;
        // The same seed each frame keeps every beam pointing the same way while the dying lasts.
        Random random = new Random(432L);
        BufferHolder holder = BufferHolder.getShared();
        BufferBuilder buffer = holder.getBuffer();
        RenderHelper.enableLights();
        GlStateManager.disableTexture();
        GlStateManager.shadeModel(7425);
        GlStateManager.enableBlend();
        GlStateManager.blendFunc(SourceFactor.SRC_ALPHA, DestFactor.ONE);
        GlStateManager.disableAlphaTest();
        GlStateManager.enableCullFace();
        GlStateManager.depthMask(false);
        GlStateManager.pushMatrix();
        GlStateManager.translate(0.0F, -1.0F, -2.0F);
        int beams = (int) ((progress + progress * progress) / 2.0F * 60.0F);
        for (int i = 0; i < beams; ++i) {
            GlStateManager.rotate(random.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.rotate(random.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F);
            GlStateManager.rotate(random.nextFloat() * 360.0F + progress * 90.0F, 0.0F, 0.0F, 1.0F);
            float length = random.nextFloat() * 20.0F + 5.0F + fade * 10.0F;
            float width = random.nextFloat() * 2.0F + 1.0F + fade * 2.0F;
            int rootAlpha = (int) (255.0F * (1.0F - fade));
            // A beam is a fan of three triangles from its root to the rim of its tip.
            buffer.begin(6, DrawMode.POSITION_COLOR);
            buffer.pos(0.0D, 0.0D, 0.0D).color(255, 255, 255, rootAlpha).endVertex();
            buffer.pos(-0.866D * width, length, -0.5F * width).color(255, 0, 255, 0).endVertex();
            buffer.pos(0.866D * width, length, -0.5F * width).color(255, 0, 255, 0).endVertex();
            buffer.pos(0.0D, length, width).color(255, 0, 255, 0).endVertex();
            buffer.pos(-0.866D * width, length, -0.5F * width).color(255, 0, 255, 0).endVertex();
            holder.release();
        }
        GlStateManager.popMatrix();
        GlStateManager.depthMask(true);
        GlStateManager.disableCullFace();
        GlStateManager.disableBlend();
        GlStateManager.shadeModel(7424);
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.enableTexture();
        GlStateManager.enableAlphaTest();
        RenderHelper.configureLighting();
    }
}
