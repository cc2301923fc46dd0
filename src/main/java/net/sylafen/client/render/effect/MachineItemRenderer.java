/*
 * Draws a thrown item entity as its item model, turned to face the viewer, and enlarges it as its
 * fuse runs out. The typed render method sets up the matrix, applies an optional outline tint,
 * draws the item and pops the matrix before handing to the base renderer. The Entity2 overloads
 * cast and forward to the typed versions, so any other entity type fails with a
 * ClassCastException.
 */
package net.sylafen.client.render.effect;

import net.sylafen.explosives.ThrownItemEntity;

import unnamed.Entity2;
import unnamed.ModelRenderBase;
import unnamed.ConfigSource;
import unnamed.GlStateManager;
import unnamed.RenderContext;
import unnamed.ItemStack;
import unnamed.IconRenderer;
import unnamed.MathUtil2;
import unnamed.NamespacedId;
import unnamed.TransformType;

public class MachineItemRenderer extends ModelRenderBase {
    private final IconRenderer renderer;

    public MachineItemRenderer(RenderContext renderManager, IconRenderer renderer) {
        super(renderManager);
        this.renderer = renderer;
    }

    public void render(ThrownItemEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        GlStateManager.pushMatrix();
        GlStateManager.translate((float) x, (float) y, (float) z);
        // Swell during the last ten ticks.
        if (entity.getFuse() - partialTicks + 1.0F < 10.0F) {
            float progress = 1.0F - (entity.getFuse() - partialTicks + 1.0F) / 10.0F;
            progress = MathUtil2.clampFloat(progress, 0.0F, 1.0F);
            // Squaring twice raises progress to the fourth power, so growth starts slowly and then
            // sharpens: 1.5 remaining gives progress 0.85, then 0.522, and a scale of about 1.157.
            // The scale reaches the 1.3 cap once the remaining value drops to zero.
            progress *= progress;
            progress *= progress;
            float scale = 1.0F + progress * 0.3F;
            GlStateManager.scale(scale, scale, scale);
        }

        GlStateManager.rotate(-this.context.playerYaw, 0.0F, 1.0F, 0.0F);
        // The pitch sign flips when thirdPersonView is 2, so the item still faces the camera from
        // that view.
        int direction = this.context.settings.thirdPersonView == 2 ? -1 : 1;
        GlStateManager.rotate(direction * this.context.playerPitch, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(180.0F, 0.0F, 1.0F, 0.0F);
        this.bindTexture(ConfigSource.BLOCKS_TEXTURE);
        if (this.renderOutlines) {
            GlStateManager.enableColorMaterial();
            GlStateManager.setTexEnvColor(this.getOutlineColor(entity));
        }

        this.renderer.renderItem(this.getDisplayModel(entity), TransformType.GROUND);

        if (this.renderOutlines) {
            GlStateManager.resetTexEnv();
            GlStateManager.disableColorMaterial();
        }

        // The matrix is popped before the base call so that the swell and rotations don't carry
        // into what the base renderer draws.
        GlStateManager.popMatrix();
        super.render(entity, x, y, z, yaw, partialTicks);
    }

    public ItemStack getDisplayModel(ThrownItemEntity entity) {
        return entity.getItem();
    }

    protected NamespacedId getTexture(ThrownItemEntity entity) {
        return ConfigSource.BLOCKS_TEXTURE;
    }

    @Override
    protected NamespacedId getTexture(Entity2 entity) {
        return this.getTexture((ThrownItemEntity) entity);
    }

    @Override
    public void render(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
        this.render((ThrownItemEntity) entity, x, y, z, yaw, partialTicks);
    }
}
