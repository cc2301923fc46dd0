/*
 * Draws a wireframe of chunk boundaries around the player into a shared buffer on each onUpdate
 * call, in coordinates relative to the interpolated player position. The player's position is
 * blended between its previous and current values by partialTicks, then subtracted from block
 * coordinates. It builds two batches in order: width-1 red corner columns for the nearby chunks
 * plus a yellow 2-block grid on the current chunk, then width-2 blue edges every 16 blocks.
 * Texturing and blending are turned off first and restored only at the end.
 */
package unnamed;

public class ChunkBorderRenderer implements TimedListener {

    /**
     * Supplies the player whose position and chunk coordinates anchor the drawing; it is read
     * again on every call.
     */
    private final GameClient context;

    public ChunkBorderRenderer(GameClient context) {
        this.context = context;
    }

    @Override
    public void onUpdate(float partialTicks, long time) {
        EntityPlayer player = context.player;
        BufferHolder tessellator = BufferHolder.getShared();
        BufferBuilder buffer = tessellator.getBuffer();
        // Linear interpolation between previous and current position, e.g. prevPosX 10, posX 12
        // and partialTicks 0.25 give 10.5; Y and Z use the same formula.
        double offsetX = player.prevPosX + (player.posX - player.prevPosX) * (double) partialTicks;
        boolean showAll = FlowFlags.enabled();
        double offsetY = (player.prevPosY + (player.posY - player.prevPosY) * (double) partialTicks);
        double offsetZ = player.prevPosZ + (player.posZ - player.prevPosZ) * (double) partialTicks;
        // World heights 0 and 256 shifted into player-relative space; every vertical column spans
        // y1 to y2.
        double y1 = 0.0D - offsetY;
        double y2 = 256.0D - offsetY;
        GlStateManager.disableTexture();
        GlStateManager.disableBlend();
        // Shifting left by 4 multiplies the chunk coordinate by 16, giving the chunk's minimum
        // block corner, e.g. chunk 3 with offsetX 10.5 gives 48 - 10.5 = 37.5.
        double chunkX = (player.chunkCoordX << 4) - offsetX;
        double chunkZ = (player.chunkCoordZ << 4) - offsetZ;
        GlStateManager.lineWidth(1.0F);
        buffer.begin(3, DrawMode.POSITION_COLOR);
        int x = -16;
        int z;
        double horizontalIndex;

        // Without the flag every pass stops after its first step and the buffer is never drawn
        if (showAll) {
            // Offsets -16, 0, 16 and 32 on both axes give 16 columns at the corners of the 3x3
            // chunk area around the player, each half-alpha red with a transparent vertex at both
            // ends.
            for (; x <= 32; x += 16) {
                for (z = -16; z <= 32; z += 16) {
                    buffer.pos(chunkX + (double) x, y1, chunkZ + (double) z).color(1.0F, 0.0F, 0.0F, 0.0F).endVertex();
                    buffer.pos(chunkX + (double) x, y1, chunkZ + (double) z).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(chunkX + (double) x, y2, chunkZ + (double) z).color(1.0F, 0.0F, 0.0F, 0.5F).endVertex();
                    buffer.pos(chunkX + (double) x, y2, chunkZ + (double) z).color(1.0F, 0.0F, 0.0F, 0.0F).endVertex();
                }
            }

            // The corner loop leaves x at 48, so it is reset to start the yellow grid one 2-block
            // step in from the edge.
            x = 2;
        }

        // x runs 2, 4, ... 14, giving seven yellow columns on each edge of constant Z (chunkZ and
        // chunkZ + 16).
        while (x < 16) {
            buffer.pos(chunkX + (double) x, y1, chunkZ).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
            buffer.pos(chunkX + (double) x, y1, chunkZ).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(chunkX + (double) x, y2, chunkZ).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(chunkX + (double) x, y2, chunkZ).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
            buffer.pos(chunkX + (double) x, y1, chunkZ + 16.0D).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
            buffer.pos(chunkX + (double) x, y1, chunkZ + 16.0D).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(chunkX + (double) x, y2, chunkZ + 16.0D).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(chunkX + (double) x, y2, chunkZ + 16.0D).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
            x += 2;

            if (!showAll) {
                break;
            }
        }

        if (showAll) {
            x = 2;
        }

        // The same 2-to-14 sweep, turned to the two edges of constant X.
        while (x < 16) {
            buffer.pos(chunkX, y1, chunkZ + (double) x).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
            buffer.pos(chunkX, y1, chunkZ + (double) x).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(chunkX, y2, chunkZ + (double) x).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(chunkX, y2, chunkZ + (double) x).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
            buffer.pos(chunkX + 16.0D, y1, chunkZ + (double) x).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
            buffer.pos(chunkX + 16.0D, y1, chunkZ + (double) x).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(chunkX + 16.0D, y2, chunkZ + (double) x).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(chunkX + 16.0D, y2, chunkZ + (double) x).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
            x += 2;

            if (!showAll) {
                break;
            }
        }

        if (showAll) {
            x = 0;
        }

        // 129 yellow loops, one every 2 blocks from height 0 to 256, each tracing the chunk's
        // square outline and ending back at its start corner.
        while (x <= 256) {
            horizontalIndex = x - offsetY;
            buffer.pos(chunkX, horizontalIndex, chunkZ).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
            buffer.pos(chunkX, horizontalIndex, chunkZ).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(chunkX, horizontalIndex, chunkZ + 16.0D).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(chunkX + 16.0D, horizontalIndex, chunkZ + 16.0D).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(chunkX + 16.0D, horizontalIndex, chunkZ).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(chunkX, horizontalIndex, chunkZ).color(1.0F, 1.0F, 0.0F, 1.0F).endVertex();
            buffer.pos(chunkX, horizontalIndex, chunkZ).color(1.0F, 1.0F, 0.0F, 0.0F).endVertex();
            x += 2;

            if (!showAll) {
                break;
            }
        }

        // Releases the finished width-1 batch before switching to width 2 and starting a new batch
        // for the blue lines.
        if (showAll) {
            tessellator.release();
            GlStateManager.lineWidth(2.0F);
            buffer.begin(3, DrawMode.POSITION_COLOR);
        }

        if (showAll) {
            // z and k take 0 and 16, giving four blue columns on the current chunk's own corners.
            for (z = 0; z <= 16; z += 16) {
                for (int k = 0; k <= 16; k += 16) {
                    buffer.pos(chunkX + (double) z, y1, chunkZ + (double) k).color(0.25F, 0.25F, 1.0F, 0.0F).endVertex();
                    buffer.pos(chunkX + (double) z, y1, chunkZ + (double) k).color(0.25F, 0.25F, 1.0F, 1.0F).endVertex();
                    buffer.pos(chunkX + (double) z, y2, chunkZ + (double) k).color(0.25F, 0.25F, 1.0F, 1.0F).endVertex();
                    buffer.pos(chunkX + (double) z, y2, chunkZ + (double) k).color(0.25F, 0.25F, 1.0F, 0.0F).endVertex();
                }
            }
        }

        // 17 blue loops at heights 0, 16, ... 256, with the same outline as the yellow ones.
        for (z = 0; z <= 256; z += 16) {
            horizontalIndex = z - offsetY;
            buffer.pos(chunkX, horizontalIndex, chunkZ).color(0.25F, 0.25F, 1.0F, 0.0F).endVertex();
            buffer.pos(chunkX, horizontalIndex, chunkZ).color(0.25F, 0.25F, 1.0F, 1.0F).endVertex();
            buffer.pos(chunkX, horizontalIndex, chunkZ + 16.0D).color(0.25F, 0.25F, 1.0F, 1.0F).endVertex();
            buffer.pos(chunkX + 16.0D, horizontalIndex, chunkZ + 16.0D).color(0.25F, 0.25F, 1.0F, 1.0F).endVertex();
            buffer.pos(chunkX + 16.0D, horizontalIndex, chunkZ).color(0.25F, 0.25F, 1.0F, 1.0F).endVertex();
            buffer.pos(chunkX, horizontalIndex, chunkZ).color(0.25F, 0.25F, 1.0F, 1.0F).endVertex();
            buffer.pos(chunkX, horizontalIndex, chunkZ).color(0.25F, 0.25F, 1.0F, 0.0F).endVertex();

            if (!showAll) {
                return;
            }
        }

        // Releases the blue batch, then restores width 1, blending and texturing, which were
        // switched off at the top of the method.
        tessellator.release();
        GlStateManager.lineWidth(1.0F);
        GlStateManager.enableBlend();
        GlStateManager.enableTexture();
    }

}
