/*
 * Draws a translucent red quad over each solid face of every non-air block within about 6 blocks
 * of the player, each time onUpdate is called. The player's position is interpolated by
 * partialTicks so the geometry follows the camera between ticks. Blending, line width, texturing
 * and depth writes are set before the block loop. At the normal end they are put back, with depth
 * writes and texturing restored and blending turned off. Every quad uses one shared buffer that is
 * taken with getShared and given back with release.
 */
package unnamed;

public class ShapeOutlineRenderer implements TimedListener {

    /**
     * Gives the player, and through it the world whose blocks are drawn.
     */
    private final GameClient gameRenderer;

    public ShapeOutlineRenderer(GameClient gameRenderer) {
        this.gameRenderer = gameRenderer;
    }

    /**
     * partialTicks should be the fraction between the previous and current tick positions. time is
     * not used.
     */
    @Override
    public void onUpdate(float partialTicks, long time) {
        EntityPlayer player = this.gameRenderer.player;
        // Linear interpolation: with prevPosX 10, posX 11 and partialTicks 0.25, renderX is 10.25.
        // Box corners are later offset by these values.
        double renderX = player.prevPosX + (player.posX - player.prevPosX) * partialTicks;
        double renderY = player.prevPosY + (player.posY - player.prevPosY) * partialTicks;
        double renderZ = player.prevPosZ + (player.posZ - player.prevPosZ) * partialTicks;
        boolean vanilla2 = Flags.isDisabled();
        World world = this.gameRenderer.player.world;
        // The search box uses the current, not interpolated, position. From posX 100.5 it spans 94
        // to 106, which is 13 blocks per axis and up to 2197 positions per call.
        int minX = MathUtil2.floor(player.posX - 6.0);
        int minY = MathUtil2.floor(player.posY - 6.0);
        int minZ = MathUtil2.floor(player.posZ - 6.0);
        int maxX = MathUtil2.floor(player.posX + 6.0);
        int maxY = MathUtil2.floor(player.posY + 6.0);
        int maxZ = MathUtil2.floor(player.posZ + 6.0);
        // allInBoxCoords yields positions from minimum to maximum corner, inclusive, and the loop
        // reads each one.
        Iterable positions = BlockPos2.allInBoxCoords(minX, minY, minZ, maxX, maxY, maxZ);
        // Standard alpha blending makes the 0.5 alpha quads see-through. The separate alpha
        // factors keep the source alpha and discard the destination alpha.
        GlStateManager.enableBlend();
        GlStateManager.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
        GlStateManager.lineWidth(2.0F);
        GlStateManager.disableTexture();
        // With depth writes off, overlapping translucent quads do not hide one another. Depth
        // testing itself is not changed here.
        GlStateManager.depthMask(false);
        for (BlockPos2 blockPos : (Iterable<BlockPos2>) positions) {
            BlockState state = world.getBlockState(blockPos);
            if (vanilla2) {
                return;
            }
            // Air has no faces worth drawing, so it is skipped before its bounding box is
            // requested.
            if (state.getBlock() == Blocks.AIR) {
                continue;
            }
            // The block-local box is moved to world position and grown by 0.002 on every side so
            // the quad lies just outside the real face. It is then shifted by the camera position
            // into the camera-relative coordinates the vertices use.
            BoundingBox shape = state.getBoundingBox(world, blockPos).offset(blockPos).inflate(0.002).offset(-renderX, -renderY, -renderZ);
            double boxMinX = shape.minX;
            double boxMinY = shape.minY;
            double boxMinZ = shape.minZ;
            double boxMaxX = shape.maxX;
            double boxMaxY = shape.maxY;
            double boxMaxZ = shape.maxZ;
            // The colour is fixed at red with half alpha for every face.
            float red = 1.0F;
            float green = 0.0F;
            float blue = 0.0F;
            float alpha = 0.5F;
            BufferHolder holder;
            BufferBuilder bufferBuilder;
            // one translucent quad per solid face of the block
            if (state.getBlockFaceShape(world, blockPos, Direction2.WEST) == BlockFaceShape.SOLID) {
                // Each face draw takes the shared holder, begins a quad with four vertices and
                // releases it before the next face.
                holder = BufferHolder.getShared();
                bufferBuilder = holder.getBuffer();
                bufferBuilder.begin(5, DrawMode.QUADS);
                bufferBuilder.pos(boxMinX, boxMinY, boxMinZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMinX, boxMinY, boxMaxZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMinX, boxMaxY, boxMinZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMinX, boxMaxY, boxMaxZ).color(red, green, blue, alpha).endVertex();
                holder.release();
            }
            // The SOUTH face lies on boxMaxZ. The NORTH face below lies on boxMinZ, the EAST face
            // on boxMaxX and the WEST face on boxMinX.
            if (state.getBlockFaceShape(world, blockPos, Direction2.SOUTH) == BlockFaceShape.SOLID) {
                holder = BufferHolder.getShared();
                bufferBuilder = holder.getBuffer();
                bufferBuilder.begin(5, DrawMode.QUADS);
                bufferBuilder.pos(boxMinX, boxMaxY, boxMaxZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMinX, boxMinY, boxMaxZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMaxX, boxMaxY, boxMaxZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMaxX, boxMinY, boxMaxZ).color(red, green, blue, alpha).endVertex();
                holder.release();
            }
            if (state.getBlockFaceShape(world, blockPos, Direction2.EAST) == BlockFaceShape.SOLID) {
                holder = BufferHolder.getShared();
                bufferBuilder = holder.getBuffer();
                bufferBuilder.begin(5, DrawMode.QUADS);
                bufferBuilder.pos(boxMaxX, boxMinY, boxMaxZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMaxX, boxMinY, boxMinZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMaxX, boxMaxY, boxMaxZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMaxX, boxMaxY, boxMinZ).color(red, green, blue, alpha).endVertex();
                holder.release();
            }
            if (state.getBlockFaceShape(world, blockPos, Direction2.NORTH) == BlockFaceShape.SOLID) {
                holder = BufferHolder.getShared();
                bufferBuilder = holder.getBuffer();
                bufferBuilder.begin(5, DrawMode.QUADS);
                bufferBuilder.pos(boxMaxX, boxMaxY, boxMinZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMaxX, boxMinY, boxMinZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMinX, boxMaxY, boxMinZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMinX, boxMinY, boxMinZ).color(red, green, blue, alpha).endVertex();
                holder.release();
            }
            // The DOWN quad lies on boxMinY and the UP quad on boxMaxY, so each of the six checks
            // draws a different face plane.
            if (state.getBlockFaceShape(world, blockPos, Direction2.DOWN) == BlockFaceShape.SOLID) {
                holder = BufferHolder.getShared();
                bufferBuilder = holder.getBuffer();
                bufferBuilder.begin(5, DrawMode.QUADS);
                bufferBuilder.pos(boxMinX, boxMinY, boxMinZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMaxX, boxMinY, boxMinZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMinX, boxMinY, boxMaxZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMaxX, boxMinY, boxMaxZ).color(red, green, blue, alpha).endVertex();
                holder.release();
            }
            if (state.getBlockFaceShape(world, blockPos, Direction2.UP) == BlockFaceShape.SOLID) {
                holder = BufferHolder.getShared();
                bufferBuilder = holder.getBuffer();
                bufferBuilder.begin(5, DrawMode.QUADS);
                bufferBuilder.pos(boxMinX, boxMaxY, boxMinZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMinX, boxMaxY, boxMaxZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMaxX, boxMaxY, boxMinZ).color(red, green, blue, alpha).endVertex();
                bufferBuilder.pos(boxMaxX, boxMaxY, boxMaxZ).color(red, green, blue, alpha).endVertex();
                holder.release();
            }
        }
        // These calls undo the depth mask, texture and blend changes made before the loop. Line
        // width is left at 2.
        GlStateManager.depthMask(true);
        GlStateManager.enableTexture();
        GlStateManager.disableBlend();
    }
}
