package unnamed;

/**
 * Draws a line of text at a place in the world, facing the player and seen through blocks, as the
 * debug views label their boxes and nodes.
 */
public final class LayeredRenderer
{
    private LayeredRenderer()
    {
    }

    /** Draws the text centred at (x, y, z), seen from where the player is between the last tick and this one. */
    public static void drawNameTag(final String text, final double x, final double y, final double z, final float partialTicks, final int color)
    {
        final GameClient client = GameClient.getInstance();
        final EntityPlayer viewer = client.player;
        if (viewer == null || client.fontRenderer == null)
        {
            return;
        }
        // Worked: prevPosX 10, posX 12 and partialTicks 0.25 give 10.5.
        final double viewX = viewer.prevPosX + (viewer.posX - viewer.prevPosX) * partialTicks;
        final double viewY = viewer.prevPosY + (viewer.posY - viewer.prevPosY) * partialTicks;
        final double viewZ = viewer.prevPosZ + (viewer.posZ - viewer.prevPosZ) * partialTicks;
        final float yaw = viewer.prevRotationYaw + (viewer.rotationYaw - viewer.prevRotationYaw) * partialTicks;
        final float pitch = viewer.prevRotationPitch + (viewer.rotationPitch - viewer.prevRotationPitch) * partialTicks;
        GlStateManager.pushMatrix();
        // Moves relative to the viewer, so float precision holds far from the origin.
        GlStateManager.translate((float) (x - viewX), (float) (y - viewY), (float) (z - viewZ));
        GlStateManager.rotate(-yaw, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(pitch, 1.0F, 0.0F, 0.0F);
        // Negative x and y turn the text upright and readable; one text pixel is 0.025 blocks.
        GlStateManager.scale(-0.025F, -0.025F, 0.025F);
        GlStateManager.disableLighting();
        GlStateManager.enableTexture();
        // With the depth test off the text shows through blocks; the test is turned back on below.
        GlStateManager.disableDepthTest();
        GlStateManager.depthMask(true);
        GlStateManager.enableBlend();
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        final FontRenderer font = client.fontRenderer;
        // Shifting half the width to the left centres the text; integer division drops an odd half
        // pixel.
        font.drawString(text, -font.getStringWidth(text) / 2, 0, color);
        GlStateManager.enableDepthTest();
        GlStateManager.popMatrix();
    }
}
