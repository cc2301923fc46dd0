/*
 * Each update draws white outlines around the collision boxes near the player. The player's
 * position is interpolated by the partial tick, so the boxes are drawn relative to the smoothed
 * camera position. Blending is enabled, and texturing and depth writes are disabled, while the
 * boxes are drawn; then that state is restored.
 */
package unnamed;

import java.util.List;

public class EntityOutlineRenderer implements TimedListener
{
    private final GameClient game;
    private EntityPlayer player;
    private double renderX;
    private double renderY;
    private double renderZ;

    public EntityOutlineRenderer(GameClient mc)
    {
        this.game = mc;
    }

    @Override
    public void onUpdate(float pass, long totalTime)
    {
        this.player = this.game.player;
        // Linear interpolation between the last two ticks: with prevPosX 10, posX 11 and pass
        // 0.25, renderX is 10.25.
        this.renderX = this.player.prevPosX + (this.player.posX - this.player.prevPosX) * (double)pass;
        this.renderY = this.player.prevPosY + (this.player.posY - this.player.prevPosY) * (double)pass;
        this.renderZ = this.player.prevPosZ + (this.player.posZ - this.player.prevPosZ) * (double)pass;

        World world = this.game.player.world;
        // Boxes are gathered from the player's bounding box grown by 6 on every side.
        List<BoundingBox> list = world.getCollisionBoxes(this.player, this.player.getEntityBoundingBox().grow(6.0D));

        GlStateManager.enableBlend();
        GlStateManager.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
        GlStateManager.lineWidth(2.0F);
        GlStateManager.disableTexture();
        // Depth writes stay off so the translucent lines do not hide what is drawn later; the
        // depth test is left as it was.
        GlStateManager.depthMask(false);

        for (BoundingBox box : list)
        {
            // Growing by 0.002 lifts each line off the block face, and the offset moves world
            // coordinates into coordinates relative to the camera.
            Renderer.drawOutline(box.grow(0.002D).offset(-this.renderX, -this.renderY, -this.renderZ), 1.0F, 1.0F, 1.0F, 1.0F);
        }

        GlStateManager.depthMask(true);
        GlStateManager.enableTexture();
        GlStateManager.disableBlend();
    }
}
